/*
 * Shows the outcome of a merge from the extras set by MergeActivity.launchResultScreen: the
 * success flag, a message, a page count and the output file's URI as intent data. On success it
 * queries the file's name and size and enables preview. On failure it hides preview and the info
 * table and shows the message. Both back buttons go to MergeResultClickListener with codes 0 and
 * 1.
 */
package com.ralsatec.pdfreadertools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import app.consent.AdmobTestDevice;
import app.consent.MyToolbar;
import app.consent.StringResources;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.handlers.MergeResultClickListener;
import app.handlers.PdfFileUtils;
import app.model.UriNamePair;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

public class MergeResultActivity extends HostActivity {

    public static final int NO_VALUE = 0;
    public MergeResultActivity self = null;
    public MyToolbar header = null;
    public Button previewButton = null;
    public Button backToEditButton = null;
    public Button backToMenuButton = null;
    public TableLayout infoTable = null;
    public ImageView titleIcon = null;
    public TextView titleText = null;
    public TextView errorMessageView = null;
    public TextView fileNameView = null;
    public TextView fileSizeView = null;
    public TextView pageCountView = null;
    public Uri resultUri = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;

        setContentView(R.layout.activity_merge_result);

        Log.d(TAG, "MergeResultActivity.onCreate() ");
        AdmobTestDevice.logAdmobTestDeviceId(self);

        // set tool bar
        header = new MyToolbar(self, "Merge PDF result");

        header.setupToolbarWithBack();

        new UmpConsentHelper(self, header);

        PDFBoxResourceLoader.init(getApplicationContext());

        Intent intent = getIntent();
        // A missing extra counts as failure, so the error layout is shown.
        boolean isSuccess = intent.getBooleanExtra("EXTRA_RESULT", false);
        String errorMessage = intent.getStringExtra("EXTRA_MESSAGE");
        // -1 when the sender could not count pages or the extra is absent; on success it is shown
        // as-is in "N Pages".
        int numberOfPage = intent.getIntExtra("EXTRA_NUMBER_OF_PAGE", -1);
        resultUri = intent.getData();


        backToEditButton = findViewById(R.id.bt_merge_back_edit);
        backToMenuButton = findViewById(R.id.bt_merge_back_menu);
        previewButton = findViewById(R.id.bt_merge_preview);
        infoTable = findViewById(R.id.tl_info);
        titleIcon = findViewById(R.id.iv_merge_result_title);
        titleText = findViewById(R.id.tv_merge_result_title);
        errorMessageView = findViewById(R.id.tv_merge_result_error_message);
        fileNameView = findViewById(R.id.tv_filename);
        fileSizeView = findViewById(R.id.tv_file_size);
        pageCountView = findViewById(R.id.tv_number_page);

        if (isSuccess) {
            errorMessageView.setVisibility(View.GONE);
            titleIcon.setImageResource(R.drawable.md_check_24dp_green);
            titleText.setText("Merge PDF file success.");

            PdfFileUtils pdfFileUtils = new PdfFileUtils();
            // Name and size come from querying the content resolver for the result URI, not from
            // the intent.
            UriNamePair fileInfo = PdfFileUtils.queryFileInfo(self.getContentResolver(), resultUri);
            fileNameView.setText(fileInfo.name);
            // Integer division by 1000 truncates; for example, 1,999 bytes shows as 1 KB.
            fileSizeView.setText(StringResources.WHOLE_NUMBER_FORMAT.format(fileInfo.size / 1000L) + " KB");

            pageCountView.setText(numberOfPage + " Pages");

            // The preview listener gets code 2 and the PdfFileUtils instance created above.
            previewButton.setOnClickListener(new androidx.appcompat.widget.AppClickListener(this, 2, pdfFileUtils));
        } else {
            // Only the message view stays visible with details; preview and the info table are
            // hidden because there is no usable file.
            previewButton.setVisibility(View.GONE);
            infoTable.setVisibility(View.GONE);
            titleIcon.setImageResource(R.drawable.md_close_24dp_red);
            titleText.setText("Merge PDF file fail.");

            errorMessageView.setText(errorMessage);

        }

        // Both back buttons are wired in success and failure alike; code 0 is back to edit, code 1
        // is back to the menu.
        backToEditButton.setOnClickListener(new MergeResultClickListener(self, 0));
        backToMenuButton.setOnClickListener(new MergeResultClickListener(self, 1));


    }

    @Override
    public void onResume() {
        Log.d("XQZ_MergeResultActivity_lifecycle", "onResume() ");
        super.onResume();
    }

    private static final String TAG = "XQZ_MergeResultActivity";

}
