// Stand-in for PdfiumAndroid's Size: a width and a height.
package com.shockwave.pdfium.util;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
