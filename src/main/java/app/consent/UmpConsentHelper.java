/*
 * Sets up user consent and a banner ad for one hosting activity. The constructor picks an ad unit
 * key from the activity's exact class, finds the ll_adview container, and starts a consent info
 * update whose outcome arrives later on ConsentLoadListener or a MergedLambda. initializeAds takes
 * a helper and turns its key into an ad unit id from string resources. It then adds one BANNER
 * AdView to the container, decides from AdUnitConfig whether the request is collapsible, stores
 * the request configuration, makes sure the ads SDK start has been claimed or joined, and loads
 * the ad.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.ralsatec.pdfreadertools.BookmarkAddActivity;
import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.ExtractActivity;
import com.ralsatec.pdfreadertools.ExtractResultActivity;
import com.ralsatec.pdfreadertools.ExtractSelectPageActivity;
import com.ralsatec.pdfreadertools.HistoryActivity;
import com.ralsatec.pdfreadertools.MenuActivity;
import com.ralsatec.pdfreadertools.MergeActivity;
import com.ralsatec.pdfreadertools.MergeEditActivity;
import com.ralsatec.pdfreadertools.MergeResultActivity;
import com.ralsatec.pdfreadertools.PasswordActivity;
import com.ralsatec.pdfreadertools.PasswordDecryptActivity;
import com.ralsatec.pdfreadertools.PasswordEncryptActivity;
import com.ralsatec.pdfreadertools.PasswordResultActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import com.ralsatec.pdfreadertools.SplitActivity;
import com.ralsatec.pdfreadertools.SplitEditActivity;
import com.ralsatec.pdfreadertools.SplitResultActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.kj;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import d3.b1_2;
import d3.g2_2;
import d3.h2_2;
import d3.i2_2;
import d3.t2_2;

import g3.g0_2;

import h0.n1_2;

import ads.consent.internal.ConsentComponent;
import ads.consent.internal.u0_2;

import app.ads.AdUnitConfig;
import app.analytics.AnalyticsHelper;
import app.dialog.ChildDirectedConfig;
import app.dialog.InitCompleteListener;
import app.lambda.MergedLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
 * Maps the hosting activity's class to an ad unit key and requests a consent info update on
 * construction. initializeAds then builds at most one banner per instance.
 */
public final class UmpConsentHelper {
    /**
     * Built as CKH_ plus the simple class name, so log lines are tagged CKH_UmpConsentHelper.
     */
    public static final String TAG = "CKH_".concat(UmpConsentHelper.class.getSimpleName());
    public final Activity activity;
    /**
     * Set during construction by requestConsentInfoUpdate, and replaced on every later call to it.
     */
    public u0_2 consentInfo;
    /**
     * The initial -1 lies outside the 0 to 3 range that logConsentStatus names, so logging it
     * gives the error text.
     */
    public int consentState = -1;
    public boolean canRequestAds = false;
    public i4.i_2 consentForm;
    public int loadFormCount = 0;

    /**
     * Stays null until initializeAds has issued its load request. Once it is non-null, every later
     * initializeAds call on this helper returns at once.
     */
    public AdView adView = null;
    public LinearLayout adContainer = null;
    /**
     * Set by the constructor. initializeAds prefixes it with UD_ to find the ad unit id resource,
     * and compares it, ignoring case, with the AdUnitConfig lists.
     */
    public String adUnitKey = null;
    public int adPlacement = 0;

    public ToolbarHost listener = null;

