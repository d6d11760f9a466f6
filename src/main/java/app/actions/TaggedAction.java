/*
 * Item-click action for the bookmark swipe buttons. It reaches the BookmarkListActivity through
 * its BookmarkSwipeCallback target and builds a delete-confirmation dialog there, with the message
 * and icon set on builder.P directly.
 */
package app.actions;

import androidx.appcompat.app.AlertDialog;
import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.R;

import app.consent.ActionClickListener;
import app.consent.StringResources;
import app.dialog.ItemClickListener;
import app.handlers.BookmarkSwipeCallback;

/**
 * A swipe button's action; tag 17 asks before deleting the bookmark of the tapped row (Yes is
 * ActionClickListener kind 1).
 */
public final class TaggedAction implements ItemClickListener {
    public final Object target;

    public TaggedAction(int tag, Object target) {
        this.target = target;
    }

    @Override
    public void onItemClicked(int position) {
        BookmarkListActivity activity = ((BookmarkSwipeCallback) target).activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.getStringResource(activity, R.string.alert_dialog_confirm_delete_title));
        builder.P.message = StringResources.getStringResource(activity, R.string.alert_dialog_confirm_delete_message);
        builder.P.iconId = R.drawable.ic_sys_delete_x24;
        // The bookmark is taken from activity.bookmarks when the dialog is built, so position must
        // be a valid index at tap time. Yes then acts on that object, even if the list changes
        // while the dialog is open.
        builder.setPositiveButton(android.R.string.yes, new ActionClickListener(activity, 1, activity.bookmarks.get(position)));
        builder.setNegativeButton(android.R.string.no, null);
        builder.create().show();
    }
}
