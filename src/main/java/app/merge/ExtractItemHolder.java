/*
 * Looks up the page number and text views of one extract row once, so ExtractAdapter can fill them
 * on every bind. The debug logs bracket those lookups.
 */
package app.merge;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;

public final class ExtractItemHolder extends ItemHolder {
    public final TextView pageNumberText;
    public final TextView contentText;

    public ExtractItemHolder(View itemView) {
        super(itemView);
        Log.d(ExtractAdapter.TAG, "ItemViewHolder: 1");
        pageNumberText = itemView.findViewById(R.id.tv_raw_extract_page_number);
        contentText = itemView.findViewById(R.id.tv_raw_extract_text);
        Log.d(ExtractAdapter.TAG, "ItemViewHolder: 3");
    }
}
