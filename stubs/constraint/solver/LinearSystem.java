// Stand-in for ConstraintLayout's solver LinearSystem (compile-only).
package constraint.solver;

public class LinearSystem {
}
