/*
 * Exercises the reader screen under Robolectric. It covers opening a picked PDF, recording it in
 * the history database, the info and share actions, password prompts, and a Uri with no file
 * behind it. openPicked builds the reader with the same intent extras the menu sends and hands it
 * to loaded, which waits for the view's background load and then drains the main looper.
 * insertHistory writes a row through the DAO's insertion adapter, so a test can open the reader
 * from history by row id. Storage read permission is granted to the application before any reader
 * is built.
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.database.AppDatabase;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.merge.HistoryDao;
import app.pdf.model.PdfInfo;
import app.pdf.model.PdfListItem;
import app.sqlite.SupportSqliteStatement;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    private Context context;

    @Before
    public void setUp() {
        // Keeps the context TestHost returns; the database and the content resolver below are
        // reached through it.
        context = TestHost.setUp();
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the reader as the menu's picker result does, and lets the document load finish. */
    static ReadActivity openPicked(Uri uri) throws Exception {
        // COMMAND_FILE_CHOOSER_URI with the Uri as data is the pair the menu sends after its
        // picker returns, as StartMenuTest asserts.
        Intent intent = new Intent().putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI").setData(uri);
        return loaded(Robolectric.buildActivity(ReadActivity.class, intent).setup().get());
    }

    static ReadActivity loaded(ReadActivity reader) throws Exception {
        // Skips waiting when there is no load task; otherwise it waits at most 20 seconds, so a
        // slower load fails the test by timing out. The idle then applies what the load posted
        // back to the main thread.
        if (reader.pdfView.loadTask != null) reader.pdfView.loadTask.get(20, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        return reader;
    }

    /** A history row written as the reader writes it, for a file the test chooses. */
    static int insertHistory(Context context, String name, Uri uri, long lastRead) {
        HistoryDao dao = AppDatabase.getInstance(context).historyDao();
        // acquire, bind, executeInsert and release run in this order; release hands the statement
        // back only after the insert has run.
        SupportSqliteStatement statement = dao.insertionAdapter.acquire();
        // lastRead is passed for both time arguments, with a freshly serialized default PdfInfo.
        dao.insertionAdapter.bind(statement, new PdfListItem(name, uri.toString(), 1, lastRead, lastRead, false, 1, new PdfInfo().serialize()));
        // executeInsert returns the new row id as a long; it is narrowed to int, the type the
        // history intent extra carries.
        int id = (int) statement.executeInsert();
        dao.insertionAdapter.release(statement);
        return id;
    }

    @Test
    public void opensPickedPdfRecordsItAndShowsInfoAndShares() throws Exception {
        Uri uri = TestHost.addPdf("book.pdf", null, "one", "two", "three");
        // Rewrites the generated PDF in place with author and subject set, so the info dialog has
        // metadata to show; mode "wt" truncates the old content before the new bytes are saved.
        try (PDDocument doc = PDDocument.load(TestHost.bytes(uri));
             OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
            doc.getDocumentInformation().setAuthor("Ann Author");
            doc.getDocumentInformation().setSubject("Pipes");
            doc.save(out);
        }
        ReadActivity reader = openPicked(uri);

        // The reader has loaded all three pages of the rewritten file.
        assertEquals(3, reader.pdfView.pdfFile.pagesCount);
        List<PdfListItem> rows = AppDatabase.getInstance(context).historyDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("book.pdf", rows.get(0).filename);
        assertEquals(uri.toString(), rows.get(0).uriPdf);
        // The stored size is whole kilobytes, the byte count divided by 1000 with integer
        // division.
        assertEquals(TestHost.bytes(uri).length / 1000, rows.get(0).fileSizeKb);
        // The reader keeps the id of the history row it has just inserted.
        assertEquals(rows.get(0).id, reader.historyItem.id);

        reader.findViewById(R.id.iv_info_icon).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("book.pdf", ((TextView) info.findViewById(R.id.tv_dialog_info_filename)).getText().toString());
        // The stored line ends in empty dates; its fields must still read back.
        assertEquals("Ann Author", ((TextView) info.findViewById(R.id.tv_dialog_info_author)).getText().toString());
        assertEquals("Pipes", ((TextView) info.findViewById(R.id.tv_dialog_info_subject)).getText().toString());

        reader.findViewById(R.id.iv_share_file_to).performClick();
        // Share wraps an ACTION_SEND intent inside a chooser, and the file's Uri travels as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void encryptedPdfAsksForPasswordRejectsWrongOneAndOpensWithRightOne() throws Exception {
        Uri uri = TestHost.addPdf("secret.pdf", "pw", "a", "b");
        ReadActivity reader = openPicked(uri);
        // An encrypted file does not load at once; the reader asks for the password in an alert
        // dialog with the first-try title.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.input_password_title), shadowOf(prompt).getTitle().toString());

        // A wrong answer starts another load attempt, after which a fresh prompt with the retry
        // title and an incorrect-password toast must appear.
        answer(prompt, "wrong");
        loaded(reader);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.input_password_title_again), shadowOf(prompt).getTitle().toString());
        assertEquals(context.getString(R.string.input_password_incorrect), ShadowToast.getTextOfLatestToast());

        answer(prompt, "pw");
        loaded(reader);
        // With the right password both pages load, and the history entry takes the picked file's
        // name.
        assertEquals(2, reader.pdfView.pdfFile.pagesCount);
        assertEquals("secret.pdf", reader.historyItem.filename);

        // A second reader for the same file checks that cancelling the prompt shows a toast and
        // finishes the screen.
        ReadActivity cancelled = openPicked(uri);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(context.getString(R.string.input_password_cancel_input), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    /**
     * Writes the password into the first child of the prompt's LinearLayout view, confirms, and
     * idles so the reader reacts to the answer; callers still call loaded to wait for any load
     * this starts.
     */
    private static void answer(AlertDialog prompt, String password) {
        ((EditText) ((LinearLayout) shadowOf(prompt).getView()).getChildAt(0)).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void missingFileIsReportedAndItsHistoryRowCanBeDeleted() throws Exception {
        // A MediaStore Files Uri with id 99, for which this test adds no file, so opening it finds
        // nothing.
        Uri gone = MediaStore.Files.getContentUri("external_primary").buildUpon().appendPath("99").build();
        ReadActivity picked = openPicked(gone);
        assertEquals(context.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        // With no document loaded, bookmarking is refused with a toast.
        picked.findViewById(R.id.iv_tb_add_bookmark).performClick();
        assertEquals(context.getString(R.string.bookmark_not_support), ShadowToast.getTextOfLatestToast());

        // A history row for the missing file lets the reader be opened by row id, the other start
        // command.
        int id = insertHistory(context, "gone.pdf", gone, System.currentTimeMillis());
        Intent fromHistory = new Intent().putExtra("COMMAND", "COMMAND_HISTORY_URI").putExtra("EXTRA_pdfHistoryListItem_ID", id);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, fromHistory).setup().get();
        assertEquals(context.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.alert_dialog_confirm_delete_title), shadowOf(ask).getTitle().toString());
        // Confirming the delete prompt removes the row and closes the reader.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppDatabase.getInstance(context).historyDao().getAll().isEmpty());
        assertTrue(reader.isFinishing());

        // the deleted row's id no longer opens anything
        Robolectric.buildActivity(ReadActivity.class, fromHistory).setup();
        // With no row for that id, the reader shows a generic open error.
        assertEquals("Error to open file, please try again.", ShadowToast.getTextOfLatestToast());
    }
}
