/*
 * Handles the merge result screen's buttons: kind 0 goes back through the activity's back
 * handling, and any other kind starts MenuActivity.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.MenuActivity;
import com.ralsatec.pdfreadertools.MergeResultActivity;

public final class MergeResultClickListener implements View.OnClickListener {

    public final int kind;

    public final MergeResultActivity activity;

    public MergeResultClickListener(MergeResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            default: {
                Log.d("CKH_MergeResultActivity", "Click on btBackMenu. back to MenuActivity");
                // No intent flags are added, and the result activity is not finished here.
                Intent intent = new Intent(activity, MenuActivity.class);
                activity.startActivity(intent);
            }
            break;
            case 0: {
                activity.onBackPressed();
            }
            break;
        }
    }
}
