/*
 * Runs one of several deferred actions, chosen by taskId: 0 reports a consent form timeout, 1
 * handles an update of consent info, 2 handles the app going to the background, 3 starts trigger
 * registration, 4 fires a held callback, 5 completes a bottom sheet settle, and any other id
 * clicks a text field's end icon. The target must have the type its case casts to.
 */
package ads.consent.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.k3_2;

import analytics.AppBackgroundEvent;
import analytics.DelayedTask;
import analytics.EligibilityChecker;
import analytics.FeatureFlags;
import analytics.Logger;
import analytics.MeasurementRuntime;
import analytics.MeasurementService;
import analytics.TriggerManager;
import analytics.TriggerRunnable;
import app.consent.ConsentLoadListener;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import behavior.SettleRunnable;
import shared.CallbackDispatcher;
import tasks.Callback;
import tasks.CallbackHolder;
import widget.DragHelper;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class TaskRunnable implements Runnable {

   public final int taskId;
   public final Object target;

   public TaskRunnable(int taskId, Object target) {
      this.taskId = taskId;
      this.target = target;
   }

   public void run() {
      switch(this.taskId) {
      case 0:
         ConsentForm form = (ConsentForm)this.target;
         i4.t0_2 error = new i4.t0_2(4, "Web view timed out.");
         // getAndSet(null) takes the pending pair, so only one report is made; if it was already
         // taken, the timeout does nothing.
         CallbackPair pendingCallback = (CallbackPair)form.pendingCallback.getAndSet((Object)null);
         if(pendingCallback != null) {
            pendingCallback.onConsentFormLoadFailure(error.a());
            return;
         }
         break;
      case 1:
         ConsentLoadListener loadListener = (ConsentLoadListener)this.target;
         UmpConsentHelper helper = loadListener.owner;
         helper.consentState = helper.consentInfo.getConsentStatus();
         boolean showSettings = false;
         UmpConsentHelper.logConsentStatus(helper, "onConsentInfoUpdateSuccess: ", helper.consentInfo.getConsentStatus());
         int state = helper.consentState;
         // Statuses 0, 2 and 3 call addSettingMenu(true), 1 calls addSettingMenu(false), and any
         // other value adds no menu.
         if(state != 3 && state != 2 && state != 0) {
            if(state == 1) {
               ((MyToolbar)helper.listener).addSettingMenu(showSettings);
            }
         } else {
            showSettings = true;
            ((MyToolbar)helper.listener).addSettingMenu(showSettings);
         }

         state = helper.consentState;
         // Statuses 0 and 2 go on to load a form; 1 and 3 decide whether ads may be requested;
         // other values stop here.
         if(state != 2 && state != 0) {
            if(state == 3 || state == 1) {
               u0_2 info = helper.consentInfo;
               boolean ready;
               Object lock = info.d;
               // info.e is read while holding info.d; if it is false, the stored status counts as
               // 0 and preferences are not read.
               synchronized(lock) {
                  ready = info.e;
               }

               int storedStatus;
               if(ready) {
                  storedStatus = info.store.preferences.getInt("consent_status", 0);
               } else {
                  storedStatus = 0;
               }

               // Ads may be requested only when the stored consent_status is 1 or 3; a stored 2,
               // for example, sets canRequestAds to false.
               if(storedStatus != 1 && storedStatus != 3) {
                  ready = false;
               } else {
                  ready = true;
               }

               helper.canRequestAds = ready;
               String tag = UmpConsentHelper.TAG;
               StringBuilder logMessage = new StringBuilder();
               logMessage.append("onConsentInfoUpdateSuccess: canRequestAd=");
               logMessage.append(helper.canRequestAds);
               Log.d(tag, logMessage.toString());
               if(helper.canRequestAds) {
                  UmpConsentHelper.initializeAds(helper);
                  return;
               }

               // When ads may not be requested, the consent info is reset and ads are not set up.
               if(helper.consentInfo != null) {
                  Log.e(tag, "onConsentInfoUpdateSuccess: canRequestAd is false, so call consentInformation.reset()");
                  helper.consentInfo.reset();
                  return;
               }
            }

            return;
         } else {
            helper.loadFormCount++;
            String countMessage = "loadForm: count=" + helper.loadFormCount;
            Log.d(UmpConsentHelper.TAG, countMessage);
            CallbackDispatcher successListener = new CallbackDispatcher(12, helper);
            ConsentLoadListener failureListener = new ConsentLoadListener(helper);
            FormProviders providers = (FormProviders)ConsentComponent.of(helper.activity).formProvidersProvider.get();
            Handler mainHandler = ConsentThreads.mainHandler;
            // Form loading must start on the main thread; any other thread throws
            // IllegalStateException before a form is read.
            if(Looper.myLooper() != Looper.getMainLooper()) {
               throw new IllegalStateException("Method must be call on main thread.");
            }

            // A null pendingForm reports failure code 3 through the failure listener, and the
            // builder is never fetched.
            FormContent content = (FormContent)providers.pendingForm.get();
            if(content == null) {
               failureListener.onConsentFormLoadFailure(new i4.t0_2(3, "No available form can be built.").a());
            } else {
               // The ConsentForm comes from a provider built from the component and this content;
               // its loadForm then gets the success dispatcher and the failure listener.
               u4_2 builder = (u4_2)providers.provider.get();
               builder.H = content;
               ConsentComponent component = (ConsentComponent)builder.G;
               ((ConsentForm)((Provider)new k3_2(component, content).J).get()).loadForm(successListener, failureListener);
            }
            return;
         }
      case 2:
         AppBackgroundEvent event = (AppBackgroundEvent)this.target;
         com.google.android.gms.internal.measurement.x_2 tracker = event.tracker;
         ((MeasurementService)tracker.H).checkState();
         ((MeasurementService)tracker.H).logger().infoLog.log("Application going to the background");
         ((MeasurementService)tracker.H).preferences().appBackgrounded.set(true);
         Object service = tracker.H;
         ((MeasurementService)service).checkState();
         ((MeasurementService)service).inBackground = true;
         // With sessions enabled, REORDER_ON_BACKGROUND decides whether the session tracker is
         // updated with the event time before or after its timer is cancelled.
         if(!((MeasurementService)tracker.H).config().isSessionDisabled()) {
            boolean reorder = ((MeasurementService)tracker.H).config().isEnabled((String)null, FeatureFlags.REORDER_ON_BACKGROUND);
            long eventTime = event.eventTimeMillis;
            if(reorder) {
               ((MeasurementService)tracker.H).sessionTracker.update(eventTime, false, false);
               ((DelayedTask)((MeasurementService)tracker.H).sessionTracker.timer).cancel();
            } else {
               ((DelayedTask)((MeasurementService)tracker.H).sessionTracker.timer).cancel();
               ((MeasurementService)tracker.H).sessionTracker.update(eventTime, false, false);
            }
         }

         Logger logger = ((MeasurementService)tracker.H).logger();
         Long timestamp = event.timestampMillis;
         // The timestamp is logged whether or not sessions are disabled.
         logger.traceLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
         return;
      case 3:
         MeasurementRuntime runtime = (MeasurementRuntime)this.target;
         EligibilityChecker checker = runtime.eligibilityChecker;
         MeasurementRuntime.ensureCheckerReady(checker);
         // An ineligible app only logs a warning and registers nothing.
         if(!checker.isAppEligible()) {
            Logger runtimeLogger = runtime.logger;
            MeasurementRuntime.ensureLoggerReady(runtimeLogger);
            runtimeLogger.warnLog.log("registerTrigger called but app not eligible");
            return;
         }

         TriggerManager triggerManager = runtime.triggerManager;
         MeasurementRuntime.ensureTriggerManagerReady(triggerManager);
         TriggerRunnable task = new TriggerRunnable(triggerManager, 3);
         // Registration runs on a new thread, so this run returns at once.
         Thread thread = new Thread(task);
         thread.start();
         return;
      case 4:
         CallbackHolder callbackHolder = (CallbackHolder)this.target;
         // The callback is read and invoked under holder.lock; a null callback does nothing.
         synchronized(callbackHolder.lock) {
            Callback callback = (Callback)callbackHolder.callback;
            if(callback != null) {
               callback.invoke();
            }

            return;
         }
      case 5:
         SettleRunnable settle = (SettleRunnable)this.target;
         settle.isPosted = false;
         BottomSheetBehavior sheetBehavior = (BottomSheetBehavior)settle.behavior;
         DragHelper dragHelper = sheetBehavior.M;
         // While the drag helper is still settling, the task is posted again for the same target
         // state and does not finish yet.
         if(dragHelper != null && dragHelper.isSettling()) {
            settle.postSettle(settle.targetState);
            return;
         }

         if(((BottomSheetBehavior)settle.behavior).L == 2) {
            ((BottomSheetBehavior)settle.behavior).F(settle.targetState);
            return;
         }
         break;
      default:
         // Every taskId outside 0 to 5 lands here, so the target must be a TextInputLayout; the
         // click is followed by jumpDrawablesToCurrentState, so drawables skip their transition.
         View endIconView = ((TextInputLayout)this.target).H.L;
         endIconView.performClick();
         endIconView.jumpDrawablesToCurrentState();
         return;
      }

   }
}
