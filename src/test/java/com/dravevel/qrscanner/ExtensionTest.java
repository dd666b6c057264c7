package com.dravevel.qrscanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	private Activity air;
	private FREContext context;

	@Before
	public void loadTheExtension() {
		air = Robolectric.setupActivity(Activity.class);
		MyExtension extension = new MyExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(air);
	}

	private FREObject command(String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		return context.getFunctions().get("AirCommand").call(context, objects);
	}

	@Test
	public void isSupportedAnswersWhetherTheDeviceHasACamera() throws Exception {
		shadowOf(air.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		assertTrue(command("isSupported").getAsBool());
		shadowOf(air.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		assertFalse(command("isSupported").getAsBool());
	}
}
