// Stand-in for PdfBox-Android's PDFBoxResourceLoader: init keeps the application context, getStream reads a class-path resource.
package com.tom_roush.pdfbox.android;

import android.content.Context;

import java.io.InputStream;

public final class PDFBoxResourceLoader {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isReady() {
        return context != null;
    }

    /**
     * A missing path gives null in this stub, unlike PdfBox-Android, which opens assets and throws
     * IOException.
     */
    public static InputStream getStream(String path) {
        return PDFBoxResourceLoader.class.getClassLoader().getResourceAsStream(path);
    }
}
