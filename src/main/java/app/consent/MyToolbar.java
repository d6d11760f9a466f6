/*
 * Sets up an activity's toolbar and wires its icons to click handlers. setupToolbar must run
 * first: it finds the toolbar, sets its title and colour, installs it as the support action bar,
 * and attaches the rate-us and share handlers. setupBackNavigation then needs that toolbar, which
 * is why setupToolbarWithBack calls the two in that order. addSettingMenu shows or hides the
 * settings icon on its own.
 */
package app.consent;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.ralsatec.pdfreadertools.R;
import androidx.core.content.ContextCompat;

import app.core.HostActivity;

public final class MyToolbar implements ToolbarHost {

    public static final String TAG = "CKH_" +  MyToolbar.class.getSimpleName();

    public String title = null;
    public Toolbar toolbar = null;

    public HostActivity activity = null;

    public MyToolbar(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    public final void setupToolbar() {
        Log.d(TAG, " ---------- MyToolbar ---------------- ");
        Log.d(TAG, "START createToolBar(): ");

        HostActivity activity = this.activity;
        // The activity's layout must contain tb_toolbar, iv_favorite_icon and iv_share_to;
        // findViewById returns null for a missing view, and the calls that follow then throw.
        this.toolbar = (Toolbar) activity.findViewById(R.id.tb_toolbar);
        {
            String title = this.title;
            // A title given to the two-argument constructor wins; otherwise the app_desc string is
            // used.
            if (title == null) title = StringResources.getStringResource(activity, R.string.app_desc);
            this.toolbar.setTitle(title);
        }
        this.toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.md_theme_onPrimary));
        activity.setSupportActionBar(this.toolbar);

        ImageView starImg = (ImageView) activity.findViewById(R.id.iv_favorite_icon);
        // Kind 0 opens the rate-us dialog and kind 1 shares the store link; see
        // ToolbarActionListener.
        starImg.setOnClickListener(new ToolbarActionListener(this, 0));
        ImageView shareImg = (ImageView) activity.findViewById(R.id.iv_share_to);
        shareImg.setOnClickListener(new ToolbarActionListener(this, 1));
    }

    public MyToolbar(HostActivity hostActivity, String title) {
        this(hostActivity);
        this.title = title;
    }

    public final void setupBackNavigation(Toolbar toolbar) {
        HostActivity hostActivity = this.activity;
        if (hostActivity.getSupportActionBar() != null) {
            hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            hostActivity.getSupportActionBar().enableHomeDisplay();
        }

        // Kind 2 makes the navigation icon call the activity's onBackPressed.
        toolbar.setNavigationOnClickListener(new ToolbarActionListener(this, 2));
    }

    public final void setupToolbarWithBack() {
        Log.d(TAG, "START createToolBarWithBack()");
        this.setupToolbar();
        this.setupBackNavigation(this.toolbar);
    }

    public final void addSettingMenu(boolean isAddResetConsentIcon) {
        Log.d(TAG, "addSettingMenu: isAddResetConsentIcon="+ isAddResetConsentIcon);
        HostActivity activity = this.activity;
        ImageView settingsMenuIcon = (ImageView) activity.findViewById(R.id.iv_setting_icon);
        if(settingsMenuIcon == null) {
            Log.d(TAG, "addSettingMenu() findViewById(R.id.iv_setting_icon) in null.");}
        else{
            Log.d(TAG, "addSettingMenu: findViewById(R.id.iv_setting_icon) not null");
            int visibility = View.GONE;
            // Only when the icon is shown does it get a listener, kind 3, which opens the settings
            // popup menu. A missing icon view is only logged.
            if (isAddResetConsentIcon) {
                visibility = View.VISIBLE;
                settingsMenuIcon.setOnClickListener(new ToolbarActionListener(this, 3));
            }
            settingsMenuIcon.setVisibility(visibility);
        }
    }
}
