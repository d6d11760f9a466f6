/*
 * Turns taps on the toolbar's icons into actions, chosen by the kind MyToolbar passes in. Kind 0
 * shows a rate-us dialog whose buttons use ActionClickListener and ConfirmClickListener. Kind 1
 * shares the app's store link. Kind 2 goes back. Any other kind opens the settings popup menu
 * handled by SettingsMenuListener.
 */
package app.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.measurement.r0_2;

import app.analytics.AnalyticsHelper;
import app.compat.PopupMenuCompat;
import androidx.appcompat.app.AlertController;
import app.core.HostActivity;

/** Toolbar click handler; {@code kind} selects the action performed. */
public final class ToolbarActionListener implements View.OnClickListener {

    public final MyToolbar owner;
    public final int kind;

    public ToolbarActionListener(MyToolbar myToolbar, int kind) {
        this.kind = kind;
        this.owner = myToolbar;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object arg = this.owner;
        switch (kind) {

            case 0: {
                // Rate-us dialog
                UriIntents uriIntents = new UriIntents();
                HostActivity activity = ((MyToolbar) arg).activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(StringResources.getStringResource(activity, R.string.my_rate_us_title));
                String message = StringResources.getStringResource(activity, R.string.my_rate_us_message);
                AlertController.AlertParams params = builder.P;
                params.message = message;
                params.iconId = R.drawable.ic_icon_main_x24;

                String stringResource = StringResources.getStringResource(activity, R.string.my_rate_us_btn_ok);
                // ActionClickListener kind 0 reads the activity from its third argument and opens
                // the store page; the UriIntents object is stored but not used by that case.
                ActionClickListener actionClickListener = new ActionClickListener(uriIntents, 0, activity);
                params.positiveButtonText = stringResource;
                params.positiveButtonListener = actionClickListener;

                stringResource = StringResources.getStringResource(activity, R.string.my_rate_us_btn_next_time);
                // ConfirmClickListener kind 0 only dismisses, so "next time" just closes the
                // dialog.
                ConfirmClickListener confirmClickListener = new ConfirmClickListener(0, uriIntents);
                params.negativeButtonText = stringResource;
                params.negativeButtonListener = confirmClickListener;
                builder.create().show();
                return;
            }

            case 1: {
                // Share the app's store link
                Context context = ((MyToolbar) arg).activity;
                AnalyticsHelper.onStoreLinkUsed();
                // The link ends in "?id=" and the package name; the share text puts a newline, the
                // share_my_app string, another newline and the link in that order.
                String link = String.format("%s?id=%s", r0_2.n, context.getPackageName());
                String shareText = "\n" + StringResources.getStringResource(context, R.string.share_my_app) + "\n" + link;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                context.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }

            case 2:
                ((MyToolbar) arg).activity.onBackPressed();
                return;

            default:
                final MyToolbar myToolbar = (MyToolbar) arg;

                // The menu is anchored to the tapped icon, and SettingsMenuListener is given this
                // listener so it can reach the activity through owner.
                PopupMenu popupMenu = new PopupMenu(myToolbar.activity.getApplicationContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.setting_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new SettingsMenuListener(this));
                // Icons in the popup are forced visible only on API 29 and above.
                if (Build.VERSION.SDK_INT >= 29) PopupMenuCompat.forceShowIcon(popupMenu);
                popupMenu.show();
        }
    }
}
