/*
 * Check-box listener shared by the extract, merge and split page screens; kind picks which
 * activity type the host is cast to. Each branch writes the new checked state to every page's
 * isSelected through setAll, which then refreshes the whole list. Extract and split also refresh
 * their buttons afterwards, while merge can skip the reset entirely.
 */
package app.handlers;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.ExtractSelectPageActivity;
import com.ralsatec.pdfreadertools.MergeEditActivity;
import com.ralsatec.pdfreadertools.SplitEditActivity;

import app.core.HostActivity;
import app.pdf.model.MergePage;

import java.util.List;

/**
 * The "all pages" check box of the page lists: kind 0 extract, 1 merge, any other kind split.
 * Checking selects every page and unchecking clears them all.
 */
public final class MergeAddAllListener implements CompoundButton.OnCheckedChangeListener {
    public final HostActivity activity;
    public final int kind;

    public MergeAddAllListener(HostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                ExtractSelectPageActivity a = (ExtractSelectPageActivity) activity;
                setAll(a.pageItems, isChecked, a.pageListView);
                a.updateButtonState();
                break;
            }
            case 1: {
                MergeEditActivity a = (MergeEditActivity) activity;
                // Unchecked because one page was unchecked: the other pages keep their state.
                if (!isChecked && a.addAllCleared) {
                    a.addAllCleared = false;
                } else {
                    setAll(a.pageItems, isChecked, a.pageListView);
                }
                break;
            }
            // Any kind other than 0 and 1 expects a SplitEditActivity host; any other host makes
            // the cast fail.
            default: {
                SplitEditActivity a = (SplitEditActivity) activity;
                setAll(a.pageItems, isChecked, a.pageListView);
                a.updateButtons();
                break;
            }
        }
    }

    /**
     * Writes the same value to every page, then rebuilds all rows at once. On an empty list only
     * the refresh happens. Every element must be a MergePage.
     */
    private static void setAll(List pages, boolean isChecked, RecyclerView pageList) {
        for (Object page : pages) {
            ((MergePage) page).isSelected = isChecked;
        }
        pageList.getAdapter().notifyDataSetChanged();
    }
}
