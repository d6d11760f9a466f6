/*
 * Holds a builder supplier and two atomic slots; TaskRunnable case 1 reads a FormContent from
 * pendingForm and calls the supplier's get for a builder.
 */
package ads.consent.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class FormProviders {

   public final Supplier provider;
   public final AtomicReference pendingForm;
   public final AtomicReference pendingLoad;

   public FormProviders(Supplier provider) {
      this.pendingForm = new AtomicReference();
      this.pendingLoad = new AtomicReference();
      this.provider = provider;
   }
}
