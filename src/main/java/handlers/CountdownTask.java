/*
 * One class covers three jobs that share the ExtractResultActivity's fields. Kind 0 fills
 * pageTexts. Kind 1 ticks secondsElapsed until keepRunning is false. Kind 2 builds the list on the
 * UI thread and clears keepRunning, which ends the kind 1 loop. Kind 0 always posts kind 2 when it
 * finishes, whether reading worked or not, so the loading screen closes in both cases.
 */
package handlers;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralsatec.pdfreadertools.ExtractResultActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import app.merge.ExtractAdapter;
import app.pdf.model.IndexedString;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Work of the extract result screen. Kind 1 runs the once-a-second loading counter, kind 0 reads
 * the text of each selected page, and kind 2 (posted by kind 0 to the UI thread) lists it.
 */
public final class CountdownTask implements Runnable {

    public final int kind;
    public final ExtractResultActivity activity;

    public CountdownTask(ExtractResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                try {
                    InputStream inputStream = activity.getContentResolver().openInputStream(activity.pdfUri);
                    PDDocument document = PDDocument.load(inputStream);
                    PDFTextStripper stripper = new PDFTextStripper();
                    // Index i of selectedPages is zero-based while PDFBox counts pages from 1, so
                    // index 0 reads page 1; equal start and end pages limit the text to that
                    // single page.
                    for (int i = 0; i < activity.selectedPages.length; i++) {
                        if (activity.selectedPages[i]) {
                            stripper.setStartPage(i + 1);
                            stripper.setEndPage(i + 1);
                            activity.pageTexts[i] = stripper.getText(document);
                        }
                    }
                    document.close();
                    inputStream.close();
                } catch (Exception e) {
                    Log.e("CKH_ExtractResultActivity", "extract: Exception e=" + e);
                    e.printStackTrace();
                }
                // Posted after the try block, so the list is built even when the file could not be
                // read.
                activity.runOnUiThread(new CountdownTask(activity, 2));
                break;
            }
            case 1: {
                while (activity.keepRunning) {
                    try {
                        // The count rises before the first sleep, so it reads 1 at once and then
                        // goes up about once a second.
                        activity.secondsElapsed++;
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt stops the counter the same way that clearing keepRunning
                        // does.
                        activity.keepRunning = false;
                    }
                }
                break;
            }
            default: {
                // One row per selected page that has text.
                List<IndexedString> items = new ArrayList<>();
                for (int i = 0; i < activity.selectedPages.length; i++) {
                    // Pages whose text is only whitespace are left out; if none remain, the
                    // no-data view is shown.
                    if (activity.selectedPages[i] && activity.pageTexts[i].trim().length() > 0) {
                        items.add(new IndexedString(i, activity.pageTexts[i]));
                    }
                }
                activity.pageRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                activity.pageRecycler.setAdapter(new ExtractAdapter(items));
                activity.noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                activity.showHideFullScreen(false);
                activity.keepRunning = false;
                break;
            }
        }
    }
}
