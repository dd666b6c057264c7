/*
 * Shows a scan result and lets the user scan again or go back. onCreate loads the layout, hides a
 * list holding three fixed labels, shows the "output" extra and wires three buttons: one starts a
 * scan by intent action, the other two open MyTestActivity and finish this screen. A successful
 * scan returns to onActivityResult, which opens a new Main with that result and finishes this one.
 */
package com.google.zxing.client.android;

import air.nl.texl.texlgevoel.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class Main extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.multiple_file_selection_panel);

		ListView menuItemList = (ListView) this.findViewById(R.id.plugin_list_number);
		menuItemList.setVisibility(View.INVISIBLE);
		
		String[] items = new String[] { "Open in browser ", "Code details",
				"copy to clip board" };
		
		LazyAdapter adapter = new LazyAdapter(this, items);
		menuItemList.setAdapter(adapter);
		
		TextView result = (TextView) this.findViewById(R.id.barcode_rightside_layout);
		// Needs the starting intent to carry extras; both places in this code that start Main put
		// "output".
		result.setText(getIntent().getExtras().getString("output"));

		Button scanAgain = (Button) this.findViewById(R.id.plugin_list_description);
		scanAgain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("com.google.zxing.client.android.SCAN2");
				startActivityForResult(intent, 0);
			}
		});

		Button returnButton = (Button) this
				.findViewById(R.id.RelativeLayout1);
		returnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(Main.this,MyTestActivity.class);
				Main.this.startActivity(myIntent);
				Main.this.finish();

			}
		});
		
		Button discover = (Button) this.findViewById(R.id.plugin_title_first);
		discover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(Main.this,MyTestActivity.class);
				Main.this.startActivity(myIntent);
				Main.this.finish();

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			// A cancelled scan leaves this screen as it is.
			if (resultCode == RESULT_OK) {
				Intent myIntent = new Intent(this, Main.class);
				myIntent.putExtra("output", intent.getStringExtra("SCAN_RESULT"));
				startActivity(myIntent);
				this.finish();
			}
			
		}
	}
	
}
