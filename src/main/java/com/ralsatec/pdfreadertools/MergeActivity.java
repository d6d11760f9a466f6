/*
 * Builds and manages the list of PDFs to merge. A picked file arrives in onActivityResult (request
 * 109). showPdfFile then opens it, and it asks for a password through a dialog whose answer
 * re-enters showPdfFile. addFileToMergeList appends a MergeItem and notifies the adapter. Row
 * actions come back through onItemAction to reorder, delete, edit pages, show document info or
 * toggle inclusion. Every inclusion change reruns updateMergeControls, which enables merging and
 * shows the selected page total. launchResultScreen counts the output's pages and passes the
 * outcome to MergeResultActivity.
 */
package com.ralsatec.pdfreadertools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import loading.LoadingDrawable;
import app.consent.ActionClickListener;
import app.consent.DateFormats;
import app.consent.FileNames;
import app.consent.MyToolbar;
import app.consent.StringResources;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.core.TaggedDelegate;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import app.dialog.FilenameListener;
import app.dialog.InfoDialog;
import app.dialog.InputFilenameDialog;
import app.dialog.PasswordDialogHelper;
import app.dialog.PasswordListener;
import app.handlers.MergeClickListener;
import app.handlers.MergeExitDialogListener;
import app.handlers.PdfFileUtils;
import app.pdf.io.MemorySettings;
import app.listener.MergeItemListener;
import app.merge.MergeAdapter;
import app.pdf.model.MergeItem;
import pdf.PdfDocument;
import app.pdfdoc.PdfInfo;
import org.apache.pdfbox.cos.COSDictionary;
import app.pdfobject.PdfName;
import recycler.ListItemAnimator;
import app.model.UriNamePair;
import androidx.activity.result.contract.ActivityResultContracts;
import app.task.ItemMovedRunnable;

