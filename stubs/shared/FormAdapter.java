// Stand-in for the UMP SDK's form adapter (compile-only).
package shared;

public class FormAdapter {
}
