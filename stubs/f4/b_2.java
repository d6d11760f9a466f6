// Stand-in for Play services' AppSet client (compile-only).
package f4;

public abstract class b_2 extends w3.e_2 implements w3.i_2 {
}
