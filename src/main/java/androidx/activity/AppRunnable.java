/*
 * Runs one small job picked by kind against an untyped target, which each branch casts to the
 * activity type it expects. Kind 12 rebuilds the bookmark list rows after the list is changed in
 * place. Kinds 17 and 19 are blocking loops that count seconds on the password screens until that
 * activity's running flag is cleared. A kind paired with the wrong target type fails with
 * ClassCastException when run.
 */
package androidx.activity;

/**
 * The app's small runnables, told apart by kind: 12 refreshes the bookmark list, 15 and 20 are the
 * merge and split ticks on the UI thread, 17 and 19 the decrypt and encrypt tickers.
 */
public final class AppRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AppRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                // The bookmark list was changed in place: rebuild its rows.
                ((com.ralsatec.pdfreadertools.BookmarkListActivity) target).bookmarkRecycler.getAdapter().notifyDataSetChanged();
                break;
            case 15:
                break;
            case 17: {
                com.ralsatec.pdfreadertools.PasswordDecryptActivity activity = (com.ralsatec.pdfreadertools.PasswordDecryptActivity) target;
                // Ticks once per second while running stays true, so this blocks whatever thread
                // runs it. Clearing running from outside ends it after the current sleep, and an
                // interrupt clears it here. secondsElapsed is bumped before the sleep, so it can
                // lead the real time by up to a second.
                while (activity.running) {
                    try {
                        activity.secondsElapsed++;
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        activity.running = false;
                    }
                }
                break;
            }
            case 19: {
                com.ralsatec.pdfreadertools.PasswordEncryptActivity activity = (com.ralsatec.pdfreadertools.PasswordEncryptActivity) target;
                // Same one-second ticker as kind 17, driven by the encrypt screen's running and
                // secondsElapsed fields.
                while (activity.running) {
                    try {
                        activity.secondsElapsed++;
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        activity.running = false;
                    }
                }
                break;
            }
            case 20:
                break;
            default:
                break;
        }
    }
}
