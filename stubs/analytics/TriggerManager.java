// Stand-in for Play services measurement's trigger manager (compile-only).
package analytics;

public class TriggerManager {
}
