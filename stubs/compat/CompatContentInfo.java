// Stand-in for AndroidX InputContentInfoCompat's pre-API 25 implementation (compile-only).
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public class CompatContentInfo {
    public CompatContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int a, int b) {
    }
}
