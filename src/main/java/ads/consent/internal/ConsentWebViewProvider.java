/*
 * Creates a new ConsentWebView on each get from the supplied ConsentContext, the main handler in
 * ConsentThreads and a b_2 from the bridge supplier. That supplier must be a ConsentInfoModule, or
 * the cast throws ClassCastException.
 */
package ads.consent.internal;

import android.os.Handler;

import util.Checks;

public final class ConsentWebViewProvider implements ProviderAlias {

   public final Supplier webViewConfigProvider;
   public final Supplier bridgeProvider;

   public ConsentWebViewProvider(Provider webViewConfigProvider, Provider bridgeProvider) {
      this.webViewConfigProvider = webViewConfigProvider;
      this.bridgeProvider = bridgeProvider;
   }

   public final Object get() {
      ConsentContext webViewConfig = (ConsentContext)this.webViewConfigProvider.get();
      Handler handler = ConsentThreads.mainHandler;
      Checks.checkNotNull(handler);
      android.support.v4.media.b_2 bridge = ((ConsentInfoModule)this.bridgeProvider).get();
      return new ConsentWebView(webViewConfig, handler, bridge);
   }
}
