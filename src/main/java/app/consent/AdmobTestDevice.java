/*
 * Logs a device id derived from the Android id in the form used to register a test device. It
 * reads the secure ANDROID_ID setting, hashes its bytes with MD5, writes each digest byte as two
 * hex digits, and logs the result in upper case.
 */
package app.consent;

import android.provider.Settings;
import android.util.Log;

import app.core.HostActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public abstract class AdmobTestDevice {

    public static final int ZERO = 0;
    private static final DecimalFormat dfu = new DecimalFormat("#.####");

    public static void logAdmobTestDeviceId(HostActivity activity) {
        String generatedAndroidId = Settings.Secure.getString(activity.getContentResolver(),
                                                              Settings.Secure.ANDROID_ID);

        // The test device id is the upper-case MD5 hex of the Android id
        MessageDigest messageDigest = null;
        String keyResult = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(generatedAndroidId.getBytes());

            // MD5 always yields 16 bytes, so the hex string is 32 characters long.
            byte arr[] = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();

            for (int i = ZERO; i < arr.length; i++) {
                // Two hex digits a byte, so byte 3 gives "03" and byte -1 gives "ff".
                hexString.append(String.format("%02x", 0xFF & arr[i]));
            }

            keyResult = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and the logged id is the empty
            // initial value.
            e.printStackTrace();
        }

        Log.v("ComLib", "Admob Test Device ID :" + keyResult.toUpperCase());
    }

}
