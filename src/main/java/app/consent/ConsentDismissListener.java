/*
 * Handles the end of a consent form. It logs the current consent status, then either logs the form
 * error's details or, when there is no error, starts ads through the helper held as the delegate's
 * target.
 */
package app.consent;

import android.util.Log;

import ads.consent.FormError;

import app.core.TaggedDelegate;

public final class ConsentDismissListener {

    public final TaggedDelegate consentHolder;

    public ConsentDismissListener(TaggedDelegate taggedDelegate) {
        this.consentHolder = taggedDelegate;
    }

    public final void onConsentFormDismissed(FormError formError) {
        String tag = UmpConsentHelper.TAG;
        Log.d(tag, "onConsentFormDismissed()");
        // The delegate's target must be a UmpConsentHelper, or the cast fails.
        UmpConsentHelper cm = (UmpConsentHelper) consentHolder.target;
        UmpConsentHelper.logConsentStatus(cm, "consentInformation.getConsentStatus()", cm.consentInfo.getConsentStatus());
        // Ads are initialized only when the form closed without an error; an error is logged and
        // nothing else happens.
        if (formError != null) {
            Log.d(tag, "formError.getErrorCode() = " + formError.errorCode);
            Log.d(tag, "formError.getMessage() = " + formError.message);
            Log.d(tag, "formError.toString() = " + formError.toString());
        } else {
            UmpConsentHelper.initializeAds(cm);
        }
    }
}
