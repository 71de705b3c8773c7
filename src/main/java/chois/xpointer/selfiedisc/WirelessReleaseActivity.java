/*
 * Shows the wireless release layout on creation and nothing more; it keeps no state and never
 * touches the Bluetooth link.
 */
package chois.xpointer.selfiedisc;

import android.app.Activity;
import android.os.Bundle;

/**
 * The wireless release screen, reached by a right fling on the time-lapse screen: it shows
 * activity_wireless_release.
 */
public class WirelessReleaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wireless_release);
	}
}
