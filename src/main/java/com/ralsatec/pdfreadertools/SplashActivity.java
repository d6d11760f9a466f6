/*
 * Shows a splash screen with the app version and logs app and device details. onCreate reads an
 * optional countdown length from the launching intent and hides the system bars. onResume starts a
 * SplashCountdownTimer only once, and startGotoActivity cancels that timer before opening
 * MenuActivity. A tap on the start control reaches startGotoActivity through onClickStart.
 */
package com.ralsatec.pdfreadertools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.HostActivity;

import app.analytics.AnalyticsHelper;

import app.consent.AdmobTestDevice;
import app.consent.LogTags;

import app.handlers.SplashCountdownTimer;

public class SplashActivity extends HostActivity {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public SplashActivity activity = null;

    public long timeOutMillis=600;
    public ProgressBar progressBar = null;
    public boolean startRequested = false;

    public CountDownTimer countDownTimer = null;

    /**
     * Fixed to MenuActivity by the constructor; startGotoActivity launches it.
     */
    public final Class gotoActivityClass;

    public View decorView;

    public SplashActivity() {
        boolean enabled = AnalyticsHelper.enabled;
        gotoActivityClass = MenuActivity.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        activity = this;

        System.out.println("SplashActivity.onCreate()");

        // Log information about the app and the device
        Context infoContext = activity.getApplicationContext();
        String tag = LogTags.TAG;
        // The whole diagnostics block is wrapped in a try, so a failure such as a missing
        // telephony service is printed and does not stop the splash screen.
        try {
            Log.d(tag, "---------- APP -------------------");
            int versionCode;
            try {
                versionCode = infoContext.getPackageManager()
                        .getPackageInfo(infoContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Falls back to 0 for the code and to "N/A" for the name when the package lookup
                // fails.
                versionCode = 0;
            }
            Log.d(tag, "showInfo: BuildConfig.VERSION_CODE = " + versionCode);
            String versionName;
            try {
                versionName = infoContext.getPackageManager()
                        .getPackageInfo(infoContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "N/A";
            }
            Log.d(tag, "showInfo: BuildConfig.VERSION_NAME = " + versionName);
            Log.d(tag, "---------- OS -------------------");
            int sdkInt = Build.VERSION.SDK_INT;
            Log.d(tag, "showInfo: Build.VERSION.SDK_INT = " + sdkInt);
            Log.d(tag, "showInfo: Build.VERSION.CODENAME = " + Build.VERSION.CODENAME);
            Log.d(tag, "showInfo: Build.VERSION.RELEASE = " + Build.VERSION.RELEASE);
            Log.d(tag, "showInfo: Build.VERSION.INCREMENTAL = " + Build.VERSION.INCREMENTAL);
            // RELEASE_OR_CODENAME is read only on API 30 and up, where the field exists.
            if (sdkInt >= Build.VERSION_CODES.R) {
                Log.d(tag, "showInfo: Build.VERSION.RELEASE_OR_CODENAME = " + Build.VERSION.RELEASE_OR_CODENAME);
            }
            Log.d(tag, "showInfo: Locale Country code = "
                    + infoContext.getResources().getConfiguration().getLocales().get(0).getCountry());
            Log.d(tag, "showInfo: Network Country code = "
                    + ((TelephonyManager) infoContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdmobTestDevice.logAdmobTestDeviceId(activity);


        decorView = getWindow().getDecorView();
        progressBar = findViewById(R.id.sps_wait);
        TextView versionText = findViewById(R.id.tv_sps_version_name);
        // Shows "N/A" when the package lookup fails.
        String version = "N/A";
        Context applicationContext = activity.getApplicationContext();
        try {
            version = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(version);

        Intent intent = getIntent();
        if (intent != null) {
            // The default of 600 ms is kept unless the launching intent carries
            // EXTRA_SET_TIME_OUT.
            timeOutMillis = intent.getLongExtra("EXTRA_SET_TIME_OUT", timeOutMillis);
            Log.d("APP_SplashActivity", "call back from other activity, " + "Set time out to " + timeOutMillis);
        } else {
            Log.d("APP_SplashActivity", "onCreate: initial call, so set time out to : " + timeOutMillis);
        }


        // Hide the status bar and lay the content out behind the system bars.
        decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        startRequested = false;

    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("APP_SplashActivity", " onResume() ");
        // The timer is created only once per instance; later resumes keep the existing timer and
        // do not restart it.
        if (countDownTimer != null) {
            Log.d("APP_SplashActivity", "countDownTimer not null, not create a new countDownTimer, so just return");
            return;
        }


        countDownTimer = new SplashCountdownTimer(this, timeOutMillis).start();
    }


    public final void startGotoActivity() {
        Log.d("APP_SplashActivity", "startGotoActivity() ");
        // Cancels any running countdown before the launch. This activity is not finished here, so
        // it stays on the back stack.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.d("APP_SplashActivity", "cancel countDownTimer ");
        }
        Log.d("APP_SplashActivity", "startGotoActivity() start the GotoActivity");
        Intent intent = new Intent(this, gotoActivityClass);
        startActivity(intent);
    }

    public void onClickStart(View view) {

        Log.d("APP_SplashActivity", "onClickStart() ");
        Log.d("APP_SplashActivity", "startGotoActivity() form onClickStart()");
        // Records that the start came from the user rather than from the countdown.
        startRequested = true;
        startGotoActivity();
    }

    @Override
    public final void onBackPressed() {
        // Handle the back button just in case user click back.
        Log.d("APP_SplashActivity", " onBackPressed() exit application. by call super()");
        super.onBackPressed();
        // Calls finish() after the default back handling so that the splash activity is closed.
        finish();
    }
}
