// Stand-in for the UMP per-application component: the consent information and the form providers (no form is ever pending).
package ads.consent.internal;

import android.content.Context;

public final class ConsentComponent {
    public static ConsentComponent instance;

    public final Provider consentInfoProvider;
    public final Provider formProvidersProvider;

    private ConsentComponent(Context application) {
        consentInfoProvider = new InstanceProvider(new u0_2(application));
        formProvidersProvider = new InstanceProvider(new FormProviders(null));
    }

    public static synchronized ConsentComponent of(Context context) {
        if (instance == null) {
            instance = new ConsentComponent(context.getApplicationContext());
        }
        return instance;
    }
}
