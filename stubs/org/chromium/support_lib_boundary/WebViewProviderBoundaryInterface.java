// Stand-in for the Chromium WebView support-library boundary interface (compile-only).
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
