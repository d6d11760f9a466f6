/*
 * Lets the user pick a PDF with the system document picker and reads it, asking for a password
 * through a dialog when the file needs one. It then shows the file's name, its page count and a
 * form with password, repeated password and a suggested output filename. onCreate opens the
 * picker, and onActivityResult stores the Uri and calls showPdfFile. A password from the dialog
 * comes back through onPasswordEntered, which calls showPdfFile again. Clicks go to
 * PasswordEncryptClickListener instances told apart by index, and gotoSaveResult passes an outcome
 * to PasswordResultActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.FileNames;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.dialog.PasswordDialogHelper;
import app.dialog.PasswordListener;
import app.dialog.ToastRunnable;
import app.model.UriNamePair;
import app.handlers.PasswordEncryptClickListener;
import app.handlers.PdfFileUtils;
import loading.LoadingDrawable;
import pdf.PdfDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import app.pdf.io.MemorySettings;
import ads.consent.internal.ColumnIndexUtil;

/**
 * Encrypt PDF file password protection.
 *
 * This class is responsible for encrypte password PDF file.
 *
 */
public class PasswordEncryptActivity extends HostActivity implements PasswordListener {

    /**
     * Self-reference set in onCreate and used as both context and listener.
     */
    public PasswordEncryptActivity activity = null;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public MyToolbar helper = null;
    public LinearLayout fileLayout = null;
    public Button changeButton = null;
    public Button viewButton = null;
    public TextView fileNameText = null;
    public TextView pageCountText = null;
    /**
     * Stays -1 until a file is read; gotoSaveResult passes it on as the page count.
     */
    public int numberOfPages = -1;
    public Button encryptButton = null;
    public Button backButton = null;
    /**
     * Holds the password and filename inputs; it is shown only together with a successfully read
     * file.
     */
    public LinearLayout controlTable = null;
    /**
     * Input fields read by code outside this class; this class only fills filenameEdit.
     */
    public EditText passwordEdit = null;
    public EditText rePasswordEdit = null;
    public EditText filenameEdit = null;

