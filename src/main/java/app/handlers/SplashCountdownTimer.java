package app.handlers;

import android.os.CountDownTimer;
import android.util.Log;

import com.ralsatec.pdfreadertools.SplashActivity;

/**
 * Splash countdown that updates the progress bar every 10 ms and starts the next screen when it
 * finishes.
 */
public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;
    @Override
    public final void onFinish() {
        Log.d("CKH_SplashActivity", "countdown().onFinish() ");
        // startRequested keeps the next screen from being started twice when another path has
        // already started it.
        if(!activity.startRequested){
            Log.d("CKH_SplashActivity", "countdown() start the GotoActivity");
            activity.startRequested = true;
            activity.startGotoActivity();
        }else{
            Log.d("CKH_SplashActivity", "countdown() is started. ignore this request");
        }
        // Reset in both branches, so the flag is clear for a later start. The timer reference
        // stays, so onResume does not start a second countdown on returning from the next screen.
        activity.startRequested = false;
    }
    @Override
    public final void onTick(long remainingMillis) {
        // Elapsed share of the timeout as a percentage. For example, timeOutMillis 3000 with 750
        // remaining gives 75. The float cast keeps the division from truncating to 0. This assumes
        // the constructor was given the same duration as activity.timeOutMillis.
        int total = (int) (((float)(activity.timeOutMillis - remainingMillis) / activity.timeOutMillis) * 100.0);
        activity.progressBar.setProgress(total);
        Log.d("CKH_SplashActivity", "setProgress() total : " + total);
    }
    public SplashCountdownTimer(SplashActivity activity, long countDownMillis) {
        super(countDownMillis, 10);
        this.activity = activity;
    }
}
