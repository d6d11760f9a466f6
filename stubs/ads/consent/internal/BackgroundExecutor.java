// Stand-in for the UMP SDK's background executor (compile-only).
package ads.consent.internal;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
