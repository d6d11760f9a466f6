// Stand-in for the UMP SDK's WebViewClient of the consent form's web view.
package web;

import android.webkit.WebViewClient;

import ads.consent.internal.ConsentWebView;

public final class FormWebViewClient extends WebViewClient {
    public final ConsentWebView webView;

    public FormWebViewClient(ConsentWebView webView) {
        this.webView = webView;
    }
}
