// Stand-in for UMP OnConsentFormLoadFailureListener.
package form;

import ads.consent.FormError;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
