/*
 * Robolectric tests of the extract flow, in which ExtractActivity picks a three-page PDF and
 * extracts all or chosen pages, and ExtractResultActivity lists, copies and saves the text. setUp
 * drives the real picker path by clicking open and answering its request, so every test starts
 * with three.pdf loaded. openResult starts the result screen from the intent ExtractActivity
 * launched and waits for its worker before anything is read. rows joins each row's page label with
 * its trimmed text, giving strings such as "Page 1 Alpha one".
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ExtractActivityTest {
    private ExtractActivity extract;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        extract = Robolectric.buildActivity(ExtractActivity.class).setup().get();
        extract.openButton.performClick();
        // The test checks that the request code is 1031 before answering the request with the new
        // PDF's uri.
        ShadowActivity.IntentForResult picker = shadowOf(extract).getNextStartedActivityForResult();
        assertEquals(1031, picker.requestCode);
        Uri pdf = TestHost.addPdf("three.pdf", null, "Alpha one", "Bravo two", "Charlie three");
        shadowOf(extract).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pdf));
    }

    @Test
    public void allPagesAreListedCopiedAndSavedAsText() throws Exception {
        assertEquals("three.pdf", extract.fileNameView.getText().toString());
        extract.allPageButton.performClick();
        ExtractResultActivity result = openResult(shadowOf(extract).getNextStartedActivity());
        // Page labels are one-based and follow the PDF's page order.
        assertEquals(Arrays.asList("Page 1 Alpha one", "Page 2 Bravo two", "Page 3 Charlie three"), rows(result));

        result.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text gives each page's text followed by three newlines; platform line
        // separators are turned into \n first, so the check does not depend on the host.
        assertEquals("Alpha one\n\n\nBravo two\n\n\nCharlie three\n\n\n", text.replace(System.lineSeparator(), "\n"));

        result.saveButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.et_dialog_input_filename_filename);
        // The suggested name is the PDF's name without its .pdf extension.
        assertEquals("three", name.getText().toString());
        // A blank name must be refused with a toast and leave the dialog usable for a second try.
        name.setText(" ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(result.getString(R.string.dialog_info_filename_grater_zero), ShadowToast.getTextOfLatestToast());
        name.setText("notes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // file 1 is the picked PDF, so the refused name stored nothing
        Uri saved = MediaStore.Files.getContentUri("external_primary").buildUpon().appendPath("2").build();
        // The .txt extension is added to the typed name, and the saved bytes equal the copied
        // clipboard text.
        assertEquals("notes.txt", TestHost.name(saved));
        assertEquals(text, new String(TestHost.bytes(saved)));
    }

    @Test
    public void savesTextIntoTheFilesCollectionBeforeAndroid10() throws Exception {
        extract.allPageButton.performClick();
        ExtractResultActivity result = openResult(shadowOf(extract).getNextStartedActivity());
        result.saveButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input_filename_filename)).setText("old");
        // The save is triggered inside onSdk(28), so it is written to the "external" Files
        // collection checked below, not to external_primary.
        TestHost.onSdk(28, () -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        });
        Uri saved = MediaStore.Files.getContentUri("external").buildUpon().appendPath("2").build();
        assertEquals("old.txt", TestHost.name(saved));
    }

    @Test
    public void chosenPagesOnlyAreListed() {
        extract.somePageButton.performClick();
        // Choosing pages goes through ExtractSelectPageActivity started for a result; its result
        // is fed back by hand because Robolectric does not deliver it between activities.
        ShadowActivity.IntentForResult request = shadowOf(extract).getNextStartedActivityForResult();
        ExtractSelectPageActivity select = Robolectric.buildActivity(ExtractSelectPageActivity.class, request.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // OK starts disabled with no page checked and is enabled once pages are checked.
        assertFalse(select.okButton.isEnabled());
        select.pageListView.getChildAt(0).findViewById(R.id.cb_raw_page_is_add).performClick();
        select.pageListView.getChildAt(2).findViewById(R.id.cb_raw_page_is_add).performClick();
        assertTrue(select.okButton.isEnabled());
        select.okButton.performClick();
        // The result code and intent set by the select screen are handed to ExtractActivity, which
        // then opens the result screen.
        shadowOf(extract).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        ExtractResultActivity result = openResult(shadowOf(extract).getNextStartedActivity());
        // Checking rows 0 and 2 keeps pages 1 and 3 only.
        assertEquals(Arrays.asList("Page 1 Alpha one", "Page 3 Charlie three"), rows(result));
    }

    private static ExtractResultActivity openResult(Intent intent) {
        assertEquals(ExtractResultActivity.class.getName(), intent.getComponent().getClassName());
        ExtractResultActivity result = Robolectric.buildActivity(ExtractResultActivity.class, intent).setup().get();
        try {
            // The result screen works on countdownThread; joining it and then idling the main
            // looper lets anything it posted to the UI run before the overlay and the rows are
            // checked.
            result.countdownThread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, result.fullScreenLayout.getVisibility());
        return result;
    }

    private static List<String> rows(ExtractResultActivity result) {
        List<String> rows = new ArrayList<>();
        // Only the row views the RecyclerView has laid out are read, which here is every page.
        for (int i = 0; i < result.pageRecycler.getChildCount(); i++) {
            rows.add(((TextView) result.pageRecycler.getChildAt(i).findViewById(R.id.tv_raw_extract_page_number)).getText()
                    + " " + ((TextView) result.pageRecycler.getChildAt(i).findViewById(R.id.tv_raw_extract_text)).getText().toString().trim());
        }
        return rows;
    }
}
