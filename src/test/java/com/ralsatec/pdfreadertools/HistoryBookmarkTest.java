/*
 * Robolectric tests of the reading history and bookmarks: files are read in ReadActivity, then
 * HistoryActivity and BookmarkListActivity are checked for order, pinning, deleting, expiry and
 * jumps back into the reader. Screens are built through full setup and given a short idle, so work
 * they post while loading has run. Touch tests send real MotionEvents to the bookmark list,
 * swiping a row open to reveal its Delete and Edit buttons and tapping them by position. Page
 * numbers are zero-based in the reader and shown one-based in lists.
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.pdf.model.PdfBookmarkItem;
import app.pdf.model.PdfListItem;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class HistoryBookmarkTest {
    private Context context;

    @Before
    public void setUp() {
        context = TestHost.setUp();
        // Granted for every test, so the screens see the permission as already held.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // 100 ms of virtual time lets loads the screen posted during setup finish before rows are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads laid-out children only, which holds every row for the short lists used here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Reads a PDF up to the given page (zero-based) and leaves it. */
    private static void readAndLeave(Uri uri, int page) throws Exception {
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI").setData(uri)).setup();
        ReadActivityTest.loaded(controller.get()).pdfView.jumpTo(page);
        // Pausing, stopping and destroying the reader is what leaves a history entry with the
        // reached page, as the history tests rely on.
        controller.pause().stop().destroy();
    }

    @Test
    public void historyListsReadFilesPinnedFirstAndPinsDeletesAndShowsInfo() throws Exception {
        readAndLeave(TestHost.addPdf("a.pdf", null, "1", "2"), 0);
        readAndLeave(TestHost.addPdf("b.pdf", null, "1"), 0);
        readAndLeave(TestHost.addPdf("c.pdf", null, "1"), 0);
        HistoryActivity history = start(HistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.rv_history_list);
        // Each file read later becomes the newest entry, so the list shows c, b, a.
        assertEquals(List.of("c.pdf", "b.pdf", "a.pdf"), rowTexts(list, R.id.tv_raw_history_name));
        assertEquals(View.GONE, history.noDataView.getVisibility());

        // Pinning a.pdf, the last row, moves it to the top, above the newer unpinned files.
        list.getChildAt(2).findViewById(R.id.iv_raw_history_pin).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("a.pdf", "c.pdf", "b.pdf"), rowTexts(list, R.id.tv_raw_history_name));
        // Unpinning it restores plain newest-first order.
        list.getChildAt(0).findViewById(R.id.iv_raw_history_pin).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("c.pdf", "b.pdf", "a.pdf"), rowTexts(list, R.id.tv_raw_history_name));

        // Info opens a dialog for the row's own file, which is b.pdf at position 1.
        list.getChildAt(1).findViewById(R.id.iv_raw_history_info).performClick();
        assertEquals("b.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info_filename)).getText().toString());

        list.getChildAt(1).findViewById(R.id.iv_raw_history_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // No keeps the entry, so the database still holds all three rows.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, AppDatabase.getInstance(context).historyDao().getAll().size());
        // Yes removes b.pdf, and the list closes up to c, a.
        list.getChildAt(1).findViewById(R.id.iv_raw_history_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("c.pdf", "a.pdf"), rowTexts(list, R.id.tv_raw_history_name));
    }

    @Test
    public void historyRowReopensItsPdfAtTheStoredPage() throws Exception {
        // Zero-based page 2 of four is stored and shown as "Page 3".
        readAndLeave(TestHost.addPdf("long.pdf", null, "1", "2", "3", "4"), 2);
        HistoryActivity history = start(HistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.rv_history_list);
        assertEquals(List.of("Page 3"), rowTexts(list, R.id.tv_raw_history_page));

        // Tapping the row opens the reader with an intent that brings back page 2 of 4, both in
        // the view and in ReadActivity.currentPage.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        ReadActivity reader = ReadActivityTest.loaded(Robolectric.buildActivity(ReadActivity.class, open).setup().get());
        assertEquals(4, reader.pdfView.pdfFile.pagesCount);
        assertEquals(2, reader.pdfView.getCurrentPage());
        assertEquals(2, reader.currentPage);
    }

    @Test
    public void oldHistoryRowsAndBookmarksExpire() {
        // Both history rows share one uri; only their timestamps differ.
        Uri uri = Uri.parse("content://media/external_primary/file/1");
        // 365 days old is kept and 366 dropped, so the history limit is checked on both sides of
        // its edge; bookmarks are checked the same way at 1095 and 1096 days.
        ReadActivityTest.insertHistory(context, "kept.pdf", uri, new DateTime().minusDays(365).getMillis());
        ReadActivityTest.insertHistory(context, "old.pdf", uri, new DateTime().minusDays(366).getMillis());
        AppDatabase db = AppDatabase.getInstance(context);
        db.bookmarkDao().insertBookmark(new PdfBookmarkItem(1, "kept", 1, new DateTime().minusDays(1095).getMillis()));
        db.bookmarkDao().insertBookmark(new PdfBookmarkItem(1, "old", 2, new DateTime().minusDays(1096).getMillis()));

        // Starting HistoryActivity is what removes the expired history row; the database is read
        // directly afterwards.
        start(HistoryActivity.class, new Intent());
        List<PdfListItem> rows = db.historyDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("kept.pdf", rows.get(0).filename);

        // Only the 1095-day bookmark is left by the time its list shows.
        BookmarkListActivity bookmarks = start(BookmarkListActivity.class, new Intent().putExtra("EXTRA_PDF_ID", 1));
        assertEquals(List.of("kept"), rowTexts(bookmarks.bookmarkRecycler, R.id.pb_raw_spl_name));
    }

    @Test
    public void bookmarksAreAddedListedNewestFirstAndJumpTheReader() throws Exception {
        ReadActivity reader = ReadActivityTest.openPicked(TestHost.addPdf("marks.pdf", null, "1", "2", "3", "4", "5"));
        // jumpTo takes zero-based pages, so 1 and 3 become Page 2 and Page 4 in the list.
        reader.pdfView.jumpTo(1);
        addBookmark(reader, "first");
        reader.pdfView.jumpTo(3);
        addBookmark(reader, "second");
        // Adding bookmarks leaves the reader on the page it was on.
        assertEquals(3, reader.pdfView.getCurrentPage());

        reader.findViewById(R.id.iv_tb_show_bookmark).performClick();
        ShadowActivity.IntentForResult show = shadowOf(reader).getNextStartedActivityForResult();
        BookmarkListActivity list = start(BookmarkListActivity.class, show.intent);
        // The newest bookmark comes first, and page labels end with a space.
        assertEquals(List.of("second", "first"), rowTexts(list.bookmarkRecycler, R.id.pb_raw_spl_name));
        assertEquals(List.of("Page 4 ", "Page 2 "), rowTexts(list.bookmarkRecycler, R.id.iv_raw_spl_atpage));

        // Tapping "first" finishes the list, and its result jumps the reader back to zero-based
        // page 1.
        list.bookmarkRecycler.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(reader).receiveResult(show.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(1, reader.pdfView.getCurrentPage());
    }

    /**
     * Adds a bookmark at the reader's current page through BookmarkAddActivity and feeds its
     * result back by hand, since Robolectric does not deliver it between activities.
     */
    private static void addBookmark(ReadActivity reader, String name) {
        reader.findViewById(R.id.iv_tb_add_bookmark).performClick();
        ShadowActivity.IntentForResult add = shadowOf(reader).getNextStartedActivityForResult();
        BookmarkAddActivity screen = start(BookmarkAddActivity.class, add.intent);
        // The page field is prefilled one-based, so current page 3 shows "4".
        assertEquals(String.valueOf(reader.pdfView.getCurrentPage() + 1), screen.atPageInput.getText().toString());
        screen.bookmarkNameInput.setText(name);
        screen.addButton.performClick();
        assertTrue(screen.isFinishing());
        shadowOf(reader).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void swipedBookmarkRowIsEditedAndDeleted() {
        AppDatabase db = AppDatabase.getInstance(context);
        // Both rows share pdf id 7; the second insert, newer, is listed first.
        db.bookmarkDao().insertBookmark(new PdfBookmarkItem(7, "older", 2, System.currentTimeMillis()));
        db.bookmarkDao().insertBookmark(new PdfBookmarkItem(7, "newer", 5, System.currentTimeMillis()));
        ActivityController<BookmarkListActivity> controller =
                Robolectric.buildActivity(BookmarkListActivity.class, new Intent().putExtra("EXTRA_PDF_ID", 7)).setup();
        BookmarkListActivity list = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = list.bookmarkRecycler;

        // Swiping row 0 while row 1 is open closes row 1 and opens row 0.
        drag(recycler, 1, 0.7f * recycler.getWidth());
        swipeAndTap(recycler, 0, 1);
        // The tap points in swipeAndTap assume two 150-pixel buttons, so an open row rests 300
        // pixels to the left while the closed row is back at 0.
        assertEquals(-300f, recycler.getChildAt(0).getTranslationX(), 0f);
        assertEquals(0f, recycler.getChildAt(1).getTranslationX(), 0f);
        // Edit starts BookmarkAddActivity for a result, filled with the row's name and its
        // one-based page.
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        // The list is paused and stopped while the edit screen runs, then restarted, given the
        // result and resumed, as in a real return from another screen.
        controller.pause().stop();
        BookmarkAddActivity screen = start(BookmarkAddActivity.class, edit.intent);
        assertEquals("newer", screen.bookmarkNameInput.getText().toString());
        assertEquals("5", screen.atPageInput.getText().toString());
        screen.bookmarkNameInput.setText("renamed");
        screen.addButton.performClick();
        controller.restart();
        shadowOf(list).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        controller.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(context.getString(R.string.edit_bookmark_success), ShadowToast.getTextOfLatestToast());
        // Renaming keeps the row's position, so renamed stays above older.
        assertEquals(List.of("renamed", "older"), rowTexts(recycler, R.id.pb_raw_spl_name));

        // Back in the same list, Delete on a swiped row asks, and Yes deletes it.
        swipeAndTap(recycler, 1, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this item?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("renamed"), rowTexts(recycler, R.id.pb_raw_spl_name));
        // The row stays gone after a pause and resume, not only in the list on screen.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("renamed"), rowTexts(recycler, R.id.pb_raw_spl_name));

        // A drag shorter than the touch slop stays a tap on the row: it jumps to the bookmark.
        drag(recycler, 0, ViewConfiguration.get(context).getScaledTouchSlop() / 2f);
        assertEquals(0f, recycler.getChildAt(0).getTranslationX(), 0f);
        // The tapped bookmark was saved at one-based page 5, so the reader is sent zero-based 4.
        assertEquals(4, shadowOf(list).getResultIntent().getIntExtra("EXTRA_SELECT_AT_PAGE", -1));
    }

    /** Drags a row leftwards with touch events, then draws the list as a frame does. */
    private static void drag(RecyclerView recycler, int row, float distance) {
        // Starts 10 pixels inside the row's right edge, then moves in two steps, so the gesture
        // passes the touch slop before it reaches its end.
        View rowView = recycler.getChildAt(row);
        float x = rowView.getRight() - 10;
        float y = (rowView.getTop() + rowView.getBottom()) / 2f;
        touch(recycler, MotionEvent.ACTION_DOWN, x, y);
        touch(recycler, MotionEvent.ACTION_MOVE, x - distance / 2, y);
        touch(recycler, MotionEvent.ACTION_MOVE, x - distance, y);
        touch(recycler, MotionEvent.ACTION_UP, x - distance, y);
        // The translation checks in the tests read the state left after this draw.
        recycler.draw(new Canvas(Bitmap.createBitmap(recycler.getWidth(), recycler.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
    }

    /** Swipes a row out and taps its revealed button: 0 = Delete, the rightmost; 1 = Edit. */
    private static void swipeAndTap(RecyclerView recycler, int row, int button) {
        drag(recycler, row, 0.7f * recycler.getWidth());
        View rowView = recycler.getChildAt(row);
        // Button centres lie 75 and 225 pixels left of the row's right edge: button 0 at 75 and
        // button 1 at 225.
        float x = rowView.getRight() - 75 - 150 * button;
        float y = (rowView.getTop() + rowView.getBottom()) / 2f;
        touch(recycler, MotionEvent.ACTION_DOWN, x, y);
        touch(recycler, MotionEvent.ACTION_UP, x, y);
        // Waits past the double-tap timeout, so a tap that could start a double tap is reported as
        // a single tap before the test looks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, and each event is followed by 16
        // ms of idle, about one frame.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
