// Stand-in for the Adobe AIR runtime's Java API, which no registry serves.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The runtime's side hands in the activity of the AIR application. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Prints the event as the AS3 side would receive it. */
	public void dispatchStatusEventAsync(String code, String level) {
		// Prints at once, unlike AIR, which queues a StatusEvent for ActionScript.
		System.out.println("status " + code + " " + level);
	}
}
