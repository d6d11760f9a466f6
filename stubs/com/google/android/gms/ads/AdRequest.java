// Stand-in for Google Mobile Ads AdRequest and its Builder: c adds the network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        public Builder c(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}
