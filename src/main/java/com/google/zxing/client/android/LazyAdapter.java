/*
 * Shows a string array as a list with Android's stock one-line text row; nothing is built or
 * cached by hand.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Lists Main's menu items, one line each.
 */
public class LazyAdapter extends ArrayAdapter<String> {

	public LazyAdapter(Activity activity, String[] items) {
		super(activity, android.R.layout.simple_list_item_1, items);
	}

}
