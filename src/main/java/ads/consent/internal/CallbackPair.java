/*
 * Joins a success listener and a failure listener into one object, so a single stored reference
 * can later report either outcome. Each callback passes its argument unchanged to the matching
 * wrapped listener.
 */
package ads.consent.internal;

import ads.consent.FormError;
import form.FormLoadFailureListener;
import form.FormLoadSuccessListener;

public final class CallbackPair implements FormLoadSuccessListener, FormLoadFailureListener {

   public final FormLoadSuccessListener loadListener;
   public final FormLoadFailureListener errorListener;

   public CallbackPair(FormLoadSuccessListener successListener, FormLoadFailureListener failureListener) {
      this.loadListener = successListener;
      this.errorListener = failureListener;
   }

   @Override
   public void onConsentFormLoadFailure(FormError error) {
      this.errorListener.onConsentFormLoadFailure(error);
   }

   @Override
   public void onFormLoaded(ConsentForm form) {
      this.loadListener.onFormLoaded(form);
   }
}
