// Stand-in for an AppCompat delegate type (compile-only).
package compat;

public class CompatDelegate {
}
