// Stand-in for ConstraintLayout's solver ArrayRow.ArrayRowVariables (compile-only).
package constraint.solver;

public interface RowVariables {
    int size();

    SolverVariable get(int index);

    float valueAt(int index);
}
