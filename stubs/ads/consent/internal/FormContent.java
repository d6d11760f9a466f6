// Stand-in for the UMP SDK's consent form content: the page's base URL and HTML.
package ads.consent.internal;

public final class FormContent {
    public String baseUrl;
    public String html;
}
