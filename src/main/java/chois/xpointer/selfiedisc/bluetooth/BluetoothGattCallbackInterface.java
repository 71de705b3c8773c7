/*
 * Five events a link listener must take; BleSingletonGoogleApi raises only scan results,
 * disconnection and characteristic-found, and ConnectingActivity leaves the two registration
 * events empty.
 */
package chois.xpointer.selfiedisc.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * The events of the link to the shutter device. BleSingletonGoogleApi hands them, on the main
 * thread, to the screen that registered last.
 */
public interface BluetoothGattCallbackInterface {
	void onAppRegisteredInvokedWithSuccess();

	void onAppRegisteredInvokedWithFailure();

	void onScanResultInvoked(BluetoothDevice device);

	void onConnectionStateChangeInvokedBecauseOfDisconnection(BluetoothDevice device);

	void onConnectAndFoundCharacteristics();
}
