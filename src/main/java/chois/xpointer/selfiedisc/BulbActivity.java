/*
 * Shows the bulb layout on creation and nothing more; it keeps no state and never touches the
 * Bluetooth link.
 */
package chois.xpointer.selfiedisc;

import android.app.Activity;
import android.os.Bundle;

/** The bulb screen, reached by a left fling on the time-lapse screen: it shows activity_bulb. */
public class BulbActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bulb);
	}
}
