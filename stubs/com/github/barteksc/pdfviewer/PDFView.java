// Stand-in for AndroidPdfViewer's PDFView: draws nothing; loads the document (page count, metadata, password) and keeps the current page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import com.shockwave.pdfium.PdfiumCore;

import app.pdf.loader.DocumentLoadTask;
import app.pdf.loader.PdfFile;
import app.pdf.loader.PdfRenderHandler;
import app.version.ProxyHolder;
import com.github.barteksc.pdfviewer.listener.Callbacks;
import document.DocumentMeta;
import layout.PageLayoutHandler;

public class PDFView extends View {
    /** Drag and pinch handling. */
    public static final class DragPinchManager {
        public boolean enabled;
    }

    public int state;
    public final Callbacks callbacks = new Callbacks();
    public PdfFile pdfFile;
    public HandlerThread renderingHandlerThread;
    public PdfRenderHandler renderingHandler;
    public PageLayoutHandler scrollHandle;
    public boolean isScrollHandleInit;
    public final DragPinchManager dragPinchManager = new DragPinchManager();
    public int defaultPage;
    public boolean swipeVertical = true;
    public boolean autoSpacing;
    public boolean fitEachPage;
    public int currentPage;
    public DocumentLoadTask loadTask;
    public final PdfiumCore pdfiumCore;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pdfiumCore = new PdfiumCore(context);
        renderingHandlerThread = new HandlerThread("PDF renderer");
    }

    public void load(ProxyHolder source, String password) {
        // There is no check that the view was recycled first, unlike AndroidPdfViewer, which
        // throws IllegalStateException in that case.
        loadTask = new DocumentLoadTask(source, password, this, pdfiumCore);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public int getPageFitPolicy() {
        return 0;
    }

    public int getSpacingPx() {
        return 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public DocumentMeta getDocumentMeta() {
        return pdfFile == null ? null : pdfFile.document.meta;
    }

    /** The page is kept within the document and reported to the page-change listener. */
    public void jumpTo(int page) {
        if (pdfFile == null) {
            return;
        }
        // Only the page number changes here; AndroidPdfViewer also scrolls to the page and loads
        // its parts before notifying.
        currentPage = Math.max(0, Math.min(page, pdfFile.pagesCount - 1));
        if (callbacks.onPageChangeListener != null) {
            callbacks.onPageChangeListener.onPageChanged(currentPage, pdfFile.pagesCount);
        }
    }

    public void recycle() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (renderingHandler != null) {
            renderingHandler.running = false;
        }
        renderingHandler = null;
        // The document is only dropped here; AndroidPdfViewer's recycle also disposes of it and
        // clears the cached bitmaps.
        pdfFile = null;
        isScrollHandleInit = false;
        currentPage = 0;
        state = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderingHandlerThread == null) {
            renderingHandlerThread = new HandlerThread("PDF renderer");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        if (renderingHandlerThread != null) {
            renderingHandlerThread.quitSafely();
            renderingHandlerThread = null;
        }
        super.onDetachedFromWindow();
    }
}
