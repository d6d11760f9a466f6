package app.listener;

/**
 * The screen that shows a bookmark list.
 */
public interface BookmarkItemListener {
}
