// Stand-in for UMP ConsentDebugSettings: the default settings.
package a0;

public final class g_2 {
}
