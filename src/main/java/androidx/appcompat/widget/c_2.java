package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's small click listeners, told apart by kind: 2 previews the merge result, 4 returns the
 * clicked bookmark's page to the reader.
 */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public c_2(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                break;
            case 4:
                break;
            default:
                break;
        }
    }
}