    /**
     * The activity's layout must already contain ll_adview, because the container is looked up
     * here and used without a null check in initializeAds. Classes are compared exactly, so a
     * subclass of a listed activity gets the default key.
     */
    public UmpConsentHelper(app.core.HostActivity act, ToolbarHost listener) {
        Log.d(TAG, "UMPconsentHelperV2() init with AdviewId");
        this.activity = act;
        this.listener = listener;

        // create adUnitKey with class name
        Class className = act.getClass();
        Log.d(AdUnitConfig.TAG, "classToAdUnit: className=" + className.getSimpleName());

        String adUnit;
        // 使用 sIf-else 判斷 className
        if (className == MenuActivity.class) {
            adUnit = "PDT_menu";

        } else if (className == ReadActivity.class) {
            adUnit = "PDT_view";

        } else if (className == HistoryActivity.class) {
            adUnit = "PDT_history";

        } else if (className == BookmarkAddActivity.class) {
            adUnit = "PDT_add_bookmark";

        } else if (
                className == BookmarkListActivity.class ||
                        className == MergeActivity.class ||
                        className == MergeEditActivity.class ||
                        className == MergeResultActivity.class ||
                        className == SplitActivity.class ||
                        className == SplitEditActivity.class ||
                        className == SplitResultActivity.class ||
                        className == ExtractActivity.class ||
                        className == ExtractSelectPageActivity.class ||
                        className == ExtractResultActivity.class
        ) {
            // The bookmark list and every merge, split and extract screen share one ad unit key.
            adUnit = "PDT_list_bookmark";
        } else if (className == PasswordActivity.class) {
            adUnit = "PDT_password";

        } else if (className == PasswordDecryptActivity.class) {
            adUnit = "PDT_password_decrypt";

        } else if (className == PasswordEncryptActivity.class) {
            adUnit = "PDT_password_encrypt";

        } else if (className == PasswordResultActivity.class) {
            adUnit = "PDT_password_result";

        } else {
            // An unmapped activity logs an error and reuses the menu key instead of failing.
            Log.e(AdUnitConfig.TAG, "classToAdUnit() className=" + className.getSimpleName() + "  not mapping reture defalut.");
            // 否則為預設值
            adUnit = "PDT_menu";
        }

        //initialize
        adUnitKey = adUnit;
        adContainer = act.findViewById(R.id.ll_adview);

        AnalyticsHelper.isTestMode();
        //初始設定
        requestConsentInfoUpdate();
    }

    /**
     * log status of user consent
     */
    public static void logConsentStatus(UmpConsentHelper consentStatusManager, String logPerfix, int consentStatus) {
        // log status of user consent
        String consentStatusStr = null;
        // Codes 0 to 3 map to the four named states. Any other value is logged with an error text
        // rather than throwing.
        if (consentStatus == 3) {
            consentStatusStr = "OBTAINED";
        } else if (consentStatus == 0) {
            consentStatusStr = "UNKNOWN";
        } else if (consentStatus == 1) {
            consentStatusStr = "NOT_REQUIRED";
        } else if (consentStatus == 2) {
            consentStatusStr = "REQUIRED";
        } else {
            consentStatusStr = "ERROR for input consentStatus=" + consentStatus;
        }
        // The prefix is joined with no separator, so callers include their own. Example: prefix
        // "update: " with status 2 logs "update: status=2  REQUIRED".
        Log.d(TAG, logPerfix + "status=" + consentStatus + "  " + consentStatusStr);
    }

