// Stand-in for AndroidX AppCompatDelegate.setDefaultNightMode: keeps the app's default night mode (1 day, 2 night).
package core;

public final class ConsentManager {
    public static int defaultNightMode = -1;

    public static void setNightMode(int mode) {
        defaultNightMode = mode;
    }
}
