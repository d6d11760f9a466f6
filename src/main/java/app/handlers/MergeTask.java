/*
 * Runs one of two jobs, chosen by kind. Kind 0 is the progress ticker: while activity.isActive
 * holds, it bumps secondsElapsed and posts a UI update each second. Any other kind, which
 * MergeClickListener starts with 1, is the merge. It loads each selected MergeItem, removes
 * unselected pages, re-saves the document into memory and queues it as a merger source. It then
 * creates a new PDF entry in MediaStore named from fileNameView, merges into it and opens the
 * result screen. The two jobs share isActive: the merge clears it in finally, which ends the
 * ticker loop.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import merge.PdfMerger;
import pdf.PdfDocument;
import app.pdf.io.MemorySettings;
import app.pdf.model.MergeItem;
import app.util.ToastUtil;

import com.ralsatec.pdfreadertools.MergeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final  class MergeTask implements Runnable {

    public final int kind;
    public final MergeActivity activity;

    public MergeTask(MergeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                    // Gathers one line for each source that fails to load, plus a final success or
                    // failure line, and is handed to the result screen.
                    String resultMessage = "";
                    // get output filename
                    String outputFilenameStrim = activity.fileNameView.getText().toString().trim();

                    Log.d("CKH_MergeActivity", "**************************   mearge() **************************");
                    Log.d("CKH_MergeActivity", " save PDF to file name: " + outputFilenameStrim);
                    // Stays null if an exception happens before the MediaStore insert succeeds,
                    // and the result screen then receives null.
                    Uri outputUri = null;
                    // Turns false only when an exception reaches the outer catches. A single
                    // source that fails to read is only noted in resultMessage, and the merge
                    // still counts as a success.
                    boolean outcome = true;

                    try {
                        PdfMerger pdfMerger = new PdfMerger(0x00000001);
                        // Add list source to mareger
                        for (MergeItem item : (Iterable<MergeItem>) activity.mergeItems) {

                            Log.d("CKH_MergeActivity", "merge() isMerge=" + item.isMerge + " isMergeAllPage:" + item.isMergeAllPage + "  isEncrypt:" + item.isEncrypted);
                            Log.d("CKH_MergeActivity", "merge() mergeItem:" + item.uriString);
                            // Items not marked for merging add no source at all.
                            if (item.isMerge) {
                                PdfDocument inputPdfDocument = null;
                                try {
                                    Log.d("CKH_MergeActivity", "start convert InputStream to PDDocument and remove unwanted pages.");
                                    // Get input file InputStream to PDDocument and remove un select page
                                    // A non-null password means the item is loaded as encrypted,
                                    // and the document is flagged to match.
                                    if (item.password == null) {
                                        inputPdfDocument = PdfDocument.load(activity.getContentResolver().openInputStream(item.uri), MemorySettings.create());
                                    } else {
                                        inputPdfDocument = PdfDocument.load(activity.getContentResolver().openInputStream(item.uri), item.password, MemorySettings.create());
                                        inputPdfDocument.wasEncrypted = true;
                                    }

                                    // When isMergeAllPage is set, pageSelection is ignored and
                                    // every page is kept.
                                    if (!item.isMergeAllPage) {
                                        Log.d("CKH_MergeActivity", "merge() NumberOfPages = " + inputPdfDocument.getNumberOfPages());
                                        int removePageCount = 0;
                                        // Each removal shifts later pages down by one, so the
                                        // index is reduced by the removals so far. For example,
                                        // flags true,false,false,true on 4 pages: at i=1 index 1
                                        // is removed, at i=2 index 2-1=1 is removed, and original
                                        // pages 0 and 3 remain.
                                        for (int i = 0; i < item.pageSelection.length; i++) {
                                            if (!item.pageSelection[i]) {
                                                Log.d("CKH_MergeActivity", "merge() : remove at page = " + i);
                                                inputPdfDocument.removePage((i - removePageCount));
                                                removePageCount++;
                                                Log.d("CKH_MergeActivity", "merge() : remain number of page = " + inputPdfDocument.getNumberOfPages());
                                            }
                                        }
                                    }
                                    // Convert back to inputStream after remove unwanted pages
                                    Log.d("CKH_MergeActivity", "start convert PDDocument back to InputStreamy");
                                    // The trimmed document is written to a byte buffer and wrapped
                                    // in a new stream, so the merger reads the edited copy.
                                    // Because that copy no longer depends on the document, the
                                    // document can be closed before it is queued.
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    inputPdfDocument.save(output);
                                    inputPdfDocument.close();
                                    ByteArrayInputStream inputStream = new ByteArrayInputStream(output.toByteArray());
                                    Log.d("CKH_MergeActivity", "start add inputStream to pdfMergerUtility");
                                    // Sources are added in mergeItems order, so the output's page
                                    // order follows the list order.
                                    pdfMerger.sources.add(inputStream);

                                } catch (IOException e) {
                                    // Only an IOException is handled per item, and the loop moves
                                    // on to the next item. Any other exception escapes to the
                                    // outer catch and ends the whole merge as a failure.
                                    e.printStackTrace();
                                    Log.e("CKH_MergeActivity", "IOException mergeItem:" + item.uriString);
                                    resultMessage += "\nError to read file " + item.uriString;
                                    // A document loaded before the failure is closed here too.
                                    if (inputPdfDocument != null) inputPdfDocument.close();
                                }
                            } else {
                                Log.d("CKH_MergeActivity", "merge() the merge item not select to merge. just skip this file.");
                            }
                        }

                        Log.d("CKH_MergeActivity", "start get Uri to save the output PDF file");
                        Uri collection;
                        // From Android Q onward the primary external volume constant is used;
                        // older releases use the "external" volume name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                        } else {
                            collection = MediaStore.Files.getContentUri("external");
                        }

                        Log.d("CKH_MergeActivity", "start create file output");
                        ContentResolver resolver = activity.self.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The trimmed name is stored as typed; no extension is added here.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outputFilenameStrim);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        outputUri = resolver.insert(collection, contentValues);

                        // insert can return null. requireNonNull turns that into a
                        // NullPointerException, which the generic catch reports as a failed save.
                        Objects.requireNonNull(outputUri);
                        OutputStream outputStream = Objects.requireNonNull(resolver.openOutputStream(outputUri));
                        Log.d("CKH_MergeActivity", "start merge file and save to file");
                        // The merger writes to whatever stream this field holds, so it must be set
                        // before merge is called.
                        pdfMerger.outputStream = outputStream;
                        pdfMerger.merge(MemorySettings.create());
                        ToastUtil.showToast(activity.self, "PDF save successfully filename=" + outputFilenameStrim);
                        Log.d("CKH_MergeActivity", "merge(): PDF save successfully uriOutputPdf=" + outputUri.toString());
                        Log.d("CKH_MergeActivity", "merge(): PDF save successfully filename=" + outputFilenameStrim);

                        resultMessage += "\nMerge PDF file succes. Save as " + outputFilenameStrim ;

                    } catch (IOException e) {
                        // Reached when creating, opening or writing the output, or reading a
                        // source outside the per-item catch, throws an IOException.
                        e.printStackTrace();
                        outcome = false;
                        ToastUtil.showToast(activity.self, "PDF save fail.  IOException e=" + e.toString());
                        Log.d("CKH_MergeActivity", "merge(): PDF save fail. IOException e=e.toString()");
                        Log.d("CKH_MergeActivity", "merge(): PDF save fail filename=" + outputFilenameStrim);
                        resultMessage += "\nFail to save " + outputFilenameStrim + "\n" + e;

                    } catch (Exception e) {
                        e.printStackTrace();
                        outcome = false;
                        ToastUtil.showToast(activity.self, "PDF save fail. Exception e=" + e.toString());
                        Log.d("CKH_MergeActivity", "merge(): PDF save fail. Exception e=" + e.toString());
                        Log.d("CKH_MergeActivity", "merge(): PDF save fail filename=" + outputFilenameStrim);
                        resultMessage += "\nFail to save "+ outputFilenameStrim + "\n" + e;

                    } finally {
                        // Views may only be touched on the UI thread, so hiding the overlay is
                        // posted there rather than done on this worker.
                        activity.runOnUiThread(() -> activity.setFullScreenVisible(false));

                        if (activity.workerThread != null) {
                            activity.workerThread.interrupt();
                        }
                        // Clearing the flag makes the ticker leave its loop at its next check, at
                        // most about one sleep later.
                        activity.isActive = false;
                    }
                    // Runs after finally whether the merge succeeded or failed, passing the
                    // outcome, the gathered messages and the output URI, which may be null.
                    MergeActivity.launchResultScreen(activity, outcome, resultMessage, outputUri);
                }
                break;
            case 0: {
                // Ticker: increments secondsElapsed and posts a UI update every second until
                // isActive is cleared or the thread is interrupted.
                while (activity.isActive) {
                    try {
                        // The count is bumped before the sleep, so the first increment happens as
                        // soon as the ticker starts.
                        activity.secondsElapsed++;

                        activity.runOnUiThread(new androidx.activity.AppRunnable(15, this));
                        // Pause the thread for 1 second
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.d("CKH_MergeActivity", "run: InterruptedException e=" + e.toString());
                        // An interrupt stops the ticker by clearing the same flag the merge worker
                        // clears when it finishes.
                        activity.isActive = false;
                    }
                }
            }
            break;
        }
    }
}
