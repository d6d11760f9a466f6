/*
 * WebView for consent forms that keeps a main-thread Handler and a b_2. invokeJavaScript builds a
 * call string and posts a task carrying it to that handler.
 */
package ads.consent.internal;

import android.os.Handler;
import android.webkit.WebView;

public final class ConsentWebView extends WebView {

   public final Handler handler;
   public final android.support.v4.media.b_2 bridge;
   public static final int DEFAULT_FLAGS;
   public boolean loaded = false;

   static {
      DEFAULT_FLAGS = 0;
   }

   public ConsentWebView(ConsentContext context, Handler handler, android.support.v4.media.b_2 bridge) {
      super(context);
      this.handler = handler;
      this.bridge = bridge;
   }

   public final void invokeJavaScript(String function, String argument) {
      StringBuilder builder = new StringBuilder();
      builder.append(function);
      builder.append("(");
      builder.append(argument);
      // For function "f" and argument "{}" the script is f({});. The argument is inserted
      // verbatim, so it must already be valid JavaScript text.
      builder.append(");");
      String script = builder.toString();
      androidx.appcompat.widget.AppTaskRunnable task = new androidx.appcompat.widget.AppTaskRunnable(this, script, 23);
      this.handler.post(task);
   }
}
