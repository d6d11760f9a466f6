/*
 * Serves as the main menu: it applies the saved day or night mode, shows a two-column grid of
 * eight entries, and starts the matching screen when one is tapped. onCreate applies the mode
 * before setContentView and builds menuItems, onResume creates the grid and a new MenuAdapter with
 * this activity as its click listener, and onClick maps the tapped row's layout position to an
 * action. The day-night entry flips the stored mode, raises the need-switch flag and restarts the
 * activity so the next onCreate applies it. A PDF picked in the system chooser returns in
 * onActivityResult under request code 1121 and is opened in ReadActivity.
 */
package com.ralsatec.pdfreadertools;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsWriter;

import core.ConsentManager;
import app.core.HostActivity;

import app.list.ItemHolder;
import recycler.ListItemAnimator;

import app.consent.AdsManager;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import java.util.ArrayList;

import app.merge.MenuAdapter;

import app.pdf.model.IdTriple;

import app.listener.MenuClickListener;

public class MenuActivity extends HostActivity implements MenuClickListener {

    public static final String TAG = "CKH_MenuActivity";
    public static final String TAG_lc = "CKH_MenuActivity_lifecycle";

    public MenuActivity activity = null;
    public MyToolbar toolbar = null;
    public RecyclerView menuListView;
    public MenuAdapter menuAdapter;
    public ArrayList menuItems = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Log.d(TAG, "MenuActivity.onCreate() ");

