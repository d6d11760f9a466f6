// Stand-in for Google Mobile Ads RequestConfiguration: child-directed and under-age tags, content rating, test devices, personalization state.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        /**
         * There is only DEFAULT here; the SDK's enum also has ENABLED and DISABLED.
         */
        DEFAULT
    }

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    /**
     * No getter reads these three fields here, unlike the SDK.
     */
    private final String maxAdContentRating;
    private final List testDeviceIds;
    private final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List testDeviceIds, PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.publisherPrivacyPersonalizationState = publisherPrivacyPersonalizationState;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
