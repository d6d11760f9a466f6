package app.consent;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralsatec.pdfreadertools.R;
import com.google.android.gms.internal.ads.as0;

import app.core.AlertDialogBuilder;
import app.core.HostActivity;

public final class SettingsMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ToolbarActionListener owner;

    public SettingsMenuListener(ToolbarActionListener toolbarActionListener) {
        this.owner = toolbarActionListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getTitle().toString().equalsIgnoreCase("Reset consent")) {
            HostActivity activity = owner.owner.activity;
            String tag = UmpConsentHelper.TAG;

            // Ask for confirmation before resetting consent
            as0 builder = new as0(activity);
            builder.u(StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_reset_consent_title)));
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) builder.H;
            alertDialogBuilder.message = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_reset_consent_message));
            AlertDialogBuilder consentAlertDialogBuilder = (AlertDialogBuilder) builder.H;
            consentAlertDialogBuilder.iconId = R.drawable.ic_icon_main_x30;

            String stringResource = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_reset_consent_btn_ok));
            // On confirm, ConfirmClickListener kind 1 resets consent and shows a success toast.
            ConfirmClickListener confirmClickListener = new ConfirmClickListener(1, activity);
            AlertDialogBuilder alertDialogBuilder2 = (AlertDialogBuilder) builder.H;
            alertDialogBuilder2.positiveButtonText = stringResource;
            alertDialogBuilder2.positiveButtonListener = confirmClickListener;

            stringResource = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_reset_consent_btn_cancel));
            // Cancel only dismisses the dialog.
            DismissClickListener dismissClickListener = new DismissClickListener(0);
            AlertDialogBuilder alertDialogBuilder3 = (AlertDialogBuilder) builder.H;
            alertDialogBuilder3.negativeButtonText = stringResource;
            alertDialogBuilder3.negativeButtonListener = dismissClickListener;
            builder.h().show();
        }

        // Returns true for every item, so the click counts as handled even when no title matched.
        return true;
    }
}
