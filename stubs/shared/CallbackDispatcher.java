// Stand-in for the UMP form-load success relay; no consent form is ever built here, so nothing reaches it.
package shared;

import ads.consent.internal.ConsentForm;
import form.FormLoadSuccessListener;

public final class CallbackDispatcher implements FormLoadSuccessListener {
    public CallbackDispatcher(int kind, Object target) {
    }

    @Override
    public void onFormLoaded(ConsentForm form) {
    }
}