import androidx.appcompat.app.AlertDialog;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import ads.consent.internal.ColumnIndexUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class MergeActivity extends HostActivity implements MergeItemListener, FilenameListener, PasswordListener {
    public static final int NO_VALUE = 0;
    /**
     * Points at this activity so that listeners and helpers built in onCreate can be handed the
     * same instance.
     */
    public MergeActivity self = null;
    public MyToolbar header = null;
    public Button addButton = null;
    public Button mergeButton = null;
    public Button backButton = null;
    public Button filenameButton = null;
    public LinearLayout pdfInfoLayout = null;
    public TextView fileNameView = null;
    public TextView pageCountView = null;
    /**
     * Once true, updateMergeControls stops generating timestamped names, so a name typed through
     * onFilenameEntered survives later selection changes.
     */
    public boolean filenameSet = false;

    public final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // RecyclerView variables
    public RecyclerView mergeListView;
    /**
     * Raw list of MergeItem, in display order. It is created in displayList, and every insert or
     * swap is followed by an adapter notification.
     */
    public ArrayList mergeItems = null;
    public MergeAdapter mergeAdapter = null;
    /**
     * Set in onActivityResult and read again by showPdfFile on the password retry, so it must
     * still point at the same file when the password dialog answers.
     */
    public Uri selectedPdfUri = null;

    public LinearLayout fullScreenBackground = null;
    public ImageView fullScreenLoading = null;
    public TextView fullScreenText = null;

    // background thread
    public Thread workerThread = null;
    public boolean isActive = true;

    public int secondsElapsed = 0;

    /**
     * Index of the item sent to the edit screen, or -1 before any edit. It is read later, when
     * editLauncher delivers the result.
     */
    public int editAtOrder = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        setContentView(R.layout.activity_merge);
        Log.d(TAG, "MergeActivity.onCreate() ");

        // set tool bar
        header = new MyToolbar(self, "Merge PDF");

        header.setupToolbarWithBack();

        new UmpConsentHelper(self, header);

        PDFBoxResourceLoader.init(getApplicationContext());

        // set button event
        addButton = findViewById(R.id.bt_merge_add);
        mergeButton = findViewById(R.id.bt_merge_merge);
        backButton = findViewById(R.id.bt_merge_back);

        // The integer passed to each MergeClickListener selects which control's action runs: 0
        // add, 1 merge, 2 back, 3 rename, 4 the full-screen overlay.
        addButton.setOnClickListener(new MergeClickListener(self, 0));
        mergeButton.setOnClickListener(new MergeClickListener(self, 1));
        // Disabled until updateMergeControls finds at least one checked item.
        mergeButton.setEnabled(false);
        backButton.setOnClickListener(new MergeClickListener(self, 2));

        pdfInfoLayout = findViewById(R.id.ll_show_pdf_file);
        filenameButton = findViewById(R.id.bt_filename_change);
        fileNameView = findViewById(R.id.tv_file_name);
        pageCountView = findViewById(R.id.tv_number_page);
        // Hidden until a selection exists; updateMergeControls makes it visible.
        pdfInfoLayout.setVisibility(View.GONE);
        filenameButton.setOnClickListener(new MergeClickListener(self, 3));


        fullScreenBackground = findViewById(R.id.ll_full_screen_bg);
        fullScreenLoading = findViewById(R.id.iv_full_screen_loading);
        fullScreenText = findViewById(R.id.tv_full_screen_loading);
        fullScreenBackground.setOnClickListener(new MergeClickListener(self, 4));

        // prepare animation
        LoadingDrawable myLoading = new LoadingDrawable(MergeActivity.this);
        fullScreenLoading.setImageDrawable(myLoading);
        // The drawable is started once here and keeps running; only the visibility of its views is
        // switched later.
        myLoading.start();
        myLoading.setup();
        myLoading.prepare();
        myLoading.build();
        // at opening App, do not show at the first time.
        setFullScreenVisible(false);

        // Creates the empty list and adapter, so addFileToMergeList has a list to append to.
        displayList();

        // ask storage permissions
        ColumnIndexUtil.requestPermissions(self, storagePermissions, 200);


    }

    public final void setFullScreenVisible(boolean isShow) {
        Log.d(TAG, "showHideFullScreen: isShow=" + isShow);
        // INVISIBLE rather than GONE, so the overlay views keep their layout space while hidden.
        int flag = isShow ? View.VISIBLE : View.INVISIBLE;

        fullScreenBackground.setVisibility(flag);
        fullScreenLoading.setVisibility(flag);
        fullScreenText.setVisibility(flag);
    }

    @Override
    public void onResume() {
        Log.d("XQZ_MergeActivity_lifecycle", "onResume() ");
        super.onResume();
    }

    private static final String TAG = "XQZ_MergeActivity";

    /**
     * Reuses an existing list and only logs its items, then attaches a fresh adapter over that
     * list. This lets refreshMergeList redraw without losing entries.
     */
    private void displayList() {
        Log.d(TAG, "displayList()");

        if (mergeItems == null) {
            mergeItems = new ArrayList();
        }
        if (mergeItems.size() > 0) {
            Log.d(TAG, "dispalyList: mergeItemArr.size() > 0");
            MergeItem mergeItem;
            final Iterator<MergeItem> i = mergeItems.iterator();
            while (i.hasNext()) {
                mergeItem = i.next();
                mergeItem.log(TAG);
            }

        }

        mergeListView = findViewById(R.id.rv_merge_list);
        // A one-column vertical staggered grid, which lays rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mergeListView.setLayoutManager(layoutManager);
        mergeListView.setItemAnimator(new ListItemAnimator());
        mergeAdapter = new MergeAdapter(self, mergeItems, self);
        mergeListView.setAdapter(mergeAdapter);
    }

    /*
    result PDF file uri or error message
     */
    public static void launchResultScreen(
            MergeActivity self, boolean isSuccess, String message, Uri pdfUri
                                          ) {
        int numberOfPage = -1;
        // Reopens the output just to count its pages. If the URI is null, the count stays -1 and
        // the caller's success flag and message pass through unchanged.
        if (pdfUri != null) try (InputStream inputStream = self.getContentResolver().openInputStream(pdfUri)) {
            Log.d(TAG, "start convert InputStream to PDDocument and remove unwanted pages.");
            // Any read failure here replaces the caller's outcome with failure and a fixed
            // message, even when the caller reported success.
            PdfDocument document = PdfDocument.loadWithSettings(inputStream, MemorySettings.create());
            numberOfPage = document.getPageCount();
            document.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            message = "Can't create the PDF file, Please try again.";
            isSuccess = false;
        } catch (IOException e) {
            e.printStackTrace();
            message = "Can't create the PDF file, Please try again.";
            isSuccess = false;
        }
        Intent mergeResult;
        mergeResult = new Intent(self, MergeResultActivity.class);
        // Grants the result screen read and write access to the data URI, so it can query and
        // preview the file.
        mergeResult.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mergeResult.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mergeResult.putExtra("EXTRA_RESULT", isSuccess);
        mergeResult.putExtra("EXTRA_MESSAGE", message);
        mergeResult.putExtra("EXTRA_NUMBER_OF_PAGE", numberOfPage);
        mergeResult.setData(pdfUri);
        self.startActivity(mergeResult);
    }

    /*
    Add pdf file to merge list
     */
    public final void addFileToMergeList(Uri uri, PdfDocument document, boolean isEncrypt, String attemptedPassword) {
        Log.d(TAG, "addFileToMergeList: pdfUri=" + uri.toString());
        // Stays empty for unencrypted files, even when a password was typed, so only encrypted
        // items carry one.
        String password = "";

        // The document is used only for its page count; the caller closes it afterwards.
        int numberOfPage = document.getPageCount();

        // keep entered password only for an encrypted file
        if (isEncrypt) {
            password = attemptedPassword;
        }

        UriNamePair fileInfo = PdfFileUtils.queryFileInfo(self.getContentResolver(), uri);
        String filename = fileInfo.name;
        long fileSizeInByte = fileInfo.size;

        MergeItem mergeItem = new MergeItem(uri, filename, fileSizeInByte, numberOfPage, isEncrypt, password);
        mergeItems.add(mergeItem);
        updateMergeControls();
        // This runs after the append, so the new row is the last one. For example, it is 2
        // when the third file is added.
        mergeAdapter.notifyItemInserted(mergeItems.size() - 1);
    }

    /**
     * When click option button in each row of merge list items
     */
    public final void onItemAction(final MergeItem mergeItem, final int action) {
        // Action codes: 2 up, 3 down, 4 delete, 5 edit pages, 8 info, 20 checked, 21 unchecked.
        // Any other code falls through and does nothing.
        Log.d(TAG, "onActionClick(): mergeItem:" + mergeItem.filename + "  action:" + action);

        String filename = mergeItem.filename;
        // move up (2) or move down (3)
        if (action == 2 || action == 3) {
            Log.d(TAG, "ACTION_UP, ACTION_DOWN : mergeItem:" + filename);

            int atOrder = PdfFileUtils.indexOfMergeItem(mergeItems, mergeItem);
            Log.d(TAG, (("moveUpDownMergeList: ACTION_UP=" + 2) + ", ACTION_DOWN=" + 3) + ", action=" + action + "  atOrder=" + atOrder + "   mergeItemArr.size()=" + mergeItems.size());
            // Moving up from index 0 or down from the last index is a no-op. With one item, both
            // directions stop here.
            if (((action == 2 && atOrder < 1)
                    || (action == 3 && atOrder >= mergeItems.size() - 1))) {

                if (action == 2) {
                    Log.d(TAG, "moveUpDownMergeList: move up but the item is at the top position, so, do nothing");
                } else {
                    Log.d(TAG, ("moveUpDownMergeList: move down but the item is at the bottom position, so, do nothing"));
                }

            } else {
                // swap logic
                int swapOrder = atOrder;
                if (action == 2) {
                    atOrder--;
                }
                if (action == 3) {
                    atOrder++;
                }
                Log.d(TAG, ((("moveUpDownMergeList: click at atOrder=" + atOrder) + "    swapOrder=") + swapOrder));
                Collections.swap(mergeItems, atOrder, swapOrder);
                // notify for update
                if (atOrder >= 0) {
                    // Each swapped row gets its own runnable, posted to the list view's message
                    // queue with a count of 1.
                    mergeListView.post(new ItemMovedRunnable(atOrder, 1, this));
                }
                if (swapOrder >= 0) {
                    mergeListView.post(new ItemMovedRunnable(swapOrder, 1, this));
                }
            }
            return;

        }
        // click on delete button (4)
        if (action == 4) {

            Log.d(TAG, "ACTION_DELETE : mergeItem:" + filename);

            Log.d(TAG, "ivDelete(): mergeItem:" + mergeItem.uri.toString());

            // Nothing is removed here. The item goes to the positive button's listener, and "No"
            // goes to MergeExitDialogListener with code 2.
            AlertDialog dialog = new AlertDialog.Builder(self).create();
            dialog.setIcon(getResources().getDrawable(R.drawable.ic_icon_main_x30));
            dialog.setTitle(getString(R.string.delete_merge_list_title));
            dialog.setMessage(getString(R.string.delete_merge_list_msg));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.delete_merge_list_No), new MergeExitDialogListener(self, 2));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete_merge_list_Yes), new ActionClickListener(self, 3, mergeItem));
            dialog.show();
            return;

        }
        // edit pages (5)
        if (action == 5) {

            Log.d(TAG, "ACTION_EDIT : mergeItem:" + filename);

            // Kept in a field because the edit screen's result arrives later, through
            // editLauncher, not in this method.
            editAtOrder = PdfFileUtils.indexOfMergeItem(mergeItems, mergeItem);
            Log.d(TAG, "ACTION_EDIT: editAtOrder =" + editAtOrder);

            Intent mergeEditIntent = new Intent(MergeActivity.this, MergeEditActivity.class);
            // use putExtra to save data
            mergeEditIntent.putExtra("EXTRA_MERGE_ITEM", mergeItem);
            editLauncher.launch(mergeEditIntent);
            return;
        }
        // show file information (8)
        if (action == 8) {

            Log.d(TAG, "ACTION_INFO : mergeItem:" + filename);

            Log.d(PdfFileUtils.TAG, "showFileInfo(MergeItem) : ");
            // Opened without a password. A load failure, which is an IOException, is only logged,
            // and no dialog appears.
            try (InputStream inputStream = self.getContentResolver().openInputStream(mergeItem.uri);
                 PdfDocument document = PdfDocument.load(inputStream)) {
                PdfInfo info = document.getInfo();
                String title = StringResources.getStringResource(self.getBaseContext(), R.string.dialog_info_title);
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.createDialog(self, title);

                String creationDate;
                try {
                    // A missing or unreadable date ends in an exception caught below and shows as
                    // "N/A". The modification date is handled the same way.
                    Calendar calendar = info.dictionary.getDate(PdfName.CREATION_DATE);
                    Date time = calendar.getTime();
                    creationDate = DateFormats.DATE_FORMAT.format(time);
                    System.out.println(creationDate);
                } catch (Exception e) {
                    creationDate = "N/A";
                }
                String modificationDate;
                try {
                    Calendar calendar = info.dictionary.getDate(PdfName.MODIFICATION_DATE);
                    Date time = calendar.getTime();
                    modificationDate = DateFormats.DATE_FORMAT.format(time);
                    System.out.println(modificationDate);
                } catch (Exception e) {
                    modificationDate = "N/A";
                }

                String name = mergeItem.filename;
                // Divides by 1000 with integer truncation; for example, 2,499,999 bytes shows as
                // 2,499 KB.
                String fileSize = StringResources.WHOLE_NUMBER_FORMAT.format(mergeItem.fileSize / 1000L) + " KB";
                String author = info.dictionary.getString(PdfName.AUTHOR);
                COSDictionary dictionary = info.dictionary;
                infoDialog.show(name, fileSize, author,
                        dictionary.getString(PdfName.SUBJECT), dictionary.getString(PdfName.KEYWORDS),
                        dictionary.getString(PdfName.CREATOR), dictionary.getString(PdfName.PRODUCER),
                        creationDate, modificationDate);
            } catch (IOException e) {
                Log.e(PdfFileUtils.TAG, "onActivityResult: open inputStream fail. IOException");
                Log.e(PdfFileUtils.TAG, e.toString());
                e.printStackTrace();
            }
            return;
        }
        // check box checked (20) or unchecked (21)
        if (action == 20 || action == 21) {

            if (action == 20) {
                mergeItem.isMerge = true;
            } else if (action == 21) {
                mergeItem.isMerge = false;
            }
            // Recounting after each toggle keeps the merge button and the page total in step with
            // the checkboxes.
            updateMergeControls();
            return;

        }
    }

    /**
     * Sums pages over checked items only. For example, checked items of 3 and 5 pages with an
     * unchecked 10-page item give a total of 8. With nothing checked, only the merge button
     * changes; the info layout and its text keep their last values.
     */
    public final void updateMergeControls() {
        boolean isMerge = false;
        int selectedCount = 0;
        int selectedPageCount = 0;
        MergeItem mergeItem;
        for (final Iterator<MergeItem> i = mergeItems.iterator(); i.hasNext(); ) {
            mergeItem = i.next();
            if (mergeItem.isMerge) {
                selectedCount++;
                selectedPageCount += mergeItem.totalPage;
            }
        }
        isMerge = selectedCount >= 1;
        mergeButton.setEnabled(isMerge);
        if (isMerge) {
            pdfInfoLayout.setVisibility(View.VISIBLE);
            String text = StringResources.getStringResource(self, R.string.MergeItemAdaptor_total) + " " +
                    selectedPageCount + " " +
                    StringResources.getStringResource(self, R.string.MergeItemAdaptor_page);
            pageCountView.setText(text);

            // create filename only at the first time
            if (!filenameSet) {
                String prefix = StringResources.getStringResource(self, R.string.merge_filename_perfix);
                // Generated on the first selection only, guarded by filenameSet.
                String filename = FileNames.buildTimestampedFilename(prefix, "pdf");
                fileNameView.setText(filename);
                filenameSet = true;
            }
        }
    }

    public final ActivityResultLauncher<Intent> editLauncher;

    public MergeActivity() {
        // Registered in the constructor, because AndroidX requires result launchers to be
        // registered before the activity is started. Results go to TaggedDelegate with code 14.
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(14, this));
    }

    /**
     * A null password means a first attempt. An InvalidPasswordException opens the password dialog, and
     * its OK button calls back here with the typed text. A wrong password therefore prompts again.
     * Any other failure is only printed, and the file is not added.
     */
    public final void showPdfFile(String password) {
        Log.d(TAG, "showPdfFile: uriSelectedPdf=" + selectedPdfUri.toString());

        try {
            // The stream closes at the end of this block, including when the password exception is
            // thrown.
            try (InputStream inputStream = getContentResolver().openInputStream(selectedPdfUri)) {
                PdfDocument document;
                if (password == null) {
                    document = PdfDocument.load(inputStream);
                } else {
                    document = PdfDocument.loadWithPassword(inputStream, password, MemorySettings.create());
                    // Marks the document as opened with the typed password.
                    document.openedWithPassword = true;
                }
                boolean isEncrypt = document.isEncrypted();
                Log.d(TAG, "encrypt() isEncrypt = " + isEncrypt + " NumberOfPages = " + document.getPageCount());
                addFileToMergeList(selectedPdfUri, document, isEncrypt, password);
                // The list keeps only the page count, so the document is closed here.
                document.close();
            } catch (InvalidPasswordException e) {
                Log.e(TAG, "showPdfFile: this is an isEncrypt pdf file, open this file need a password., ");
                e.printStackTrace();
                PasswordDialogHelper pwDialogHelper = new PasswordDialogHelper();
                pwDialogHelper.showPasswordDialog(self, self);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Rebuilds the adapter over the current list, then recounts the selection and page total.
     */
    public final void refreshMergeList() {
        displayList();
        updateMergeControls();
    }

    @Override
    public void onFilenameEntered(String filename) {
        Log.d(TAG, "callBackMyInputFilenameDialogOk: filename=".concat(filename));
        filename = InputFilenameDialog.ensurePdfExtension(filename);
        FileNames.formatFilenameWithFileType(filename, "pdf");
        // Shows the name returned by ensurePdfExtension, trimmed of surrounding spaces.
        fileNameView.setText(filename.trim());
    }

    @Override
    public void onPasswordEntered(String password) {
        Log.d(TAG, "callBackMyInputPasswordDialogListenerOK: password entered");
        showPdfFile(password);
    }

    @Override
    public void onCancelled() {
        // Cancelling the password dialog drops the file; no item is added.
        Log.d(TAG, "callBackMyInputPasswordDialogListenerCancel: ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // go back, perform select file
        if (resultCode == RESULT_OK && requestCode == 109) {
            selectedPdfUri = data.getData();
            showPdfFile(null);
        }
    }

}
