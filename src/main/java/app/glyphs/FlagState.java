/*
 * Mutable set of visible, enabled, locked and dirty flags tied to one target Glyph.
 */
package app.glyphs;

public final class FlagState {

    public boolean visible;
    public boolean enabled;
    public boolean locked;
    public boolean dirty;
    public Glyph target;

    public FlagState(Glyph target) {
        super();
        this.target = null;
        this.target = target;
    }
}
