/*
 * Lets the user pick one PDF, shows its name and page count, and keeps a list of PageSelection
 * entries that can be marked for splitting, edited, inspected or deleted. onCreate wires each
 * control to a SplitClickListener with a numeric code, builds the list through displayList and
 * prepares a hidden loading overlay. pickPdfFile opens the system document picker under request
 * code 1031; onActivityResult loads the chosen file with PdfDocument, and addFile records its Uri
 * and page count and resets the list. The list adapter is given this activity as its
 * ActionListener, and handleAction turns event numbers into a delete dialog, an info dialog, an
 * edit screen or a split toggle. The split button is enabled only while at least one entry has
 * enabled set, which updateSplitButton recomputes after each change.
 */
package com.ralsatec.pdfreadertools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AlertDialog;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.core.HostActivity;
import app.core.DialogClickListener;
import app.core.TaggedDelegate;

import app.pdf.model.PageSelection;

import androidx.activity.result.contract.ActivityResultContracts;

import pdf.PdfDocument;

import recycler.ListItemAnimator;
import app.model.UriNamePair;

import loading.LoadingDrawable;

import ads.consent.internal.ColumnIndexUtil;

import app.consent.ActionClickListener;
import app.consent.AdmobTestDevice;
import app.consent.FileNames;
import app.consent.MyToolbar;
import app.consent.StringResources;
import app.consent.UmpConsentHelper;

import app.dialog.InfoDialogHolder;

import app.handlers.PdfFileUtils;
import app.handlers.SplitClickListener;
import app.handlers.SplitDialogListener;

import app.merge.MergeItemAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.core.ActionListener;

public class SplitActivity extends HostActivity implements ActionListener {
	static public final int DEFAULT_MODE = Activity.MODE_PRIVATE;

	public SplitActivity activityContext = null;
	public MyToolbar toolbarHelper = null;

	public Button addFileButton = null;
	public Button changeButton = null;
	public Button viewButton = null;
	public Button addPathButton = null;
	public Button cancelButton = null;
	public Button splitButton = null;

	public LinearLayout pdfFileLayout = null;
	public TextView fileNameText = null;
	public TextView pageCountText = null;

	/**
	 * Stays null, and totalPages stays -1, until addFile runs after a successful pick.
	 */
	public Uri pdfUri = null;
	public int totalPages = -1;

	/**
	 * Requested at the end of onCreate under request code 2340.
	 */
	public final String[] storagePermissions = {
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Holds PageSelection entries; it is null only before the first displayList call or briefly
	 * inside addFile, and displayList replaces null with an empty list.
	 */
	public ArrayList splitItems = null;

	public MergeItemAdapter splitAdapter = null;

	public RecyclerView splitListView;

	// Loading... fullscreen background
	public LinearLayout fullScreenBackground = null;
	public ImageView loadingImage = null;
	public TextView loadingText = null;

	public Thread workerThread = null;

	public boolean running = true;

	public int secondsElapsed = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;

		setContentView(R.layout.activity_split);

		Log.d("CKH_SplitActivity", "SplitActivity.onCreate() ");

		AdmobTestDevice.logAdmobTestDeviceId(activityContext);

		// 1. Setup Toolbar with back key
		// 2. Check Ads Consent
		toolbarHelper = new MyToolbar(activityContext, "Split PDF");
		toolbarHelper.setupToolbarWithBack();
		new UmpConsentHelper(activityContext, toolbarHelper);

		PDFBoxResourceLoader.init(getApplicationContext());

		addFileButton = findViewById(R.id.bt_split_add_file);
		// Each SplitClickListener gets the activity and a code telling it which control fired; the
		// codes used here run from 0 to 6, including the overlay's.
		addFileButton.setOnClickListener(new SplitClickListener(this, 0));

		changeButton = findViewById(R.id.bt_split_change);
		changeButton.setOnClickListener(new SplitClickListener(this, 1));

		viewButton = findViewById(R.id.bt_split_view);
		viewButton.setOnClickListener(new SplitClickListener(this, 2));

		addPathButton = findViewById(R.id.bt_split_add_path);
		// Stays hidden until addFile makes it visible once a PDF has been loaded.
		addPathButton.setVisibility(View.GONE); // hide
		addPathButton.setOnClickListener(new SplitClickListener(this, 3));

		splitButton = findViewById(R.id.bt_split_split);
		splitButton.setOnClickListener(new SplitClickListener(this, 4));
		// Stays disabled until updateSplitButton finds at least one enabled entry.
		splitButton.setEnabled(false);

		cancelButton = findViewById(R.id.bt_split_cancel);
		cancelButton.setOnClickListener(new SplitClickListener(this, 5));

		// Layout contain fileName and total page number
		pdfFileLayout = findViewById(R.id.ll_show_pdf_file);
		pdfFileLayout.setVisibility(View.GONE);

		fileNameText = findViewById(R.id.tv_split_file_name);
		pageCountText = findViewById(R.id.tv_split_number_page);

		// Must come after splitButton is assigned, because displayList ends by calling
		// updateSplitButton, which uses it.
		displayList();

		// Loading... fullscreen
		fullScreenBackground = findViewById(R.id.ll_full_screen_bg);
		loadingImage = findViewById(R.id.iv_full_screen_loading);
		loadingText = findViewById(R.id.tv_full_screen_loading);
		fullScreenBackground.setOnClickListener(new SplitClickListener(this, 6));
		LoadingDrawable loadingDrawable = new LoadingDrawable(this);
		loadingImage.setImageDrawable(loadingDrawable);
		loadingDrawable.setupColors();
		loadingDrawable.setupStroke();
		loadingDrawable.setupSize();
		loadingDrawable.start();

		// Must follow the three overlay lookups above, since showHideFullScreen sets the
		// visibility of each of them.
		showHideFullScreen(false); // show fullScreenBackground =  false

		// Ask for storage access
		ColumnIndexUtil.requestPermissions(activityContext, storagePermissions, 2340);
	}

