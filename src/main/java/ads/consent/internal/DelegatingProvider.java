/*
 * Forwards get to a provider assigned later through the public field; until one is set, get throws
 * IllegalStateException.
 */
package ads.consent.internal;

public final class DelegatingProvider implements ProviderAlias {

   public Provider provider;

   public final Object get() {
      Object delegate = this.provider;
      if(delegate == null) {
         throw new IllegalStateException();
      } else {
         return ((Supplier)delegate).get();
      }
   }
}
