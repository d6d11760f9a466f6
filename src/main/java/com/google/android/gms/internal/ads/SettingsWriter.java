/*
 * Saves one boolean to a private preference file; apply updates the in-memory values at once and
 * writes the file in the background.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Writes the app's boolean settings into its preference file, the one MenuActivity and NightMode
 * read.
 */
public final class SettingsWriter {

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("com.ckh.preference_file_keyPDF Reader and Tools", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
