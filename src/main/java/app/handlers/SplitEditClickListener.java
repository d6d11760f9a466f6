/*
 * Closes the split edit screen, returning the edited entry with RESULT_OK for action 0 or
 * RESULT_CANCELED for any other code.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.SplitEditActivity;
import app.pdf.model.MergePage;

public final class SplitEditClickListener implements View.OnClickListener {
    public final int action;
    public final SplitEditActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Log.d("CKH_SplitEditActivity", "onClick: bt_ok");
                Intent intent = new Intent();
                // pageFlags is rebuilt with one flag per page item, so index i mirrors the
                // selection of page i, and SplitTask removes every page whose flag is false. The
                // items must be MergePage objects or the cast throws.
                activity.splitItem.pageFlags = new boolean[activity.pageItems.size()];
                for(int i = 0; i < activity.splitItem.pageFlags.length; ++i){
                    activity.splitItem.pageFlags[i] = ((MergePage) activity.pageItems.get(i)).isSelected;
                }
                // The trimmed filename field becomes the entry's label, which SplitTask uses as
                // the output display name.
                activity.splitItem.label = activity.filenameEdit.getText().toString().trim();

                intent.putExtra("EXTRA_SPLIT_ITEM", activity.splitItem);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            default: {
                Log.d("CKH_SplitEditActivity", "onClick: bt_cancel");
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
                break;
            }
        }
    }
    public SplitEditClickListener(SplitEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
