/*
 * Builds a b_2 on demand from an application, a ConsentContext, settings, a form adapter, a
 * ConsentForm and a FormLoader taken from its suppliers, together with the main handler and
 * background executor held in ConsentThreads. Each get asks every supplier again and returns a new
 * b_2.
 */
package ads.consent.internal;

import android.app.Application;
import android.os.Handler;

import shared.FormAdapter;
import util.Checks;

public final class ConsentInfoModule implements ProviderAlias {

   public final Supplier applicationProvider;
   public final Supplier configProvider;
   public final Supplier settingsProvider;
   public final Supplier adapterProvider;
   public final Supplier consentFormProvider;
   public final Supplier loaderProvider;

   public ConsentInfoModule(Provider applicationProvider, Provider configProvider, Provider settingsProvider, Provider adapterProvider, Provider consentFormProvider, Provider loaderProvider) {
      this.applicationProvider = applicationProvider;
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
      this.adapterProvider = adapterProvider;
      this.consentFormProvider = consentFormProvider;
      this.loaderProvider = loaderProvider;
   }

   public final android.support.v4.media.b_2 get() {
      Application application = (Application)this.applicationProvider.get();
      ConsentContext config = (ConsentContext)this.configProvider.get();
      Handler handler = ConsentThreads.mainHandler;
      Checks.checkNotNull(handler);
      BackgroundExecutor executor = ConsentThreads.backgroundExecutor;
      Checks.checkNotNull(executor);
      ConsentSettings settings = (ConsentSettings)this.settingsProvider.get();
      // Unlike the other suppliers, adapterProvider must be a FormAdapterFactory, because its get
      // is called through that type; any other supplier throws ClassCastException here.
      FormAdapter adapter = ((FormAdapterFactory)this.adapterProvider).get();
      ConsentForm form = (ConsentForm)this.consentFormProvider.get();
      FormLoader loader = (FormLoader)this.loaderProvider.get();
      return new android.support.v4.media.b_2(application, config, handler, executor, settings, adapter, form, loader);
   }
}
