// Stand-in for the UMP SDK's consent settings store (compile-only).
package ads.consent.internal;

public class ConsentSettings {
}
