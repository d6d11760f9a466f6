/*
 * One solver variable: an index, a type, a constant value, nine strength values used by the goal
 * row, and a growable list of rows that reference it. addRowRef and removeRowRef keep that list
 * free of duplicates and in order. updateConstant and updateRows tell each referencing row about a
 * new constant or a substituted row, then empty the list. reset returns the object to an unused
 * state for reuse. Comparison is by index.
 */
package constraint.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    /**
     * Nine strength slots. The goal row treats slot 8 as the highest when comparing.
     */
    public final float[] values;
    public int usageIndex;

    public float constantValue;

    public int index;
    public int pivotIndex;

    public final float[] tempValues;
    /**
     * Only the first rowRefCount slots hold meaningful references.
     */
    public LinearRow[] rowRefs;

    public boolean isConstant;

    /**
     * True while a goal row's array holds this variable. SimplexSystem sets and clears it.
     */
    public boolean inPool;

    public int refCount;
    public int rowRefCount;

    public int type;

    public SolverVariable(int type) {
        index = -1;
        pivotIndex = -1;
        refCount = 0;
        constantValue = 0.0f;
        isConstant = false;
        tempValues = new float[9];
        values = new float[9];
        rowRefs = new LinearRow[16];
        this.rowRefCount = 0;
        usageIndex = 0;
        this.type = type;
    }

    /**
     * Scans by identity and ignores a row already present. Otherwise it appends, doubling the
     * array when full: the 17th row grows it from 16 to 32 slots.
     */
    public final void addRowRef(LinearRow linearRow) {
        int i0 = 0;
        while (true) {
            int i = this.rowRefCount;
            if (i0 >= i) {
                LinearRow[] linearRows = this.rowRefs;
                if (i >= linearRows.length) {
                    this.rowRefs = (LinearRow[]) Arrays.copyOf(linearRows, linearRows.length * 2);
                }
                LinearRow[] linearRows1 = this.rowRefs;
                int rowRefCount1 = this.rowRefCount;
                linearRows1[rowRefCount1] = linearRow;
                this.rowRefCount = rowRefCount1 + 1;
                return;
            }
            if (this.rowRefs[i0] == linearRow) {
                return;
            }
            i0++;
        }
    }

    /**
     * Shifts later references left to keep the order. A row that is not present changes nothing.
     */
    public final void removeRowRef(LinearRow linearRow) {
        int i = this.rowRefCount;
        for (int i1 = 0; i1 < i; i1++) {
            if (this.rowRefs[i1] == linearRow) {
                int i2 = i1;
                for (int i3 = i - 1; i2 < i3; ) {
                    LinearRow[] linearRows = this.rowRefs;
                    int i4 = i2 + 1;
                    linearRows[i2] = linearRows[i4];
                    i2 = i4;
                }
                this.rowRefCount--;
                return;
            }
        }
    }

    /**
     * Nulls the referenced slots so no row stays reachable through this variable, and zeroes all
     * nine strengths. type becomes 5.
     */
    public final void reset() {
        refCount = 0;
        index = -1;
        type = 5;
        pivotIndex = -1;
        constantValue = 0.0f;
        isConstant = false;
        int i1 = this.rowRefCount;
        for (int i2 = 0; i2 < i1; i2++) {
            this.rowRefs[i2] = null;
        }
        this.rowRefCount = 0;
        this.usageIndex = 0;
        this.inPool = false;
        Arrays.fill(this.values, 0.0f);
    }

    /**
     * Marks the variable constant, then has each referencing row fold it in through
     * updateFromVariable. The count is then set to zero without calling removeRowRef.
     */
    public final void updateConstant(LinearSystem linearSystem, float constantValue1) {
        this.constantValue = constantValue1;
        this.isConstant = true;
        this.pivotIndex = -1;
        int i = this.rowRefCount;
        for (int i1 = 0; i1 < i; i1++) {
            this.rowRefs[i1].updateFromVariable(linearSystem, this, false);
        }
        this.rowRefCount = 0;
    }

    /**
     * Passes the defining row to each referencing row's updateFromRow, then empties the list. The
     * count is read once before the loop.
     */
    public final void updateRows(LinearSystem linearSystem, LinearRow linearRow) {
        int i = this.rowRefCount;
        for (int i1 = 0; i1 < i; i1++) {
            this.rowRefs[i1].updateFromRow(linearSystem, linearRow, false);
        }
        this.rowRefCount = 0;
    }

    @Override
    public final int compareTo(Object obj) {
        // The difference of the indexes, so index 3 against index 7 gives -4.
        return this.index - ((SolverVariable) obj).index;
    }

    @Override
    public final String toString() {
        return "" + this.index;
    }
}
