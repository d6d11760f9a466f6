/*
 * Callback pair for the password prompt: one method for a submitted password, one for a
 * cancellation.
 */
package app.dialog;

public interface PasswordListener {

    void onPasswordEntered(String password);

    void onCancelled();
}
