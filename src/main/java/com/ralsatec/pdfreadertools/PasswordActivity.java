/*
 * Shows a menu screen with three buttons: decrypt, encrypt and cancel. onCreate sets the layout
 * and a toolbar with a back action, then starts the consent helper and initializes the PDFBox
 * resource loader. It then wires each button to its own PasswordClickListener, which holds this
 * activity and that button's index.
 */
package com.ralsatec.pdfreadertools;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.consent.AdmobTestDevice;
import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;
import app.core.HostActivity;
import app.handlers.PasswordClickListener;

/**
 * Password protection for PDF files Menu.
 *
 * This class is responsible for for navigation to Encrypte or Decrypt PDF activity
 *
 */
public class PasswordActivity extends HostActivity {
    /**
     * Set to this in onCreate and null before then, so it is only usable once creation has run.
     */
    public PasswordActivity activity = null;
    public MyToolbar helper = null;
    public Button decryptButton = null;
    public Button encryptButton = null;
    public Button cancelButton = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_password);
        Log.d("CKH_PasswordActivity", "PasswordActivity.onCreate() ");

        // Initialize Admob and UMP User Messaging channel (GDPR)
        AdmobTestDevice.logAdmobTestDeviceId(activity);
        helper = new MyToolbar(activity, "Encrypt Decrypt");
        helper.setupToolbarWithBack();
        new UmpConsentHelper(activity, helper);
        // Uses the application context, so the loader is not bound to this activity's lifetime.
        PDFBoxResourceLoader.init(getApplicationContext());
        //** Setup button **//
        decryptButton = findViewById(R.id.bt_pass_decrypt);
        encryptButton = findViewById(R.id.bt_pass_encrypt);
        cancelButton = findViewById(R.id.bt_cancel);
        // The index passed to the shared listener class says which button was tapped: 0 is
        // decrypt, 1 is encrypt and 2 is cancel.
        decryptButton.setOnClickListener(new PasswordClickListener(this, 0));
        encryptButton.setOnClickListener(new PasswordClickListener(this, 1));
        cancelButton.setOnClickListener(new PasswordClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        Log.d("CKH_PasswordActivity_lifecycle", "onResume() ");
        super.onResume();
    }

}
