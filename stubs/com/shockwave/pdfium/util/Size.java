// Stand-in for PdfiumAndroid's Size: a width and a height.
package com.shockwave.pdfium.util;

public final class Size {
    /**
     * The width and height are dropped here, unlike PdfiumAndroid's Size, which keeps them.
     */
    public Size(int width, int height) {
    }
}
