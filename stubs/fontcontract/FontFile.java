// Stand-in for AndroidX FontsContractCompat.FontInfo (compile-only).
package fontcontract;

import android.net.Uri;

public class FontFile {
    public Uri uri;
}
