// Stand-in for PdfBox-Android's PDFBoxResourceLoader (init, isReady, getStream) plus the app's store links m and n.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.io.InputStream;

public final class r0_2 {
    public static String m = "https://play.google.com/store/apps/details";
    public static String n = "https://play.google.com/store/apps/details";
    private static Context context;

    public static void c(Context appContext) {
        context = appContext;
    }

    public static boolean d() {
        return context != null;
    }

    public static InputStream a(String path) {
        return r0_2.class.getClassLoader().getResourceAsStream(path);
    }
}
