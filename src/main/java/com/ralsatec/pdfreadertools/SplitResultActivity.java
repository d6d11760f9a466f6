/*
 * Shows the outcome of a split run: it reads a success flag and a message from the starting
 * intent, picks a green check or a red cross icon with a matching title, and shows the message
 * below. The back-to-edit and back-to-menu buttons hand control to ResultClickListener with codes
 * 0 and 1.
 */
package com.ralsatec.pdfreadertools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.HostActivity;

import app.consent.MyToolbar;
import app.consent.UmpConsentHelper;

import handlers.ResultClickListener;

public class SplitResultActivity extends HostActivity {
	static public final int DEFAULT_MODE = Activity.MODE_PRIVATE;

	public SplitResultActivity activityContext = null;
	public MyToolbar toolbarHelper = null;

	public Button backEditButton = null;
	public Button backMenuButton = null;

	public ImageView resultIcon = null;
	public TextView resultTitle = null;
	public TextView errorMessage = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_split_result);
		activityContext = this;

		Log.d("CKH_SplitResultActivity", "SplitResultActivity.onCreate() ");

		// 1. Setup Toolbar with back key
		// 2. Check Ads Consent
		toolbarHelper = new MyToolbar(activityContext, "Split PDF");
		toolbarHelper.setupToolbarWithBack();
		new UmpConsentHelper(activityContext, toolbarHelper);

		Intent intent = getIntent();
		// A missing flag defaults to false, so the screen shows failure unless the caller passes
		// true.
		boolean result = intent.getBooleanExtra("EXTRA_SPLIT_RESULT", false);
		String msg = intent.getStringExtra("EXTRA_SPLIT_MESSAGE");

		backEditButton = findViewById(R.id.bt_merge_back_edit);
		backMenuButton = findViewById(R.id.bt_merge_back_menu);

		resultIcon = findViewById(R.id.iv_merge_result_title);
		resultTitle = findViewById(R.id.tv_merge_result_title);
		errorMessage = findViewById(R.id.tv_merge_result_error_message);

		if (result) {
			resultIcon.setImageResource(R.drawable.md_check_24dp_green);
			resultTitle.setText("Split PDF file success.");
		} else {
			resultIcon.setImageResource(R.drawable.md_close_24dp_red);
			resultTitle.setText("Split PDF file fail.");
		}

		// The message is shown for both outcomes, not only on failure.
		errorMessage.setText(msg);

		backEditButton.setOnClickListener(new ResultClickListener(this, 0));
		backMenuButton.setOnClickListener(new ResultClickListener(this, 1));
	}

	@Override
	public final void onResume() {
		Log.d("CKH_SplitResultActivity_lifecycle", "onResume() ");
		super.onResume();
	}
}
