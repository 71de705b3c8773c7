/*
 * Holds one Bluetooth LE link to the shutter device for the whole app and passes its events to
 * whichever screen registered last. A connection readies itself in a chain: the connected state
 * starts service discovery, discovery enables notifications and writes the configuration
 * descriptor, and that write's completion stores the characteristic and reports the link ready.
 * Listener calls are posted to the main looper, but notifications go straight to
 * TimeLapseActivity's static screen and flags. mGatt lives from connect until disconnectIfAny, and
 * mCharacteristic only while the link is ready.
 */
package chois.xpointer.selfiedisc.bluetooth;

import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import chois.xpointer.selfiedisc.TimeLapseActivity;

/**
 * The one link to the shutter device, on Android's Bluetooth LE API: it scans for the device,
 * connects, finds its characteristic, writes the app's 8-byte packets to it and hands the link's
 * events, on the main thread, to the screen that set itself as the callback last.
 */
public class BleSingletonGoogleApi {
	public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	/** The Client Characteristic Configuration descriptor, written to turn notifications on. */
	public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	String TAG = "BleSingletonGoogleApi";
	/** The page showing: 1 is the time-lapse screen. */
	public static int page_number;
	private static BleSingletonGoogleApi instance;

	/**
	 * There is one listener at a time: each screen that registers replaces the last, and a posted
	 * event goes to whoever holds this field when the task runs.
	 */
	private BluetoothGattCallbackInterface mCallback;
	/**
	 * Set from connect until disconnectIfAny; it both blocks a second connect and tells events of
	 * the current connection from those of a closed one.
	 */
	private BluetoothGatt mGatt;
	private BluetoothGattCharacteristic mCharacteristic;
	/**
	 * Bluetooth callbacks need not arrive on the main thread, so every listener call and
	 * notification is posted through this handler.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized BleSingletonGoogleApi getInstance() {
		if (instance == null) {
			instance = new BleSingletonGoogleApi();
		}
		return instance;
	}

	public void setBluetoothGattCallbackInterface(BluetoothGattCallbackInterface callback) {
		mCallback = callback;
	}

	/** Starts or stops the LE scan for devices that offer the shutter service. */
	public void scan(boolean enable) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (enable) {
			// Only devices advertising the shutter service are reported; the same callback object
			// must reach stopLeScan for this scan to stop.
			adapter.startLeScan(new UUID[] { SERVICE_UUID }, mScanCallback);
		} else {
			adapter.stopLeScan(mScanCallback);
		}
	}

	/** Connects to the device unless a connection is already open or on its way. */
	public void connect(Context context, BluetoothDevice device) {
		if (mGatt == null) {
			mGatt = device.connectGatt(context.getApplicationContext(), false, mGattCallback);
		}
	}

	/** True once connected and the characteristic is found. */
	public boolean isConnected() {
		return mCharacteristic != null;
	}

	/** Closes the connection if there is one; its own disconnection is not reported. */
	public void disconnectIfAny() {
		BluetoothGatt gatt = mGatt;
		// With mGatt cleared first, the coming disconnected event fails the gatt != mGatt check,
		// which is why this close goes unreported, and connect can open a new connection.
		mGatt = null;
		mCharacteristic = null;
		if (gatt != null) {
			gatt.disconnect();
			gatt.close();
		}
	}

	public void SendData(byte[] data) {
		if (mCharacteristic == null) {
			Log.d(TAG, "SendData: not connected");
			return;
		}
		mCharacteristic.setValue(data);
		mGatt.writeCharacteristic(mCharacteristic);
	}

	private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			mHandler.post(new Runnable() {
				public void run() {
					mCallback.onScanResultInvoked(device);
				}
			});
		}
	};

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
			// Events of a connection that was closed since are dropped.
			if (gatt != mGatt) {
				return;
			}
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// Clearing the characteristic stops SendData at once; mGatt stays set until the
				// listener calls disconnectIfAny, and connect does nothing before that.
				mCharacteristic = null;
				mHandler.post(new Runnable() {
					public void run() {
						mCallback.onConnectionStateChangeInvokedBecauseOfDisconnection(gatt.getDevice());
					}
				});
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			BluetoothGattService service = gatt.getService(SERVICE_UUID);
			BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID);
			// On a missing service or characteristic, or a refused local subscription, the chain
			// stops here and the listener is never told the link is ready.
			if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
				Log.d(TAG, "shutter characteristic not found");
				return;
			}
			BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
			// setCharacteristicNotification only changes the phone's side; this descriptor write
			// asks the device itself to send notifications.
			config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(config);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// Only the configuration descriptor is ever written here, so its completion stands for
			// the end of the setup chain.
			mCharacteristic = descriptor.getCharacteristic();
			mHandler.post(new Runnable() {
				public void run() {
					mCallback.onConnectAndFoundCharacteristics();
				}
			});
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			final byte[] value = characteristic.getValue();
			mHandler.post(new Runnable() {
				public void run() {
					// The device answers the settings packet first; while shooting on the
					// time-lapse page, byte 0 is the low byte of its shot count.
					TimeLapseActivity screen = (TimeLapseActivity) TimeLapseActivity.mMainContext;
					// Example: with checkFirst false, page 1 and counting, a device count of 300
					// arrives as its low byte 0x2C, so checkNumberPicture is handed 44.
					if (TimeLapseActivity.checkFirst) {
						screen.checkDialog();
					} else if (page_number == 1 && TimeLapseActivity.isCounting) {
						screen.checkNumberPicture(value[0]);
					}
				}
			});
		}
	};
}
