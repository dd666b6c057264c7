/*
 * Start screen whose image button launches a scan by intent action. A successful result is passed
 * to Main as the "output" extra; for any result code of that request the activity then finishes.
 */
package com.google.zxing.client.android;

import air.nl.texl.texlgevoel.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

public final class MyTestActivity extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// The portrait layout is set first and replaced when the width is larger, so a 1920x1080
		// display ends up with the second layout.
		setContentView(R.layout.history_list_item);
		Display display = getWindowManager().getDefaultDisplay();

		// landscape uses a different layout
		if (display.getWidth() > display.getHeight())
			setContentView(R.layout.help);

		
		ImageView barcodeButton = (ImageView) findViewById(R.id.file_save_label);
		barcodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("com.google.zxing.client.android.SCAN2");
				startActivityForResult(intent, 0);
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				
				Intent myIntent = new Intent(this, Main.class);
				myIntent.putExtra("output", intent.getStringExtra("SCAN_RESULT"));
				startActivity(myIntent);

			}
			finish();
		}
	}

}
