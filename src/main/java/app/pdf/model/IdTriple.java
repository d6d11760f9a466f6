package app.pdf.model;

/**
 * Simple immutable triple of an id, a page number and a label.
 */
public final class IdTriple {
    /** Id value. */
    public final int id;
    /** Page number (nullable). */
    public final Integer page;
    /** Label string. */
    public final String label;

    /**
     * Construct a triple.
     *
     * @param id    id value
     * @param page  page number (nullable)
     * @param label label string
     */
    public IdTriple(int id, Integer page, String label) {
        this.id = id;
        // A null page is stored as given, and auto-unboxing it to int throws NullPointerException.
        this.page = page;
        this.label = label;
    }
}
