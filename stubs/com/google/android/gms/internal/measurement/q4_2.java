// Stand-in for Play services measurement's content-provider config query (compile-only).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class q4_2 {
    public static String[] N;
    public ContentResolver F;
    public Uri G;
}
