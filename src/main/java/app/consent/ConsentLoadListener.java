/*
 * Reacts to a consent form that failed to load by offering the user a retry dialog. The retry
 * button asks the owning helper to request a fresh consent information update. The "next time"
 * button only dismisses. The owner's loadFormCount decides whether the dialog appears at all.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;

import form.FormLoadFailureListener;
import ads.consent.FormError;

import androidx.appcompat.app.AlertController;

public final class ConsentLoadListener implements FormLoadFailureListener {

    public final UmpConsentHelper owner;

    public ConsentLoadListener(UmpConsentHelper consentManager) {
        this.owner = consentManager;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        String tag = UmpConsentHelper.TAG;
        Log.d(tag, "onConsentFormLoadFailure: count=" + owner.loadFormCount);
        // Offer a retry for the first few failures only
        if (owner.loadFormCount < 3) {
            Log.d(tag, "showPopupTryAgain()");

            Activity activity = owner.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringResources.getStringResource(activity, R.string.ump_consent_title));
            AlertController.AlertParams params = builder.P;
            params.message = StringResources.getStringResource(activity, R.string.ump_consent_message);
            params.iconId = R.drawable.ic_icon_main_x30;

            String stringResource = StringResources.getStringResource(activity, R.string.ump_consent_us_btn_ok);
            // Kind 0 re-requests the consent information update and then dismisses; kind 1 only
            // dismisses.
            RetryClickListener retryClickListener = new RetryClickListener(owner, 0);
            params.positiveButtonText = stringResource;
            params.positiveButtonListener = retryClickListener;
            
            stringResource = StringResources.getStringResource(activity, R.string.ump_consent_btn_next_time);
            RetryClickListener retryClickListener2 = new RetryClickListener(owner, 1);
            params.negativeButtonText = stringResource;
            params.negativeButtonListener = retryClickListener2;

            builder.create().show();
        }
    }
}
