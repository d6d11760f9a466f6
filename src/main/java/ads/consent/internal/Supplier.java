package ads.consent.internal;

/**
 * Single-method source of objects; the providers here implement its get.
 */
public interface Supplier {

   Object get();
}
