/*
 * Launches the scanner by its intent action and finishes when that activity returns. The static
 * isRunning flag stops a recreated instance from launching a second scan, and AirCommand clears it
 * before each "open".
 */
package com.dravevel.qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class MainActivity extends Activity {
	
	public static boolean isRunning = false;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		if(!isRunning){
			Intent intent = new Intent("com.google.zxing.client.android.SCANEXTENSIONNEW");
			Log.d("", "main activity");
			startActivityForResult(intent, 0);
			isRunning = true;
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			finish();
		}
	}
	
}
