/*
 * Shows the pages of one PageSelection received from SplitActivity so the user can rename it and
 * choose which pages it includes. onCreate reads the entry from the EXTRA_SPLIT_ITEM extra, fills
 * the name field and wires the OK, cancel and select-all controls; displayPages then turns each
 * element of pageFlags into a MergePage row. Row toggles come back through handlePageAction, and
 * updateButtons keeps the OK button and the select-all box in step with the selection.
 */
package com.ralsatec.pdfreadertools;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.core.HostActivity;

import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import app.handlers.MergeAddAllListener;
import app.handlers.SplitEditClickListener;

import app.merge.PageListAdapter;

import app.pdf.model.MergePage;
import app.pdf.model.PageSelection;

import recycler.ListItemAnimator;

import java.util.ArrayList;

import listeners.PageActionListener;

public class SplitEditActivity extends HostActivity implements PageActionListener {
	static public final int DEFAULT_MODE = Activity.MODE_PRIVATE;

	public SplitEditActivity activityContext = null;
	public MyToolbar toolbarHelper = null;

	public EditText filenameEdit = null;
	public CheckBox selectAllCheck = null;
	public Button okButton = null;
	public Button cancelButton = null;
	public RecyclerView pageListView;

	/**
	 * Filled from the starting intent; displayPages returns early while it is null.
	 */
	public PageSelection splitItem = null;

	/**
	 * One MergePage per element of pageFlags, built by displayPages; null before that runs.
	 */
	public ArrayList pageItems = null;

	public boolean isDirty = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_split_edit);
		activityContext = this;

		Log.d("CKH_SplitEditActivity", "SplitEditActivity.onCreate() ");

		// 1. Setup Toolbar with back key
		// 2. Check Ads Consent
		toolbarHelper = new MyToolbar(activityContext, "Split PDF");
		toolbarHelper.setupToolbarWithBack();
		new UmpConsentHelper(activityContext, toolbarHelper);

		PDFBoxResourceLoader.init(getApplicationContext());

		// getIntent() is a method from the started activity
		if (getIntent().getExtras() != null) {
			// Extras can exist without this key, in which case getSerializableExtra yields null.
			splitItem = (PageSelection) getIntent().getSerializableExtra("EXTRA_SPLIT_ITEM");
		} else {
			Log.e("CKH_SplitEditActivity", "onCreate: splitItem is null, please pass the value");
		}

		filenameEdit = findViewById(R.id.et_split_edit_filename);
		filenameEdit.setText(splitItem.label);

		selectAllCheck = findViewById(R.id.cb_split_edit_add_all);
		// Code 2 tells the shared MergeAddAllListener which checkbox fired.
		selectAllCheck.setOnCheckedChangeListener(new MergeAddAllListener(this, 2));

		okButton = findViewById(R.id.bt_merge_edit_ok);
		cancelButton = findViewById(R.id.bt_merge_edit_cancel);

		okButton.setOnClickListener(new SplitEditClickListener(this, 0));
		// Disabled here, then set by updateButtons at the end of displayPages according to the
		// selection.
		okButton.setEnabled(false);
		cancelButton.setOnClickListener(new SplitEditClickListener(this, 1));

		// Must run after okButton and selectAllCheck are found, because its last step,
		// updateButtons, uses both.
		displayPages();
	}

	/**
	 * Each row receives the index i, starting at 0, and that page's flag; for pageFlags {true,
	 * false, true} it builds MergePage(0, true), MergePage(1, false) and MergePage(2, true).
	 */
	public final void displayPages() {
		Log.d("CKH_SplitEditActivity", "showList() ");

		if (splitItem == null) {
			Log.d("CKH_SplitEditActivity", "showList: splitItem is null");
			return;
		}

		Log.d("CKH_SplitEditActivity", "showList: splitItem totalPage = " + splitItem.countSelectedPages());

		// Convert splitItem to PageList
		if (splitItem != null) {
			pageItems = new ArrayList<MergePage>();
			for (int i = 0; i < splitItem.pageFlags.length; i++) {
				MergePage mergePage = new MergePage(i, splitItem.pageFlags[i]);
				pageItems.add(mergePage);
			}
		}

		pageListView = findViewById(R.id.rv_merge_edit_list);

		// Set a LayoutManager for RecyclerView
		final int RECYCLER_VIEW_ORIENTATION = StaggeredGridLayoutManager.VERTICAL;
		final int RECYCLER_SPAN_COUNT = 1;
		StaggeredGridLayoutManager staggeredGridLayoutManager = new
				StaggeredGridLayoutManager(RECYCLER_SPAN_COUNT, RECYCLER_VIEW_ORIENTATION);

		pageListView.setLayoutManager(staggeredGridLayoutManager);

		pageListView.setItemAnimator(new ListItemAnimator()); // animation

		PageListAdapter splitAdapter = new PageListAdapter(this, pageItems, this);

		pageListView.setAdapter(splitAdapter);

		updateButtons();
	}

	// - PageActionListener -
	@Override
	public final void handlePageAction(MergePage pageItem, int event) {
		Log.d("CKH_SplitEditActivity", "onActionClick(): pageItem:" + pageItem.pageNumber + "  action:" + event);
		if (event == 20 || event == 21) {
			// 20: select, 21: unselect
			if (event == 20) {
				pageItem.isSelected = true;
			}
			if (event == 21) {
				pageItem.isSelected = false;
			}

			updateButtons();
		}
	}

	/**
	 * Requires pageItems to be built. With 5 pages: none selected disables OK and unchecks the
	 * box, all 5 enables OK and checks it, and 3 enables OK and leaves the box as it was.
	 */
	public final void updateButtons() {
		Log.d("CKH_SplitEditActivity", "setEnableDisableButton()) ");

		int selectCount = 0;
		for (MergePage mergePage: (ArrayList<MergePage>)pageItems) {
			if (mergePage.isSelected) {
				selectCount++;
			}
		}

		if (selectCount > 0) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}

		if (selectCount == 0) {
			// setChecked fires MergeAddAllListener whenever the checked state actually changes, so
			// that listener also sees these programmatic updates.
			selectAllCheck.setChecked(false);
		} else if (selectCount == pageItems.size()) {
			selectAllCheck.setChecked(true);
		}
	}
}
