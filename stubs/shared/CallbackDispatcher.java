// Stand-in for the UMP form-load success relay; no consent form is ever built here, so nothing reaches it.
package shared;

import ads.consent.internal.ConsentForm;
import form.FormLoadSuccessListener;

public final class CallbackDispatcher implements FormLoadSuccessListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFormLoaded(ConsentForm form) {
    }
}
