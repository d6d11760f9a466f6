/*
 * Callback for page-row check changes, whichever of the three names a caller uses; the defaults
 * chain onPageAction to handlePageAction to onActionClick.
 */
package listeners;

import app.pdf.model.MergePage;

/**
 * A page row was checked (20) or unchecked (21). The page screens name this callback
 * differently; each name hands on to the next, so a screen overrides the one it uses.
 */
public interface PageActionListener {
    default void onPageAction(MergePage page, int action) {
        handlePageAction(page, action);
    }

    default void handlePageAction(MergePage page, int action) {
        onActionClick(page, action);
    }

    /**
     * Ends the chain with no action, so a listener that overrides none of the three ignores every
     * change.
     */
    default void onActionClick(MergePage page, int action) {
    }
}
