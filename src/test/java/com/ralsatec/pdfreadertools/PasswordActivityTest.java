/*
 * Drives the password menu's encrypt and decrypt screens end to end under Robolectric. Each test
 * goes through the menu to a screen, feeds a PDF into that screen's file picker and answers its
 * prompts and buttons. It then waits on the screen's worker thread and follows the hand-off to the
 * result screen. The helper open performs the menu and picker steps, finish joins the worker and
 * checks the result intent, and answerPassword fills in the latest alert dialog. Dialogs and
 * toasts are read from Robolectric's latest-shown records, so each assertion must come right after
 * the action that produces it, and the main looper is idled after every step that posts work.
 */
package com.ralsatec.pdfreadertools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testutil.TestHost;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    @Before
    public void setUp() {
        // Runs TestHost's setup before every test; addPdf, pageTexts, bytes and name used below
        // all go through TestHost.
        TestHost.setUp();
    }

    @Test
    public void encryptThenDecryptWithThePassword() throws Exception {
        PasswordEncryptActivity encrypt = open(PasswordEncryptActivity.class, R.id.bt_pass_encrypt, TestHost.addPdf("plain.pdf", null, "One", "Two"));
        // The suggested output name keeps the picked file's base name and appends _with_password
        // before .pdf.
        assertEquals("plain_with_password.pdf", encrypt.filenameEdit.getText().toString());
        encrypt.passwordEdit.setText("secret");
        encrypt.rePasswordEdit.setText("secret");
        // Both password fields agree and the name is filled, so the click starts encryption on
        // countdownThread instead of answering with a toast.
        encrypt.encryptButton.performClick();
        // finish blocks until that worker ends, then returns the intent that opened the result
        // screen; its data is the Uri of the encrypted output.
        Intent done = finish(encrypt, encrypt.countdownThread);
        Uri locked = done.getData();
        // Reading without a password must now fail with PDFBox's InvalidPasswordException, while
        // the right password yields the same two page texts as the source.
        assertThrows(InvalidPasswordException.class, () -> TestHost.pageTexts(locked, null));
        assertEquals(Arrays.asList("One", "Two"), TestHost.pageTexts(locked, "secret"));

        // Builds the result screen from the same intent, as the app's hand-off would.
        PasswordResultActivity screen = Robolectric.buildActivity(PasswordResultActivity.class, done).setup().get();
        assertEquals("plain_with_password.pdf", screen.fileNameText.getText().toString());
        // Size is whole kilobytes by integer division by 1000, so 2999 bytes would show as "2 KB".
        assertEquals(TestHost.bytes(locked).length / 1000 + " KB", screen.fileSizeText.getText().toString());
        assertEquals("2 Pages", screen.pageCountText.getText().toString());
        screen.previewButton.performClick();
        // Preview starts an activity carrying the encrypted file's Uri.
        assertEquals(locked, shadowOf(screen).getNextStartedActivity().getData());

        PasswordDecryptActivity decrypt = open(PasswordDecryptActivity.class, R.id.bt_pass_decrypt, locked);
        answerPassword("wrong");
        // A wrong password leaves a prompt showing and the file panel hidden; only the right
        // answer reveals it.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.GONE, decrypt.fileLayout.getVisibility());
        answerPassword("secret");
        assertEquals(View.VISIBLE, decrypt.fileLayout.getVisibility());
        // Save opens a file name dialog whose suggestion appends _no_password_ to the encrypted
        // file's base name without .pdf; the written file gets the extension added.
        decrypt.saveButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("plain_with_password_no_password_",
                ((EditText) dialog.findViewById(R.id.et_dialog_input_filename_filename)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what confirming the dialog posted to the main looper before finish joins the
        // worker.
        shadowOf(getMainLooper()).idle();
        Uri open = finish(decrypt, decrypt.countdownThread).getData();
        assertEquals("plain_with_password_no_password_.pdf", TestHost.name(open));
        // The decrypted copy opens with no password and still has both pages.
        assertEquals(Arrays.asList("One", "Two"), TestHost.pageTexts(open, null));
    }

    @Test
    public void encryptRefusesMissingOrMismatchedPasswordAndEmptyName() throws Exception {
        // The invalid states are tried in turn, and each must be answered by its own toast: no
        // password, then two different passwords, then a name of one space.
        PasswordEncryptActivity encrypt = open(PasswordEncryptActivity.class, R.id.bt_pass_encrypt, TestHost.addPdf("a.pdf", null, "A"));
        encrypt.encryptButton.performClick();
        assertEquals(encrypt.getString(R.string.password_please_input_password), ShadowToast.getTextOfLatestToast());
        encrypt.passwordEdit.setText("one");
        encrypt.rePasswordEdit.setText("two");
        encrypt.encryptButton.performClick();
        assertEquals(encrypt.getString(R.string.password_input_password_not_the_same), ShadowToast.getTextOfLatestToast());
        encrypt.rePasswordEdit.setText("one");
        // A name made of a single space must be refused like an empty one.
        encrypt.filenameEdit.setText(" ");
        encrypt.encryptButton.performClick();
        assertEquals(encrypt.getString(R.string.password_input_filename), ShadowToast.getTextOfLatestToast());
        // None of the refused clicks may start the worker thread.
        assertNull(encrypt.countdownThread);
    }

    @Test
    public void decryptTellsThatAFileHasNoPassword() throws Exception {
        PasswordDecryptActivity decrypt = open(PasswordDecryptActivity.class, R.id.bt_pass_decrypt, TestHost.addPdf("a.pdf", null, "A"));
        // Picking an unencrypted PDF on the decrypt screen shows a notice and still shows the file
        // panel.
        assertEquals("You selected PDF file is not encrypted.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, decrypt.fileLayout.getVisibility());
    }

    @Test
    public void changingToAFileLeftUnreadShowsNoOldFile() throws Exception {
        // b.pdf is protected by the password "other", so picking it raises a prompt that
        // pickAndCancelPassword dismisses.
        Uri other = TestHost.addPdf("b.pdf", "other", "B");
        PasswordEncryptActivity encrypt = open(PasswordEncryptActivity.class, R.id.bt_pass_encrypt, TestHost.addPdf("a.pdf", null, "A"));
        encrypt.changeButton.performClick();
        pickAndCancelPassword(encrypt, other);
        // After cancelling, neither the old file nor the controls stay visible.
        assertEquals(View.GONE, encrypt.fileLayout.getVisibility());
        assertEquals(View.GONE, encrypt.controlTable.getVisibility());

        PasswordDecryptActivity decrypt = open(PasswordDecryptActivity.class, R.id.bt_pass_decrypt, TestHost.addPdf("c.pdf", "pw", "C"));
        // The decrypt screen first opens c.pdf with its password, so a file is showing before the
        // change.
        answerPassword("pw");
        decrypt.changeButton.performClick();
        pickAndCancelPassword(decrypt, other);
        assertEquals(View.GONE, decrypt.fileLayout.getVisibility());
        // Cancelling the prompt on the decrypt screen also finishes that screen.
        assertTrue(decrypt.isFinishing());
    }

    /**
     * Takes the picker request started by a change click, returns the given file as its result,
     * then presses the negative button of the password prompt that follows. The looper is idled
     * after each step, so the prompt exists before it is clicked and its cancel handling has run
     * before the caller asserts.
     */
    private static void pickAndCancelPassword(Activity activity, Uri pdf) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the screen from the password menu and picks the file in its picker. */
    private static <T extends Activity> T open(Class<T> screen, int menuButton, Uri pdf) {
        // A fresh menu every time; the button id decides which screen it starts, and the started
        // intent must name the expected class before that screen is built from it.
        PasswordActivity menu = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        menu.findViewById(menuButton).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The screen starts its picker during setup, so the first pending result request is the
        // picker unless a permission request came first.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker.requestCode == 2340) picker = shadowOf(activity).getNextStartedActivityForResult(); // storage permissions
        // The remaining request must carry 1031, the code these screens' picker uses, so the
        // result is delivered to the picker.
        assertEquals(1031, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        // Idling lets the screen handle the picked file, and show any password prompt, before the
        // caller continues.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Joins the worker first so its output exists and its hand-off is queued; idling then delivers
     * it. The next started activity must be the result screen with EXTRA_RESULT true. A null
     * worker throws a NullPointerException here, so callers use it only after a click that started
     * one.
     */
    private static Intent finish(Activity activity, Thread worker) throws InterruptedException {
        worker.join();
        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("EXTRA_RESULT", false));
        return result;
    }

    private static void answerPassword(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Types into the first EditText that TestHost finds in the latest dialog and confirms it;
        // the idle lets the password check run so later visibility asserts see its outcome.
        TestHost.findEditText(dialog.getWindow().getDecorView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
