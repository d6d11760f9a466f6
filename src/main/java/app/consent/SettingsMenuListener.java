/*
 * Handles clicks on the toolbar's settings popup menu. A "Reset consent" item shows a confirmation
 * dialog. Its positive button resets consent through ConfirmClickListener kind 1, and its negative
 * button only dismisses. The activity is reached through the toolbar listener that owns this menu
 * and the MyToolbar it belongs to.
 */
package app.consent;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController;
import app.core.HostActivity;

public final class SettingsMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ToolbarActionListener owner;

    public SettingsMenuListener(ToolbarActionListener toolbarActionListener) {
        this.owner = toolbarActionListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The match is on the item's displayed title, ignoring case, so a title with different
        // text never opens the dialog.
        if (menuItem.getTitle().toString().equalsIgnoreCase("Reset consent")) {
            HostActivity activity = owner.owner.activity;
            String tag = UmpConsentHelper.TAG;

            // Ask for confirmation before resetting consent
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringResources.getStringResource(activity, R.string.ump_reset_consent_title));
            AlertController.AlertParams params = builder.P;
            params.message = StringResources.getStringResource(activity, R.string.ump_reset_consent_message);
            params.iconId = R.drawable.ic_icon_main_x30;

            String stringResource = StringResources.getStringResource(activity, R.string.ump_reset_consent_btn_ok);
            ConfirmClickListener confirmClickListener = new ConfirmClickListener(1, activity);
            params.positiveButtonText = stringResource;
            params.positiveButtonListener = confirmClickListener;

            stringResource = StringResources.getStringResource(activity, R.string.ump_reset_consent_btn_cancel);
            DismissClickListener dismissClickListener = new DismissClickListener(0);
            params.negativeButtonText = stringResource;
            params.negativeButtonListener = dismissClickListener;
            builder.create().show();
        }

        // Returning true marks every click as handled, including items that did nothing.
        return true;
    }
}
