package app.consent;

/**
 * What a UmpConsentHelper reports to: the screen's toolbar, which shows or hides its settings icon.
 */
public interface ToolbarHost {
}
