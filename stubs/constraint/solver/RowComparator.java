// Stand-in for ConstraintLayout's solver variable comparator (compile-only).
package constraint.solver;

import java.util.Comparator;

public final class RowComparator implements Comparator<SolverVariable> {
    public RowComparator(int kind, Object owner) {
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        throw new UnsupportedOperationException();
    }
}
