package app.pdf.model;

/**
 * Simple immutable triple of an id, an icon drawable resource and a label.
 */
public final class IdTriple {
    /** Id value. */
    public final int id;
    /** Icon drawable resource (nullable). */
    public final Integer iconRes;
    /** Label string. */
    public final String label;

    /**
     * Construct a triple.
     *
     * @param id    id value
     * @param iconRes icon drawable resource (nullable)
     * @param label label string
     */
    public IdTriple(int id, Integer iconRes, String label) {
        this.id = id;
        // A null icon is stored as given, and auto-unboxing it to int throws NullPointerException.
        this.iconRes = iconRes;
        this.label = label;
    }
}
