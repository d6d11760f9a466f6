package picker;

import android.app.Activity;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

import com.ralsatec.pdfreadertools.ExtractActivity;

/**
 * Result of ExtractSelectPageActivity (kind 18): on OK the chosen pages are extracted.
 */
public final class PickFileCallback implements b_2 {

    public final ExtractActivity activity;

    public PickFileCallback(int kind, ExtractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void h(Object result) {
        a_2 activityResult = (a_2) result;
        if (activityResult.F == Activity.RESULT_OK) {
            ExtractActivity.openExtractResult(activity, false, activityResult.G.getBooleanArrayExtra("EXTRA_EXTRACT_PAGE_LIST"));
        }
    }
}
