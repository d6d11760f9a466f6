package app.pdf.model;

import android.util.Log;

import java.io.Serializable;

/**
 * Simple model representing a single page toggle in the merge UI.
 */
public final class MergePage implements Serializable {
    /** Page number. */
    public final int pageNumber;
    /** Whether this page is currently selected for merge. */
    public boolean isSelected = true;

    /**
     * Create a merge page descriptor.
     *
     * @param pageNumber the page number
     * @param enabled    initial selection state
     */
    public MergePage(int pageNumber, boolean enabled) {
        this.pageNumber = pageNumber;
        // The field default of true is always replaced by the enabled argument, so the constructor
        // decides the initial state.
        this.isSelected = enabled;
    }

    /** Log the merge page state for debugging. */
    public void log(String tag)
    {
        Log.d(tag, "MergeItem " +  "pageNumber:" + pageNumber +  " isAction:" + isSelected);
    }
}
