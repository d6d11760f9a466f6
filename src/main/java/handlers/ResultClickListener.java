/*
 * Click handler for the buttons of SplitResultActivity. The kind given at construction is kept and
 * decides, on every click, whether the screen goes back or opens the menu.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.ralsatec.pdfreadertools.MenuActivity;
import com.ralsatec.pdfreadertools.SplitResultActivity;

/**
 * Kind 0 goes back to the previous screen. Any other kind starts MenuActivity.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final SplitResultActivity activity;
    public final int kind;

    public ResultClickListener(SplitResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only the exact value 0 goes back; every other value, negative included, opens the menu.
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, MenuActivity.class));
        }
    }
}
