/*
 * Single-method callback that gets the affected PageSelection and an int event code. Implementers
 * tell the row actions apart by that code.
 */
package app.core;

import app.pdf.model.PageSelection;

/**
 * Receives the actions of the split list rows (delete, edit, info, check).
 */
public interface ActionListener {
    void handleAction(PageSelection item, int event);
}
