package shutterdevice;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import chois.xpointer.selfiedisc.bluetooth.BleSingletonGoogleApi;

/**
 * Stand-in for the shutter device, played on Robolectric's Bluetooth shadows: it answers the
 * app's LE scan, accepts the connection, offers the shutter service and characteristic, keeps
 * every packet the app writes and works from them. A shoot packet (byte 0 camera code 0x02-0x05,
 * byte 2 seconds, byte 3 tenths, bytes 4-5 shots, high byte first) takes one shot per interval on
 * the main looper's clock and notifies the low byte of the count after each, until the count is
 * reached or a stop packet (byte 0 0x0F) comes. It can also drop the connection.
 */
public class ShutterDevice {
	public static final String ADDRESS = "02:00:00:5E:00:01";
	/** Every packet the app wrote, in order. */
	public final List<byte[]> packets = new ArrayList<>();
	public final BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
			BleSingletonGoogleApi.CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE
					| BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
	private final BluetoothGattDescriptor config = new BluetoothGattDescriptor(
			BleSingletonGoogleApi.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE);
	private BluetoothGatt gatt;
	private BluetoothGattCallback app;
	private int shots;
	private int count;
	private long intervalMs;

	public ShutterDevice() {
		characteristic.addDescriptor(config);
		shadowOf(device).setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
			public void onNewGattConnection(BluetoothGatt newGatt) {
				accept(newGatt);
			}
		});
	}

	/** Answers each LE scan the app has running. */
	public void advertise() {
		for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
			// A fixed signal strength and an empty scan record are passed here, where a real LE
			// scan reports the measured RSSI and the advertisement bytes the device sent.
			scan.onLeScan(device, -40, new byte[0]);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Takes the connection a moment after the app asks for it, and hears every write. */
	private void accept(final BluetoothGatt newGatt) {
		gatt = newGatt;
		final ShadowBluetoothGatt shadow = shadowOf(newGatt);
		app = shadow.getGattCallback();
		shadow.setGattCallback(new BluetoothGattCallback() {
			public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
				app.onConnectionStateChange(g, status, newState);
			}

			public void onServicesDiscovered(BluetoothGatt g, int status) {
				app.onServicesDiscovered(g, status);
			}

			public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
				app.onDescriptorWrite(g, d, status);
			}

			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				receive(shadow.getLatestWrittenBytes());
				app.onCharacteristicWrite(g, c, status);
			}
		});
		BluetoothGattService service = new BluetoothGattService(BleSingletonGoogleApi.SERVICE_UUID,
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		service.addCharacteristic(characteristic);
		shadow.addDiscoverableService(service);
		shadow.allowCharacteristicNotification(characteristic);
		handler.post(new Runnable() {
			public void run() {
				shadow.notifyConnection(ADDRESS);
			}
		});
	}

	private void receive(byte[] packet) {
		packets.add(packet.clone());
		handler.removeCallbacks(shot);
		if (packet[0] >= 0x02 && packet[0] <= 0x05) {
			intervalMs = (packet[2] & 0xff) * 1000L + packet[3] * 100L;
			shots = ((packet[4] & 0xff) << 8) | (packet[5] & 0xff);
			count = 0;
			handler.postDelayed(shot, intervalMs);
		}
	}

	private final Runnable shot = new Runnable() {
		public void run() {
			count++;
			if (Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
				byte[] report = { (byte) count };
				characteristic.setValue(report);
				app.onCharacteristicChanged(gatt, characteristic, report);
			}
			if (count < shots) {
				handler.postDelayed(shot, intervalMs);
			}
		}
	};

	/** The device goes out of range: the app's connection drops. */
	public void dropConnection() {
		handler.removeCallbacks(shot);
		shadowOf(gatt).notifyDisconnection(ADDRESS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last packet the app wrote. */
	public byte[] lastPacket() {
		return packets.get(packets.size() - 1);
	}
}
