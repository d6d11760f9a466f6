// Stand-in for the UMP SDK's consent form web view: handler F, bridge G, a(event, args) sends an event to the page.
package i4;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class m_2 extends WebView {
    public Handler F;
    public android.support.v4.media.b_2 G;

    public m_2(Context context) {
        super(context);
    }

    public void a(String event, String args) {
        evaluateJavascript(event + "(" + args + ");", null);
    }
}
