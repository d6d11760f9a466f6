package app.pdf.model;

import java.io.Serializable;

/**
 * Simple serializable pair of an index and a string.
 */
public final class IndexedString implements Serializable {
    /** Index value. */
    public int index = 0;
    /** String value. */
    public String text = "";

    /**
     * Create an {@link IndexedString}.
     *
     * @param index index value
     * @param text  string value
     */
    public IndexedString(int index, String text) {
        // Fields stay public and mutable; a null text passed in replaces the empty-string default.
        this.index = index;
        this.text = text;
    }
}
