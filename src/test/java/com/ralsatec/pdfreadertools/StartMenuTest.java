/*
 * Covers the splash screen's countdown into the menu, each menu tile's target, the day/night
 * switch with its stored preferences, and the password menu's cancel button. Timing is driven by
 * idling the main looper for fixed spans, so the splash assertions depend on how far its countdown
 * has advanced. started and classOf turn the next started intent into a class for comparison.
 * tiles idles before returning the menu's RecyclerView so its children are bound. flipDayNight and
 * isNight work as a chain: each flip finishes the current menu and builds the restarted one, and
 * isNight then checks that its configuration and window background agree.
 */
package com.ralsatec.pdfreadertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.merge.MenuAdapter;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    private Context context;

    @Before
    public void setUp() {
        context = TestHost.setUp();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given span and runs everything due by then; zero
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Class<?> started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing further was started, so tests can assert that no screen
        // opened.
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of surfacing a checked exception.
            throw new AssertionError(e);
        }
    }

    private static ViewGroup tiles(Activity menu) {
        // Idle first so the adapter's tile rows exist.
        idle(0);
        return menu.findViewById(R.id.rv_menu_pdf);
    }

    @Test
    public void splashShowsVersionAndOpensMenuAfterCountdownOnlyOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The splash shows the version name "1.0".
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.tv_sps_version_name)).getText().toString());
        // the whole MD5 of the host's device id, zeros kept ("03", "0c")
        assertEquals("Admob Test Device ID :4032AF8D61035123906E58E067140CC5", ShadowLog.getLogsForTag("ComLib").get(0).msg);

        // At 300 ms the countdown is running: progress is strictly between 0 and 100, and the menu
        // has not opened yet.
        idle(300);
        int progress = ((ProgressBar) splash.findViewById(R.id.sps_wait)).getProgress();
        assertTrue("progress " + progress, progress > 0 && progress < 100);
        assertNull(started(splash));
        // By 700 ms in total the countdown has ended and started the menu.
        idle(400);
        assertEquals(MenuActivity.class, started(splash));

        // Back from the menu resumes the splash: the countdown must not open the menu again.
        controller.pause().resume();
        idle(1000);
        // A further second after resuming starts nothing.
        assertNull(started(splash));
    }

    @Test
    public void splashStartViewOpensMenuAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Tapping the splash layout skips the countdown, and the countdown must not open the menu
        // a second time afterwards.
        splash.findViewById(R.id.ll_splash).performClick();
        assertEquals(MenuActivity.class, started(splash));
        idle(1000);
        assertNull(started(splash));
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ViewGroup tiles = tiles(menu);
        // Eight tiles in this order; tile 3 is a placeholder kept INVISIBLE, which still takes up
        // its place in the list.
        String[] labels = {"Open PDF", "History", "Day Night Mode", "BLANK_HIDE", "Merge PDF", "Split PDF",
                "Extract Text", "PDF with password"};
        assertEquals(labels.length, tiles.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(labels[i], ((TextView) tile.findViewById(R.id.tv_raw_menu_desc)).getText().toString());
            assertEquals(i == 3 ? View.INVISIBLE : View.VISIBLE, tile.findViewById(R.id.ll_raw_menu_main).getVisibility());
        }

        // Tiles 0 and 2 are checked separately, and tile 3 expects null, so tapping the
        // placeholder must start nothing.
        Class<?>[] targets = {null, HistoryActivity.class, null, null, MergeActivity.class, SplitActivity.class,
                ExtractActivity.class, PasswordActivity.class};
        for (int i : new int[] {1, 3, 4, 5, 6, 7}) {
            tiles.getChildAt(i).performClick();
            assertEquals("tile " + i, targets[i], started(menu));
        }

        // Tile 0: the system picker, then the picked PDF opens in the reader.
        tiles.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        // 1121 is the menu's own picker request code, unlike the 1031 the tool screens use.
        assertEquals(1121, pick.requestCode);
        // The started intent wraps the document picker, so the ACTION_OPEN_DOCUMENT intent is read
        // from EXTRA_INTENT; it is filtered to application/pdf.
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        Uri uri = Uri.parse("content://media/external_primary/file/1");
        // No file needs to exist here, because the menu only forwards the Uri to the reader.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent read = shadowOf(menu).getNextStartedActivity();
        assertEquals(ReadActivity.class, classOf(read));
        assertEquals("COMMAND_FILE_CHOOSER_URI", read.getStringExtra("COMMAND"));
        assertEquals(uri, read.getData());

        // The hidden tile's holder, recycled for a shown item, shows it.
        View hidden = tiles.getChildAt(3);
        ((MenuAdapter) menu.menuListView.getAdapter()).onBindViewHolder(RecyclerView.getChildViewHolderInt(hidden), 4);
        // Visibility is set again on every bind, so a recycled holder does not stay INVISIBLE.
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.ll_raw_menu_main).getVisibility());
    }

    @Test
    public void dayNightTileFlipsModeAndRestartsMenu() {
        // The preferences file the mode is read from, opened with mode 0, which is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", 0);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertFalse(isNight(menu));
        // In day mode the tiles have no background drawable.
        assertEquals(null, tiles(menu).getChildAt(0).findViewById(R.id.ll_menu_item).getBackground());

        MenuActivity night = flipDayNight(menu);
        // Flipping stores night mode as enabled and clears the switch flag.
        assertTrue(prefs.getBoolean("IS_NIGHT_MODE_ENABLE", false));
        assertFalse(prefs.getBoolean("PREFERENCE_KEY_IS_NEED_SWITCH", true));
        assertTrue(isNight(night));
        View tile = tiles(night).getChildAt(0).findViewById(R.id.ll_menu_item);
        // Night tiles use ic_bg_round_1 as their background.
        assertEquals(R.drawable.ic_bg_round_1, shadowOf(tile.getBackground()).getCreatedFromResId());
        // Other screens built afterwards also come up in night mode, so the setting reaches beyond
        // the menu.
        assertTrue(isNight(Robolectric.buildActivity(HistoryActivity.class).setup().get()));

        // A second flip returns both the menu and other screens to day.
        MenuActivity day = flipDayNight(night);
        assertFalse(isNight(day));
        assertFalse(isNight(Robolectric.buildActivity(HistoryActivity.class).setup().get()));
    }

    /** Taps the day/night tile and opens the menu that it restarts. */
    private static MenuActivity flipDayNight(MenuActivity menu) {
        // Tile 2 is the day/night tile: it finishes this menu and starts a new MenuActivity whose
        // intent is returned here.
        tiles(menu).getChildAt(2).performClick();
        assertTrue(menu.isFinishing());
        Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(MenuActivity.class, classOf(restart));
        return Robolectric.buildActivity(MenuActivity.class, restart).setup().get();
    }

    /** Night in the screen's configuration, and a dark window background from its theme. */
    private static boolean isNight(Activity activity) {
        // Masks uiMode down to its night bits, because the rest of uiMode holds the UI mode type.
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // The decor background must be a ColorDrawable or the cast fails; a luminance below 0.5
        // must agree with the night flag, with black at 0 counting as night and white at 1 as day.
        int background = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        assertEquals(night, Color.luminance(background) < 0.5f);
        return night;
    }

    @Test
    public void passwordMenuButtons() {
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // Cancel just finishes the password menu.
        password.findViewById(R.id.bt_cancel).performClick();
        assertTrue(password.isFinishing());
    }
}
