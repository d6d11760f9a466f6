/*
 * Runs the second step of text extraction. It receives a PDF URI, a page count and a page
 * selection, then prepares one empty text slot per page. It covers the screen with a loading
 * animation while two CountdownTask threads run. Both tasks and the click listeners receive this
 * activity and share its public fields, notably selectedPages and pageTexts. getSelectedText joins
 * the texts of the selected pages, and onFilenameEntered writes that text as a plain-text file
 * through MediaStore.
 */
package com.ralsatec.pdfreadertools;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.AdmobTestDevice;
import app.consent.FileNames;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.dialog.FilenameListener;
import loading.LoadingDrawable;
import handlers.CountdownTask;
import handlers.ExtractResultClickListener;
import app.handlers.PdfFileUtils;
import app.util.ToastUtil;
import ads.consent.internal.ColumnIndexUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class ExtractResultActivity extends HostActivity implements FilenameListener {

    // View
    public ExtractResultActivity activity = null;

    public MyToolbar baseHelper = null;

    // View
    public Button backButton = null;
    public Button copyButton = null;
    public Button saveButton = null;
    public RecyclerView pageRecycler;


    // Permission
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    // Data
    public TextView noDataView = null;
    public List<Integer> pages = null;


    // Main Data
    public Uri pdfUri = null;

    /**
     * selectedPages and pageTexts are kept the same length; index i refers to the same page in
     * both, which getSelectedText relies on.
     */
    public boolean []selectedPages = null;
    public String[] pageTexts = null;
    public int totalPages = 0;
    // END Main Data

    public LinearLayout fullScreenLayout = null;
    public ImageView loadingImage = null;
    public TextView loadingText = null;
    /**
     * Refers only to the most recently started thread; onCreate starts two and keeps the second.
     */
    public Thread countdownThread = null;
    public boolean keepRunning = true;
    public int secondsElapsed = 0;


    public static final int DEFAULT_CODE = 0;


    //region Save to a new file ---------------------------

    @Override
    public final void onFilenameEntered(String filename) {
        // Takes the user's filename, inserts a text/plain entry into the shared Files collection
        // and writes the selected text into it, reporting success or failure by toast.
        String filenameExt = FileNames.formatFilenameWithFileType(filename, "txt");

        Log.d("CKH_ExtractResultActivity", "***************  saveToFile()   ***************" );
        String outFileNameAndType = FileNames.formatFilenameWithFileType(filenameExt, "txt" );
        Log.d("CKH_ExtractResultActivity", "outFileNameAndType=" + outFileNameAndType);

        try
        {
            Log.d("CKH_ExtractResultActivity", "start get Uri to save the output PDF file" );

            Uri collection;
            // VOLUME_EXTERNAL_PRIMARY needs API 29 (Q), so older devices use the "external"
            // volume's Files collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                String externalVolumeName = MediaStore.VOLUME_EXTERNAL_PRIMARY ; // "external_primary";
                collection = MediaStore.Files.getContentUri(externalVolumeName);
            } else
            {
                collection = MediaStore.Files.getContentUri("external");
            }

            Log.d("CKH_ExtractResultActivity", "start create file output" );

            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();

            // Video.Media.DISPLAY_NAME is the common MediaColumns display-name column, so it also
            // names entries in the Files collection.
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, outFileNameAndType);
            contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain");

            // If insert returns null, requireNonNull throws NullPointerException, which neither
            // catch below handles.
            Uri uriOut = resolver.insert(collection, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream (Objects.requireNonNull(uriOut))) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                Objects.requireNonNull(outputStream).write(getSelectedText().getBytes()); // write the selected text
            }

            String toast = "Text file" + " save successfully filename="+ outFileNameAndType;
            ToastUtil.show(activity, toast);
        }
        catch (FileNotFoundException e)
        {
            // This catch precedes the IOException one because FileNotFoundException extends
            // IOException; in the reverse order this branch would not compile.
            Log.d("CKH_ExtractResultActivity", "saveToFile: FileNotFoundException e=" + e.toString() );
            e.printStackTrace();
            ToastUtil.show(activity, "Text file save fail. FileNotFoundException e=" + e);
        }
        catch (IOException e)
        {
            Log.d("CKH_ExtractResultActivity", "saveToFile: IOException e=" + e.toString() );
            e.printStackTrace();
            ToastUtil.show(activity, "Text file save fail. IOException e=" + e);
        }
    }


    /**
     * Appends each selected page's text followed by a blank line: selectedPages {true,false,true}
     * with texts {"A","B","C"} gives "A\n\nC\n\n", and no selected page gives an empty string.
     */
    public final String getSelectedText() {
        StringBuffer sb = new StringBuffer();

        for ( int i = 0 ; i < selectedPages.length; i++ ) {
            if ( selectedPages[i] ) {
                sb.append( pageTexts[i] + "\n\n" );
            }
        }
        return sb.toString();
    }


    //endregion////////////////////////////////////////



    //region loading from bottom  ---------------------------------

    public final void showHideFullScreen(boolean isShow) {

        Log.d("CKH_ExtractResultActivity", "showHideFullScreen: isShow=" + isShow);

        // INVISIBLE rather than GONE keeps the overlay's space reserved in the layout while
        // hidden.
        fullScreenLayout.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE );
        loadingImage.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE );
        loadingText.setVisibility( isShow ? View.VISIBLE : View.INVISIBLE );
    }


    //endregion////////////////////////////////////////

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_extract_result);
        Log.d("CKH_ExtractResultActivity", "ExtractResultActivity.onCreate() ");

        AdmobTestDevice.logAdmobTestDeviceId(activity);


        String title = "Extract Text";
        baseHelper = new MyToolbar(activity, title );
        baseHelper.setupToolbarWithBack();
        new UmpConsentHelper(activity, baseHelper);

        PDFBoxResourceLoader.init(getApplicationContext());


        // View
        backButton = findViewById( R.id.bt_extract_back );
        copyButton = findViewById( R.id.bt_extract_copy );
        saveButton = findViewById( R.id.bt_extract_save );


        noDataView = findViewById( R.id.tv_extract_no_data );
        pageRecycler = findViewById( R.id.rv_extract_list );


        // Set button listener
        backButton.setOnClickListener( new ExtractResultClickListener(this, 0) );
        copyButton.setOnClickListener( new ExtractResultClickListener(this, 1) );
        saveButton.setOnClickListener( new ExtractResultClickListener(this, 2) );


        // Data
        Intent inIntent = getIntent();
        Bundle extras = inIntent.getExtras();

        // Without extras no arrays are created, so selectedPages and pageTexts stay null.
        if ( extras != null ) {
            pdfUri = inIntent.getData();

            PdfFileUtils.queryFileInfo(getContentResolver(), pdfUri);

            totalPages = inIntent.getIntExtra("EXTRA_EXTRACT_TOTAL_PAGE", 0);
            // Defaults to all pages when the flag is missing.
            boolean isAllPage = inIntent.getBooleanExtra("EXTRA_EXTRACT_IS_ALL_PAGE", true);
            if ( isAllPage ) {
                // Every page is selected, for example three true entries for a three-page file.
                selectedPages = new boolean[totalPages];
                for ( int i = 0 ; i < selectedPages.length; i++ ) {
                    selectedPages[i] = true;
                }
            }
            else {
                selectedPages = inIntent.getBooleanArrayExtra("EXTRA_EXTRACT_PAGE_LIST");
                // In this branch the selection array sets the count; the page-list extra must be
                // present, since its length is read directly.
                totalPages = selectedPages.length;
            }

            // Each slot starts as an empty string, so joining a page whose text was never set adds
            // no "null" text.
            pageTexts = new String[selectedPages.length];
            for ( int i = 0 ; i < pageTexts.length; i++ ) {
                pageTexts[i] = "";
            }

        }
        else {
            Log.e("CKH_ExtractResultActivity", "onCreate: ExtractResultActivity intent.getExtras() is null, please pass");
        }


        // Loading Component
        fullScreenLayout = findViewById( R.id.ll_full_screen_bg );
        loadingImage = findViewById( R.id.iv_full_screen_loading );
        loadingText = findViewById( R.id.tv_full_screen_loading );

        // Taps on the loading overlay go to the same listener class with code 3.
        fullScreenLayout.setOnClickListener( new ExtractResultClickListener(this, 3) );

        // loading - image animation
        LoadingDrawable drawable = new LoadingDrawable(this);
        loadingImage.setImageDrawable(drawable);
        drawable.setup();
        drawable.prepare();
        drawable.init();
        drawable.start();


        // Extract text
        Log.d("CKH_ExtractResultActivity", "**************************   extract() **************************" );
        // The overlay is shown before the threads start, so it is already visible while they run.
        showHideFullScreen(true);


        // start countdown
        Log.d("CKH_ExtractResultActivity", "countdown: start");

        // Two tasks, built with codes 1 and 0, run on separate threads at the same time; the field
        // is overwritten, so only the code-0 thread stays reachable through it.
        CountdownTask task = new CountdownTask( activity, 1 );
        countdownThread = new Thread( task );
        countdownThread.start();

        task = new CountdownTask( activity, 0 );
        countdownThread = new Thread( task );
        countdownThread.start();


        // Permission
        ColumnIndexUtil.requestPermissions(
                activity,
                storagePermissions,
                2340
        );
    }

    @Override
    public final void onResume() {
        Log.d("CKH_ExtractResultActivity_lifecycle", "onResume() ");
        super.onResume();
    }
}
