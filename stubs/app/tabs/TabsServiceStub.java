// Stand-in for AndroidX Browser's ICustomTabsService.Stub (compile-only).
package app.tabs;

public class TabsServiceStub {
    public static int defaultCode;
}
