// Stand-in for Google Mobile Ads' client settings (compile-only).
package app.settings;

public class ClientSettings {
}
