// Stand-in for AndroidX Browser's CustomTabsCallback (compile-only).
package app.browser;

public class SessionCallback {
}
