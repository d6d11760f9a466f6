/*
 * Shows a PDF in a viewer, taking the document from a file-chooser or history command in the
 * launching intent, or from a system VIEW or SEND intent that carries a URI. onCreate sets up the
 * toolbar and its four icon buttons and asks for storage read permission, showing a rationale
 * dialog first when the platform wants one. It then records where the document comes from in
 * fileUri or historyItemId and calls displayFromUri. displayFromUri loads the history row when
 * needed and configures the viewer with the start page, listeners, night mode and an optional
 * password. On failure it offers to delete a history entry whose file is gone. The viewer's page
 * callbacks keep currentPage, which saveCurrentPage writes back to the history row as a 1-based
 * page when the activity is destroyed.
 */
package com.ralsatec.pdfreadertools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralsatec.pdfreadertools.database.AppDatabase;
import com.github.barteksc.pdfviewer.PDFView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertController;
import app.core.HostActivity;

import db.RoomSqlQuery;

import ads.consent.internal.ColumnIndexUtil;

import app.consent.ActionClickListener;
import util.PathResolver;
import app.consent.NightMode;
import app.consent.StringResources;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import app.handlers.ReadActivityClickListener;
import app.handlers.ReadPermissionDialogListener;
import app.handlers.ReadDialogListener;

import app.merge.HistoryDao;

import app.pdf.model.PdfListItem;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import viewer.PdfLoadConfig;
import app.version.ProxyHolder;
import androidx.activity.result.contract.ActivityResultContracts;
import rationale.RationaleApi31;
import rationale.RationaleApi32;
import rationale.RationaleLegacy;

import dbutil.DbQueryUtil;

import layout.DefaultPageLayoutHandler;

