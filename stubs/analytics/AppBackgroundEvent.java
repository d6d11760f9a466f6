// Stand-in for Play services measurement's activity-paused event (compile-only).
package analytics;

import com.google.android.gms.internal.measurement.x_2;

public class AppBackgroundEvent {
    public x_2 tracker;
    public long eventTimeMillis;
    public Long timestampMillis;
}
