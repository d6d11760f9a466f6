/*
 * Turns one dialog button press into one of eight actions, chosen by the kind given at
 * construction. Two generic fields carry the objects that action needs, and each case casts them
 * to the types it expects. Kind 0 opens the app's store page. Kinds 1, 2, 3 and 5 remove an item
 * from a bookmark, history, merge or split list. Kind 4 submits a typed password. Kind 6 cancels a
 * password prompt. Any other kind sends text through a share chooser.
 */
package app.consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.ralsatec.pdfreadertools.BookmarkListActivity;
import com.ralsatec.pdfreadertools.HistoryActivity;
import com.ralsatec.pdfreadertools.MergeActivity;
import com.ralsatec.pdfreadertools.ReadActivity;
import com.ralsatec.pdfreadertools.SplitActivity;
import com.ralsatec.pdfreadertools.database.AppDatabase;
import com.google.android.gms.internal.measurement.r0_2;

import ads.internal.AppContainer;
import ads.internal.util.ActivityLauncher;
import ads.internal.util.ShareTarget;

import app.analytics.AnalyticsHelper;
import app.dialog.PasswordDialogHelper;
import app.dialog.PasswordListener;
import app.pdf.model.MergeItem;
import app.pdf.model.PageSelection;
import app.pdf.model.PdfBookmarkItem;
import app.pdf.model.PdfListItem;

/** Dialog button handler; {@code kind} selects the action performed. */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * What arg0 and arg1 hold depends on kind: for kinds 1–5 arg0 is the activity and arg1 the
     * item or input field; kind 0 reads only arg1, an Activity; kind 6 reads only arg1, a
     * listener; the default reads arg0 as text and arg1 as the share target.
     */
    public final Object arg0;
    public final Object arg1;
    public final int kind;

    /**
     * Kind 7 matches no case, so clicks take the default share branch; the text goes into arg0 and
     * the target into arg1, the reverse of the parameter order.
     */
    public ActionClickListener(ShareTarget shareTarget, String text) {
        this.kind = 7;
        this.arg1 = shareTarget;
        this.arg0 = text;
    }

    /**
     * The caller must pair kind with arguments of the types its case casts to, or onClick throws
     * ClassCastException.
     */
    public ActionClickListener(Object arg0, int kind, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0: {
                Activity activity = (Activity) arg1;
                AnalyticsHelper.onStoreLinkUsed();
                // Open the store app, falling back to the web link
                try {
                    activity.startActivity(UriIntents.createViewIntent(String.format("%s?id=%s", "market://details",
                            activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(UriIntents.createViewIntent(String.format("%s?id=%s", r0_2.m,
                            activity.getPackageName())));
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                BookmarkListActivity activity = (BookmarkListActivity) arg0;
                PdfBookmarkItem item = (PdfBookmarkItem) arg1;
                // The row is deleted from the database before the in-memory list, so both hold the
                // same bookmarks when the refresh runs.
                AppDatabase.getInstance(activity).bookmarkDao().delete(item);
                activity.bookmarks.remove(item);
                Log.d("CKH_BookmarkListActivity", "refreshBookmarkItemList: ");
                // Posting puts the refresh on the recycler's message queue, so it runs after this
                // click handler returns.
                activity.bookmarkRecycler.post(new androidx.activity.AppRunnable(12, activity));
                dialog.dismiss();
                return;
            }
            case 2: {
                HistoryActivity activity = (HistoryActivity) arg0;
                PdfListItem item = (PdfListItem) arg1;
                AppDatabase.getInstance(activity).historyDao().delete(item);
                // The history list is reloaded through the activity instead of being edited here,
                // so it reflects the row just deleted.
                activity.loadHistoryList();
                dialog.dismiss();
                return;
            }
            case 3: {
                MergeActivity activity = (MergeActivity) arg0;
                MergeItem item = (MergeItem) arg1;
                // The position must be read before removal, because indexOf returns -1 once the
                // item is gone. With items [A, B, C], removing B notifies position 1.
                int index = activity.mergeItems.indexOf(item);
                activity.mergeItems.remove(item);
                activity.mergeAdapter.notifyItemRemoved(index);
                activity.refreshMergeList();
                dialog.dismiss();
                return;
            }
            case 4: {
                // arg0 is the ReadActivity and arg1 the EditText holding what the user typed.
                String str = ReadActivity.filePath;
                Log.d("CKH_ReadActivity", " Click on OK");
                ((ReadActivity) arg0).decryptPassword = ((EditText) arg1).getText().toString();
                // The password is stored before displayFromUri() runs, so that call sees it.
                dialog.dismiss();
                dialog.cancel();
                ((ReadActivity) arg0).displayFromUri();
                return;
            }
            case 5: {
                SplitActivity activity = (SplitActivity) arg0;
                PageSelection item = (PageSelection) arg1;
                int index = activity.splitItems.indexOf(item);
                activity.splitItems.remove(item);
                activity.splitAdapter.notifyItemRemoved(index);
                activity.refreshSplitList();
                dialog.dismiss();
                return;
            }
            case 6: {
                // arg1 is the listener told that the password prompt was abandoned; the dialog is
                // cancelled first.
                Log.d(PasswordDialogHelper.TAG, " Click on Cancel");
                dialog.cancel();
                ((PasswordListener) arg1).onCancelled();
                return;
            }
            default: {
                // The chooser wraps a plain-text SEND intent whose extra text is arg0, and is
                // started from the share target's context.
                ShareTarget shareTarget = (ShareTarget) arg1;
                String text = (String) arg0;
                ActivityLauncher activityLauncher = AppContainer.instance.activityLauncher;
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", text), "Share via");
                ActivityLauncher.startIntent(shareTarget.context, intent);
                return;
            }
        }
    }
}
