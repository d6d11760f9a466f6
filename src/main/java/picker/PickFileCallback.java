/*
 * Receives the page-selection result for the extract screen. When the user confirmed, it hands the
 * per-page flags from the returned intent to ExtractActivity.openExtractResult, with false as the
 * second argument.
 */
package picker;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralsatec.pdfreadertools.ExtractActivity;

/**
 * Result of ExtractSelectPageActivity (kind 18): on OK the chosen pages are extracted.
 */
public final class PickFileCallback implements ActivityResultCallback<ActivityResult> {

    public final ExtractActivity activity;

    public PickFileCallback(int kind, ExtractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any other result code, such as a cancel, leaves the extract screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ExtractActivity.openExtractResult(activity, false, result.getData().getBooleanArrayExtra("EXTRA_EXTRACT_PAGE_LIST"));
        }
    }
}
