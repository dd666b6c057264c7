package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.nl.texl.texlgevoel.R;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {

	private static int orientation(MyTestActivity activity) {
		return ((LinearLayout) activity.findViewById(R.id.file_save_label).getParent()).getOrientation();
	}

	@Test
	public void myTestActivityOpensItsPortraitLayout() {
		assertEquals(LinearLayout.VERTICAL, orientation(Robolectric.setupActivity(MyTestActivity.class)));
	}

	@Test
	@Config(qualifiers = "land")
	public void myTestActivityOpensItsLandscapeLayoutOnALandscapeDisplay() {
		assertEquals(LinearLayout.HORIZONTAL, orientation(Robolectric.setupActivity(MyTestActivity.class)));
	}

	@Test
	public void mainShowsItsOutputAndReturnAndDiscoverGoBackToMyTestActivity() {
		for (int button : new int[] {R.id.RelativeLayout1, R.id.plugin_title_first}) {
			Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra("output", "hello")).setup().get();
			assertEquals("hello", ((TextView) main.findViewById(R.id.barcode_rightside_layout)).getText().toString());
			main.findViewById(button).performClick();
			assertEquals(MyTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}
}
