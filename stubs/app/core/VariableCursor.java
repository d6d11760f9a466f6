// Stand-in for ConstraintLayout's PriorityGoalRow.GoalVariableAccessor (compile-only).
package app.core;

public final class VariableCursor {
    public Object variable;
    public Object row;

    public VariableCursor(Object variable, Object row) {
        this.row = row;
    }
}
