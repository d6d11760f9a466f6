/*
 * Static settings read by UmpConsentHelper.initializeAds. The shown-units Vector is the only
 * mutable part, and every helper instance shares it.
 */
package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Which banners may be requested as collapsible: the ad unit keys, the network countries, and the
 * keys that already had their one collapsible request.
 */
public final class AdUnitConfig {
    public static final String TAG = "CKH_" + AdUnitConfig.class.getSimpleName();
    /**
     * As declared, both lists are empty, so the matching loops in initializeAds find nothing and
     * every banner request is plain.
     */
    public static final List<String> collapsibleAdUnits = Collections.emptyList();
    public static final List<String> collapsibleCountries = Collections.emptyList();
    public static final Vector shownCollapsibleAdUnits = new Vector();
}
