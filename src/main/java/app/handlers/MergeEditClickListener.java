/*
 * Ends the page-selection screen. Kind 0 copies each page's selected flag and the all-pages
 * checkbox into the merge item, then returns it as EXTRA_MERGE_ITEM with RESULT_OK. Any other kind
 * returns RESULT_CANCELED with an empty intent.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.pdf.model.MergePage;

import com.ralsatec.pdfreadertools.MergeEditActivity;

public final class MergeEditClickListener implements View.OnClickListener {

    public final int kind;
    public final MergeEditActivity activity;

    public MergeEditClickListener(MergeEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            default: {
                    Log.d("CKH_MergeEditActivity", "onClick: bt_cancel");
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
            }

            break;
            case 0: {
                Log.d("CKH_MergeEditActivity", "onClick: bt_ok");
                Intent intent = new Intent();

                // Holds one flag per page item, index for index; MergeTask later drops each page
                // whose flag is false, unless isMergeAllPage is set.
                boolean[] result = new boolean[activity.pageItems.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = ((MergePage) activity.pageItems.get(i)).isSelected;
                }
                activity.mergeItem.pageSelection = result;
                activity.mergeItem.isMergeAllPage = activity.addAllCheckBox.isChecked();
                intent.putExtra("EXTRA_MERGE_ITEM", activity.mergeItem);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            break;
        }
    }
}
