// Stand-in for the Google Mobile Ads service client: it records nothing.
package d3;

import android.os.RemoteException;

public final class b1_2 {
    public void y2(t2_2 configuration) throws RemoteException {
    }

    public void Q0(h2_2 listener) throws RemoteException {
    }

    public void O2(Object adapterCreator) throws RemoteException {
    }
}
