// Stand-in for protobuf's CodedOutputStream (compile-only).
package com.google.android.gms.internal.measurement;

public abstract class q5_2 {
    public Object x;

    public abstract void x1(byte value);

    public abstract void U1(int fieldNumber, long value);

    public abstract void O1(int fieldNumber, long value);

    public abstract void Z1(int fieldNumber, int value);

    public abstract void R1(int fieldNumber, int value);

    public abstract void T1(int fieldNumber, int value);

    public abstract void X1(int fieldNumber, int wireType);

    public abstract void C1(o5_2 value);

    public abstract void Y1(int value);
}
