package app.dialog;

/**
 * Receives the page of the region that was tapped.
 */
public interface ItemClickListener {

    void onItemClicked(int page);
}
