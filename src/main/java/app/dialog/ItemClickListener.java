package app.dialog;

/**
 * Receives the adapter position of the row whose region was tapped.
 */
public interface ItemClickListener {

    void onItemClicked(int position);
}
