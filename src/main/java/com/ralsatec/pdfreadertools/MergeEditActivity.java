/*
 * Lets the user pick which pages of one merge item to include. The item arrives as a serializable
 * intent extra, and its uri is rebuilt from uriString. showList turns each pageSelection entry
 * into a MergePage for PageListAdapter, with this activity as the page listener. Page checkbox
 * changes return through onPageAction. Unchecking a page also unchecks the "add all" box, setting
 * addAllCleared just before doing so. OK and Cancel go to MergeEditClickListener with codes 0 and
 * 1.
 */
package com.ralsatec.pdfreadertools;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.consent.AdmobTestDevice;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.handlers.MergeAddAllListener;
import app.handlers.MergeEditClickListener;
import listeners.PageActionListener;
import app.merge.PageListAdapter;
import app.pdf.model.MergeItem;
import app.pdf.model.MergePage;
import recycler.ListItemAnimator;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.util.ArrayList;

public class MergeEditActivity extends HostActivity implements PageActionListener {

    public static final int NO_VALUE = 0;

    public MergeEditActivity self = null;
    public MyToolbar header = null;
    public Button okButton = null;
    public Button cancelButton = null;
    public MergeItem mergeItem = null;

    public RecyclerView pageListView;
    public ArrayList pageItems = null;
    public CheckBox addAllCheckBox;

    /**
     * Set true just before this code unchecks the add-all box, ahead of MergeAddAllListener
     * receiving that change.
     */
    public boolean addAllCleared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_page);
        self = this;

        Log.d(TAG, "MergeEditActivity.onCreate() ");
        AdmobTestDevice.logAdmobTestDeviceId(self);

        // set tool bar
        header = new MyToolbar(self, "Merge PDF");

        header.setupToolbarWithBack();

        new UmpConsentHelper(self, header);

        PDFBoxResourceLoader.init(getApplicationContext());

        if (getIntent().getExtras() != null) {
            // get the extra
            mergeItem = (MergeItem) getIntent().getSerializableExtra("EXTRA_MERGE_ITEM");
            // rebuild the Uri from its string form
            if (mergeItem.uriString != null) {
                mergeItem.uri = Uri.parse(mergeItem.uriString);
            }
        } else {
            Log.e(TAG, "onCreate: mergeItem is null, please pass object");
        }

        addAllCheckBox = findViewById(R.id.cb_merge_edit_add_all);
        // Set before the listener is attached on the next line, so this initial state does not
        // fire MergeAddAllListener.
        addAllCheckBox.setChecked(mergeItem.isMergeAllPage);
        addAllCheckBox.setOnCheckedChangeListener(new MergeAddAllListener(self, 1));

        // set button event
        okButton = findViewById(R.id.bt_merge_edit_ok);
        cancelButton = findViewById(R.id.bt_merge_edit_cancel);

        okButton.setOnClickListener(new MergeEditClickListener(self, 0));
        cancelButton.setOnClickListener(new MergeEditClickListener(self, 1));

        showList();


    }

    private static final String TAG = "XQZ_MergeEditActivity";

    public final void showList() {
        Log.d(TAG, "showList: ");
        if (mergeItem == null) {
            Log.d(TAG, "showList: mergeItem is null");
            return;
        }

        Log.d(TAG, "showList: mergeItem totalPage = " + mergeItem.totalPage);
        // One MergePage per pageSelection entry, numbered from index 0 and carrying that entry's
        // selected state. A 3-entry array gives pages 0, 1 and 2.
        if (mergeItem != null) {
            pageItems = new ArrayList();
            MergePage pageItem;
            for (int i = 0; i < mergeItem.pageSelection.length; i++) {
                pageItem = new MergePage(i, mergeItem.pageSelection[i]);
                pageItems.add(pageItem);
            }
        }

        if (pageItems.size() > 0) {
            Log.d(TAG, "dispalyList: mergeItemArr.size() > 0");
        }

        pageListView = findViewById(R.id.rv_merge_edit_list);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        pageListView.setLayoutManager(layoutManager);
        pageListView.setItemAnimator(new ListItemAnimator());
        // This activity is passed as the page listener, so checkbox events from the rows reach
        // onPageAction.
        PageListAdapter pageListAdapter = new PageListAdapter(self, pageItems, self);
        pageListView.setAdapter(pageListAdapter);
    }

    /**
     * When a page check box is checked (20) or unchecked (21)
     *
     * @param mergePageItem .
     */
    @Override
    public void onPageAction(final MergePage mergePageItem, final int action) {
        Log.d(TAG, "onActionClick(): mergeEditItem:" + mergePageItem.pageNumber + "  action:" + action);

        // Only 20 (checked) and 21 (unchecked) change anything; other codes are ignored.
        if (action == 20 || action == 21) {
            if (action == 20) {
                mergePageItem.isSelected = true;
            } else if (action == 21) {
                mergePageItem.isSelected = false;
                // when un-checked, the add all check box must be false
                if (addAllCheckBox.isChecked()) {
                    addAllCleared = true;
                    addAllCheckBox.setChecked(false);
                }
            }
            mergePageItem.log(TAG);

        }
    }
}
