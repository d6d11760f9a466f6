// Stand-in for the UMP SDK's form builder: content H, component G.
package com.google.android.gms.internal.measurement;

public final class u4_2 {
    public Object H;
    public Object G;
}
