/*
 * Takes the link from a fresh start to a ready connection: it registers as listener, scans,
 * connects to the first device reported and, once the characteristic is ready, hands over to
 * TimeLapseActivity. A remote disconnection closes the old connection and scans again.
 */
package chois.xpointer.selfiedisc.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import chois.xpointer.selfiedisc.R;
import chois.xpointer.selfiedisc.TimeLapseActivity;

/**
 * The launcher: it scans for the shutter device, connects to the first one found and, once its
 * characteristic is found, opens the time-lapse screen. A lost connection scans again.
 */
public class ConnectingActivity extends Activity implements BluetoothGattCallbackInterface {
	String TAG = "ConnectingActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connecting);
		BleSingletonGoogleApi.getInstance().setBluetoothGattCallbackInterface(this);
		// TimeLapseActivity sends the settings packet on LG phones when it finds this page stored.
		SharedPreferences.Editor edit = getSharedPreferences("introPass", Activity.MODE_PRIVATE).edit();
		edit.putString("page", "connecting");
		edit.commit();
		BleSingletonGoogleApi.getInstance().scan(true);
	}

	@Override
	public void onAppRegisteredInvokedWithSuccess() {
	}

	@Override
	public void onAppRegisteredInvokedWithFailure() {
	}

	@Override
	public void onScanResultInvoked(BluetoothDevice device) {
		Log.d(TAG, "onScanResultInvoked " + device.getAddress());
		// Stopping at the first result picks one device; while a connection is pending, connect
		// would ignore any other anyway.
		BleSingletonGoogleApi.getInstance().scan(false);
		BleSingletonGoogleApi.getInstance().connect(this, device);
	}

	@Override
	public void onConnectionStateChangeInvokedBecauseOfDisconnection(BluetoothDevice device) {
		Log.d(TAG, "onConnectionStateChangeInvokedBecauseOfDisconnection");
		// disconnectIfAny clears the dead connection first; while mGatt stays set, connect would
		// do nothing on the next scan result.
		BleSingletonGoogleApi.getInstance().disconnectIfAny();
		BleSingletonGoogleApi.getInstance().scan(true);
	}

	@Override
	public void onConnectAndFoundCharacteristics() {
		Log.d(TAG, "onConnectAndFoundCharacteristics");
		startActivity(new Intent(this, TimeLapseActivity.class));
		// finish takes this screen off the back stack, so leaving the time-lapse screen does not
		// return here.
		finish();
	}
}
