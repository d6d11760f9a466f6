/*
 * Builds a bookmark from the screen's name and page fields, stores it through BookmarkDao, and
 * finishes with a result that says a bookmark was added and which page the reader should select.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsatec.pdfreadertools.BookmarkAddActivity;
import com.ralsatec.pdfreadertools.database.AppDatabase;

import java.util.Date;

import app.pdf.model.PdfBookmarkItem;
import bookmark.BookmarkDao;

/**
 * Buttons of BookmarkAddActivity: 0 saves the bookmark (a new one, or the edited one), any other
 * value goes back. The page field is one-based; the result hands the reader its zero-based page.
 */
public final class BookmarkAddClickListener implements View.OnClickListener {
    public final BookmarkAddActivity activity;
    public final int action;

    public BookmarkAddClickListener(BookmarkAddActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                String name = activity.bookmarkNameInput.getText().toString();
                int page = activity.atPage;
                // For example, a field holding " 5 " is trimmed and parsed to 5, while an empty
                // field throws NumberFormatException and leaves the page at activity.atPage.
                try {
                    page = Integer.parseInt(activity.atPageInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // an empty or unreadable field keeps the page the screen opened with
                }
                BookmarkDao bookmarkDao = AppDatabase.getInstance(activity).bookmarkDao();
                // The command is compared case-insensitively, and the edited bookmark object is
                // changed in place before the update, so the activity's copy matches the stored
                // row.
                if (activity.bookmarkCommand.equalsIgnoreCase("EDIT")) {
                    activity.bookmark.bookmarkName = name;
                    activity.bookmark.atPage = page;
                    bookmarkDao.update(activity.bookmark);
                } else {
                    // A new bookmark gets the current time in milliseconds as its creation time.
                    bookmarkDao.insertBookmark(new PdfBookmarkItem(activity.pdfId, name, page, new Date().getTime()));
                }
                Intent result = new Intent();
                result.putExtra("EXTRA_ADD_BOOKMARK_RESULT", true);
                // Page 5 in the field is stored as 5 but returned here as 4.
                result.putExtra("EXTRA_SELECT_AT_PAGE", page - 1);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
            }
            default:
                activity.onBackPressed();
                break;
        }
    }
}
