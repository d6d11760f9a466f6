// Stand-in for Google Mobile Ads' internal container: the activity launcher.
package ads.internal;

import ads.internal.util.ActivityLauncher;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();
    public final ActivityLauncher activityLauncher = new ActivityLauncher();
}
