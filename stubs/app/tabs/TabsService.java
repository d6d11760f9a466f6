// Stand-in for AndroidX Browser's ICustomTabsService (compile-only).
package app.tabs;

public interface TabsService {
}