public class ReadActivity extends HostActivity  implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    /**
     * Self reference set in onCreate so that helpers and listeners built here can reach the
     * activity; it is null until onCreate runs.
     */
    public ReadActivity activity = null;
    public MyToolbar toolbarHelper = null;

    public ImageView addBookmarkButton = null;
    public ImageView showBookmarkButton = null;
    /**
     * The same request code goes to the direct permission request and to the rationale dialog's OK
     * listener, so both paths report under one code.
     */
    public final int permissionRequestCode = 112;

    /**
     * Static, so the value is shared by every instance of this activity. It is first set from a
     * history row's file name, then replaced by the path resolved from fileUri.
     */
    public static String filePath = "";
    public Uri fileUri = null;

    // Model
    public PDFView pdfView = null;
    public PdfListItem historyItem = null;
    /**
     * -1 means no history id came with the intent; the value is read only when openedFromHistory
     * is true.
     */
    public int historyItemId = -1;

    /**
     * 0-based index of the page the viewer last reported.
     */
    public int currentPage = 0;

    /**
     * True for VIEW and SEND intents. For history entries it is replaced by the row's isFormUrl
     * value.
     */
    public boolean isExternalIntent = false;
    public boolean openedFromHistory = false;

    /**
     * Passed unchanged into the viewer config; null opens the document without a password.
     */
    public String decryptPassword = null;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        activity = this;

        Log.d( "APP_ReadActivity", "ReadActivity.onCreate() ");

        toolbarHelper = new MyToolbar(activity, "PDF Reader");
        HostActivity hostActivity = toolbarHelper.activity;
        // Assigns the found toolbar to the helper and to the local in one step, so both refer to
        // the same view in the setup below.
        Toolbar toolbar = toolbarHelper.toolbar = hostActivity.findViewById(R.id.tb_toolbar);
        String title = toolbarHelper.title;
        toolbar.setTitle(title == null ? StringResources.getStringResource(hostActivity, R.string.app_desc) : title);
        toolbarHelper.toolbar.setTitleTextColor(ContextCompat.getColor(hostActivity, R.color.md_theme_onPrimary));
        hostActivity.setSupportActionBar(toolbarHelper.toolbar);
        toolbarHelper.setupBackNavigation(toolbarHelper.toolbar);
        new UmpConsentHelper(activity, toolbarHelper);

        ImageView infoFileButton = findViewById(R.id.iv_info_icon);
        infoFileButton.setOnClickListener( new ReadActivityClickListener(this,0) );

        ImageView shareFileButton = findViewById(R.id.iv_share_file_to);
        shareFileButton.setOnClickListener( new ReadActivityClickListener(this,1) );

        addBookmarkButton = findViewById(R.id.iv_tb_add_bookmark);
        addBookmarkButton.setOnClickListener( new ReadActivityClickListener(this,2) );

        showBookmarkButton = findViewById(R.id.iv_tb_show_bookmark);
        showBookmarkButton.setOnClickListener( new ReadActivityClickListener(this,3) );

        pdfView = findViewById(R.id.pdf_view);

        // Runs only when read permission is missing; when it is already granted the code just logs
        // and goes on to read the intent.
        boolean isGranted = ColumnIndexUtil.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if( !isGranted ) {
            boolean shouldShowRequestPermissionRationale;
            // Picks the rationale helper by SDK level: 32 and up, exactly 31, or older. The first
            // branch applies only when the requested permission is the notification one on a
            // system older than 13.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                shouldShowRequestPermissionRationale = false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                shouldShowRequestPermissionRationale =  RationaleApi32.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                shouldShowRequestPermissionRationale =  RationaleApi31.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                shouldShowRequestPermissionRationale =  RationaleLegacy.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // When a rationale is wanted, the request is left to the dialog's OK listener;
            // otherwise it is made at once. In both cases the file load below goes ahead without
            // waiting for the result.
            if( shouldShowRequestPermissionRationale ){

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Permission Needed");
                // The message is written straight into the builder's parameters rather than set
                // through a setter.
                builder.P.message = "Rationale";

                builder.setPositiveButton(android.R.string.ok, new ReadPermissionDialogListener(this,permissionRequestCode));

                AlertDialog dialog = builder.create();
                dialog.show();

            }else{
                ColumnIndexUtil.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE} , permissionRequestCode);
            }
        }else{
            Log.d( "APP_ReadActivity", "requestPremission_READ_EXTERNAL_STORAGE() the request permission is already Granted.");
        }

        String action;
        Intent intent = getIntent();
        // A COMMAND extra takes priority over the intent action. An unrecognised COMMAND value
        // leaves fileUri null and both flags false, so displayFromUri shows the error toast.
        String commandFromIntent = intent.getStringExtra("COMMAND");
        if (commandFromIntent != null) {
            // The value is not null since COMMAND was in the extra keys.
            // So treat the intent differently
            if ( commandFromIntent.equalsIgnoreCase("COMMAND_FILE_CHOOSER_URI")){
                Log.d( "APP_ReadActivity", "onCreate: COMMAND_FILE_CHOOSER_URI"  );
                fileUri = getIntent().getData();
                isExternalIntent =  false;
            }else if ( commandFromIntent.equalsIgnoreCase("COMMAND_HISTORY_URI")){
                Log.d( "APP_ReadActivity", "onCreate: COMMAND_HISTORY_URI"  );
                // If the extra is missing, the id stays at -1 and the history lookup finds no row.
                historyItemId = getIntent().getIntExtra("EXTRA_pdfHistoryListItem_ID" , historyItemId);
                openedFromHistory   = true;
                isExternalIntent =  false;
            }
        }else{
            // Without COMMAND only VIEW and SEND are handled: VIEW carries the URI as the intent
            // data, SEND in EXTRA_STREAM. Any other action leaves fileUri null.
            action = intent.getAction();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Intent.ACTION_VIEW.equals(action)) {

                Log.d( "APP_ReadActivity", "onCreate: Intent.ACTION_VIEW ");

                fileUri = intent.getData();
                isExternalIntent = true;
            } else  if (Intent.ACTION_SEND.equals(action)) {

                Log.d( "APP_ReadActivity", "onCreate: Intent.ACTION_SEND ");

                fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                isExternalIntent = true;
            }
        }

        // The password is stored only when the extra is present, so a missing extra does not clear
        // a value already held.
        String decrypt= intent.getStringExtra("EXTRA_DECRYPT_PASSWORD");
        if( decrypt != null){
            decryptPassword = decrypt;
        }

        // The load starts immediately, whatever the outcome of the permission request.
        displayFromUri();

    }

    /**
     * Created by obtainPdfPassword and closed at the start of each displayFromUri call, so a load
     * that follows a password prompt never leaves the prompt on screen.
     */
    public AlertDialog passwordDialog;

    /**
     * Returns true once the viewer load has been started. It returns false when there is no URI or
     * when one of the two caught exceptions occurs.
     */
    public final boolean displayFromUri(){
        Log.d( "APP_ReadActivity", "displayFromUri()");

        if( passwordDialog!=null ){
            Log.d( "APP_ReadActivity", "myAlertdialog!= null");
            passwordDialog.hide();
            passwordDialog.cancel();
            passwordDialog.dismiss();
            passwordDialog = null;
        }else{
            Log.d( "APP_ReadActivity", "myAlertdialog== null");
        }


        if ( openedFromHistory ){
            HistoryDao historyDao = AppDatabase.getInstance(this).historyDao();
            long id = historyItemId;
            // One bound argument with LIMIT 1 gives at most one row; the query object goes back
            // through release in the finally block.
            RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM PdfHistoryListItem WHERE id = ? LIMIT 1");
            query.bindLong(1, id);
            historyDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbQueryUtil.query(historyDao.database, query);
            PdfListItem item;
            try {
                // Column indexes are looked up before the cursor moves, and a missing column
                // throws. The finally block still closes the cursor and releases the query.
                int viewTypeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "viewType");
                int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
                int filenameIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "filename");
                int noteIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "note");
                int uriPdfIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "uriPdf");
                int atOrderIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atOrder");
                int isPinIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isPin");
                int isSyncIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isSync");
                int atPageIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "atPage");
                int createIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "create");
                int lastReadIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "lastRead");
                int isFormUrlIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isFormUrl");
                int fileSizeIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "fileSize");
                int infoIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "info");
                // An empty result, meaning no row has that id, leaves item null, so fileUri is not
                // replaced below.
                if (cursor.moveToFirst()) {
                    int itemId = cursor.getInt(idIndex);
                    // Nullable text columns stay null instead of becoming empty strings.
                    String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
                    String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                    String uriPdf = cursor.isNull(uriPdfIndex) ? null : cursor.getString(uriPdfIndex);
                    long atOrder = cursor.getLong(atOrderIndex);
                    Integer isPinValue;
                    if (cursor.isNull(isPinIndex)) {
                        isPinValue = null;
                    } else {
                        isPinValue = cursor.getInt(isPinIndex);
                    }
                    // Maps 0 to false, any other number to true and NULL to null; for example, a
                    // stored 2 gives true.
                    Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                    boolean isSync = cursor.getInt(isSyncIndex) != 0;
                    int atPage = cursor.getInt(atPageIndex);
                    long create = cursor.getLong(createIndex);
                    long lastRead = cursor.getLong(lastReadIndex);
                    boolean isFormUrl = cursor.getInt(isFormUrlIndex) != 0;
                    long fileSize = cursor.getLong(fileSizeIndex);
                    String info = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                    item = new PdfListItem(itemId, filename, note, uriPdf, atOrder, isPin.booleanValue(), isSync, atPage, create, lastRead, isFormUrl, fileSize, info);
                    // viewType is not a constructor argument, so it is set on the built item
                    // afterwards.
                    item.viewType = cursor.getInt(viewTypeIndex);
                } else {
                    item = null;
                }
            } finally {
                cursor.close();
                query.release();
            }
            historyItem = item;
            // The history row replaces any URI, external flag and file name that came from the
            // intent. Without a row, fileUri stays null and the error toast below is shown.
            if (historyItem != null) {
                fileUri = Uri.parse(historyItem.uriPdf);
                isExternalIntent= historyItem.isFormUrl;
                filePath = historyItem.filename;
                // atPage is stored 1-based and the viewer counts from 0: a row with atPage 5 opens
                // at index 4.
                initialPage = historyItem.atPage -1;
            }
        }

        if ( fileUri == null){
            Toast toast = Toast.makeText(getBaseContext(),
                    "Error to open file, please try again.",
                    Toast.LENGTH_LONG);
            toast.show();
        } else {

            try{
                // Both catch blocks below handle exceptions raised from this call onward,
                // including those from configuring and loading the viewer.
                filePath= PathResolver.getPathFromUri(activity,fileUri);

                // Creates the shared NightMode instance lazily before the setting is read.
                if (NightMode.instance == null) {
                    NightMode.instance = new NightMode();
                }
                Context context = activity.getBaseContext();
                boolean isNightMode = NightMode.isNightModeEnabled(context);

                // The config only collects settings; nothing is read or shown until config.load()
                // runs.
                PdfLoadConfig config = new PdfLoadConfig(pdfView, new ProxyHolder(16, fileUri));
                config.defaultPage = initialPage;
                config.onPageChangeListener = this;
                config.enableAnnotationRendering = true;
                config.onLoadListener = this;
                config.pageLayoutHandler = new DefaultPageLayoutHandler(this);
                config.spacing = 10; // 10 dp page spacing between pages
                config.onErrorListener = this;
                config.nightMode = isNightMode;
                config.onPageErrorListener = this;
                config.password = decryptPassword;
                config.load();

                // Tries to keep access to the URI beyond this session. A failure is only logged,
                // so a URI without a persistable grant is still shown this time.
                try{
                    getContentResolver().takePersistableUriPermission(fileUri , Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }catch ( Exception error){
                    Log.d("APP_ReadActivity", "displayFromUri: getContentResolver().takePersistableUriPermission() Exception.");
                    Log.d("APP_ReadActivity", "displayFromUri: " + error.toString());
                    error.printStackTrace();
                }
                return true;

            }catch(CursorIndexOutOfBoundsException error){

                // Both exception types get the same handling: a file-not-found toast and, for
                // history entries, a delete prompt.
                Toast.makeText(getBaseContext(), StringResources.getStringResource(activity.getBaseContext(),R.string.file_not_found),Toast.LENGTH_SHORT).show();

                // Only history entries get the delete prompt: yes goes to ReadDialogListener code
                // 2, no to code 1.
                if( openedFromHistory ) {
                    Log.d( "APP_ReadActivity", " file not found and open form the history, so try to ask to delete the history item");

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    Context context = activity.getBaseContext();

                    builder.setTitle(StringResources.getStringResource(context,R.string.alert_dialog_confirm_delete_title));
                    AlertController.AlertParams params = builder.P;
                    params.message = StringResources.getStringResource(context,R.string.alert_dialog_confirm_delete_message);
                    params.iconId = R.drawable.ic_sys_delete_x24;

                    builder.setPositiveButton(android.R.string.yes, new ReadDialogListener(this, 2));
                    builder.setNegativeButton(android.R.string.no, new ReadDialogListener(this, 1));

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }

            }catch(SecurityException error){
                    // Same handling as the CursorIndexOutOfBoundsException case above.
                    Toast.makeText(getBaseContext(), StringResources.getStringResource(activity.getBaseContext(),R.string.file_not_found),Toast.LENGTH_SHORT).show();

                    if( openedFromHistory ) {
                        Log.d( "APP_ReadActivity", " file not found and open form the history, so try to ask to delete the history item");

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        Context context = activity.getBaseContext();
                        builder.setTitle(StringResources.getStringResource(context,R.string.alert_dialog_confirm_delete_title));
                        AlertController.AlertParams params = builder.P;
                        params.message = StringResources.getStringResource(context,R.string.alert_dialog_confirm_delete_message);
                        params.iconId = R.drawable.ic_sys_delete_x24;

                        builder.setPositiveButton(android.R.string.yes, new ReadDialogListener(this, 2));
                        builder.setNegativeButton(android.R.string.no, new ReadDialogListener(this,1));

                        AlertDialog dialog = builder.create();

                        dialog.show();
                    }

            }
        }
        // Reached after the null-URI toast or after either catch block.
        return false;
    }

    /**
     * 0-based start page for the viewer. It is 0 unless a history row sets it, and displayFromUri
     * sets it before building the config.
     */
    public Integer initialPage = 0;

    /**
     * message is a string resource id, used as the dialog title. The dialog cannot be cancelled,
     * so the user must pick Continue, which passes the input field to ActionClickListener code 4,
     * or Cancel, which goes to ReadDialogListener code 0.
     */
    public final void obtainPdfPassword(int message){

        Log.d( "APP_ReadActivity", "obtainPdfPassword()");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText passwordInput = new EditText(activity);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        AlertController.AlertParams params = builder.P;
        params.title = params.context.getText(message);

        builder.setView(passwordInput);

        LinearLayout altDialogLayout = new LinearLayout(this);
        altDialogLayout.setOrientation(LinearLayout.VERTICAL);
        altDialogLayout.addView(passwordInput);

        // The later setView replaces the earlier one, so the dialog shows the vertical layout that
        // wraps the password field.
        builder.setView(altDialogLayout);
        builder.P.cancelable = false;

        builder.setPositiveButton(R.string.input_password_continue, new ActionClickListener(this,4, passwordInput));
        builder.setNegativeButton(R.string.input_password_cancel, new ReadDialogListener(this,0));

        passwordDialog = builder.create();
        passwordDialog.show();
    }

    /**
     * Both launchers are registered as field initializers, which runs during construction, before
     * the activity starts, as registerForActivityResult requires. Their results go to ProxyHolder
     * handlers 15 and 19.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> bookmarkListLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProxyHolder(15, this));


    public final androidx.activity.result.ActivityResultLauncher<Intent> bookmarkAddLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProxyHolder(19, this));


    /**
     * The viewer reports every page it shows; the page is kept for saveCurrentPage.
     */
    @Override
    public final void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    /**
     * Writes only for a history-backed document whose stored page differs. For example,
     * currentPage 6 sets atPage to 7 and updates the row; if atPage is already 7, nothing is
     * written. The update runs on the calling thread.
     */
    public final void saveCurrentPage(){
        if( historyItem != null && historyItem.atPage!= currentPage +1 ){
            HistoryDao historyDao = AppDatabase.getInstance(this).historyDao();
            historyItem.atPage = currentPage+1;
            historyDao.update(historyItem);
        }
    }

    @Override

    public final void onDestroy() {
        super.onDestroy();
        Log.d( "APP_ReadActivity_lifecycle",    "onDestroy()" );
        // Saves after super.onDestroy(), so the last page the viewer reported is the one stored.
        saveCurrentPage();
    }

    @Override
    public final void onResume() {

        Log.d( "APP_ReadActivity_lifecycle",    "onResume() " );
        super.onResume();

    }

}
