/*
 * A goal row for the solver that holds its variables in a plain array instead of a coefficient
 * map. Each variable carries nine strength values. getPivotCandidate picks the variable whose
 * strength vector is most negative, comparing from the highest strength down. updateFromRow
 * substitutes a defining row into the goal: it merges the strengths of that row's variables and
 * drops any variable whose strengths all fall to zero. addVariable appends a variable, marks it as
 * pooled and registers this row with it. removeVariable shifts the later entries down and clears
 * the mark.
 */
package constraint.solver;

import app.core.VariableCursor;

import cache.RowCache;

import java.util.Arrays;

public final class SimplexSystem extends LinearRow {
    /**
     * Only slots [0, size) are live. Slots past size may still hold old references.
     */
    public SolverVariable[] rows;
    public SolverVariable[] sortBuffer;
    public int size;
    /**
     * Reusable cursor whose variable field is repointed before each comparison, update or print.
     */
    public final VariableCursor pivotCache;

    public SimplexSystem(RowCache arrayRowFactory) {
        super(arrayRowFactory);
        pivotCache = new VariableCursor(this, this);
        this.rows = new SolverVariable[128];
        this.sortBuffer = new SolverVariable[128];
        this.size = 0;
    }

    public final void addVariable(SolverVariable sv) {
        // Doubles capacity when full. For example, the 129th add grows rows from 128 to 256 slots
        // and sortBuffer to 512.
        if (this.size + 1 > this.rows.length) {
            SolverVariable[] oldRows = this.rows;
            SolverVariable[] rows = (SolverVariable[]) Arrays.copyOf(oldRows, oldRows.length * 2);
            this.rows = rows;
            this.sortBuffer = (SolverVariable[]) Arrays.copyOf(rows, rows.length * 2);
        }
        SolverVariable[] current = this.rows;
        int i = this.size;
        current[i] = sv;
        int i2 = i + 1;
        this.size = i2;
        if (i2 > 1 && current[i2 - 1].index > sv.index) {
            int i3 = 0;
            int i4;
            while (true) {
                i4 = this.size;
                if (i3 >= i4) {
                    break;
                }
                this.sortBuffer[i3] = this.rows[i3];
                i3++;
            }
            Arrays.sort(this.sortBuffer, 0, i4, new RowComparator(0, this));
            for (int i5 = 0; i5 < this.size; i5++) {
                this.rows[i5] = this.sortBuffer[i5];
            }
        }
        // Marks the variable as held by a goal row and records this row among its references.
        // addRowRef ignores a row it already has.
        sv.inPool = true;
        sv.addRowRef(this);
    }

    /**
     * Searches by identity and shifts later entries left by one, so the order is kept. A variable
     * that is not present leaves everything unchanged.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == solverVariable) {
                while (i < this.size - 1) {
                    SolverVariable[] current = this.rows;
                    current[i] = current[i + 1];
                    i++;
                }
                this.size--;
                solverVariable.inPool = false;
                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final SolverVariable getPivotCandidate(boolean[] excluded) {
        // Position of the best candidate so far. -1 means none, and null is returned if it stays
        // -1.
        int i2 = -1;
        for (int i3 = 0; i3 < this.size; i3++) {
            SolverVariable solverVariable = this.rows[i3];
            // Variables flagged in excluded at their own index are never chosen.
            if (!excluded[solverVariable.index]) {
                VariableCursor variableCursor = this.pivotCache;
                variableCursor.variable = solverVariable;
                boolean better = false;
                if (i2 == -1) {
                    // The highest non-zero strength decides: a negative one makes a candidate
                    for (int i = 8; i >= 0; i--) {
                        float f = ((SolverVariable) variableCursor.variable).values[i];
                        if (f > 0.0f) {
                            // A positive leading strength rules the variable out. An all-zero
                            // vector is ruled out too, because better stays false.
                            break;
                        }
                        if (f < 0.0f) {
                            better = true;
                            break;
                        }
                    }
                    if (better) {
                        i2 = i3;
                    }
                } else {
                    SolverVariable solverVariable2 = this.rows[i2];
                    // The highest differing strength decides which variable is smaller
                    for (int i = 8; i >= 0; i--) {
                        float f = solverVariable2.values[i];
                        float f2 = ((SolverVariable) variableCursor.variable).values[i];
                        if (f2 != f) {
                            if (f2 < f) {
                                better = true;
                            }
                            break;
                        }
                    }
                    // A variable smaller than a candidate whose leading strength is negative also
                    // has a negative leading strength, so every choice stays valid. For example,
                    // values[7]=-1 qualifies first, then a variable with values[8]=-2 replaces it,
                    // because slot 8 is compared first.
                    if (better) {
                        i2 = i3;
                    }
                }
            }
        }
        if (i2 == -1) {
            return null;
        }
        return this.rows[i2];
    }

    @Override
    public final void updateFromRow(LinearSystem linearSystem, LinearRow linearRow, boolean flag) {
        SolverVariable solverVariable = linearRow.variable;
        if (solverVariable == null) {
            return;
        }
        RowVariables rowVariables = linearRow.variables;
        int size = rowVariables.size();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = rowVariables.get(i);
            float valueAt = rowVariables.valueAt(i);
            VariableCursor variableCursor = this.pivotCache;
            variableCursor.variable = variable;
            boolean inPool = variable.inPool;
            float[] source = solverVariable.values;
            if (inPool) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] target = ((SolverVariable) variableCursor.variable).values;
                    float f = target[i2];
                    float f2 = source[i2];
                    target[i2] = f + (valueAt * f2);
                    // Results under 1e-4 in magnitude snap to zero to absorb float error. If all
                    // nine slots end up zero, the variable leaves the goal.
                    if (Math.abs(target[i2]) < 1.0E-4f) {
                        ((SolverVariable) variableCursor.variable).values[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((SimplexSystem) variableCursor.row).removeVariable((SolverVariable) variableCursor.variable);
                }
            } else {
                // A variable not yet in the goal gets c × each source strength directly, with the
                // same snapping, and is then appended.
                int i3 = 0;
                while (i3 < 9) {
                    if (source[i3] != 0.0f) {
                        float f3 = source[i3] * valueAt;
                        if (Math.abs(f3) < 1.0E-4f) {
                            f3 = 0.0f;
                        }
                        ((SolverVariable) variableCursor.variable).values[i3] = f3;
                    } else {
                        ((SolverVariable) variableCursor.variable).values[i3] = 0.0f;
                    }
                    int i4 = i3;
                    i4++;
                    i3 = i4;
                }
                this.addVariable(variable);
            }
            this.constant = (valueAt * linearRow.constant) + this.constant;
        }
        // The defined variable is now expressed through its row, so it is dropped from the goal.
        // Nothing happens if it was absent.
        this.removeVariable(solverVariable);
    }

    @Override
    public final String toString() {
        // Prints the constant followed by each live variable, using the cursor's own toString.
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable solverVariable = this.rows[i];
            VariableCursor variableCursor = this.pivotCache;
            variableCursor.variable = solverVariable;
            str = str + variableCursor + " ";
        }
        return str;
    }
}
