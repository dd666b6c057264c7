/*
 * Tests the demo app's screens on Robolectric. MyTestActivity picks a vertical or a horizontal
 * layout by orientation. Main shows its "output" extra, and its return and discover buttons go
 * back to MyTestActivity. A scan started from MyTestActivity or from Main's scan again opens a new
 * Main with the decoded text, through ScannerAppExample's helpers. A blank frame shows that
 * nothing returns until a code decodes, and a back press shows that a cancelled scan leaves Main
 * as it was.
 */
package com.google.zxing.client.android;

import static com.google.zxing.client.android.ScannerAppExample.handBack;
import static com.google.zxing.client.android.ScannerAppExample.openScanner;
import static com.google.zxing.client.android.ScannerAppExample.scanFrom;
import static com.google.zxing.client.android.ScannerAppExample.showCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.nl.texl.texlgevoel.R;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {

	/**
	 * Reads the text of the TextView whose id is barcode_rightside_layout.
	 */
	private static String shown(Main main) {
		return ((TextView) main.findViewById(R.id.barcode_rightside_layout)).getText().toString();
	}

	private static Main mainShowing(String output) {
		// setup runs create, start and resume, so the views are ready to read and click.
		return Robolectric.buildActivity(Main.class, new Intent().putExtra("output", output)).setup().get();
	}

	/** A Main showing "first" whose scan again was pressed. */
	private static Main mainScanningAgain() {
		Main main = mainShowing("first");
		// This click starts a for-result request with the SCAN2 action, as the last test shows.
		main.findViewById(R.id.plugin_list_description).performClick();
		return main;
	}

	private static int orientation(MyTestActivity activity) {
		// The parent LinearLayout of file_save_label is where the portrait and landscape layouts
		// differ.
		return ((LinearLayout) activity.findViewById(R.id.file_save_label).getParent()).getOrientation();
	}

	@Test
	public void myTestActivityOpensItsPortraitLayout() {
		assertEquals(LinearLayout.VERTICAL, orientation(Robolectric.setupActivity(MyTestActivity.class)));
	}

	@Test
	@Config(qualifiers = "land")
	public void myTestActivityOpensItsLandscapeLayoutOnALandscapeDisplay() {
		// The "land" qualifier makes Robolectric pick the landscape layout resources.
		assertEquals(LinearLayout.HORIZONTAL, orientation(Robolectric.setupActivity(MyTestActivity.class)));
	}

	@Test
	public void mainShowsItsOutputAndReturnAndDiscoverGoBackToMyTestActivity() {
		// A fresh Main is built on each pass because the click finishes the previous one.
		for (int button : new int[] {R.id.RelativeLayout1, R.id.plugin_title_first}) {
			Main main = mainShowing("hello");
			assertEquals("hello", shown(main));
			main.findViewById(button).performClick();
			assertEquals(MyTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void aScanFromMyTestActivityReachesTheScannerAndMainShowsTheText() throws Exception {
		MyTestActivity home = Robolectric.setupActivity(MyTestActivity.class);
		home.findViewById(R.id.file_save_label).performClick();
		// scanFrom gives the scanner a frame with this code, returns the result to home, and
		// builds the Main that home then starts.
		assertEquals("Hello QR", shown(scanFrom(home, "Hello QR")));
		assertTrue(home.isFinishing());
	}

	@Test
	public void scanAgainOpensANewMainWithTheNewText() throws Exception {
		Main main = mainScanningAgain();
		assertEquals("second", shown(scanFrom(main, "second")));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aBlankFrameGivesNoResultAndScanningGoesOn() throws Exception {
		CaptureActivity scanner = openScanner(mainScanningAgain());
		// All-zero bytes make a black frame: 640*480 luminance bytes plus half as many again for
		// chroma, 460800 in all. It holds no code, so decoding fails and the scanner stays open.
		scanner.onPreviewFrame(new byte[640 * 480 * 3 / 2], Camera.open());
		assertFalse(scanner.isFinishing());
		// A later frame still decodes, which shows the failed frame left the preview callback in
		// place.
		showCode(scanner, "later");
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		// Main's scan has no extension action, so the text comes back in the SCAN_RESULT extra.
		assertEquals("later", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
	}

	@Test
	public void backOnTheScannerLeavesMainAsItWas() throws Exception {
		Main main = mainScanningAgain();
		CaptureActivity scanner = openScanner(main);
		scanner.onBackPressed();
		assertTrue(scanner.isFinishing());
		handBack(main, scanner);
		// A cancelled result does not finish Main.
		assertFalse(main.isFinishing());
		// The scan is still the last activity that Main started.
		assertEquals("com.google.zxing.client.android.SCAN2", shadowOf(main).getNextStartedActivity().getAction());
		assertEquals("first", shown(main));
	}
}
