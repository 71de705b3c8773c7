/*
 * Runs the launcher against a ShutterDevice on Robolectric and checks three ways the link changes:
 * the first connection, a disconnection the user asks for from the status icon, and a connection
 * the device drops. A screen counts as connected when the singleton reports ready, the scan has
 * stopped and the icon shows device_connect; after a loss the connecting screen must be scanning
 * again.
 */
package chois.xpointer.selfiedisc.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chois.xpointer.selfiedisc.R;
import chois.xpointer.selfiedisc.TimeLapseActivity;
import shutterdevice.ShutterDevice;
import shutterdevice.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ConnectingActivityTest {
	private final ShutterDevice device = new ShutterDevice();

	@After
	public void closeLink() {
		// The singleton outlives each test; without this, an mGatt left set would make the next
		// test's connect do nothing.
		BleSingletonGoogleApi.getInstance().disconnectIfAny();
	}

	private boolean scanning() {
		return !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty();
	}

	private void assertConnectedScreen(Activity screen) {
		assertTrue(screen instanceof TimeLapseActivity);
		assertTrue(BleSingletonGoogleApi.getInstance().isConnected());
		assertFalse(scanning());
		ImageView icon = (ImageView) screen.findViewById(R.id.img_btcheck);
		assertEquals(R.drawable.device_connect, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void startScansConnectsAndOpensTimeLapseScreen() {
		assertConnectedScreen(StartApp.connect(device));
	}

	@Test
	public void statusIconDisconnectsAndReconnectsFromConnectingScreen() {
		Activity screen = StartApp.connect(device);
		screen.findViewById(R.id.img_btcheck).performClick();
		assertFalse(BleSingletonGoogleApi.getInstance().isConnected());
		assertFalse(scanning());
		assertTrue(screen.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		Activity connecting = StartApp.follow(screen);
		// The app's own disconnection is not reported: no second connecting screen opens.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(connecting instanceof ConnectingActivity);
		// This scan comes from the new ConnectingActivity's onCreate, which follow has just run.
		assertTrue(scanning());
		device.advertise();
		assertConnectedScreen(StartApp.follow(connecting));
	}

	@Test
	public void lostConnectionReturnsToConnectingScreen() {
		Activity screen = StartApp.connect(device);
		device.dropConnection();
		// dropConnection idles the looper, so by now the disconnection has cleared the
		// characteristic and the connecting screen has been started.
		assertFalse(BleSingletonGoogleApi.getInstance().isConnected());
		assertTrue(screen.isFinishing());
		assertTrue(StartApp.follow(screen) instanceof ConnectingActivity);
		assertTrue(scanning());
	}
}
