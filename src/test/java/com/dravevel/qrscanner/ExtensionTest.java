/*
 * Exercises the extension as AS3 would call it, with a fresh MyExtension context on a Robolectric
 * activity for each test. dispatchStatusEventAsync prints the events, so @Before captures
 * System.out, @After restores it, and the tests compare the printed text. isSupported follows the
 * device's camera feature. The settings shape the scanner's dialog, and the pressed label goes out
 * with the text. In the extension flow, Main finishes once the scanner's result reaches it,
 * whether the scan succeeded or was cancelled.
 */
package com.dravevel.qrscanner;

import static com.dravevel.qrscanner.AirRuntimeExample.args;
import static com.dravevel.qrscanner.AirRuntimeExample.press;
import static com.google.zxing.client.android.ScannerAppExample.handBack;
import static com.google.zxing.client.android.ScannerAppExample.openScanner;
import static com.google.zxing.client.android.ScannerAppExample.showCode;
import static com.google.zxing.client.android.ScannerAppExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.google.zxing.client.android.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	/**
	 * This is kept so that restoreOut can put the real stream back after each test.
	 */
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Activity air;
	private FREContext context;

	@Before
	public void loadTheExtension() {
		air = Robolectric.setupActivity(Activity.class);
		MyExtension extension = new MyExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(air);
		// Capture starts after setup, so only output from a test's own calls is compared.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restoreOut() {
		System.setOut(out);
	}

	/**
	 * getFunctions builds a new map each time, and the first value names the command.
	 */
	private FREObject command(String... values) throws Exception {
		return context.getFunctions().get("AirCommand").call(context, args(values));
	}

	/** Calls "open" and starts the MainActivity that it asks for. */
	private Activity open() throws Exception {
		command("open");
		return start(air, shadowOf(air).getNextStartedActivity());
	}

	@Test
	public void isSupportedAnswersWhetherTheDeviceHasACamera() throws Exception {
		// The feature is set on the package manager of the context's activity, the one isSupported
		// consults.
		shadowOf(air.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		assertTrue(command("isSupported").getAsBool());
		shadowOf(air.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		assertFalse(command("isSupported").getAsBool());
	}

	@Test
	public void openShowsTheSettingsAndThePressedButtonSendsItsLabelWithTheText() throws Exception {
		// The assertions below confirm the order: the message, then the labels for the positive,
		// neutral and negative buttons.
		command("settings", "What now?", "Open", "Copy", "Skip");
		Activity main = open();
		CaptureActivity scanner = openScanner(main);
		showCode(scanner, "Hello QR");

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Hello QR", shadowOf(dialog).getTitle().toString());
		assertEquals("What now?", shadowOf(dialog).getMessage().toString());
		assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Copy", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Skip", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// The neutral button carries the second label, so the event code is "Copy" and the level
		// is the scanned text.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("status Copy Hello QR" + System.lineSeparator(), printed.toString());
		// The scanner sets RESULT_OK here, but with no data intent.
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		// Main finishes once the scanner's result comes back.
		handBack(main, scanner);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnTheScannerSendsOnCancel() throws Exception {
		Activity main = open();
		CaptureActivity scanner = openScanner(main);
		scanner.onBackPressed();
		// The empty level is what leaves the trailing space after onCancel.
		assertEquals("status onCancel " + System.lineSeparator(), printed.toString());
		// super.onBackPressed finishes the scanner.
		assertTrue(scanner.isFinishing());
		handBack(main, scanner);
		// Here Main finishes even after a cancel, unlike the demo flow in DemoAppTest, where a
		// back press leaves Main open.
		assertTrue(main.isFinishing());
	}
}
