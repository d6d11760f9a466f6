/*
 * Loads one consent form into a web view and tears it down again. loadForm builds a
 * ConsentWebView, stores both listeners as one CallbackPair in pendingCallback, loads the form
 * HTML and schedules a 10-second timeout. destroy dismisses the dialog, clears the activity on
 * config and unregisters any lifecycle callbacks. Pending callbacks sit in AtomicReference fields,
 * so only the path that first takes one with getAndSet(null) reports through it.
 */
package ads.consent.internal;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;

import form.FormLoadFailureListener;
import form.FormLoadSuccessListener;
import util.Checks;
import web.FormWebViewClient;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {

   public final Application application;
   public final ConsentContext config;
   public final FormLoader loader;
   public final FormContent formData;
   public final Supplier provider;
   public final AtomicBoolean loaded;
   /**
    * Holds the CallbackPair set by loadForm; TaskRunnable case 0 takes it with getAndSet(null)
    * when the timeout fires.
    */
   public final AtomicReference pendingCallback;
   public final AtomicReference pendingError;
   public final AtomicReference lifecycleCallback;
   public Dialog dialog;
   public ConsentWebView webView;
   public boolean ready;

   public ConsentForm(Application application, ConsentContext config, FormLoader loader, FormContent formData, Supplier provider) {
      this.loaded = new AtomicBoolean();
      this.pendingCallback = new AtomicReference();
      this.pendingError = new AtomicReference();
      this.lifecycleCallback = new AtomicReference();
      ready = false;
      this.application = application;
      this.config = config;
      this.loader = loader;
      this.formData = formData;
      this.provider = provider;
   }

   public final void loadForm(FormLoadSuccessListener successListener, FormLoadFailureListener failureListener) {
      // provider must be a ConsentWebViewProvider or this cast throws ClassCastException; its two
      // suppliers are used directly and its own get is not called.
      final ConsentWebViewProvider webViewProvider = (ConsentWebViewProvider)this.provider;
      final ConsentContext webViewConfig = (ConsentContext)webViewProvider.webViewConfigProvider.get();
      Handler handler = ConsentThreads.mainHandler;
      Checks.checkNotNull(handler);
      final ConsentInfoModule bridgeModule = (ConsentInfoModule)webViewProvider.bridgeProvider;
      android.support.v4.media.b_2 bridge = bridgeModule.get();
      ConsentWebView view = new ConsentWebView(webViewConfig, handler, bridge);
      this.webView = view;
      view.setBackgroundColor(0);
      view.getSettings().setJavaScriptEnabled(true);
      view.setWebViewClient(new FormWebViewClient(view));
      // One object now carries both outcomes, so the timeout task can report a failure through the
      // single stored reference.
      successListener = new CallbackPair(successListener, failureListener);
      this.pendingCallback.set(successListener);
      this.webView.loadDataWithBaseURL(this.formData.baseUrl, this.formData.html, "text/html", "UTF-8", (String)null);
      // After 10000 ms TaskRunnable case 0 reports "Web view timed out." unless pendingCallback
      // has already been cleared.
      handler.postDelayed(new TaskRunnable(0, this), 10000L);
   }

   public final void destroy() {
      Dialog currentDialog = this.dialog;
      if(currentDialog != null) {
         currentDialog.dismiss();
         this.dialog = null;
      }

      this.config.activity = null;
      // getAndSet(null) unregisters the callbacks once; a second destroy finds null and skips this
      // step.
      FormLifecycleCallbacks callbacks = (FormLifecycleCallbacks)this.lifecycleCallback.getAndSet((Object)null);
      if(callbacks != null) {
         Application app = callbacks.form.application;
         app.unregisterActivityLifecycleCallbacks(callbacks);
      }
   }
}
