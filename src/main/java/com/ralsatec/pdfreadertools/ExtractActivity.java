/*
 * Runs the first step of text extraction: picking a PDF and choosing its pages. The open button
 * launches the system document picker. The chosen document is opened once to read its page count,
 * after which its name and count are shown and the page-choice buttons appear. openExtractResult
 * then sends the document URI, the page count and a per-page selection array to
 * ExtractResultActivity. The static helpers take the activity explicitly and work through its
 * public fields, and the ExtractClickListener instances also receive this activity.
 */
package com.ralsatec.pdfreadertools;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.AdmobTestDevice;
import app.consent.FileNames;
import app.consent.MyToolbar;
import app.consent.StringResources;
import app.consent.UmpConsentHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core.HostActivity;
import handlers.ExtractClickListener;
import app.handlers.PdfFileUtils;
import pdf.PdfDocument;
import picker.PickFileCallback;
import ads.consent.internal.ColumnIndexUtil;
import app.model.UriNamePair;

import java.io.IOException;
import java.io.InputStream;

public class ExtractActivity extends HostActivity {

    // View
    public ExtractActivity activity = null;

    public MyToolbar baseHelper = null;

    // View
    public LinearLayout pdfFileLayout = null;

    public Button changeButton = null;
    public Button viewButton = null;
    public Button openButton = null;
    public Button allPageButton = null;
    public Button somePageButton = null;
    public Button cancelButton = null;

    public TextView fileNameView = null;
    public TextView pageCountView = null;

    // Main Data
    public Uri pdfUri = null;
    /**
     * Stays -1 until a document is loaded; openExtractResult with a null selection needs a loaded
     * document, since it sizes an array from this value.
     */
    public int totalPages = -1;

