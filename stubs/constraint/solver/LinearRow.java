// Stand-in for ConstraintLayout's solver ArrayRow (compile-only: no job runs the layout solver).
package constraint.solver;

import cache.RowCache;

public class LinearRow {
    public SolverVariable variable;
    public RowVariables variables;
    public float constant;

    /**
     * The cache is ignored here and variables stays null, whereas ConstraintLayout's ArrayRow
     * builds its variable list from the cache.
     */
    public LinearRow(RowCache cache) {
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public SolverVariable getPivotCandidate(boolean[] excluded) {
        throw new UnsupportedOperationException();
    }

    public void updateFromRow(LinearSystem system, LinearRow row, boolean removeFromDefinition) {
        throw new UnsupportedOperationException();
    }

    public void updateFromVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        throw new UnsupportedOperationException();
    }
}
