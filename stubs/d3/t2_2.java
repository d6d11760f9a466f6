// Stand-in for the Google Mobile Ads request configuration parcel.
package d3;

public final class t2_2 {
    public final w2.r_2 configuration;

    public t2_2(w2.r_2 configuration) {
        this.configuration = configuration;
    }
}
