/*
 * Click handler whose kind picks the action; owner and item are cast to whatever that kind
 * expects. Kind 2 hands the merge result's uri to PdfFileUtils.openPdfUri. Kind 4 reaches the
 * calling Activity through the row holder's adapter context, returns the tapped bookmark's page as
 * a RESULT_OK result and finishes that activity. Other kinds do nothing.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's small click listeners, told apart by kind: 2 previews the merge result, 4 returns the
 * clicked bookmark's page to the reader.
 */
public final class AppClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public AppClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // Preview: open the merged file in the reader.
                com.ralsatec.pdfreadertools.MergeResultActivity activity = (com.ralsatec.pdfreadertools.MergeResultActivity) owner;
                app.handlers.PdfFileUtils.openPdfUri(activity, activity.resultUri);
                break;
            }
            case 4: {
                // Bookmarks keep one-based pages; the reader's view counts from zero.
                app.merge.BookmarkItemHolder holder = (app.merge.BookmarkItemHolder) owner;
                android.app.Activity activity = (android.app.Activity) holder.adapter.context;
                android.content.Intent result = new android.content.Intent();
                // Example: a bookmark stored at page 5 is returned as EXTRA_SELECT_AT_PAGE 4. The
                // adapter's context must be an Activity or the cast above fails.
                result.putExtra("EXTRA_SELECT_AT_PAGE", ((app.pdf.model.PdfBookmarkItem) item).atPage - 1);
                activity.setResult(android.app.Activity.RESULT_OK, result);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
