/*
 * Routes the password result screen's buttons: action 0 behaves like the back key, and every other
 * code opens MenuActivity.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.MenuActivity;
import com.ralsatec.pdfreadertools.PasswordResultActivity;

public final class PasswordResultClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordResultActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                Log.d("CKH_PasswordResultActivity", "Click on btBackMenu. back to MenuActivity");
                // Only starts MenuActivity; this branch does not finish the result screen or pass
                // any extras.
                activity.startActivity(new Intent(activity, MenuActivity.class));
                break;
            }
        }
    }
    public PasswordResultClickListener(PasswordResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
