// Stand-in for the UMP SDK's task that tells the form's bridge the form is being presented.
package i4;

public final class l_2 implements Runnable {
    public l_2(android.support.v4.media.b_2 bridge, int kind) {
    }

    @Override
    public void run() {
    }
}
