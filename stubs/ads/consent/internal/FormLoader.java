// Stand-in for the UMP SDK's form loader (held by a form, never called).
package ads.consent.internal;

public final class FormLoader {
}