    /**
     * Returns at once when adView is already set, so repeated calls never add a second banner.
     * adView is stored only after the load request, so an exception before that leaves it null and
     * a later call runs every step again.
     */
    public static void initializeAds(UmpConsentHelper consentManager) {
        // set tag for child-directed treatment
        ChildDirectedConfig ConfigActivity = new ChildDirectedConfig();
        if (consentManager.adView != null) {
            return;
        }
        Activity activity = consentManager.activity;
        LinearLayout adContainer = consentManager.adContainer;
        String adUnitKey = consentManager.adUnitKey;
        Log.d(ChildDirectedConfig.TAG, "initialize() step 1 ");
        // Vertical container, and the banner wraps its content in both directions.
        adContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        Context baseContext = activity.getBaseContext();
        AnalyticsHelper.isTestMode();
        // ad unit ids are string resources named "UD_" + ad unit key
        String resourceName = "UD_" + adUnitKey;
        Resources resources = baseContext.getResources();
        // For key PDT_menu this looks up UD_PDT_menu. A missing resource gives identifier 0, and
        // getString then throws.
        String adUnitId = resources.getString(resources.getIdentifier(resourceName, "string", baseContext.getPackageName()));
        Log.d(ChildDirectedConfig.TAG, "getStringResource adUnit : " + adUnitId);
        // The id is set and the banner is added to the container before any request exists, so the
        // view is in the layout even if loading later fails.
        adView.setAdUnitId(adUnitId);
        adView.setLayoutParams(params);
        adContainer.addView(adView);
        Log.d(ChildDirectedConfig.TAG, "initialize() step 2 ");

        // collapsible only for listed ad units, listed countries and the first request per ad unit
        boolean isCollapsible = false;
        // Matching ignores case, so a key PDT_MENU would match a listed PDT_menu. Each of the
        // three filters below can only switch isCollapsible off.
        for (String collapsibleAdUnit : AdUnitConfig.collapsibleAdUnits) {
            if (adUnitKey.equalsIgnoreCase(collapsibleAdUnit)) {
                isCollapsible = true;
                break;
            }
        }
        if (isCollapsible) {
            // Reached only for listed ad units. The country comes from the network operator, not
            // from the device locale.
            String networkCountryIso = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            // Reset before the country loop, so a listed unit in an unlisted country ends up
            // non-collapsible. Case is ignored here too, so an operator code tw matches a listed
            // TW.
            isCollapsible = false;
            for (String country : AdUnitConfig.collapsibleCountries) {
                if (networkCountryIso.equalsIgnoreCase(country)) {
                    isCollapsible = true;
                    break;
                }
            }
        }
        if (isCollapsible) {
            // The shown list is static, so each ad unit gets a collapsible request at most once
            // while the class stays loaded. Later banners for that unit are plain.
            Vector shownAdUnits = AdUnitConfig.shownCollapsibleAdUnits;
            Iterator iterator = shownAdUnits.iterator();
            while (iterator.hasNext()) {
                if (adUnitKey.equalsIgnoreCase((String) iterator.next())) {
                    isCollapsible = false;
                    break;
                }
            }
            if (isCollapsible) {
                // The unit is recorded when the request is built, before loadAd. A load that later
                // fails has still used up that unit's collapsible turn.
                shownAdUnits.add(adUnitKey);
            }
        }
        Log.d(ChildDirectedConfig.TAG, "initialize: isCollapsibleAD=" + isCollapsible);

        AdRequest adRequest;
        if (isCollapsible) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            // Every collapsible request carries a fresh random id.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            adRequest = new AdRequest(new AdRequest.Builder().c(extras));
        } else {
            adRequest = new AdRequest(new AdRequest.Builder());
        }
        Log.d(ChildDirectedConfig.TAG, "initialize() step 3 ");