    // Permission
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    public final ActivityResultLauncher<Intent> selectPagesLauncher =
            registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PickFileCallback(18, this)
            );

    public static final int DEFAULT_CODE = 0;

    /**
     * Called after the caller has opened the document; only the URI and the page count are kept,
     * and the caller keeps pdf and closes it.
     */
    public final void addFileToSelectedFile(Uri uri, PdfDocument pdf)
    {
        Log.d("CKH_ExtractActivity", "addFileToSelectedFile: pdfUri=" + uri.toString() );

        // 1. get filename and numberPage
        pdfUri = uri;
        totalPages = pdf.getPageCount();

        // Takes the display name from the content resolver rather than from the URI path.
        UriNamePair uriNamePair = PdfFileUtils.queryFileInfo(activity.getContentResolver(), uri);
        String pdfInfoName = uriNamePair.name; // displayName

        // 2. set to view
        String shortName = FileNames.shortenName( pdfInfoName );
        fileNameView.setText( shortName );

        // Wraps the count in two localized words, so 12 pages become the total word, "12", then
        // the page word, joined by spaces.
        String totalPage = StringResources.getStringResource(activity, R.string.MergeItemAdaptor_total)
                + " " + totalPages + " " +
                StringResources.getStringResource(activity, R.string.MergeItemAdaptor_page);

        pageCountView.setText( totalPage );

        // 3. transform layout
        openButton.setVisibility( View.GONE );
        allPageButton.setVisibility( View.VISIBLE );
        somePageButton.setVisibility( View.VISIBLE );
        pdfFileLayout.setVisibility( View.VISIBLE );
    }

    public static void openFilePicker(ExtractActivity activity) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
        // streams, and the type filter limits them to PDFs.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Request code 1031 is the one onActivityResult matches to load the chosen file.
        activity.startActivityForResult(Intent.createChooser(intent, "Select PDF"), 1031);
    }

    /**
     * Builds the handoff to the result screen; allPageValue selects every page, otherwise somePage
     * marks the chosen pages by index.
     */
    public static void openExtractResult(ExtractActivity activity, boolean allPageValue, boolean[] somePage) {
        Log.d("CKH_ExtractActivity", "allpage()   isAllPage=" + allPageValue);

        boolean[] somePageSelected = somePage;
        // Without a selection, an all-false array of the page count is sent, for example five
        // false entries for a five-page file.
        if ( somePageSelected == null ) {
            boolean[] pages = new boolean[activity.totalPages];
            for(int i = 0; i < pages.length; i++) {
                pages[i] = false;
            }
            somePageSelected = pages;
        }

        // go to next activity = Extract Result
        Intent nextIntent = new Intent(activity, ExtractResultActivity.class);

        // The URI travels as the intent data, where the result screen reads it with getData.
        nextIntent.setData(activity.pdfUri);

        nextIntent.putExtra("EXTRA_EXTRACT_IS_ALL_PAGE", allPageValue);
        nextIntent.putExtra("EXTRA_EXTRACT_TOTAL_PAGE", activity.totalPages);
        nextIntent.putExtra("EXTRA_EXTRACT_PAGE_LIST", somePageSelected);

        activity.startActivity( nextIntent );
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a non-OK result, which leaves the current selection
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1031) { // selected file to extract
                Uri uri = data.getData();

                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {

                    PdfDocument pdf = PdfDocument.open( inputStream );
                    addFileToSelectedFile(uri, pdf);
                    // The document is closed right after its page count is read; only the URI is
                    // kept.
                    pdf.close();

                    if ( inputStream != null )
                        inputStream.close();

                    Log.d("CKH_ExtractActivity", "uriPdf.toString(): " + uri.toString());
                    Log.d("CKH_ExtractActivity", "uriPdf.getPath(): " + uri.getPath());
                } catch (IOException e) {
                    // On failure the error is only logged, so the screen keeps its previous state.
                    Log.e("CKH_ExtractActivity", "onActivityResult: open inputStream fail. IOException");
                    Log.e("CKH_ExtractActivity", e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ExtractActivity.this;
        setContentView(R.layout.activity_extract);
        Log.d("CKH_ExtractActivity", "ExtractActivity.onCreate() ");

        AdmobTestDevice.logAdmobTestDeviceId(activity);


        String title = "Extract Text";

        baseHelper = new MyToolbar(activity, title );
        baseHelper.setupToolbarWithBack();
        new UmpConsentHelper(activity, baseHelper);

        // PdfBox-Android needs its resources initialised before documents are loaded.
        PDFBoxResourceLoader.init(getApplicationContext());


        // View
        pdfFileLayout = findViewById( R.id.ll_extract_pdf_file );

        changeButton = findViewById( R.id.bt_extract_change );
        viewButton = findViewById( R.id.bt_extract_view );

        openButton = findViewById( R.id.bt_extract_open );
        allPageButton = findViewById( R.id.bt_extract_all_page );
        somePageButton = findViewById( R.id.bt_extract_some_page );
        cancelButton = findViewById( R.id.bt_extract_cancel );

        fileNameView = findViewById( R.id.tv_split_file_name );
        pageCountView = findViewById( R.id.tv_split_number_page );

        // Button
        // show button : openButton
        pdfFileLayout.setVisibility(View.GONE);

        // Until a file is chosen, the file panel is hidden and these buttons are INVISIBLE, which
        // keeps their space in the layout.
        allPageButton.setVisibility( View.INVISIBLE );
        somePageButton.setVisibility( View.INVISIBLE );



        // Set button listener
        openButton.setOnClickListener( new ExtractClickListener(this, 0) );
        // Like the open button above, each button gets its own listener instance, told apart by
        // codes 0 to 5.
        changeButton.setOnClickListener( new ExtractClickListener(this, 1) );
        viewButton.setOnClickListener( new ExtractClickListener(this, 2) );

        allPageButton.setOnClickListener( new ExtractClickListener(this, 3) );
        somePageButton.setOnClickListener( new ExtractClickListener(this, 4) );
        cancelButton.setOnClickListener( new ExtractClickListener(this, 5) );


        // Permission
        ColumnIndexUtil.requestPermissions(
                activity,
                storagePermissions,
                2340
        );
    }

    @Override
    public final void onResume() {
        Log.d("CKH_ExtractActivity_lifecycle", "onResume() ");
        super.onResume();
    }
}
