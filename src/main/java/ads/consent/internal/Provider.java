/*
 * Adds nothing to Supplier; the providers here are typed by it.
 */
package ads.consent.internal;

public interface Provider extends Supplier {
}
