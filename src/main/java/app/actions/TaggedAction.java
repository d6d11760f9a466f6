package app.actions;

import com.google.android.gms.internal.ads.as0;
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
        as0 builder = new as0(activity);
        builder.u(StringResources.getStringResource(activity, R.string.alert_dialog_confirm_delete_title));
        builder.H.message = StringResources.getStringResource(activity, R.string.alert_dialog_confirm_delete_message);
        builder.H.iconId = R.drawable.ic_sys_delete_x24;
        builder.t(android.R.string.yes, new ActionClickListener(activity, 1, activity.bookmarks.get(position)));
        builder.r(android.R.string.no, null);
        builder.h().show();
    }
}
