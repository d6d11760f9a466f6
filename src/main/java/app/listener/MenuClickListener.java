package app.listener;

import android.view.View;

/**
 * Receives the clicks on the menu rows.
 */
public interface MenuClickListener extends View.OnClickListener {
}