        /**
         * This set up day night mode
         */
        if (AdsManager.instance == null) {
            AdsManager.instance = new AdsManager();
        }
        String modeTag = AdsManager.TAG;
        Log.d(modeTag, "setMode()");
        Context baseContext = activity.getBaseContext();
        // PREFERENCE_KEY_IS_NEED_SWITCH defaults to true, so a launch with no saved value also
        // applies a mode, and IS_NIGHT_MODE_ENABLE defaults to false, which selects day mode.
        boolean isNeedSwitch = baseContext.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE)
                .getBoolean("PREFERENCE_KEY_IS_NEED_SWITCH", true);
        Log.d(modeTag,
                "setMode() isNeedSwitch=" + isNeedSwitch + "  isNightMode:"
                + baseContext.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE)
                .getBoolean("IS_NIGHT_MODE_ENABLE", false));
        if (isNeedSwitch) {
            // The need-switch flag is written back as false before the mode is applied, so this
            // block is skipped until the day-night entry sets it again.
            SettingsWriter.putBoolean(baseContext, "PREFERENCE_KEY_IS_NEED_SWITCH", false);
            boolean isNightMode = baseContext.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE)
                    .getBoolean("IS_NIGHT_MODE_ENABLE", false);
            Log.d(modeTag, "switch to " + (isNightMode ? "Night Mode" : "Day Mode"));
            // Runs before setContentView below, so the mode is set before the layout is inflated.
            if (isNightMode) {
                ConsentManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
            } else {
                ConsentManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
            }
        }

        setContentView(R.layout.activity_menu);
        toolbar = new MyToolbar(activity);
        toolbar.setupToolbar();

        new UmpConsentHelper(activity, toolbar);

        /**
         * Set up layout menu
         * ID, Icon, Name
         */
        menuItems = new ArrayList<IdTriple>();
        // The order of this list must match the position checks in onClick: index 0 opens a PDF, 1
        // history, 2 switches mode, 3 is the blank entry, and 4 to 7 open the merge, split,
        // extract and password screens.
        menuItems.add(new IdTriple(0, R.drawable.ic_icon_main_x30, "Open PDF"));
        menuItems.add(new IdTriple(1, R.drawable.ic_icon_history_x30, "History"));
        menuItems.add(new IdTriple(2, R.drawable.ic_icon_day_and_night_x30, "Day Night Mode"));
        menuItems.add(new IdTriple(3, R.drawable.ic_icon_main_x30, "BLANK_HIDE"));
        menuItems.add(new IdTriple(4, R.drawable.ic_menu_merge_x512, "Merge PDF"));
        menuItems.add(new IdTriple(5, R.drawable.ic_menu_split_x512, "Split PDF"));
        menuItems.add(new IdTriple(6, R.drawable.ic_menu_extract_x512, "Extract Text"));
        menuItems.add(new IdTriple(7, R.drawable.ic_menu_password_x512, "PDF with password"));
    }

    @Override
    public final void onResume() {
        Log.d(TAG_lc, "onResume() ");
        super.onResume();

        // The grid and adapter are rebuilt on every resume from the list built once in onCreate.
        menuListView = findViewById(R.id.rv_menu_pdf);
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new GridLayoutManager(this, 2);
        menuListView.setLayoutManager(layoutManager);
        menuListView.setItemAnimator(new ListItemAnimator());

        for (IdTriple item : (ArrayList<IdTriple>) menuItems) {
            Log.d(TAG, "Menu item id :" + item.id + " ivIcon :" + item.iconRes + " description :" + item.label);
        }

        menuAdapter = new MenuAdapter(this, menuItems);
        menuListView.setAdapter(menuAdapter);
        // Assigned after the adapter is attached; taps on rows reach onClick below through this
        // field.
        menuAdapter.clickListener = activity;
    }

    @Override
    public void onClick(View v) {
        // A view that is not a list row yields no holder and position -1, which matches no branch
        // below, so the click does nothing beyond logging.
        ItemHolder holder = RecyclerView.getChildViewHolderInt(v);
        int itemPosition;
        if (holder != null) {
            itemPosition = holder.getLayoutPosition();
        } else {
            itemPosition = -1;
        }
        Log.d(TAG, "onClick(View view) click on itemPosition:" + itemPosition);
        if (itemPosition == 0) { // open PDF
            Log.d(TAG, "Click on position 0. open PDF by open file chooser then goto ReadActivity");
            Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickIntent.setType("application/pdf");
            pickIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // Request code 1121 is what onActivityResult checks to recognise the chooser's answer.
            startActivityForResult(Intent.createChooser(pickIntent, "Select PDF"), 1121);
        } else if (itemPosition == 1) { // view History
            Log.d(TAG, "Click on position 1. view History = HistoryActivity");
            Intent historyListIntent = new Intent(this, HistoryActivity.class);
            startActivity(historyListIntent);
        } else if (itemPosition == 2) { // Day Night Mode
            if (AdsManager.instance == null) {
                AdsManager.instance = new AdsManager();
            }
            Log.d(AdsManager.TAG, "switchMode()");
            Context baseContext = activity.getBaseContext();
            // Stores the opposite of the current night flag, so false becomes true and true
            // becomes false, and then sets the need-switch flag so the restarted onCreate applies
            // it.
            SettingsWriter.putBoolean(baseContext, "IS_NIGHT_MODE_ENABLE",
                    !baseContext.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE)
                    .getBoolean("IS_NIGHT_MODE_ENABLE", false));
            SettingsWriter.putBoolean(baseContext, "PREFERENCE_KEY_IS_NEED_SWITCH", true);
            // restart this activity so the new mode is applied
            Intent restartIntent = activity.getIntent();
            // The activity relaunches with its own intent; finish is called before startActivity
            // and the restart uses no transition animation.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.finish();
            activity.startActivity(restartIntent);
            Log.d(TAG, "MyDayNightMode.switchMode()");
        } else if (itemPosition == 3) { // blank item
            Log.d(TAG, "Click on blank display");
        }  else if (itemPosition == 4) { // Merge PDF
            Log.d(TAG, "Click on position 3. Merge PDF = MergeActivity");
            Intent mergeListIntent = new Intent(this, MergeActivity.class);
            startActivity(mergeListIntent);
        } else if (itemPosition == 5) { // Split PDF
            Log.d(TAG, "Click on position 4. Split PDF = SplitActivity");
            Intent splitIntent = new Intent(this, SplitActivity.class);
            startActivity(splitIntent);
        } else if (itemPosition == 6) { // Extract Text
            Log.d(TAG, "Click on position 6. Extract Text = ExtractActivity");
            Intent extractIntent = new Intent(this, ExtractActivity.class);
            startActivity(extractIntent);
        } else if (itemPosition == 7) { // PDF with password
            Log.d(TAG, "Click on position 7. Extract Text = PasswordActivity");
            Intent passwordIntent = new Intent(this, PasswordActivity.class);
            startActivity(passwordIntent);
        }
    }

    /**
     * handles the PDF picked in the file chooser and opens it in ReadActivity
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the chooser request is handled; a cancelled pick or another
        // request code falls through with nothing done.
        if (resultCode == RESULT_OK  && requestCode == 1121) {
            Uri pdfUri = data.getData();
            int takeFlags = data.getFlags();
            // Keeps only the read-grant bit of the returned flags; when it is missing the fact is
            // logged but the PDF is still forwarded.
            takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (takeFlags == 0) {
                Log.e(TAG, "Read URI permission flag not available");
            }
            Log.d(TAG, "onActivityResult: pdfUri.getPath=" + pdfUri.getPath());
            Log.d(TAG, "onActivityResult: pdfUri.toString=" + pdfUri.toString());

            //parameterize Action
            Intent readIntent = new Intent(this, ReadActivity.class);
            readIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            readIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            readIntent.putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI");

            // Unlike the history path, the URI travels as the intent data together with
            // COMMAND_FILE_CHOOSER_URI rather than as a string extra.
            readIntent.setData(pdfUri);

            startActivity(readIntent);
        }
    }

    /**
     * shows whether the requested permission was granted
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1122 is answered, and only the first grant result is checked; an empty
        // result array counts as denied.
        if (requestCode == 1122) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
