// Stand-in for AndroidX AppCompatDelegate.setDefaultNightMode: keeps the app's default night mode (1 day, 2 night)
// and applies it to the open screens and to each screen created after, through their configuration and theme.
package core;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ralsatec.pdfreadertools.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ConsentManager {
    private static int defaultNightMode = -1;
    private static final Set<Activity> ACTIVITIES = Collections.newSetFromMap(new WeakHashMap<>());

    public static void setNightMode(int mode) {
        defaultNightMode = mode;
        for (Activity activity : ACTIVITIES) {
            applyNightMode(activity);
        }
    }

    /** A screen being created takes the default night mode now and whenever it is set again. */
    public static void attach(Activity activity) {
        ACTIVITIES.add(activity);
        applyNightMode(activity);
    }

    /** Gives a screen the default night mode in its uiMode, then applies its theme again under it. */
    private static void applyNightMode(Activity activity) {
        if (defaultNightMode != 1 && defaultNightMode != 2) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        int night = defaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        configuration.uiMode = night | (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        activity.getTheme().applyStyle(R.style.AppTheme, true);
    }
}
