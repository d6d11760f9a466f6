// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (its call is made by DocumentLoadTask itself).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
}
