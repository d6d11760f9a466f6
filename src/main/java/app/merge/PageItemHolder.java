/*
 * Keeps the owning PageListAdapter next to the row views, so code that is given only this holder
 * can still reach the adapter and its listener.
 */
package app.merge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsatec.pdfreadertools.R;

import app.list.ItemHolder;

/**
 * Holder for one page row: the check box and the page text.
 */
public final class PageItemHolder extends ItemHolder {
    public final PageListAdapter adapter;
    public final CheckBox checkBox;
    public final TextView statusText;

    public PageItemHolder(PageListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Looked up once per holder; recycled rows reuse these views.
        checkBox = itemView.findViewById(R.id.cb_raw_page_is_add);
        statusText = itemView.findViewById(R.id.tv_raw_page_status);
    }
}
