/*
 * Does the work started by the split button on background threads, one instance per role. Action 0
 * is a counter that bumps secondsElapsed and posts a UI update every second while the activity's
 * running flag holds; any other code splits the selected PDF. The split writes one output file per
 * enabled PageSelection through MediaStore, each made from a fresh copy of the source. It then
 * hides the loading overlay, clears running to stop the counter, and opens SplitResultActivity
 * with a success flag and a per-file message.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.ralsatec.pdfreadertools.SplitActivity;
import com.ralsatec.pdfreadertools.SplitResultActivity;
import app.util.ToastUtil;
import app.pdf.io.MemorySettings;
import merge.PdfMerger;
import app.pdf.model.PageSelection;
import pdf.PdfDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class SplitTask implements Runnable {
    public final int action;
    public final SplitActivity activity;
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // running is read only at the top of each pass, so the counter stops within about
                // one second of it being cleared; an interrupt during the sleep clears running
                // itself and ends the loop at once.
                while (activity.running){
                    try {
                        activity.secondsElapsed++;
                        activity.runOnUiThread(new androidx.activity.AppRunnable(20, this));
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.d("CKH_SplitActivity", "run: InterruptedException e=" + e.toString());
                        activity.running = false;
                    }
                }
                break;
            }
            default: {
                boolean result = false;
                String message = "";
                try {
                    // splitItems must be an ArrayList of PageSelection; otherwise the cast fails
                    // and the outer catch reports the whole split as failed.
                    for (PageSelection item : (ArrayList<PageSelection>) activity.splitItems) {
                        Log.d("CKH_SplitActivity", "split() isSplit=" + item.enabled);
                        Log.d("CKH_SplitActivity", "split() splitItem:" + item.label);
                        if (!item.enabled) {
                            Log.d("CKH_SplitActivity", "split() the split item not select to split. just skip this file.");
                        } else {
                            // The source is reopened and parsed for each enabled entry because
                            // pages are removed from the loaded document in place.
                            try (InputStream uriInputStream = activity.getContentResolver().openInputStream(activity.pdfUri)) {
                                Log.d("CKH_SplitActivity", "convert pdfUri to inputStream " + uriInputStream);
                                Log.d("CKH_SplitActivity", "start convert InputStream to PDDocument and remove unwanted pages.");
                                PdfDocument sourceDoc = PdfDocument.load(uriInputStream, MemorySettings.create());
                                Log.d("CKH_SplitActivity", "mearge() NumberOfPages = " + sourceDoc.getNumberOfPages());
                                int skippedPageCount = 0;
                                // Pages are removed in one forward pass. With flags [true, false,
                                // false, true], page 1 is removed at index 1, then page 2 at index
                                // 2 - 1 = 1, leaving original pages 0 and 3. Pages past the end of
                                // pageFlags are kept.
                                for (int i = 0; i < item.pageFlags.length; ++i) {
                                    if (!item.pageFlags[i]) {
                                        Log.d("CKH_SplitActivity", "split() : remove at page = " + i);
                                        // every removal shifts the following pages one index down
                                        sourceDoc.removePage(i - skippedPageCount);
                                        ++skippedPageCount;
                                        Log.d("CKH_SplitActivity", "split() : remain number of page = " + sourceDoc.getNumberOfPages());
                                    }
                                }
                                Log.d("CKH_SplitActivity", "start convert PDDocument back to InputStreamy");
                                // The trimmed document is saved to memory and closed, and its
                                // bytes become the single source fed to PdfMerger below.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                sourceDoc.save(baos);
                                sourceDoc.close();
                                ByteArrayInputStream mergedInputStream = new ByteArrayInputStream(baos.toByteArray());
                                Log.d("CKH_SplitActivity", "start get Uri to save the output PDF file");
                                Uri collection;
                                // API 29 and later write into the Files collection of the primary
                                // external volume; older versions use the external Files collection.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                } else {
                                    collection = MediaStore.Files.getContentUri("external");
                                }
                                String name = item.label;
                                Log.d("CKH_SplitActivity", "start create file output");
                                ContentResolver objContentResolver = activity.activityContext.getContentResolver();
                                ContentValues cv = new ContentValues();
                                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                                cv.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                                // A null insert result or a null output stream throws
                                // NullPointerException, which the IOException catch below does not
                                // handle, so it ends the whole loop in the outer catch.
                                Uri uriOutputPdf = objContentResolver.insert(collection, cv);
                                Objects.requireNonNull(uriOutputPdf);
                                OutputStream outputPdfStream = objContentResolver.openOutputStream(uriOutputPdf);
                                Objects.requireNonNull(outputPdfStream);
                                Log.d("CKH_SplitActivity", "start merge file and save to file");
                                PdfMerger merger = new PdfMerger(1);
                                merger.sources.add(mergedInputStream);
                                merger.output = outputPdfStream;
                                merger.merge(MemorySettings.create());
                                ToastUtil.showToast(activity.activityContext, "PDF save successfully filename=" + name);
                                Log.d("CKH_SplitActivity", "split(): PDF save successfully uriOutputPdf=" + uriOutputPdf.toString());
                                Log.d("CKH_SplitActivity", "split(): PDF save successfully filename=" + name);
                                // Each entry adds one line to message, for success or failure, and
                                // the whole text is sent to SplitResultActivity.
                                message = message + "\n" + "Split successfully " + name;
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("CKH_SplitActivity", "IOException mergeItem:" + item.label);
                                // An IOException fails only this entry; the loop goes on with the
                                // next one, and result can still end up true.
                                message = message + "\n" + "Split fail " + item.label;
                            }
                        }
                    }
                    // result means the loop finished, not that every file was written.
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    message = message + "PDF save fail. Exception e=" + e;
                    ToastUtil.showToast(activity.activityContext, "PDF save fail. Exception e=" + e);
                    Log.d("CKH_SplitActivity", "split(): PDF split fail. Exception e=" + e);
                } finally {
                    // Cleanup runs on success and failure alike: the overlay is hidden on the UI
                    // thread, and clearing running stops the counter loop.
                    activity.runOnUiThread(() -> activity.showHideFullScreen(false));
                    if (activity.workerThread != null) activity.workerThread.interrupt();
                    activity.running = false;
                }
                // The result screen opens in every case, with result and the collected message as
                // extras.
                Intent intent = new Intent(activity, SplitResultActivity.class);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("EXTRA_SPLIT_RESULT", result);
                intent.putExtra("EXTRA_SPLIT_MESSAGE", message);
                activity.startActivity(intent);
                break;
            }
        }
    }
    public SplitTask(SplitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
