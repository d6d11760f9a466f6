/*
 * Drives the app's menu and password screens under Robolectric to check the toolbar's rate, share
 * and back buttons, and how the consent status decides whether the settings icon shows, whether a
 * banner is added and which consent dialogs appear. Each test gets a fresh application from
 * TestHost.setUp, which also drops the static consent component so a new one is built. The consent
 * service's answer is the static u0_2.serverStatus, which a test sets before starting the
 * activity; tearDown puts it back to 1. Activities are started through start and dialogs are
 * answered through clickInLatestDialog, and both idle the main looper so posted work has run
 * before the asserts.
 */
package com.ralsatec.pdfreadertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ads.consent.internal.u0_2;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ToolbarConsentTest {
    /**
     * The web store page for the app's package; both the shared text and the rate-us fallback must
     * match this exact string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ralsatec.pdfreadertools";
    private Context context;

    @Before
    public void setUp() {
        context = TestHost.setUp();
    }

    @After
    public void tearDown() {
        // serverStatus is static and outlives a test, so without this a test that set 2 or 3 would
        // change what the next test's activities see.
        u0_2.serverStatus = 1;
    }

    /**
     * setup() creates, starts and resumes the activity; idling the main looper afterwards runs
     * work it posted, such as consent callbacks and dialogs, before the test inspects anything.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Asserting the title first keeps a test from pressing a button on a different dialog than it
     * meant. The dialog is returned so callers can compare dialog identity, and the idle after the
     * click lets whatever the click posts, such as a new dialog or an activity start, happen
     * first.
     */
    private static AlertDialog clickInLatestDialog(String title, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rateUsOpensStoreAppOrWebStore() {
        MenuActivity menu = start(MenuActivity.class);
        menu.findViewById(R.id.iv_favorite_icon).performClick();
        clickInLatestDialog("Rate us", DialogInterface.BUTTON_POSITIVE);
        // With activity checking off, Robolectric records any started intent, so the store app's
        // market URI is the one expected here.
        assertEquals(Uri.parse("market://details?id=com.ralsatec.pdfreadertools"),
                shadowOf(menu).getNextStartedActivity().getData());

        // Without a store app the web store page opens.
        shadowOf(menu.getApplication()).checkActivities(true);
        // With activity checking on, an intent that nothing resolves is refused. Only this https
        // intent gets a resolver, so the market intent finds none and the app is expected to start
        // this one instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        // A second activity that has the same favorite icon id, clicked after the package manager
        // changes above.
        PasswordActivity other = start(PasswordActivity.class);
        other.findViewById(R.id.iv_favorite_icon).performClick();
        clickInLatestDialog("Rate us", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse(STORE), shadowOf(other).getNextStartedActivity().getData());
    }

    @Test
    public void shareAndBack() {
        MenuActivity menu = start(MenuActivity.class);
        menu.findViewById(R.id.iv_share_to).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Expected layout: newline, the share message, newline, then the store link.
        assertEquals("\n" + context.getString(R.string.share_my_app) + "\n" + STORE,
                send.getStringExtra(Intent.EXTRA_TEXT));

        PasswordActivity other = start(PasswordActivity.class);
        ViewGroup toolbar = other.findViewById(R.id.tb_toolbar);
        // The toolbar's back control is expected to be among its ImageButton children, so clicking
        // every one reaches it without knowing its index; finishing the activity is the expected
        // result.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(other.isFinishing());
    }

    @Test
    public void consentNotRequiredHidesSettingsAndAddsNoBanner() {
        MenuActivity menu = start(MenuActivity.class);
        // This runs with the default serverStatus of 1, the not-required case.
        assertEquals(View.GONE, menu.findViewById(R.id.iv_setting_icon).getVisibility());
        assertEquals(0, ((LinearLayout) menu.findViewById(R.id.ll_adview)).getChildCount());
    }

    @Test
    public void consentObtainedShowsBannerAndSettingsResetConsent() {
        // 3 is set both as the service's answer and as the stored consent_status, the obtained
        // case the test name describes.
        u0_2.serverStatus = 3;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("consent_status", 3).commit();
        MenuActivity menu = start(MenuActivity.class);
        LinearLayout adView = menu.findViewById(R.id.ll_adview);
        // Exactly one banner view is expected in the container.
        assertEquals(1, adView.getChildCount());

        View settings = menu.findViewById(R.id.iv_setting_icon);
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item is not clicked through a view; the test calls its listener directly
        // with item 0, which it expects to open the reset dialog.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        clickInLatestDialog("Reset consent", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Consent has been reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentRequiredOffersRetryTwice() {
        // 2 is the required case: settings show and a consent dialog is expected at start.
        u0_2.serverStatus = 2;
        MenuActivity menu = start(MenuActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_setting_icon).getVisibility());
        // Pressing the positive button on the first consent dialog is expected to bring up a
        // second one.
        AlertDialog first = clickInLatestDialog("Consent", DialogInterface.BUTTON_POSITIVE);
        AlertDialog second = clickInLatestDialog("Consent", DialogInterface.BUTTON_POSITIVE);
        // A different object shows that a new dialog was built, not the same one shown again.
        assertNotSame(first, second);
        // The third failed load reaches the cap: no new dialog.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
        // No banner is added while consent stays required.
        assertEquals(0, ((LinearLayout) menu.findViewById(R.id.ll_adview)).getChildCount());
    }
}
