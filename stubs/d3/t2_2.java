// Stand-in for the Google Mobile Ads request configuration parcel.
package d3;

public final class t2_2 {
    public final com.google.android.gms.ads.RequestConfiguration configuration;

    public t2_2(com.google.android.gms.ads.RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
