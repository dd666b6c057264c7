/*
 * Runs the camera and decodes the preview frames it delivers. onResume opens the camera and
 * onPause releases it, so the camera is null while paused. The preview starts only once both the
 * camera and the surface holder exist, and whichever of onResume and surfaceCreated comes second
 * starts it. The first frame that decodes turns off frame delivery. Then either the dialog or the
 * result intent ends the scan, and a back press ends it without a result.
 */
package com.google.zxing.client.android;

import air.nl.texl.texlgevoel.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravevel.qrscanner.AirCommand;
import com.dravevel.qrscanner.MyExtension;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * The scanning screen: shows the camera's preview and decodes each preview frame until one holds a
 * code. Answers SCAN2 with the text in the "SCAN_RESULT" extra. For SCANEXTENSIONNEW it asks the
 * AirCommand settings' question about the text, and the answer goes to the AS3 side.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Only an intent with exactly this action gets the dialog and the status events; any other
	 * action, such as SCAN2, gets the result intent.
	 */
	private static final String EXTENSION = "com.google.zxing.client.android.SCANEXTENSIONNEW";

	/**
	 * Null from onPause until the next onResume.
	 */
	private Camera camera;
	/**
	 * Read once per open camera; onPreviewFrame relies on it being set before frames arrive.
	 */
	private Camera.Size previewSize;
	/**
	 * Null until surfaceCreated and again after surfaceDestroyed.
	 */
	private SurfaceHolder holder;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.capture);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		camera = Camera.open();
		// The size holds while the camera is open, so frames need not ask for it.
		previewSize = camera.getParameters().getPreviewSize();
		camera.setPreviewCallback(this);
		// The surface outlives a pause, so the preview starts again here.
		if (holder != null) {
			startPreview();
		}
	}

	@Override
	public void onPause() {
		camera.release();
		camera = null;
		super.onPause();
	}

	/**
	 * Needs both camera and holder non-null, which is why both callers check. setPreviewDisplay's
	 * checked IOException is rethrown unchecked because the lifecycle callbacks that call this
	 * cannot declare it.
	 */
	private void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		camera.startPreview();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (camera != null) {
			startPreview();
		}
	}

	/**
	 * Frames are read at the camera's preview size, not the surface's, so a size change needs no
	 * action here.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	public void surfaceDestroyed(SurfaceHolder holder) {
		this.holder = null;
	}

	/**
	 * The crop covers the whole frame, and false means the image is not mirrored. For a 640x480
	 * preview, the first 307200 bytes are read.
	 */
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The frame's first plane is its luminance at the preview size.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
				0, 0, previewSize.width, previewSize.height, false);
		String text;
		try {
			// MultiFormatReader tries every format it knows. decode throws only NotFoundException,
			// so any frame without a readable code ends up in the catch below.
			text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (NotFoundException e) {
			// No code in this frame: scanning goes on with the next one.
			return;
		}
		// Removing the callback stops later frames, so a second decode cannot open a second dialog
		// or finish twice. The preview picture itself keeps running.
		camera.setPreviewCallback(null);
		if (EXTENSION.equals(getIntent().getAction())) {
			// The title is the scanned text. The positive, neutral and negative buttons take
			// AirCommand's first, second and third labels, which the settings command fills.
			new AlertDialog.Builder(this)
					.setTitle(text)
					.setMessage(AirCommand.Message)
					.setPositiveButton(AirCommand.FirstButton, answer(AirCommand.FirstButton, text))
					.setNeutralButton(AirCommand.SecondButton, answer(AirCommand.SecondButton, text))
					.setNegativeButton(AirCommand.ThirdButton, answer(AirCommand.ThirdButton, text))
					.show();
		} else {
			// The caller reads the text from the "SCAN_RESULT" extra of the result intent.
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
			finish();
		}
	}

	/** The pressed button sends its own label with the scanned text to the AS3 side. */
	private DialogInterface.OnClickListener answer(final String label, final String text) {
		// Each button gets its own listener that captures its label. The AS3 side tells buttons
		// apart by the event code, and the text arrives as the event level.
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(label, text);
				// No data intent is set, so a caller that reads SCAN_RESULT finds none on this
				// path.
				setResult(RESULT_OK);
				finish();
			}
		};
	}

	@Override
	public void onBackPressed() {
		// Only the extension path reports a cancel. The event has an empty level, and super then
		// finishes with the default cancelled result.
		if (EXTENSION.equals(getIntent().getAction())) {
			MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(MyExtension.CANCEL, "");
		}
		super.onBackPressed();
	}

}
