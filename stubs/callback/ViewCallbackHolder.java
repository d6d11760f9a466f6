// Stand-in for AndroidPdfViewer's Callbacks: the listeners the view calls.
package callback;

import listener.DocumentLoadListener;
import listener.PageChangeListener;
import listener.ReadActivityCallback;

public final class ViewCallbackHolder {
    /** The error listener. */
    public DocumentLoadListener loadListener;
    /** The load-complete listener. */
    public ReadActivityCallback readCallback;
    public PageChangeListener pageChangeListener;
}
