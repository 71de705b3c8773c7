/*
 * Shows the time-lapse help layout on creation and nothing more; it keeps no state and sends
 * nothing to the device.
 */
package chois.xpointer.selfiedisc.help;

import android.app.Activity;
import android.os.Bundle;

import chois.xpointer.selfiedisc.R;

/** The time-lapse help screen: it shows activity_time_lapse_help. */
public class TimeLapseHelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_lapse_help);
	}
}
