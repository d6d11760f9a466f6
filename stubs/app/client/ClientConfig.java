// Stand-in for Play services' ClientSettings (compile-only).
package app.client;

import android.accounts.Account;

import app.auth.DefaultOptions;
import app.collection.ItemSet;

public class ClientConfig {
    /**
     * Keeps none of its arguments; ClientSettings stores them.
     */
    public ClientConfig(Account account, ItemSet scopes, String realClientPackage, String realClientClassName, DefaultOptions options) {
    }
}
