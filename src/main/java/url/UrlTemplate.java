/*
 * Holds a base URL with a kind code and builds full URLs from it by appending query parameters.
 */
package url;

import android.net.Uri;

import com.google.android.gms.internal.ads.gj;

import java.util.Map;
import java.util.Set;

public final class UrlTemplate {
    public final int kind;
    public String url;

    public UrlTemplate(int kind) {
        this.kind = kind;
        // Kind 2 leaves url null; any other kind takes its initial url from gj.a.j().
        if (kind != 2) {
            this.url = (String) gj.a.j();
        }
    }

	public UrlTemplate(String url) {
		this.kind = 3;
		this.url = url;
	}

	/**
	 * Keys and values must be Strings. Each pair is encoded and appended after any query already
	 * in url, so base query a=1 plus {b=2} gives a=1&b=2.
	 */
	public final String buildUrl(Map queryParameters) {
        Uri.Builder builder = Uri.parse(this.url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) queryParameters.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
	}

    @Override
    public final String toString() {
        // Only kind 3 prints its url in angle brackets; other kinds fall back to Object's default
        // text.
        switch (this.kind) {
            case 3:
                return "<" + this.url + ">";
            default:
                return super.toString();
        }
    }
}
