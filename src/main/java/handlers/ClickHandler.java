/*
 * Collects the isSelected flag of every MergePage into a boolean array, one entry per page at the
 * same index, and returns it as the activity result.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsatec.pdfreadertools.ExtractSelectPageActivity;

import app.pdf.model.MergePage;

/**
 * Buttons of the page selection screen: 0 returns the selected pages, any other kind cancels.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final ExtractSelectPageActivity activity;

    public ClickHandler(ExtractSelectPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The array length follows pageItems, so the caller reads flag i as page i; with
                // three pages where only the second is selected, the result is false, true, false.
                boolean[] pages = new boolean[activity.pageItems.size()];
                for (int i = 0; i < pages.length; i++) {
                    pages[i] = ((MergePage) activity.pageItems.get(i)).isSelected;
                }
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_EXTRACT_PAGE_LIST", pages));
                activity.finish();
            }
            break;
            default: {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
            break;
        }
    }
}
