package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.SplitEditActivity;
import app.pdf.model.MergePage;

/**
 * `action` 0 returns the edited item with RESULT_OK; any other value cancels.
 */
public final class SplitEditClickListener implements View.OnClickListener {
    public final int action;
    public final SplitEditActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final SplitEditActivity a = this.activity;
                Log.d("CKH_SplitEditActivity", "onClick: bt_ok");
                Intent intent = new Intent();
                // One flag per page item, in list order. true keeps the page in the split output,
                // false drops it.
                a.splitItem.pageFlags = new boolean[a.pageItems.size()];
                for(int i = 0; i < a.splitItem.pageFlags.length; ++i){
                    a.splitItem.pageFlags[i] = ((MergePage) a.pageItems.get(i)).isSelected;
                }
                // The label is trimmed but not checked for being empty here.
                a.splitItem.label = a.filenameEdit.getText().toString().trim();

                intent.putExtra("EXTRA_SPLIT_ITEM", a.splitItem);
                a.setResult(Activity.RESULT_OK, intent);
                a.finish();
                break;
            }
            default: {
                final SplitEditActivity a = this.activity;
                Log.d("CKH_SplitEditActivity", "onClick: bt_cancel");
                // Cancel returns an empty intent, so no split item comes back to the caller.
                a.setResult(Activity.RESULT_CANCELED, new Intent());
                a.finish();
                break;
            }
        }
    }
    public SplitEditClickListener(SplitEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
