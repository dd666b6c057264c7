/*
 * Drives one demo scan from start to end and holds the helpers that the other tests share.
 * Robolectric only records started intents. So start resolves an intent through the manifest and
 * builds the activity it names. openScanner does this for the pending scan request and fires
 * surfaceCreated, showCode draws a QR code into a frame, and handBack delivers the scanner's
 * result code and intent. scanFrom chains these and builds the Main that the asking activity then
 * starts.
 */
package com.google.zxing.client.android;

import static org.robolectric.Shadows.shadowOf;

import air.nl.texl.texlgevoel.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The demo app's start: does the Android host's part of one scan and prints the text that Main
 * shows. Run it by name: mvn -B test -Dtest=ScannerAppExample -Dscan.text="..."
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerAppExample {

	@Test
	public void scan() throws Exception {
		MyTestActivity home = Robolectric.setupActivity(MyTestActivity.class);
		// Clicking file_save_label is what starts the scan request.
		home.findViewById(R.id.file_save_label).performClick();
		Main main = scanFrom(home, System.getProperty("scan.text", "Hello"));
		System.out.println(((TextView) main.findViewById(R.id.barcode_rightside_layout)).getText());
	}

	/** Scans the text for the activity that asked for a scan, and opens the Main that it then starts. */
	static Main scanFrom(Activity from, String text) throws Exception {
		CaptureActivity scanner = openScanner(from);
		showCode(scanner, text);
		handBack(from, scanner);
		return Robolectric.buildActivity(Main.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Starts the activity that the manifest gives for the intent, as the Android host would. */
	public static Activity start(Context from, Intent intent) throws Exception {
		// The manifest entry that matches the intent gives the class name to build.
		ActivityInfo info = from.getPackageManager().resolveActivity(intent, 0).activityInfo;
		// The activity gets a copy of the intent, so the recorded one is left as it was.
		return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), new Intent(intent)).setup().get();
	}

	/** Starts the scanner for the scan that the activity requested, and makes its surface exist. */
	public static CaptureActivity openScanner(Activity from) throws Exception {
		// peek leaves the request recorded, so that handBack can later take it with
		// getNextStartedActivityForResult.
		Activity scanner = start(from, shadowOf(from).peekNextStartedActivityForResult().intent);
		ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// Robolectric makes no real surface. Calling every registered callback reaches
		// CaptureActivity, which registered itself in onCreate, and since onResume already opened
		// the camera, its preview starts.
		for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
			callback.surfaceCreated(surface);
		}
		return (CaptureActivity) scanner;
	}

	/** Hands the scanner one camera frame whose luminance holds a QR code of the text. */
	public static void showCode(CaptureActivity scanner, String text) throws Exception {
		Camera camera = Camera.open();
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Luminance is one byte per pixel, and chroma adds half as much again: 640x480 gives
		// 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// A white background (255) leaves only the code's dark modules for the binarizer to find.
		Arrays.fill(frame, (byte) 255);
		// The code is a square as tall as the frame, so it fits as long as the width is at least
		// the height. Its quiet margin comes from the white fill.
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					// Pixels are row-major, so pixel (x, y) sits at y*width + x; at a width of
					// 640, pixel (3, 2) is byte 1283.
					frame[y * size.width + x] = 0;
				}
			}
		}
		// CaptureActivity takes the preview callback off this camera once the frame decodes.
		scanner.onPreviewFrame(frame, camera);
		camera.release();
	}

	/** Hands the scanner's result back to the activity that asked for it. */
	public static void handBack(Activity from, Activity scanner) {
		ShadowActivity shadow = shadowOf(from);
		// getNextStartedActivityForResult takes the scan request off the record, so each handBack
		// uses up one request. The scanner may have set RESULT_OK with SCAN_RESULT, RESULT_OK
		// without data after a dialog press, or a cancel after a back press.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
				shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
	}
}
