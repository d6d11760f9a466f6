/*
 * Turns one dialog button press into an action chosen by the kind given at construction, with a
 * single argument cast to what that case needs. Kinds 0, 2 and 3 only dismiss. Kind 1 resets
 * stored consent, kind 4 records the pressed button or item, and kind 5 confirms a share target.
 * Any other kind opens a help page.
 */
package app.consent;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.ralsatec.pdfreadertools.R;

import ads.consent.internal.ConsentComponent;
import ads.consent.internal.u0_2;

import ads.internal.AppContainer;
import ads.internal.util.ActivityLauncher;
import ads.internal.util.ShareTarget;
import ads.internal.util.UriTarget;

import app.util.ToastUtil;

import java.util.concurrent.atomic.AtomicInteger;

/** Dialog button handler; {@code kind} selects the action performed. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Object arg;
    public final int kind;

    public ConfirmClickListener(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object obj = this.arg;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                Activity activity = (Activity) obj;
                Log.d(UmpConsentHelper.TAG, "requestConsentReset()");
                ((u0_2) ConsentComponent.of(activity).consentInfoProvider.get()).reset();
                ToastUtil.show(activity, StringResources.getStringResource(activity,
                        R.string.ump_reset_consent_reset_success));
                return;
            }
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                ((AtomicInteger) obj).set(which);
                return;
            case 5:
                ((ShareTarget) obj).onConfirm();
                return;
            default: {
                ActivityLauncher activityLauncher = AppContainer.instance.activityLauncher;
                Uri parse = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
                // Any kind above 5 lands here, and arg must be a UriTarget whose context opens the
                // fixed help address.
                ActivityLauncher.openUri(((UriTarget) obj).context, parse);
            }
        }
    }
}
