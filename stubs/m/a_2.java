// Stand-in for AndroidX ArrayMap, sized for n entries.
package m;

import java.util.HashMap;

/**
 * Backed by HashMap, unlike ArrayMap, which keeps its entries in compact arrays.
 */
public class a_2 extends HashMap {
    public a_2(int capacity) {
        super(capacity);
    }
}
