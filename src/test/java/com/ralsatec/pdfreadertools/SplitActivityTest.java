/*
 * Tests the split screen, which lists parts of one picked PDF; each part is a page selection
 * edited on SplitEditActivity and written as its own output file. setUp picks a five-page PDF
 * whose pages read P1 to P5. addPart, openEdit and finishEdit pass an edit request and its result
 * between the two screens through TestHost.parcel, keeping the pending request in a field between
 * calls. Rows and page boxes are looked up only after idling, so the RecyclerViews have laid out.
 * Outputs are read back by MediaStore Files id, the first written part at 2 and the next at 3.
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import app.merge.MergeItemAdapter;
import app.pdf.model.PageSelection;
import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class SplitActivityTest {
    /**
     * The split screen under test, with five.pdf already picked in setUp.
     */
    private SplitActivity split;
    /**
     * The edit request last taken by openEdit; finishEdit answers it, so each openEdit needs its
     * finishEdit before the next one.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        split = Robolectric.buildActivity(SplitActivity.class).setup().get();
        split.addFileButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(split).getNextStartedActivityForResult();
        // 1031 is the picker's request code, the same one the password screens use.
        assertEquals(1031, picker.requestCode);
        Uri pdf = TestHost.addPdf("five.pdf", null, "P1", "P2", "P3", "P4", "P5");
        shadowOf(split).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void splitsEnabledPartsIntoOneFileEach() throws Exception {
        // Once the file is loaded, the label reads "Total 5 page" and the add-part button is
        // shown.
        assertEquals("Total 5 page", split.pageCountText.getText().toString());
        assertEquals(View.VISIBLE, split.addPathButton.getVisibility());
        // Three parts: pages 1 and 2 unnamed, pages 4 and 5 named last.pdf, and page 3 unnamed;
        // the third is then disabled with its row's check box.
        addPart(null, 0, 1);
        addPart("last.pdf", 3, 4);
        addPart(null, 2);
        row(2).findViewById(R.id.cb_raw_merge_is_add).performClick();

        split.splitButton.performClick();
        // Split runs on workerThread; joining it and then idling delivers the hand-off to the
        // result screen.
        split.workerThread.join();
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(split).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("EXTRA_SPLIT_RESULT", false));
        String message = result.getStringExtra("EXTRA_SPLIT_MESSAGE");
        // The disabled third part would have been named five_part_3.pdf, and it must not appear in
        // the message.
        assertFalse(message.contains("five_part_3.pdf"));
        // Only two files are written, at ids 2 and 3, in list order.
        Uri first = output(2), second = output(3);
        assertEquals("five_part_1.pdf", TestHost.name(first));
        assertEquals(Arrays.asList("P1", "P2"), TestHost.pageTexts(first, null));
        // A part with a label keeps that label as its file name.
        assertEquals("last.pdf", TestHost.name(second));
        assertEquals(Arrays.asList("P4", "P5"), TestHost.pageTexts(second, null));

        SplitResultActivity screen = Robolectric.buildActivity(SplitResultActivity.class, result).setup().get();
        assertEquals("Split PDF file success.", screen.resultTitle.getText().toString());
        // The result screen shows the intent's message unchanged.
        assertEquals(message, screen.errorMessage.getText().toString());
    }

    @Test
    public void editingAPartUpdatesItInPlaceAndDeleteRemovesIt() {
        addPart(null, 0);
        // The existing part opens for editing with page 0 already ticked; ticking page 2 as well
        // gives flags for pages 1 and 3.
        row(0).findViewById(R.id.iv_raw_data_edit).performClick();
        SplitEditActivity edit = openEdit();
        pageBox(edit, 2).performClick();
        edit.filenameEdit.setText("middle.pdf");
        finishEdit(edit);

        // Editing replaces the part in place rather than adding a second one.
        assertEquals(1, split.splitItems.size());
        PageSelection part = (PageSelection) split.splitItems.get(0);
        assertEquals("middle.pdf", part.label);
        assertArrayEquals(new boolean[] {true, false, true, false, false}, part.pageFlags);
        // The row label lists 1-based page numbers joined by commas.
        assertEquals("Pages: 1,3", ((TextView) row(0).findViewById(R.id.tv_raw_merge_data_merge_page)).getText().toString());

        row(0).findViewById(R.id.iv_raw_data_delete).performClick();
        // Delete asks first; confirming empties the list and disables split because no part
        // remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, split.splitItems.size());
        assertFalse(split.splitButton.isEnabled());
    }

    @Test
    public void okNeedsAPageAndSplitNeedsAnEnabledPart() {
        split.addPathButton.performClick();
        SplitEditActivity edit = openEdit();
        // OK follows whether any page is ticked: select-all ticks every page up to the last,
        // clearing it disables OK again, and ticking one page re-enables it.
        assertFalse(edit.okButton.isEnabled());
        edit.selectAllCheck.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(edit.okButton.isEnabled());
        assertTrue(pageBox(edit, 4).isChecked());
        edit.selectAllCheck.performClick();
        assertFalse(edit.okButton.isEnabled());
        pageBox(edit, 1).performClick();
        assertTrue(edit.okButton.isEnabled());
        finishEdit(edit);

        // Split is enabled only while some part is enabled, so unticking the only part disables
        // it.
        assertTrue(split.splitButton.isEnabled());
        row(0).findViewById(R.id.cb_raw_merge_is_add).performClick();
        assertFalse(split.splitButton.isEnabled());
    }

    @Test
    public void savesIntoTheFilesCollectionBeforeAndroid10() throws Exception {
        addPart(null, 0);
        // onSdk runs the split as on API 28; the join stays inside the lambda so the whole split
        // runs under that SDK level.
        TestHost.onSdk(28, () -> {
            split.splitButton.performClick();
            split.workerThread.join();
        });
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(split).getNextStartedActivity();
        // The message is a newline followed by one success line for each written file, here just
        // one.
        assertEquals("\nSplit successfully five_part_1.pdf", result.getStringExtra("EXTRA_SPLIT_MESSAGE"));
        assertEquals(Arrays.asList("P1"), TestHost.pageTexts(output(2), null));
    }

    @Test
    public void recycledRowLeavesTheOldPartEnabled() {
        addPart(null, 0);
        addPart(null, 1);
        row(1).findViewById(R.id.cb_raw_merge_is_add).performClick();
        // the first row's holder bound again to the second, disabled part
        ((MergeItemAdapter) split.splitListView.getAdapter()).onBindViewHolder(RecyclerView.getChildViewHolderInt(row(0)), 1);
        // The rebound row shows the disabled part's state, but part 0's own enabled flag is left
        // unchanged, so split stays enabled.
        assertFalse(((CheckBox) row(0).findViewById(R.id.cb_raw_merge_is_add)).isChecked());
        assertTrue(((PageSelection) split.splitItems.get(0)).enabled);
        assertTrue(split.splitButton.isEnabled());
    }

    /** Adds a part through the edit screen, choosing the given pages (0-based). */
    private void addPart(String name, int... pages) {
        // A null name leaves the suggested file name, which the split writes as five_part_N.pdf.
        split.addPathButton.performClick();
        SplitEditActivity edit = openEdit();
        for (int page : pages) pageBox(edit, page).performClick();
        if (name != null) edit.filenameEdit.setText(name);
        finishEdit(edit);
    }

    private SplitEditActivity openEdit() {
        // The add or edit click started the edit screen for a result; both the request and the
        // result intent go through TestHost.parcel before the other screen sees them.
        request = shadowOf(split).getNextStartedActivityForResult();
        SplitEditActivity edit = Robolectric.buildActivity(SplitEditActivity.class, TestHost.parcel(request.intent)).setup().get();
        shadowOf(getMainLooper()).idle();
        return edit;
    }

    private void finishEdit(SplitEditActivity edit) {
        edit.okButton.performClick();
        // OK sets the edit screen's result, which is fed back to the split screen against the
        // remembered request.
        shadowOf(split).receiveResult(request.intent, shadowOf(edit).getResultCode(), TestHost.parcel(shadowOf(edit).getResultIntent()));
        shadowOf(getMainLooper()).idle();
    }

    private View row(int position) {
        // Idle first so the RecyclerView has bound rows for recent list changes; getChildAt
        // indexes laid-out children, so it matches list positions only while every row is on
        // screen.
        shadowOf(getMainLooper()).idle();
        return split.splitListView.getChildAt(position);
    }

    private static CheckBox pageBox(SplitEditActivity edit, int position) {
        shadowOf(getMainLooper()).idle();
        return edit.pageListView.getChildAt(position).findViewById(R.id.cb_raw_page_is_add);
    }

    private static Uri output(int index) {
        // Builds the MediaStore Files Uri for the given id on the external_primary volume.
        return MediaStore.Files.getContentUri("external_primary").buildUpon().appendPath(String.valueOf(index)).build();
    }
}
