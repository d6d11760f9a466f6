package app.dialog;

/**
 * Receives the adapter position of the row whose region was tapped.
 */
public interface SwipeButtonListener {

    void onItemClicked(int position);
}
