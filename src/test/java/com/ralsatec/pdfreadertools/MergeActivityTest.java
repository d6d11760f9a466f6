/*
 * Robolectric tests of merging PDFs: files are added through the picker, pages are chosen in
 * MergeEditActivity, and rows are reordered and the output named before the merge runs on
 * workerThread. pick, answerPassword and enterFilename drive the real picker request and dialogs,
 * idling the main looper after each step. Results between activities are fed back by hand, since
 * Robolectric does not deliver them. The merged file is checked through its page texts in order,
 * and MergeResultActivity through its labels and preview.
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.merge.MergeItemHolder;
import app.pdf.model.MergeItem;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class MergeActivityTest {
    private MergeActivity merge;

    @Before
    public void setUp() {
        TestHost.setUp();
        merge = Robolectric.buildActivity(MergeActivity.class).setup().get();
    }

    @Test
    public void mergesChosenPagesOfEncryptedAndPlainFilesInListOrder() throws Exception {
        pick(TestHost.addPdf("a.pdf", null, "A1", "A2", "A3"));
        // b.pdf is encrypted, so adding it waits on the password dialog answered next.
        pick(TestHost.addPdf("b.pdf", "secret", "B1", "B2"));
        answerPassword("secret");
        pick(TestHost.addPdf("c.pdf", null, "C1"));
        // All three files are in the list, the encrypted one included, once its password was
        // right.
        assertEquals(3, merge.mergeItems.size());
        row(0).findViewById(R.id.iv_raw_data_info).performClick();
        assertEquals("a.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info_filename)).getText().toString());

        // leave out page 2 of a.pdf
        row(0).findViewById(R.id.iv_raw_data_edit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(merge).getNextStartedActivityForResult();
        // MergeEditActivity gets the edit request intent passed through TestHost.parcel, as its
        // result is below.
        MergeEditActivity edit = Robolectric.buildActivity(MergeEditActivity.class, TestHost.parcel(request.intent)).setup().get();
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) edit.pageListView.getChildAt(1)).findViewById(R.id.cb_raw_page_is_add).performClick();
        // Unchecking a single page clears the all-pages box.
        assertFalse(edit.addAllCheckBox.isChecked());
        edit.okButton.performClick();
        shadowOf(merge).receiveResult(request.intent, shadowOf(edit).getResultCode(), TestHost.parcel(shadowOf(edit).getResultIntent()));
        shadowOf(getMainLooper()).idle();
        assertEquals("Total 2 page", text(row(0), R.id.tv_raw_merge_data_number_page));
        // Totals follow the selection: 2 pages of a.pdf plus 2 of b.pdf plus 1 of c.pdf gives 5.
        assertEquals("Total 5 page", merge.pageCountView.getText().toString());

        // move c.pdf above b.pdf, and name the output
        row(2).findViewById(R.id.iv_raw_data_move_up).performClick();
        shadowOf(getMainLooper()).idle();
        // Move up on c.pdf at position 2 swaps it with b.pdf, which leaves a, c, b.
        assertEquals("c.pdf", text(row(1), R.id.tv_raw_merge_data_name));
        enterFilename("joined");

        merge.mergeButton.performClick();
        // The merge runs on workerThread; joining it and then idling lets the posted result screen
        // start.
        merge.workerThread.join();
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(merge).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("EXTRA_RESULT", false));
        Uri output = result.getData();
        assertEquals("joined.pdf", TestHost.name(output));
        // Page order follows the list a, c, b, and a.pdf lacks its unchecked page 2.
        assertEquals(Arrays.asList("A1", "A3", "C1", "B1", "B2"), TestHost.pageTexts(output, null));

        MergeResultActivity screen = Robolectric.buildActivity(MergeResultActivity.class, result).setup().get();
        assertEquals("joined.pdf", screen.fileNameView.getText().toString());
        // The result screen counts the merged pages and shows the size in KB.
        assertEquals("5 Pages", screen.pageCountView.getText().toString());
        assertTrue(screen.fileSizeView.getText().toString().endsWith(" KB"));
        screen.previewButton.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), preview.getComponent().getClassName());
        // Preview opens ReadActivity on the merged file's uri.
        assertEquals(output, preview.getData());
    }

    @Test
    public void savesIntoTheFilesCollectionBeforeAndroid10() throws Exception {
        pick(TestHost.addPdf("a.pdf", null, "A1"));
        enterFilename("old");
        // The merge starts and finishes inside onSdk(28), so the file is written on the
        // pre-Android 10 path, and the name is still old.pdf.
        TestHost.onSdk(28, () -> {
            merge.mergeButton.performClick();
            merge.workerThread.join();
        });
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(merge).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("EXTRA_RESULT", false));
        assertEquals("old.pdf", TestHost.name(result.getData()));
    }

    @Test
    public void recycledRowShowsItsMoveIconsAndLeavesTheOldItemAlone() throws Exception {
        pick(TestHost.addPdf("a.pdf", null, "A1"));
        pick(TestHost.addPdf("b.pdf", null, "B1"));
        // RecyclerView.getChildViewHolderInt gives the holder behind each row view.
        MergeItemHolder first = RecyclerView.getChildViewHolderInt(row(0)), second = RecyclerView.getChildViewHolderInt(row(1));
        // Unchecking the second row makes item 1 the unchecked item used below.
        second.addCheckBox.performClick();
        // the first row's holder bound again to the second, unchecked item
        merge.mergeAdapter.onBindViewHolder(first, 1);
        // Position 1 is the last of two rows, so moving up is offered and moving down is not.
        assertEquals(View.VISIBLE, first.moveUpIcon.getVisibility());
        assertEquals(View.INVISIBLE, first.moveDownIcon.getVisibility());
        assertFalse(first.addCheckBox.isChecked());
        // Rebinding changed the first holder's checkbox without unchecking the first item.
        assertTrue(((MergeItem) merge.mergeItems.get(0)).isMerge);
    }

    @Test
    public void wrongPasswordAsksAgainAndAddsNothing() throws Exception {
        pick(TestHost.addPdf("b.pdf", "secret", "B1"));
        answerPassword("wrong");
        // A wrong password keeps the dialog open and adds no row, and with nothing listed the
        // merge button stays disabled.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, merge.mergeItems.size());
        assertFalse(merge.mergeButton.isEnabled());
    }

    @Test
    public void emptyOutputNameIsRefused() throws Exception {
        pick(TestHost.addPdf("a.pdf", null, "A1"));
        String before = merge.fileNameView.getText().toString();
        enterFilename("  ");
        // A blank name gives a toast and keeps the previous name.
        assertEquals(merge.getString(R.string.dialog_info_filename_grater_zero), ShadowToast.getTextOfLatestToast());
        assertEquals(before, merge.fileNameView.getText().toString());
        enterFilename("report");
        // The .pdf extension is added to the typed name.
        assertEquals("report.pdf", merge.fileNameView.getText().toString());
    }

    @Test
    public void allPagesBoxFollowsThePageChecks() throws Exception {
        pick(TestHost.addPdf("a.pdf", null, "A1", "A2", "A3"));
        row(0).findViewById(R.id.iv_raw_data_edit).performClick();
        MergeEditActivity edit = Robolectric.buildActivity(MergeEditActivity.class,
                shadowOf(merge).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // unchecking one page clears "all pages" but keeps the other pages
        ((ViewGroup) edit.pageListView.getChildAt(0)).findViewById(R.id.cb_raw_page_is_add).performClick();
        assertFalse(edit.addAllCheckBox.isChecked());
        shadowOf(getMainLooper()).idle();
        assertFalse(pageBox(edit, 0).isChecked());
        assertTrue(pageBox(edit, 1).isChecked() && pageBox(edit, 2).isChecked());
        // checking "all pages" selects every page again
        edit.addAllCheckBox.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(pageBox(edit, 0).isChecked());
        edit.okButton.performClick();
        // OK stores the all-pages flag and the per-page selection in the edit screen's mergeItem.
        assertTrue(edit.mergeItem.isMergeAllPage);
        assertTrue(edit.mergeItem.pageSelection[0]);
    }

    private void pick(Uri uri) {
        merge.addButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(merge).getNextStartedActivityForResult();
        // The add button must ask the picker with request code 109, and the test answers that
        // request with the given uri as if it were chosen.
        assertEquals(109, request.requestCode);
        shadowOf(merge).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(getMainLooper()).idle();
    }

    private void answerPassword(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The password goes into the dialog's text field and is confirmed with the positive
        // button.
        EditText input = TestHost.findEditText(dialog.getWindow().getDecorView());
        input.setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void enterFilename(String name) {
        // Uses the same filename field id as the save dialog in the extract tests.
        merge.filenameButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input_filename_filename)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private View row(int position) {
        // Idles first, so adapter changes are laid out before the row is read; positions count
        // laid-out children.
        shadowOf(getMainLooper()).idle();
        return merge.mergeListView.getChildAt(position);
    }

    private static CheckBox pageBox(MergeEditActivity edit, int position) {
        return edit.pageListView.getChildAt(position).findViewById(R.id.cb_raw_page_is_add);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
