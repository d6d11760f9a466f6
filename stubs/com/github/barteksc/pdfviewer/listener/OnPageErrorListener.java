// Stand-in for AndroidPdfViewer's OnPageErrorListener (no page is rendered, so nothing calls it).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
}
