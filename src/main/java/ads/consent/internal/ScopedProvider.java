/*
 * Caches the first result of a wrapped factory. value starts as the UNSET marker. The first get
 * calls the factory under the lock, stores the result and drops the factory, and later gets return
 * value without locking.
 */
package ads.consent.internal;

public final class ScopedProvider implements Provider {

   public volatile Object value;
   public volatile Provider factory;
   public static final Object UNSET = new Object();

   public ScopedProvider(ProviderAlias factory) {
      this.value = UNSET;
      this.factory = factory;
   }

   public static Provider scoped(ProviderAlias factory) {
      if((Object)factory instanceof ScopedProvider) {
         return factory;
      }

      return new ScopedProvider(factory);
   }

   public final Object get() {
      Object result = this.value;
      Object unset = UNSET;
      if(result == unset) {
         synchronized(this) {
            result = this.value;
            if(result == unset) {
               result = this.factory.get();
               // A recursive get inside factory.get on the same thread can re-enter this lock and
               // set value first; if it stored a different object, the cycle is reported and not
               // overwritten.
               Object current = this.value;
               if(current != unset && current != result) {
                  StringBuilder message = new StringBuilder();
                  message.append("Scoped provider was invoked recursively returning different results: ");
                  message.append(current);
                  message.append(" & ");
                  message.append(result);
                  message.append(". This is likely due to a circular dependency.");
                  IllegalStateException exception = new IllegalStateException(message.toString());
                  throw exception;
               }

               this.value = result;
               // The volatile write publishes value to threads that skip the lock, and nulling the
               // factory releases it.
               this.factory = null;
            }
         }
      }

      return result;
   }
}
