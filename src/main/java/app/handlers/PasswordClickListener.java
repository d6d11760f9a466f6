/*
 * Routes clicks on the password menu: kind 1 opens the encrypt screen, kind 0 opens the decrypt
 * screen, and any other kind goes back through the activity's back handling.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ralsatec.pdfreadertools.PasswordActivity;
import com.ralsatec.pdfreadertools.PasswordDecryptActivity;
import com.ralsatec.pdfreadertools.PasswordEncryptActivity;

public final class PasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final PasswordActivity activity;

    public PasswordClickListener(PasswordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                    // An explicit intent with only the URI grant flags added; no data URI or
                    // extras are attached.
                    Intent intent = new Intent(activity, PasswordEncryptActivity.class)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    activity.startActivity(intent);
                }
                break;
            case 0: {
                    Intent intent = new Intent(activity, PasswordDecryptActivity.class)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    activity.startActivity(intent);
                }
                break;
            default: {
                // Covers every kind other than 0 and 1.
                activity.onBackPressed();
            }
            break;
        }
    }
}