    public Uri selectedPdfUri = null;
    /**
     * Null until the dialog returns. After that, every showPdfFile call uses it, including calls
     * for a later pick.
     */
    public String password = null;

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 2340;
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public LinearLayout fullScreenBg = null;
    public ImageView loadingImage = null;
    public TextView loadingText = null;
    /**
     * Thread field and flag for background work started from outside this class; running starts
     * true.
     */
    public Thread countdownThread = null;
    public boolean running = true;
    public int secondsElapsed = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_password_encrypt);
        Log.d("CKH_PasswordEncryptActivity", "PasswordEncryptActivity.onCreate() ");

        // Initialize Admob and UMP User Messaging channel (GDPR)
        helper = new MyToolbar(activity, "Encrypt");
        helper.setupToolbarWithBack();
        new UmpConsentHelper(activity, helper);
        PDFBoxResourceLoader.init(getApplicationContext());

        //** Setup button **//
        fileLayout = findViewById(R.id.ll_pdf_file);
        changeButton = findViewById(R.id.bt_pass_change);
        viewButton = findViewById(R.id.bt_pass_view);
        fileNameText = findViewById(R.id.tv_file_name);
        pageCountText = findViewById(R.id.tv_number_page);

        // Both panels start hidden. The file panel's visibility also decides whether a cancelled
        // picker or password dialog leaves the screen.
        fileLayout.setVisibility(View.GONE);
        // Listener index 0 is change and 1 is view.
        changeButton.setOnClickListener(new PasswordEncryptClickListener(this, 0));
        viewButton.setOnClickListener(new PasswordEncryptClickListener(this, 1));

        controlTable = findViewById(R.id.ll_control_table);
        passwordEdit = findViewById(R.id.et_encrypt_password);
        rePasswordEdit = findViewById(R.id.et_encrypt_re_password);
        filenameEdit = findViewById(R.id.et_encrypt_filename);

        controlTable.setVisibility(View.GONE);

        //** Setup encrypt and back buttons **//
        encryptButton = findViewById(R.id.bt_pass_encrypt);
        backButton = findViewById(R.id.bt_back);

        // Index 2 is encrypt and 3 is back.
        encryptButton.setOnClickListener(new PasswordEncryptClickListener(this, 2));
        backButton.setOnClickListener(new PasswordEncryptClickListener(this, 3));
        //** Setup loading **//
        fullScreenBg = findViewById(R.id.ll_full_screen_bg);
        loadingImage = findViewById(R.id.iv_full_screen_loading);
        loadingText = findViewById(R.id.tv_full_screen_loading);

        // Taps on the full-screen overlay also go to the listener, with index 4.
        fullScreenBg.setOnClickListener(new PasswordEncryptClickListener(this, 4));

        LoadingDrawable drawable = new LoadingDrawable(this);
        loadingImage.setImageDrawable(drawable);
        drawable.start();
        drawable.reset();
        drawable.setup();
        drawable.stop();

        // The overlay stays hidden until background work needs it.
        showHideFullScreen(false);
        //** / loading **//
        openPdfPicker();
        ColumnIndexUtil.requestPermissions(activity, storagePermissions, REQUEST_EXTERNAL_STORAGE);
    }

    @Override
    public final void onResume() {
        Log.d("CKH_PasswordEncryptActivity_lifecycle", "onResume() ");
        super.onResume();
    }

    /**
     * Asks the system picker for one openable PDF with read, write and persistable grants; code
     * 1031 is checked in onActivityResult.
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
     * shows the password dialog, which re-enters here on OK. Other exceptions are told in a toast,
     * leaving both panels hidden.
     */
    public final void showPdfFile() {
        Log.d("CKH_PasswordEncryptActivity", "showPdfFile: uriSelectedPdf=" + selectedPdfUri.toString());
        try {
            PdfDocument pdfDocument;
            UriNamePair uriNamePair;
            // With no stored password, the file is opened plainly first. If the file needs one,
            // InvalidPasswordException sends control to the dialog.
            if(password == null) {
                pdfDocument = PdfDocument.open(getContentResolver().openInputStream(selectedPdfUri));
            } else {
                pdfDocument = PdfDocument.openWithPassword(getContentResolver().openInputStream(selectedPdfUri), password, MemorySettings.create());
                pdfDocument.passwordApplied = true;
            }
            boolean encrypt = pdfDocument.isEncrypted();
            Log.d("CKH_PasswordEncryptActivity", "encrypt() isEncrypt = " + encrypt + " NumberOfPages = " + pdfDocument.getPageCount());
            // An already encrypted file is still loaded and shown; the toast only warns the user.
            if(encrypt) {
                activity.runOnUiThread(new ToastRunnable(activity, "You selected PDF file already encrypted.", Toast.LENGTH_SHORT));
            }
            // Query file information
            uriNamePair = PdfFileUtils.queryFileInfo(getContentResolver(), selectedPdfUri);
            fileNameText.setText(uriNamePair.name);
            numberOfPages = pdfDocument.getPageCount();
            pageCountText.setText("Total " + numberOfPages + " pages.");
            // Reached only when every step above succeeded.
            fileLayout.setVisibility(View.VISIBLE);
            // Builds the suggested output name from the picked name. For a file named report.pdf,
            // the base passed on is report_with_password, formatted with the pdf type.
            String filename = FileNames.formatFilenameWithFileType(FileNames.stripPdfExtension(uriNamePair.name) + "_with_password", "pdf");
            filenameEdit.setText(filename);
            // The form is shown last, so it never appears without a readable file and a suggested
            // name.
            controlTable.setVisibility(View.VISIBLE);
        } catch (InvalidPasswordException e) {
            Log.e("CKH_PasswordEncryptActivity", "showPdfFile: this is an isEncrypt pdf file, open this file need a password., ");
            e.printStackTrace();
            // This activity is both host and listener, so OK lands in onPasswordEntered and Cancel
            // in onCancelled.
            new PasswordDialogHelper().showPasswordDialog(activity, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.runOnUiThread(new ToastRunnable(activity, "Error to open file, please try again.", Toast.LENGTH_SHORT));
        }
    }

    /**
     * Static, so code holding only this activity can report a save. It uses the extra keys
     * PasswordResultActivity reads, with EXTRA_IS_FORM_DECRYPT set to false. The output Uri goes
     * in as the intent data with read and write grants.
     */
    public static void gotoSaveResult(PasswordEncryptActivity activity, boolean result, String message, Uri uri) {
        Log.d("CKH_PasswordEncryptActivity", "gotoSaveResult: result=" + result + "  message=" + message);
        Intent intent = new Intent(activity, PasswordResultActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("EXTRA_RESULT", result);
        intent.putExtra("EXTRA_MESSAGE", message);
        intent.putExtra("EXTRA_NUMBER_OF_PAGE", activity.numberOfPages);
        intent.putExtra("EXTRA_IS_FORM_DECRYPT", false);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Step 1. Check PDF file result.
        if (resultCode == Activity.RESULT_OK && requestCode == 1031) {
            selectedPdfUri = data.getData();
            // The panels show a file and its inputs only once the new pick is read.
            fileLayout.setVisibility(View.GONE);
            controlTable.setVisibility(View.GONE);
            showPdfFile();
            return;
        }
        // Leaves the screen only when no file is showing. Cancelling a re-pick while a file is
        // shown keeps that file and its form.
        if(fileLayout.getVisibility() != View.VISIBLE) {
            onBackPressed();
        }
    }

    public final void showHideFullScreen(boolean isShow) {
        Log.d("CKH_PasswordEncryptActivity", "showHideFullScreen: isShow=" + isShow);
        // INVISIBLE rather than GONE, so hiding the overlay does not shift the layout.
        int showHide = View.INVISIBLE;
        if(isShow) {
            showHide = View.VISIBLE;
        }
        fullScreenBg.setVisibility(showHide);
        loadingImage.setVisibility(showHide);
        loadingText.setVisibility(showHide);
    }

    @Override
    public final void onPasswordEntered(String password) {
        Log.d("CKH_PasswordEncryptActivity", "callBackMyInputPasswordDialogListenerOK()");
        // Stored before re-reading, so showPdfFile takes the openWithPassword branch.
        this.password = password;
        showPdfFile();
    }

    @Override
    public final void onCancelled() {
        Log.d("CKH_PasswordEncryptActivity", "callBackMyInputPasswordDialogListenerCancel()");
        // Cancelling the dialog with no file shown leaves the screen; with a file already shown it
        // stays.
        if(fileLayout.getVisibility() != View.VISIBLE) {
            onBackPressed();
        }
    }


}
