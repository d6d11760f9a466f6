/*
 * Lets the user pick a PDF with the system document picker and opens it, asking for a password
 * through a dialog when the file needs one. It then shows the file's name and page count. onCreate
 * launches the picker. onActivityResult stores the Uri and calls showPdfFile. A rejected password
 * opens the dialog, and onPasswordEntered stores the password and calls showPdfFile again. When a
 * filename is entered, the loading overlay is shown and background threads are started.
 * gotoSaveResult carries an outcome, the page count and the output Uri to PasswordResultActivity.
 */
package com.ralsatec.pdfreadertools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.AppRunnable;
import androidx.appcompat.widget.AppTaskRunnable;

import com.google.android.gms.internal.ads.NotEncryptedNotice;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.AdmobTestDevice;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.dialog.FilenameListener;
import app.dialog.InputFilenameDialog;
import app.dialog.PasswordDialogHelper;
import app.dialog.PasswordListener;
import app.dialog.ToastRunnable;
import app.model.UriNamePair;
import app.handlers.PasswordDecryptClickListener;
import app.handlers.PdfFileUtils;
import loading.LoadingDrawable;
import pdf.PdfDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import app.pdf.io.MemorySettings;
import ads.consent.internal.ColumnIndexUtil;

/**
 * Decrypt PDF file password protection.
 *
 * This class is responsible for decrypte password PDF file.
 *
 */
public class PasswordDecryptActivity extends HostActivity implements FilenameListener, PasswordListener {
    /**
     * Self-reference set in onCreate; the static getActivity returns it to callers that only hold
     * the instance.
     */
    public PasswordDecryptActivity activity = null;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public MyToolbar helper = null;
    public LinearLayout fileLayout = null;
    public Button changeButton = null;
    public Button viewButton = null;
    public TextView fileNameText = null;
    public TextView pageCountText = null;
    public Button backButton = null;
    public Button saveButton = null;
    /**
     * Set from the picker result; showPdfFile reads it, and onFilenameEntered logs it before the
     * save thread starts.
     */
    public Uri selectedPdfUri = null;
    /**
     * Null until the password dialog returns. From then on, every showPdfFile call opens with this
     * value, including calls for a later pick.
     */
    public String password = null;

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 2340;
    /**
     * Both permissions are requested together at the end of onCreate, with
     * REQUEST_EXTERNAL_STORAGE as the request code.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public LinearLayout fullScreenBg = null;
    public ImageView loadingImage = null;
    public TextView loadingText = null;
    /**
     * Holds whichever thread onFilenameEntered started last.
     */
    public Thread countdownThread = null;
    /**
     * Starts true and is set to false only through stopRunning.
     */
    public boolean running = true;
    public int secondsElapsed = 0;

