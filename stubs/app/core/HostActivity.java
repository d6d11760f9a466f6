// Stand-in for AndroidX AppCompatActivity: support action bar over a Toolbar, result launchers, fragment host,
// the default night mode.
package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import core.ConsentManager;

import java.util.ArrayList;
import java.util.List;

public class HostActivity extends FragmentActivity {
    private final List<ActivityResultLauncher<Intent>> launchers = new ArrayList<>();
    private SupportActionBar supportActionBar;

    /** AppCompat's ActionBar over the Toolbar set by setSupportActionBar. */
    public static final class SupportActionBar {
        private final Toolbar toolbar;
        private boolean homeAsUp;

        SupportActionBar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * Only records the flag, and the icon appears when enableHomeDisplay runs, while AppCompat
         * shows the up arrow at once.
         */
        public void setDisplayHomeAsUpEnabled(boolean enabled) {
            homeAsUp = enabled;
        }

        public void enableHomeDisplay() {
            if (homeAsUp && toolbar.getNavigationIcon() == null) {
                toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConsentManager.attach(this);
        super.onCreate(savedInstanceState);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new SupportActionBar(toolbar);
    }

    public SupportActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public ActivityResultLauncher<Intent> registerForActivityResult(Object contract, ActivityResultCallback<ActivityResult> callback) {
        // Request codes count up from 0xA000, while AndroidX's registry picks random codes.
        ActivityResultLauncher<Intent> launcher = new ActivityResultLauncher<>(this, 0xA000 + launchers.size(), callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultLauncher<Intent> launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
            }
        }
    }
}
