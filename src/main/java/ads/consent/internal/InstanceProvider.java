/*
 * Provider that returns the object it was given at construction on every get.
 */
package ads.consent.internal;

public final class InstanceProvider implements ProviderAlias {

   public final Object instance;

   public InstanceProvider(Object instance) {
      this.instance = instance;
   }

   public final Object get() {
      return this.instance;
   }
}
