// Stand-in for AndroidX WebKit's WebViewProviderFactory interface (compile-only).
package androidx.appcompat.widget;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface d3_2 {
    String[] f();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