	@Override
	public final void onResume() {
		Log.d("CKH_SplitActivity_lifecycle", "onResume() ");
		super.onResume();
	}

	/**
	 * Reads only the page count from the open document, so the caller can close it right after
	 * this returns. The label shows the shortened display name, and the count line joins the
	 * localized "total" string, the number and the "page" string; for a 12-page file the number
	 * part is 12. The add-file button is then swapped for the add-path button.
	 */
	public final void addFile(Uri uri, PdfDocument document) {
		Log.d("CKH_SplitActivity", "addFileToSelectedFile: pdfUri=" + uri.toString());
		pdfUri = uri;
		totalPages = document.getPageCount();

		UriNamePair uriInfo = PdfFileUtils.queryFileInfo(activityContext.getContentResolver(), uri);
		fileNameText.setText(FileNames.shortenName(uriInfo.name));
		pageCountText.setText(StringResources.getStringResource(activityContext,R.string.MergeItemAdaptor_total) + " " + totalPages+
			" "+ StringResources.getStringResource(activityContext,R.string.MergeItemAdaptor_page));

		addFileButton.setVisibility(View.GONE);
		addPathButton.setVisibility(View.VISIBLE);

		pdfFileLayout.setVisibility(View.VISIBLE);
		// After onCreate the list is never null, so this branch runs on every pick: nulling it
		// makes displayList build a fresh empty list and adapter, and updateSplitButton then
		// disables the split button.
		if (splitItems != null) {
			// file added - clear old list
			splitItems = null;
			displayList();
		}
	}

	/**
	 * The chosen document comes back in onActivityResult under request code 1031, which is the
	 * only code that method handles.
	 */
	public final void pickPdfFile() {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("application/pdf");
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		startActivityForResult(Intent.createChooser(intent, "Select PDF"), 1031);
	}