    /**
     * Stays -1 until a file has been read, then holds its page count; gotoSaveResult forwards it
     * to the result screen.
     */
    public int numberOfPages = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_password_decrypt);
        Log.d("CKH_PasswordDecryptActivity", "PasswordDecryptActivity.onCreate() ");

        // Initialize Admob and UMP User Messaging channel (GDPR)
        AdmobTestDevice.logAdmobTestDeviceId(activity);
        helper = new MyToolbar(activity, "Decrypt");
        helper.setupToolbarWithBack();
        new UmpConsentHelper(activity, helper);
        PDFBoxResourceLoader.init(getApplicationContext());
        //** Setup button **//
        fileLayout = findViewById(R.id.ll_pdf_file);
        changeButton = findViewById(R.id.bt_pass_change);
        viewButton = findViewById(R.id.bt_pass_view);
        fileNameText = findViewById(R.id.tv_file_name);
        pageCountText = findViewById(R.id.tv_number_page);

        // Hidden until showPdfFile reads a file. Its visibility also decides whether cancelling
        // the picker or the password dialog leaves this screen.
        fileLayout.setVisibility(View.GONE);
        // Listener index 0 is the change button and 1 is the view button.
        changeButton.setOnClickListener(new PasswordDecryptClickListener(this, 0));
        viewButton.setOnClickListener(new PasswordDecryptClickListener(this, 1));

        //** Setup back and save buttons **//
        backButton = findViewById(R.id.bt_back);
        saveButton = findViewById(R.id.bt_save);

        // Index 2 is back and 3 is save.
        backButton.setOnClickListener(new PasswordDecryptClickListener(this, 2));
        saveButton.setOnClickListener(new PasswordDecryptClickListener(this, 3));
        //** Loading **//
        fullScreenBg = findViewById(R.id.ll_full_screen_bg);
        loadingImage = findViewById(R.id.iv_full_screen_loading);
        loadingText = findViewById(R.id.tv_full_screen_loading);

        // Taps on the full-screen overlay also go to the listener, with index 4.
        fullScreenBg.setOnClickListener(new PasswordDecryptClickListener(this, 4));

        LoadingDrawable drawable = new LoadingDrawable(this);
        loadingImage.setImageDrawable(drawable);
        drawable.start();
        drawable.reset();
        drawable.setup();
        drawable.stop();

        // The overlay starts hidden and stays so until a save begins.
        showHideFullScreen(false);
        //** / Loading **//
        openPdfPicker();
        ColumnIndexUtil.requestPermissions(activity, storagePermissions, REQUEST_EXTERNAL_STORAGE);
    }

    @Override
    public final void onResume() {
        Log.d("CKH_PasswordDecryptActivity_lifecycle", "onResume() ");
        super.onResume();
    }

    @Override
    public final void onFilenameEntered(String filename) {
        // The typed name gets a PDF extension before it is logged and handed to the save thread.
        filename = InputFilenameDialog.ensurePdfExtension(filename);
        Log.d("CKH_PasswordDecryptActivity", "callBackMyInputFilenameDialogOk: filename=" + filename);
        Log.d("CKH_PasswordDecryptActivity", "saveDecryptPDF: uriSelectedPdf=" + selectedPdfUri.toString());
        Log.d("CKH_PasswordDecryptActivity", "saveDecryptPDF: outFileNameAndType=" + filename);
        // The overlay is shown before either thread starts, so it is already up while they run;
        // hideFullScreenFromActivity is the static hook that hides it again.
        showHideFullScreen(true);
        // Create a new Thread
        Log.d("CKH_PasswordDecryptActivity", "countdown: start");
        // Two threads are started one after the other. The field is reassigned, so once this
        // method returns it refers to the second, file-saving thread.
        Runnable countdown = new AppRunnable(17, this);
        countdownThread = new Thread(countdown);

        // Start the Thread
        countdownThread.start();

        // Create a new Thread
        Runnable saveFile = new AppTaskRunnable(this, 9, filename);
        countdownThread = new Thread(saveFile);

        // Start the Thread
        countdownThread.start();
    }

    /**
     * Asks the system picker for one openable PDF. Request code 1031 is the one matched in
     * onActivityResult. The flags ask for read, write and persistable access to the chosen
     * document.
     */
    public final void openPdfPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "Select PDF"), 1031);
    }

    /**
     * Opens the picked file, with the stored password if one exists. An InvalidPasswordException
     * shows the password dialog, whose OK callback re-enters here. Any other exception is told in
     * a toast, and the file panel stays hidden.
     */
    public final void showPdfFile() {
        Log.d("CKH_PasswordDecryptActivity", "showPdfFile: uriSelectedPdf=" + selectedPdfUri.toString());
        try {
            PdfDocument pdfDocument;
            UriNamePair uriNamePair;
            // With no stored password, the file is opened plainly first. An encrypted file then
            // throws InvalidPasswordException, and the dialog asks for a password.
            if(password == null) {
                pdfDocument = PdfDocument.open(getContentResolver().openInputStream(selectedPdfUri));
            } else {
                pdfDocument = PdfDocument.openWithPassword(getContentResolver().openInputStream(selectedPdfUri), password, MemorySettings.create());
                pdfDocument.passwordApplied = true;
            }
            boolean encrypt = pdfDocument.isEncrypted();
            Log.d("CKH_PasswordDecryptActivity", "encrypt() isEncrypt = " + encrypt + " NumberOfPages = " + pdfDocument.getPageCount());
            // A file that is not encrypted is still loaded and shown; the notice only informs the
            // user.
            if(!encrypt) {
                NotEncryptedNotice.show(activity);
            }
            // Query file information
            uriNamePair = PdfFileUtils.queryFileInfo(getContentResolver(), selectedPdfUri);
            fileNameText.setText(uriNamePair.name);
            numberOfPages = pdfDocument.getPageCount();
            // For a 12-page file this reads "Total 12 pages."
            pageCountText.setText("Total " + numberOfPages + " pages.");
            // Reached only when every step above succeeded, so a visible panel means a readable
            // file is selected.
            fileLayout.setVisibility(View.VISIBLE);
        } catch (InvalidPasswordException e) {
            Log.e("CKH_PasswordDecryptActivity", "showPdfFile: this is an isEncrypt pdf file, open this file need a password., ");
            e.printStackTrace();
            // This activity is both host and listener, so OK lands in onPasswordEntered and Cancel
            // in onCancelled.
            new PasswordDialogHelper().showPasswordDialog(activity, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Called on the UI thread here, so runOnUiThread runs the toast immediately.
            activity.runOnUiThread(new ToastRunnable(activity, "Error to open file, please try again.", Toast.LENGTH_SHORT));
        }
    }

    /**
     * Static, so any code holding this activity can report a save. The extra keys are the ones
     * PasswordResultActivity reads, and EXTRA_IS_FORM_DECRYPT is true here. The output Uri is set
     * as the intent data with read and write grants, so the result screen can query and preview
     * it.
     */
    public static void gotoSaveResult(PasswordDecryptActivity activity, boolean result, String message, Uri uri) {
        Log.d("CKH_PasswordDecryptActivity", "gotoSaveResult: result=" + result + "  message=" + message);
        Intent intent = new Intent(activity, PasswordResultActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("EXTRA_RESULT", result);
        intent.putExtra("EXTRA_MESSAGE", message);
        intent.putExtra("EXTRA_NUMBER_OF_PAGE", activity.numberOfPages);
        intent.putExtra("EXTRA_IS_FORM_DECRYPT", true);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Step 1. Check PDF file result.
        if (resultCode == Activity.RESULT_OK && requestCode == 1031) {
            selectedPdfUri = data.getData();
            // The panel shows a file only once the new pick is read.
            fileLayout.setVisibility(View.GONE);
            showPdfFile();
            return;
        }
        // With no file showing there is nothing to work on, so the screen is left. For example,
        // cancelling the picker right after launch finds the panel GONE and goes back, while
        // cancelling a re-pick with a file shown keeps that file.
        if(fileLayout.getVisibility() != View.VISIBLE) {
            onBackPressed();
        }
    }

    public final void showHideFullScreen(boolean isShow) {
        Log.d("CKH_PasswordDecryptActivity", "showHideFullScreen: isShow=" + isShow);
        // INVISIBLE rather than GONE, so hiding the overlay does not shift the layout.
        int showHide = View.INVISIBLE;
        if(isShow) {
            showHide = View.VISIBLE;
        }
        fullScreenBg.setVisibility(showHide);
        loadingImage.setVisibility(showHide);
        loadingText.setVisibility(showHide);
    }

    /**
     * This and the static helpers below let other classes read or change this activity's state
     * through the instance they hold.
     */
    public static PasswordDecryptActivity getActivity(PasswordDecryptActivity activity) {
        return activity.activity;
    }

    public static void hideFullScreenFromActivity(PasswordDecryptActivity activity) {
        activity.showHideFullScreen(false);
    }

    public static Thread getCountdownThread(PasswordDecryptActivity activity) {
        return activity.countdownThread;
    }

    public static void stopRunning(PasswordDecryptActivity activity) {
        activity.running = false;
    }

    @Override
    public final void onPasswordEntered(String password) {
        Log.d("CKH_PasswordDecryptActivity", "callBackMyInputPasswordDialogListenerOK()");
        // Stored before re-reading, so showPdfFile takes the openWithPassword branch.
        this.password = password;
        showPdfFile();
    }

    @Override
    public final void onCancelled() {
        Log.d("CKH_PasswordDecryptActivity", "callBackMyInputPasswordDialogListenerCancel()");
        // Same rule as onActivityResult: cancelling with no file shown leaves the screen, and with
        // a file shown it stays.
        if(fileLayout.getVisibility() != View.VISIBLE) {
            onBackPressed();
        }
    }
}
