/*
 * Shows the outcome of a decrypt or encrypt save, taken entirely from the launching intent's
 * extras and data Uri. On success it queries the saved file's name and size through the content
 * resolver. It fills the info table with those and the page count, and makes the preview button
 * open the Uri. On failure it hides preview and the table and shows the passed message instead.
 * Both back buttons are wired in either case, to PasswordResultClickListener with indexes 0 and 1.
 */
package com.ralsatec.pdfreadertools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.AdmobTestDevice;
import app.consent.MyToolbar;
import app.consent.StringResources;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.model.UriNamePair;
import app.handlers.PasswordResultClickListener;
import app.handlers.PdfFileUtils;

/**
 * Result decrypt or encrypt PDF file password protection.
 *
 * This class is responsible for knowing that the decrypt or encrypt PDF file password is successful or not.
 *
 */
public class PasswordResultActivity extends HostActivity {

    public PasswordResultActivity activity = null;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public MyToolbar helper = null;
    public Button previewButton = null;
    public Button backToEditButton = null;
    public Button backToMenuButton = null;
    public TableLayout infoTable = null;

    public ImageView resultIcon = null;
    public TextView resultTitle = null;
    public TextView errorMessage= null;
    public TextView fileNameText = null;
    public TextView fileSizeText = null;
    public TextView pageCountText = null;
    /**
     * The output Uri from the intent data; the success branch queries it and the preview button
     * opens it.
     */
    public Uri fileUri = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_password_result);
        Log.d("CKH_PasswordResultActivity", "PasswordResultActivity.onCreate() ");

        // Initialize Admob and UMP User Messaging channel (GDPR)
        AdmobTestDevice.logAdmobTestDeviceId(activity);
        helper = new MyToolbar(activity, "Encrypt Decrypt");
        helper.setupToolbarWithBack();
        new UmpConsentHelper(activity, helper);
        PDFBoxResourceLoader.init(getApplicationContext());

        // Extract result data from intent.
        Intent intent = getIntent();
        // A missing extra reads as false, so a launch without EXTRA_RESULT shows the failure
        // screen.
        boolean result = intent.getBooleanExtra("EXTRA_RESULT", false);
        String message = intent.getStringExtra("EXTRA_MESSAGE");
        // Defaults to -1 when the extra is absent; the value is displayed as given.
        int numberOfPages = intent.getIntExtra("EXTRA_NUMBER_OF_PAGE", -1);
        intent.getBooleanExtra("EXTRA_IS_FORM_DECRYPT", true);
        fileUri = intent.getData();

        //** Reference all UI elements **//
        backToEditButton = findViewById(R.id.bt_merge_back_edit);
        backToMenuButton = findViewById(R.id.bt_merge_back_menu);
        previewButton = findViewById(R.id.bt_merge_preview);
        infoTable = findViewById(R.id.tl_info);

        resultIcon = findViewById(R.id.iv_merge_result_title);
        resultTitle = findViewById(R.id.tv_merge_result_title);
        errorMessage = findViewById(R.id.tv_merge_result_error_message);

        fileNameText = findViewById(R.id.tv_filename);
        fileSizeText = findViewById(R.id.tv_file_size);
        pageCountText = findViewById(R.id.tv_number_page);

        PdfFileUtils pdfFileUtils;
        // Each branch hides what it cannot fill: success hides the error text, and failure hides
        // preview and the info table.
        if (result) {
            // Show results in UI
            errorMessage.setVisibility(View.GONE);
            resultIcon.setImageResource(R.drawable.md_check_24dp_green);
            resultTitle.setText("Save PDF file success.");
            // Save PDF file success
            pdfFileUtils = new PdfFileUtils();
            // Query file information
            UriNamePair uriNamePair = PdfFileUtils.queryFileInfo(activity.getContentResolver(), fileUri);
            fileNameText.setText(uriNamePair.name);
            // The byte count is divided by 1000, so sizes are in decimal kilobytes; for example,
            // 2,345,000 bytes gives 2345 before formatting.
            fileSizeText.setText(StringResources.WHOLE_NUMBER_FORMAT.format((uriNamePair.size / 1000)) + " KB");
            pageCountText.setText(numberOfPages + " Pages");
            // Preview pdf button active
            previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PdfFileUtils.openPdfUri(activity, fileUri);
                }
            });
        } else {
            // Save PDF file failed
            previewButton.setVisibility(View.GONE);
            infoTable.setVisibility(View.GONE);
            resultIcon.setImageResource(R.drawable.md_close_24dp_red);
            resultTitle.setText("Save PDF file fail.");
            // The text comes from the saving activity through EXTRA_MESSAGE.
            errorMessage.setText(message);
        }

        // Wired in both branches: index 0 is back-to-edit and 1 is back-to-menu.
        backToEditButton.setOnClickListener(new PasswordResultClickListener(this, 0));
        backToMenuButton.setOnClickListener(new PasswordResultClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        Log.d("CKH_PasswordResultActivity_lifecycle", "onResume() ");
        super.onResume();
    }
}
