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
import callback.ViewCallbackHolder;
import document.DocumentMeta;
import layout.PageLayoutHandler;

public class PDFView extends View {
    /** Drag and pinch handling; L = enabled. */
    public static final class TouchManager {
        public boolean L;
    }

    public int u0;
    public final ViewCallbackHolder V = new ViewCallbackHolder();
    public PdfFile L;
    public HandlerThread S;
    public PdfRenderHandler T;
    public PageLayoutHandler j0;
    public boolean k0;
    public final TouchManager K = new TouchManager();
    public int c0;
    public boolean d0 = true;
    public boolean p0;
    public boolean b0;
    public int currentPage;
    public DocumentLoadTask loadTask;
    public final PdfiumCore pdfiumCore;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pdfiumCore = new PdfiumCore(context);
        S = new HandlerThread("PDF renderer");
    }

    public void load(ProxyHolder source, String password) {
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
        return L == null ? null : L.document.meta;
    }

    /** jumpTo: the page is kept within the document and reported to the page-change listener. */
    public void l(int page) {
        if (L == null) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, L.pagesCount - 1));
        if (V.pageChangeListener != null) {
            V.pageChangeListener.onPageChanged(currentPage, L.pagesCount);
        }
    }

    /** recycle */
    public void q() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (T != null) {
            T.running = false;
        }
        T = null;
        L = null;
        k0 = false;
        currentPage = 0;
        u0 = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (S == null) {
            S = new HandlerThread("PDF renderer");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        q();
        if (S != null) {
            S.quitSafely();
            S = null;
        }
        super.onDetachedFromWindow();
    }
}
