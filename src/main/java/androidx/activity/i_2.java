package androidx.activity;

/**
 * The app's small runnables, told apart by kind: 12 refreshes the bookmark list, 15 and 20 are the
 * merge and split ticks on the UI thread, 17 and 19 the decrypt and encrypt tickers.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                break;
            case 15:
                break;
            case 17:
                break;
            case 19:
                break;
            case 20:
                break;
            default:
                break;
        }
    }
}