	/**
	 * Registered as a field initializer, so registration happens while the activity is
	 * constructed, before it is started, as the Activity Result API requires. Results from
	 * SplitEditActivity go to the TaggedDelegate created with tag 15.
	 */
	public final ActivityResultLauncher editLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new TaggedDelegate(15,this)
	);

	/**
	 * Position in splitItems of the entry last sent to SplitEditActivity, set in handleAction for
	 * event 5; -1 before any edit or when the entry was not found.
	 */
	public int editIndex = -1;

	/**
	 * Rebuilds the whole view on every call: a new single-column vertical layout manager, a new
	 * animator and a new adapter over the current splitItems list. It ends with updateSplitButton,
	 * so splitButton must already be assigned.
	 */
	public final void displayList() {
		Log.d("CKH_SplitActivity", "dispalyList()");
		if (splitItems == null) {
			splitItems = new ArrayList();
		}
		if (splitItems.size() > 0) {
			Log.d("CKH_SplitActivity", "dispalyList: mergeItemArr.size() > 0");
			for (PageSelection splitItem : (ArrayList<PageSelection>) splitItems) {
				Log.d("CKH_SplitActivity", "SplitItem  filename:" + splitItem.label + " isSplit:" + splitItem.enabled);
			}
		}

		splitListView = findViewById(R.id.rv_merge_list);

		// Set a LayoutManager for RecyclerView
		final int RECYCLER_VIEW_ORIENTATION = StaggeredGridLayoutManager.VERTICAL;
		final int RECYCLER_SPAN_COUNT = 1;
		StaggeredGridLayoutManager staggeredGridLayoutManager = new
				StaggeredGridLayoutManager(RECYCLER_SPAN_COUNT, RECYCLER_VIEW_ORIENTATION);

		splitListView.setLayoutManager(staggeredGridLayoutManager);

		splitListView.setItemAnimator(new ListItemAnimator()); // animation

		splitAdapter = new MergeItemAdapter(this, splitItems, this);

		splitListView.setAdapter(splitAdapter);

		updateSplitButton();
	}

	/**
	 * Needs a non-null splitItems. For entries with enabled = false, true, false the count is 1
	 * and the button is enabled; an empty list or all false leaves it disabled.
	 */
	public final void updateSplitButton() {
		int selectedCount = 0;
		for (PageSelection splitItem: (ArrayList<PageSelection>)splitItems) {
			if(splitItem.enabled) {
				selectedCount++;
			}
		}
		if (selectedCount >= 1) {
			splitButton.setEnabled(true);
		} else {
			splitButton.setEnabled(false);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result, such as a cancelled picker, leaves the screen unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1031:
					Uri uriPdf = data.getData();

					try (InputStream inputStream = getContentResolver().openInputStream(uriPdf)) {
						// The document is closed straight after addFile because only its page
						// count is kept. An IOException from opening or loading is logged only,
						// leaving the previous file and list in place.
						PdfDocument pdfDocument = PdfDocument.load(inputStream);
						addFile(uriPdf, pdfDocument);
						pdfDocument.close();
						if (inputStream != null) {
							inputStream.close();
						}

						Log.d("CKH_SplitActivity", "uriPdf.toString(): " + uriPdf.toString());
						Log.d("CKH_SplitActivity", "uriPdf.getPath(): " + uriPdf.getPath());

					} catch (IOException ioe) {
						Log.e("CKH_SplitActivity", "onActivityResult: open inputStream fail. IOException");
						Log.e("CKH_SplitActivity", ioe.toString());
						ioe.printStackTrace();
					}

					break;
				default:
					break;
			}
		}
	}

	/**
	 * Rebuilds the list and adapter by delegating to displayList, which also refreshes the split
	 * button state.
	 */
	public final void refreshSplitList() {
		displayList();
	}

	/**
	 * Hiding uses INVISIBLE rather than GONE, so the overlay keeps its layout space, and all three
	 * views are switched together.
	 */
	public final void showHideFullScreen(boolean isShow) {
		Log.d("CKH_SplitActivity", "showHideFullScreen: isShow=" + isShow);
		fullScreenBackground.setVisibility(isShow?View.VISIBLE:View.INVISIBLE); // visible=true
		loadingImage.setVisibility(isShow?View.VISIBLE:View.INVISIBLE); // visible=true
		loadingText.setVisibility(isShow?View.VISIBLE:View.INVISIBLE); // visible=true
	}

	// - ActionListener -
	public final void handleAction(PageSelection splitItem, int event) {
		Log.d("CKH_SplitActivity", "onActionClick(): mergeItem:" + splitItem.label + "  action:" + event);
		if (event == 4) {
			Log.d("CKH_SplitActivity", "ACTION_DELETE : splitItem:" + splitItem.label);
			Log.d("CKH_SplitActivity", "deleteSplitListWithConfirm(): splitItem:" + splitItem.label);

			// Dialog delete item
			AlertDialog dialogDeleteFile = new AlertDialog.Builder(this.activityContext).create();
			Drawable iconClose = this.getResources().getDrawable(R.drawable.ic_icon_main_x30);
			dialogDeleteFile.setIcon(iconClose);
			dialogDeleteFile.setTitle(this.getString(R.string.split_delete_path_title));
			String deleteFilePathMessage = this.getString(R.string.split_delete_path_msg);
			dialogDeleteFile.setMessage(deleteFilePathMessage);
			dialogDeleteFile.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.btn_name_cancel), new SplitDialogListener(this, 1));
			dialogDeleteFile.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.btn_name_ok), new ActionClickListener(this, 5, splitItem));
			dialogDeleteFile.show();

		} else if (event == 8) {
			Log.d("CKH_SplitActivity", "ACTION_INFO : mergeItem:" + splitItem.label);
			ContextWrapper context = this.activityContext;
			Log.d(PdfFileUtils.TAG, "showFileInfo(MergeItem) : ");

			final String TEXT_INFO = StringResources.getStringResource(context.getBaseContext(), R.string.dialog_info_title);
			final InfoDialogHolder holder = new InfoDialogHolder();
			holder.dialog = new Dialog(context);
			holder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Back and outside taps do not close this dialog. Only the OK button's
			// DialogClickListener does.
			holder.dialog.setCancelable(false);
			holder.dialog.setContentView(R.layout.dialog_infomation2);

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			// Starts from the window's current attributes, then widens it to the full parent
			// width, sizes its height to the content and centers it.
			lp.copyFrom(holder.dialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.CENTER;
			holder.dialog.getWindow().setAttributes(lp);

			holder.titleView = holder.dialog.findViewById(R.id.tv_info2_dialog_title);
			holder.filenameView = holder.dialog.findViewById(R.id.tv_dialog_info2_filename);
			// fileSizeView receives the selected-pages description and authorView the page count,
			// as set below.
			holder.fileSizeView = holder.dialog.findViewById(R.id.tv_dialog_info2_include_page);
			holder.authorView = holder.dialog.findViewById(R.id.tv_dialog_info2_total);

			holder.titleView.setText(TEXT_INFO);

			final Button infoOkButton = holder.dialog.findViewById(R.id.bt_info_ok);
			infoOkButton.setOnClickListener(new DialogClickListener(4, holder));
			Log.d("c", "MyInfoDialog.createDialog()  end");

			// With 7 selected pages the count line reads 7 followed by the localized "page"
			// string.
			int totalPage = splitItem.countSelectedPages();
			final String INCLUDE_PAGE = " " + StringResources.getStringResource(context, R.string.MergeItemAdaptor_page);
			String infoPage = totalPage + INCLUDE_PAGE;

			String filename = splitItem.label;

			String infoDetail = splitItem.describeSelectedPages(context);

			if (filename == null)
				filename = "N/A";

			if (infoDetail == null)
				infoDetail = "N/A";

			// Labels over 50 characters are cut to the first 49 plus "..."; a 60-character label
			// shows as 52 characters, while one of exactly 50 is kept whole.
			String filenameShow = (filename.length() > 50) ?
					filename.substring(0, 49) + "..." :
					filename;

			holder.filenameView.setText(filenameShow);
			holder.fileSizeView.setText(infoDetail);
			holder.authorView.setText(infoPage);

			holder.dialog.show();
		} else if (event == 5) {
			Log.d("CKH_SplitActivity", "ACTION_EDIT : mergeItem:" + splitItem.label);
			// Find position of the item in the split list
			ArrayList items = this.splitItems;
			Log.d(PdfFileUtils.TAG, "splitItemAtOrder() START");
			// indexOf compares with equals and returns the first match, or -1 when the entry is
			// absent; the editor is launched in either case.
			int order = items.indexOf(splitItem);
			Log.d(PdfFileUtils.TAG,
					order >= 0 ? "splitItemAtOrder() found item at position=" + order
					: "splitItemAtOrder() item not found so return -1");
			// Stored before the launch so it is already in place when the result arrives through
			// editLauncher.
			this.editIndex = order;
			Log.d("CKH_SplitActivity", "ACTION_EDIT: editAtOrder =" + this.editIndex);
			Intent intent = new Intent(this, SplitEditActivity.class);
			intent.putExtra("EXTRA_SPLIT_ITEM", splitItem);
			editLauncher.launch(intent);
		} else if (event == 20 || event == 21) {
			// 20: split, 21: unsplit
			if (event == 20) {
				splitItem.enabled = true;
			} else if (event == 21) {
				splitItem.enabled = false;
			}
			updateSplitButton();
		}
	}
}
