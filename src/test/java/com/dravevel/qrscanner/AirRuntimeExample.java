/*
 * Plays one full life of the extension in order: initialize, createContext, handing in the
 * activity, the isSupported, settings and open commands, one scan with a press of the first
 * button, then dispose. ScannerAppExample's helpers start the activities and feed the scanner a
 * frame holding a QR code. args and press are shared with ExtensionTest.
 */
package com.dravevel.qrscanner;

import static com.google.zxing.client.android.ScannerAppExample.handBack;
import static com.google.zxing.client.android.ScannerAppExample.openScanner;
import static com.google.zxing.client.android.ScannerAppExample.showCode;
import static com.google.zxing.client.android.ScannerAppExample.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The extension's start: does the AIR runtime's part of an "open" as an AS3 application would, and
 * lets the stand-in print the status event that reaches the AS3 side.
 * Run it by name: mvn -B test -Dtest=AirRuntimeExample -Dscan.text="..."
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void open() throws Exception {
		Activity air = Robolectric.setupActivity(Activity.class);
		MyExtension extension = new MyExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// AirCommand works through this activity: open starts its activity from it, so it must be
		// set before any command runs.
		context.setActivity(air);
		FREFunction command = context.getFunctions().get("AirCommand");

		System.out.println("isSupported " + command.call(context, args("isSupported")).getAsBool());
		// The message comes first, then the labels for the positive, neutral and negative buttons,
		// in that order.
		command.call(context, args("settings", "What now?", "Open", "Copy", "Skip"));
		command.call(context, args("open"));

		// Robolectric only records the started intent; start builds the activity that the manifest
		// names for it.
		Activity main = start(air, shadowOf(air).getNextStartedActivity());
		CaptureActivity scanner = openScanner(main);
		showCode(scanner, System.getProperty("scan.text", "Hello"));
		// The positive button carries the first label, so the printed event reads "status Open"
		// followed by the scanned text.
		press(DialogInterface.BUTTON_POSITIVE);
		// This returns the scanner's result to the activity that asked for the scan.
		handBack(main, scanner);
		extension.dispose();
	}

	/**
	 * Every argument becomes a string FREObject, and the first one names the command.
	 */
	public static FREObject[] args(String... values) throws Exception {
		FREObject[] objects = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			objects[i] = FREObject.newObject(values[i]);
		}
		return objects;
	}

	/** Presses a button of the scanner's dialog. */
	public static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// The dialog passes a click to its listener through a message on the main looper. Idling
		// the looper runs the listener, and with it the status event and finish, before press
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
