// Stand-in for the UMP SDK's form adapter factory (compile-only).
package ads.consent.internal;

import shared.FormAdapter;

public interface FormAdapterFactory extends Supplier {
    FormAdapter get();
}
