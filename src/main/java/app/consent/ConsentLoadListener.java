package app.consent;

import android.app.Activity;
import android.util.Log;

import com.ralsatec.pdfreadertools.R;
import com.google.android.gms.internal.ads.as0;

import form.FormLoadFailureListener;
import ads.consent.FormError;

import app.core.AlertDialogBuilder;

public final class ConsentLoadListener implements FormLoadFailureListener {

    public final UmpConsentHelper owner;

    public ConsentLoadListener(UmpConsentHelper consentManager) {
        this.owner = consentManager;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        String tag = UmpConsentHelper.TAG;
        UmpConsentHelper m = owner;
        // The failure count is read here but never changed here.
        Log.d(tag, "onConsentFormLoadFailure: count=" + m.loadFormCount);
        // Offer a retry for the first few failures only
        if (m.loadFormCount < 3) {
            Log.d(tag, "showPopupTryAgain()");

            Activity activity = m.activity;
            as0 builder = new as0(activity);
            builder.u(StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_consent_title)));
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) builder.H;
            alertDialogBuilder.message = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_consent_message));
            AlertDialogBuilder consentAlertDialogBuilder = (AlertDialogBuilder) builder.H;
            consentAlertDialogBuilder.iconId = R.drawable.ic_icon_main_x30;

            String stringResource = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_consent_us_btn_ok));
            // Kind 0 asks the owner to request a consent update again, then dismisses.
            RetryClickListener retryClickListener = new RetryClickListener(m, 0);
            AlertDialogBuilder alertDialogBuilder2 = (AlertDialogBuilder) builder.H;
            alertDialogBuilder2.positiveButtonText = stringResource;
            alertDialogBuilder2.positiveButtonListener = retryClickListener;
            
            stringResource = StringResources.getStringResource(activity, Integer.valueOf(R.string.ump_consent_btn_next_time));
            // Kind 1 only dismisses, leaving consent as it was.
            RetryClickListener retryClickListener2 = new RetryClickListener(m, 1);
            AlertDialogBuilder alertDialogBuilder3 = (AlertDialogBuilder) builder.H;
            alertDialogBuilder3.negativeButtonText = stringResource;
            alertDialogBuilder3.negativeButtonListener = retryClickListener2;

            builder.h().show();
        }
    }
}
