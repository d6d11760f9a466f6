/*
 * Shows one row per PDF page so the user can pick which pages to extract, starting from a boolean
 * array passed in the launching intent. onCreate reads that array, wires the select-all checkbox
 * and the OK and Cancel buttons, then calls showList, which wraps each flag in a MergePage and
 * hands the list to PageListAdapter. Add and remove actions come back through onActionClick, which
 * sets the page's isSelected flag, and updateButtonState then recounts the selection to set the OK
 * button and the select-all box. The pageItems list is the state that the adapter, the callbacks
 * and the button logic all read.
 */
package com.ralsatec.pdfreadertools;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.core.HostActivity;

import recycler.ListItemAnimator;

import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import java.util.ArrayList;

import app.handlers.MergeAddAllListener;
import handlers.ClickHandler;

import app.merge.PageListAdapter;

import app.pdf.model.MergePage;

import listeners.PageActionListener;

public class ExtractSelectPageActivity extends HostActivity implements PageActionListener {

    public static final String TAG = "CKH_ExtractSelectPageActivity";
    public static final int RESULT_OK_CODE = 0;
    public ExtractSelectPageActivity activity = null;
    public MyToolbar toolbar = null;
    public RecyclerView pageListView;
    public CheckBox selectAllCheckBox;
    public Button cancelButton = null;
    public Button okButton = null;
    public boolean[] pageSelection = null;
    public ArrayList pageItems = null;
    public boolean initialized = false;

    /**
     * Counts selected pages by scanning pageItems, so it must run after showList has built that
     * list; OK is enabled when at least one page is selected.
     */
    public final void updateButtonState() {
        Log.d(TAG, "setEnableDisableButton()) ");

        int totalSelectedPage = 0;
        for (MergePage pageItem : (ArrayList<MergePage>) pageItems) {
            if (pageItem.isSelected) {
                totalSelectedPage++;
            }
        }

        if (totalSelectedPage > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }

        // let checked the checkbox on top of list if all item found is checked
        if (totalSelectedPage == 0) {
            // A partial selection leaves the box as it was: with 5 pages, 0 selected unchecks it,
            // 5 selected checks it, and 3 selected changes nothing.
            selectAllCheckBox.setChecked(false);
        } else if (totalSelectedPage == pageItems.size()) { // all PDF page is selected
            selectAllCheckBox.setChecked(true);
        }
    }

    /**
     * Rebuilds pageItems from pageSelection, so pageSelection must already hold the intent's
     * array; index i becomes page number i with its initial flag, e.g. {true, false} gives page 0
     * selected and page 1 not.
     */
    public final void showList() {
        Log.d(TAG, "showList: ");

        pageItems = new ArrayList();
        for (int i = 0; i < pageSelection.length; i++) {
            MergePage pageItem = new MergePage(i, pageSelection[i]);
            pageItems.add(pageItem);
        }

        if (pageItems.size() > 0) {
            Log.d(TAG, "dispalyList: mergeItemArr.size() > 0  =" + pageItems.size());
        }
        pageListView = findViewById(R.id.rv_merge_edit_list);
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        pageListView.setLayoutManager(layoutManager);
        pageListView.setItemAnimator(new ListItemAnimator());
        PageListAdapter pageListAdapter = new PageListAdapter(this, pageItems, this);
        pageListView.setAdapter(pageListAdapter);

        // Syncs OK and the select-all box with the initial flags, so a page preselected by the
        // caller enables OK right away.
        updateButtonState();
    }

    @Override
    public final void onActionClick(MergePage pageItemData, int action) {
        Log.d(TAG, "onActionClick(): editItem:" + pageItemData.pageNumber + "  action:" + action);
        // 20 = add page to selection, 21 = remove page from selection
        if (action == 20 || action == 21) {
            // Any other action leaves the selection and the buttons unchanged.
            if (action == 20) {
                pageItemData.isSelected = true;
            }

            if (action == 21) {
                pageItemData.isSelected = false;
            }
            pageItemData.log(TAG);

            updateButtonState(); // update the button if user toggle the elent on the list, page select will changed
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_page);
        activity = this;
        Log.d(TAG, "ExtractSelectPageActivity.onCreate() ");

        toolbar = new MyToolbar(activity, "Extract PDF");
        toolbar.setupToolbarWithBack();

        new UmpConsentHelper(activity, toolbar);

        PDFBoxResourceLoader.init(getApplicationContext());

        // selection state of every page, passed in by the caller
        if (getIntent().getExtras() != null) {
            pageSelection = getIntent().getBooleanArrayExtra("EXTRA_EXTRACT_PAGE_LIST");
        } else {
            Log.e(TAG, "onCreate: mergeItem is null, plases");
        }

        selectAllCheckBox = findViewById(R.id.cb_merge_edit_add_all);
        // Attached before showList runs, so the setChecked calls in updateButtonState can already
        // reach this listener when they change the box's state.
        selectAllCheckBox.setOnCheckedChangeListener(new MergeAddAllListener(this, 0));

        okButton = findViewById(R.id.bt_merge_edit_ok);
        cancelButton = findViewById(R.id.bt_merge_edit_cancel);

        /**
         * onclick for button ok
         */
        okButton.setOnClickListener(new ClickHandler(this, 0));
        // Starts disabled; showList at the end of onCreate re-enables it through updateButtonState
        // if any page arrived selected.
        okButton.setEnabled(false);

        /**
         * onclick for button cancel
         */
        cancelButton.setOnClickListener(new ClickHandler(this, 1));
        showList(); // we show the list of select merge add/minus button list
    }
}
