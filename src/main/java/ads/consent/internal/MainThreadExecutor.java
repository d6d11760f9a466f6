/*
 * Executor that posts each task to a Handler. The no-argument constructor builds a k01 on the main
 * looper and sets kind 1; the other takes the given handler and sets kind 0. execute posts to the
 * handler for either kind.
 */
package ads.consent.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.k01;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

   public final Handler handler;
   public final int kind;

   public MainThreadExecutor() {
      this.kind = 1;
      Looper mainLooper = Looper.getMainLooper();
      k01 mainHandler = new k01(mainLooper, 2);
      this.handler = mainHandler;
   }

   public MainThreadExecutor(Handler handler) {
      this.kind = 0;
      this.handler = handler;
   }

   public final void execute(Runnable task) {
      switch(this.kind) {
      case 0:
         Handler target = this.handler;
         target.post(task);
         return;
      default:
         target = this.handler;
         target.post(task);
         return;
      }
   }
}
