/*
 * Keeps one boolean flag per page, plus a label and an enabled flag, with every page starting
 * unselected. describeSelectedPages turns the set flags into a one-based comma list, and
 * countSelectedPages counts them; both read the pageFlags array sized by the constructor.
 */
package app.pdf.model;

import android.content.Context;

import com.ralsatec.pdfreadertools.R;

import app.consent.StringResources;

import java.io.Serializable;

public final class PageSelection implements Serializable{
    public boolean[] pageFlags = null;
    public String label;
    public boolean enabled;

    public PageSelection(int pageCount, String title) {
        label = title;
        enabled = true;

        pageFlags = new boolean [pageCount];
        for (int i = 0; i< pageFlags.length; i++)
            pageFlags[i]  =  false;
    }

    public String describeSelectedPages(Context context ) {
        StringBuffer pageBuffer = new StringBuffer();
        for (int i=0; i< pageFlags.length; i++) {
            // Indexes are zero-based, so flags {true,false,true} append "1," and "3,".
            if (pageFlags[i])
                pageBuffer.append(i + 1 + ",");
        }
        String pages = pageBuffer.toString().trim();
        // This drops the trailing comma, turning "1,3," into "1,3".
        if (pages.endsWith(","))
            pages = pages.substring(0, pages.length() - 1);

        // Shorten long lists to their first and last 20 characters
        if (pages.length() > 50)
            pages = pages.substring(0, 20)+ "..." + pages.substring(pages.length() - 20);
        pages = pages.trim();
        // When no page is set the string is empty, so the localized "no page selected" text is
        // returned instead.
        if (pages.length() == 0)
            pages = StringResources.getStringResource(context, R.string.MergeItemAdaptor_no_page_selected);

        return pages;
    }

    public int countSelectedPages() {
        int pageCount = 0;
        for (int i=0; i< pageFlags.length; i++) {
            if (pageFlags[i])
                pageCount ++;
        }

        return pageCount;
    }
}