        // The -1, -1 configuration is the default here and is replaced only when the
        // child-directed flag is set.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        // With the flag set, the child-directed tag goes from -1 to 1 while the under-age tag
        // stays -1. That difference is what the comparison below detects.
        if (ConfigActivity.tagForChildDirectedTreatment) {
            requestConfiguration = new RequestConfiguration(1, -1, "G", new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        }
        i2_2 settingManager = i2_2.c();
        // The previous configuration is read and the new one stored under one lock, so two callers
        // cannot both compare against the same previous value.
        synchronized (settingManager.e) {
            RequestConfiguration previous = settingManager.g;
            settingManager.g = requestConfiguration;
            b1_2 client = settingManager.f;
            // The new configuration is always stored. It is pushed to the client only when a
            // client exists and the first or second field changed.
            if (client != null && (previous.getTagForChildDirectedTreatment() != requestConfiguration.getTagForChildDirectedTreatment() || previous.getTagForUnderAgeOfConsent() != requestConfiguration.getTagForUnderAgeOfConsent())) {
                // Example: previous -1,-1 and new 1,-1 differ in the child-directed tag, so the
                // new one is sent. A second call with 1,-1 finds no change and sends nothing.
                try {
                    client.y2(new t2_2(requestConfiguration));
                } catch (RemoteException e) {
                    // A RemoteException is only logged. The new configuration stays stored either
                    // way, and it can still be sent during the start below.
                    g0_2.h("Unable to set request configuration parcel.", e);
                }
            }
        }
        Log.d(ChildDirectedConfig.TAG, "initialize() step 4 ");

        Context appContext = activity.getBaseContext();
        // A new listener is made on each call. It is queued only when this call joins a pending
        // start or claims the start itself.
        InitCompleteListener initListener = new InitCompleteListener();
        i2_2 initManager = i2_2.c();
        boolean startInit = false;
        // Under lock a, this call either joins a pending start, claims the start when none has
        // run, or calls b() directly. Only the claiming call runs the block below.
        synchronized (initManager.a) {
            if (initManager.c) {
                initManager.b.add(initListener);
            } else if (!initManager.d) {
                initManager.c = true;
                initManager.b.add(initListener);
                startInit = true;
            } else {
                initManager.b();
            }
        }
        if (startInit) {
            if (appContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (initManager.e) {
                // Every RemoteException in this block is only logged. ii.a and the thread choice
                // below therefore still run when one of the calls on f failed.
                try {
                    initManager.a(appContext);
                    initManager.f.Q0(new h2_2(initManager));
                    initManager.f.O2(new fp());
                    RequestConfiguration current = initManager.g;
                    // Values other than the -1, -1 default built above are sent on. The unchanged
                    // default is not.
                    if (current.getTagForChildDirectedTreatment() != -1 || current.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            initManager.f.y2(new t2_2(current));
                        } catch (RemoteException e) {
                            g0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    g0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                ii.a(appContext);
                // Both flags must hold for the rest of initialization to move to an executor.
                // Otherwise it runs on the calling thread.
                if ((Boolean) kj.a.j() && (Boolean) d3.q_2.d.c.a(ii.S9)) {
                    g0_2.e("Initializing on bg thread");
                    // The two executor branches differ only in which executor is used and in the
                    // final 0 or 1 passed to g2_2. In the else branch, initManager.e runs here and
                    // blocks this caller until it returns.
                    h3.b_2.a.execute(new g2_2(initManager, appContext, 0));
                } else if ((Boolean) kj.b.j() && (Boolean) d3.q_2.d.c.a(ii.S9)) {
                    h3.b_2.b.execute(new g2_2(initManager, appContext, 1));
                } else {
                    g0_2.e("Initializing on calling thread");
                    initManager.e(appContext);
                }
            }
        }
        Log.d(ChildDirectedConfig.TAG, "initialize() step 5 ");
        // The load request goes out only after the start was claimed, joined or already finished
        // above.
        adView.loadAd(adRequest);
        Log.d(ChildDirectedConfig.TAG, "initialize() step 6 ");
        // Stored after loadAd no matter how the load turns out. A failed load therefore does not
        // let a later call add a second banner.
        consentManager.adView = adView;
    }

    /**
     * Marks the consent info and then queues the update. Success is reported to
     * ConsentLoadListener and failure to the MergedLambda.
     */
    public final void requestConsentInfoUpdate() {
        Log.d(TAG, "requestConsentInfoUpdate() start");
        Log.d(TAG, "requestConsentInfoUpdate(): is in TEST_MODE=false");
        // set debug params
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        paramsBuilder.consentDebugSettings = debugSettings;
        ConsentRequestParameters requestParams = new ConsentRequestParameters(paramsBuilder);

        // load consent
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(this);
        // Both listeners receive this helper, so whatever they do acts on this instance's fields.
        MergedLambda failureListener = new MergedLambda(16, this);

        // get current ConsentInfo instance
        consentInfo = (u0_2) ConsentComponent.of(activity).consentInfoProvider.get();
        Log.d(TAG, "requestConsentInfoUpdate()  UMP_isReset=false");

        // request the consent info update on the requester's executor
        u0_2 info = consentInfo;
        // The flag is set under info.d before the task is queued.
        synchronized (info.d) {
            info.e = true;
        }
        w1.m_2 requester = info.b;
        // The update runs on the requester's executor, not on this thread, so the listeners can
        // fire after this method returns.
        n1_2 updateTask = new n1_2(requester, activity, requestParams, consentLoadListener, failureListener, 3);
        ((Executor) requester.e).execute(updateTask);
    }
}
