// Stand-in for AndroidPdfViewer's OnErrorListener (its call is made by DocumentLoadTask itself).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
}
