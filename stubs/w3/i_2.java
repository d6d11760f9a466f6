// Stand-in for Play services' Api.Client (compile-only).
package w3;

public interface i_2 {
}
