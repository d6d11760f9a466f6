// Stand-in for UMP OnConsentFormLoadSuccessListener.
package form;

import ads.consent.internal.ConsentForm;

public interface FormLoadSuccessListener {
    void onFormLoaded(ConsentForm form);
}
