// Stand-in for AndroidPdfViewer's Callbacks: the listeners the view calls.
package com.github.barteksc.pdfviewer.listener;

public final class Callbacks {
    public OnErrorListener onErrorListener;
    public OnLoadCompleteListener onLoadCompleteListener;
    /**
     * Only three listeners exist here; AndroidPdfViewer's Callbacks also holds others, such as the
     * tap listener.
     */
    public OnPageChangeListener onPageChangeListener;
}
