/*
 * Immutable holder for a name string, set once by the constructor.
 */
package app.glyphs;

import java.util.ArrayList;

public final class NamedList {

    public final String name;

    public NamedList(String name, ArrayList list) {
        super();
        this.name = name;
    }

}
