/*
 * Reports whether the host activity's package manager lists the camera feature, which
 * "isSupported" returns.
 */
package com.dravevel.qrscanner;

import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;

public class CheckCamera {
	
	public static boolean hasCamera(FREContext context) {
		PackageManager packageManager = context.getActivity().getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}
	
}
