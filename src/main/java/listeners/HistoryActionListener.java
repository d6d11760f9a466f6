/*
 * Callback through which a history row hands its item and the chosen action to the screen.
 */
package listeners;

import app.pdf.model.PdfListItem;

/**
 * Row actions of the history list: 4 delete, 6 pin or unpin, 7 open, 8 info.
 */
public interface HistoryActionListener {
    void onItemAction(PdfListItem item, int action);
}
