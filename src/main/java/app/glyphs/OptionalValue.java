/*
 * Immutable holder for a possibly absent Glyph; EMPTY holds null.
 */
package app.glyphs;

public final class OptionalValue
{

    public static final OptionalValue EMPTY = new OptionalValue();
    public final Glyph value;

    public OptionalValue()
    {
        value = null;
    }
    public OptionalValue(Glyph value)
    {
        this.value = value;
    }
}
