// Stand-in for UMP ConsentRequestParameters and its Builder: the under-age tag and the debug settings.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final ConsentDebugSettings consentDebugSettings;

    public ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
        public ConsentDebugSettings consentDebugSettings;
    }
}
