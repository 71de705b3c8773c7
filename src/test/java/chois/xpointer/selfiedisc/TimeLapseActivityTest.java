/*
 * Drives TimeLapseActivity through Robolectric, either opened bare with no link or reached through
 * the launcher with a ShutterDevice connected, and checks the packets written, the fields and
 * images shown and the screens started. Time passes only when the main looper is idled, so shot
 * timing, the clock and the device's notifications are all stepped by the idle calls; click idles
 * half a second after each press. The screen's state lives in static fields reset before each
 * test, and the link singleton is closed after each.
 */
package chois.xpointer.selfiedisc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import chois.xpointer.selfiedisc.bluetooth.BleSingletonGoogleApi;
import chois.xpointer.selfiedisc.help.TimeLapseHelpActivity;
import shutterdevice.ShutterDevice;
import shutterdevice.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TimeLapseActivityTest {
	private final ShutterDevice device = new ShutterDevice();
	private TimeLapseActivity screen;

	@Before
	public void resetScreenState() {
		TimeLapseActivity.isShootStart = false;
		TimeLapseActivity.isShootCheck = false;
		TimeLapseActivity.checkFirst = false;
		TimeLapseActivity.isCounting = false;
	}

	@After
	public void closeLink() {
		BleSingletonGoogleApi.getInstance().disconnectIfAny();
	}

	private SharedPreferences pref() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("introPass", Activity.MODE_PRIVATE);
	}

	private void connect() {
		screen = (TimeLapseActivity) StartApp.connect(device);
	}

	private void openDisconnected() {
		// Built directly rather than through the launcher, so no scan runs and the link stays
		// closed.
		screen = Robolectric.buildActivity(TimeLapseActivity.class).setup().get();
		idle(1000);
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		idle(500);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void type(int id, String value) {
		((TextView) screen.findViewById(id)).setText(value);
	}

	private void done(int id) {
		screen.onEditorAction((TextView) screen.findViewById(id), EditorInfo.IME_ACTION_DONE, null);
	}

	private int image(int id) {
		// Gives the resource id the shown drawable was made from, which is how image swaps are
		// checked.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private int background(int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void screenOpensWithBrandPagesSavedBrandAndStatusIcon() {
		// A stored brand of sony opens the pager on item 2 of the four brand pages.
		pref().edit().putInt("Xelfie2_DSLR", TimeLapseActivity.dslr_sony).commit();
		openDisconnected();
		assertEquals(4, TimeLapseActivity.mCameraPager.getAdapter().getCount());
		assertEquals(2, TimeLapseActivity.mCameraPager.getCurrentItem());
		assertEquals("IR", pref().getString("page", null));
		assertEquals("IR_time", pref().getString("pages", null));
		assertEquals(R.drawable.device_disconnect, image(R.id.img_btcheck));
		assertFalse(TimeLapseActivity.checkFirst);
	}

	@Test
	public void lgPhoneSendsSettingsPacketAndDeviceAnswerClosesDialog() {
		ShadowBuild.setBrand("LGE");
		// The connecting screen stores page "connecting" again, which the settings branch reads.
		pref().edit().putString("page", "IR").commit();
		connect();
		assertArrayEquals(new byte[] { 0x02, 0x01, 0x01, 0, 0, 0x05, 0, 0 }, device.packets.get(0));
		// StartApp idles a second after the screen opens: the device has answered by then.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(TimeLapseActivity.checkFirst);
	}

	@Test
	public void pagingStoresBrandAndShootPacketCarriesItsCode() {
		connect();
		// Each page stores its index as the brand and puts 0x02 plus that index in byte 0 of the
		// shoot packet, from canon's 0x02 to page 3's 0x05; the second press stops shooting so the
		// next start is a fresh one.
		for (int page = 3; page >= 0; page--) {
			TimeLapseActivity.mCameraPager.setCurrentItem(page);
			assertEquals(page, pref().getInt("Xelfie2_DSLR", -1));
			click(R.id.btn_timelaspe_start);
			assertEquals(0x02 + page, device.lastPacket()[0]);
			click(R.id.btn_timelaspe_start);
		}
	}

	@Test
	public void modeButtonsSwapImagesAndClearFields() {
		openDisconnected();
		type(R.id.edit_sec, "30");
		type(R.id.edit_shots, "5");
		// Switching mode clears the entered time and shots and resets the total-shots display to
		// 0.
		click(R.id.btn_shutter_interval);
		assertFalse(TimeLapseActivity.isMode);
		assertEquals(R.drawable.btn_interval_over, image(R.id.btn_shutter_interval));
		assertEquals(R.drawable.btn_timer_ready, image(R.id.btn_total_time));
		assertEquals("", text(R.id.edit_sec) + text(R.id.edit_shots));
		assertEquals("0", text(R.id.txt_total_shots));
		click(R.id.btn_total_time);
		assertTrue(TimeLapseActivity.isMode);
		assertEquals(R.drawable.btn_interval_ready, image(R.id.btn_shutter_interval));
		assertEquals(R.drawable.btn_timer_over, image(R.id.btn_total_time));
	}

	@Test
	public void entryRulesClampAndRewriteFields() {
		openDisconnected();
		// Each field clamps as it is typed: shots to 1..10000, hours to 23, minutes and seconds to
		// 59, and an all-zero time to 1 second.
		type(R.id.edit_shots, "20000");
		assertEquals("10000", text(R.id.edit_shots));
		type(R.id.edit_shots, "0");
		assertEquals("1", text(R.id.edit_shots));
		type(R.id.edit_hour, "30");
		assertEquals("23", text(R.id.edit_hour));
		type(R.id.edit_min, "75");
		assertEquals("59", text(R.id.edit_min));
		type(R.id.edit_sec, "75");
		assertEquals("59", text(R.id.edit_sec));
		type(R.id.edit_hour, "");
		type(R.id.edit_min, "");
		type(R.id.edit_sec, "0");
		assertEquals("1", text(R.id.edit_sec));

		// Total time: under one second per shot cuts the shots, or stretches the time.
		type(R.id.edit_sec, "10");
		type(R.id.edit_shots, "20");
		done(R.id.edit_sec);
		// 10 s over 20 shots is 0.5 s a shot, so the shots drop to 10, one a second.
		assertEquals("10", text(R.id.edit_shots));
		type(R.id.edit_shots, "90");
		done(R.id.edit_shots);
		// 90 shots in 10 s is too short, so the time grows to 90 s, shown as 00:01:30.
		assertEquals("00:01:30", text(R.id.edit_hour) + ":" + text(R.id.edit_min) + ":" + text(R.id.edit_sec));

		// Interval: Done only turns an all-zero shot count into 1.
		click(R.id.btn_shutter_interval);
		type(R.id.edit_sec, "1");
		type(R.id.edit_shots, "50");
		done(R.id.edit_shots);
		assertEquals("50", text(R.id.edit_shots));
		type(R.id.edit_shots, "");
		done(R.id.edit_shots);
		assertEquals("1", text(R.id.edit_shots));
	}

	@Test
	public void startSendsShootPacketLocksInputsAndCountsToTheEnd() {
		connect();
		type(R.id.edit_sec, "10");
		type(R.id.edit_shots, "4");
		click(R.id.btn_timelaspe_start);
		// Total time: 10 s over 4 shots is 2.5 s a shot.
		assertArrayEquals(new byte[] { 0x02, 0x01, 2, 5, 0, 4, 0, 0 }, device.lastPacket());
		assertFalse(screen.findViewById(R.id.edit_sec).isEnabled());
		assertEquals(R.drawable.toggle_btn_stop, background(R.id.btn_timelaspe_start));
		assertEquals("4", text(R.id.txt_total_shots));

		// Click left the clock at 0.5 s; idling to 6 s lets the device fire at 2.5 and 5.0 s, so
		// two shots show.
		idle(5500);
		assertEquals("2", text(R.id.txt_shots));
		// By 11 s the shots at 7.5 and 10.0 s make four, the total, and the screen itself writes
		// the stop packet and unlocks the fields.
		idle(5000);
		assertEquals("4", text(R.id.txt_shots));
		assertArrayEquals(new byte[] { 0x0F, 0x01, 0, 0, 0, 0, 0, 0 }, device.lastPacket());
		assertTrue(screen.findViewById(R.id.edit_sec).isEnabled());
	}

	@Test
	public void intervalModeSendsTheTimeAsEnteredAndShotsHighByteFirst() {
		connect();
		click(R.id.btn_shutter_interval);
		type(R.id.edit_min, "1");
		type(R.id.edit_sec, "5");
		type(R.id.edit_shots, "300");
		click(R.id.btn_timelaspe_start);
		// 1 min 5 s is sent as 65 in byte 2 with no tenths; 300 shots is 0x012C, so byte 4 is 0x01
		// and byte 5 is 0x2C (1 × 256 + 44).
		assertArrayEquals(new byte[] { 0x02, 0x01, 65, 0, 0x01, 0x2C, 0, 0 }, device.lastPacket());
	}

	@Test
	public void shotCountWrapsOnTheLowByteAndSonyShowsOneLess() {
		openDisconnected();
		// A total of 9999 keeps every report below the end, so counting never finishes mid-test.
		TimeLapseActivity.txt_total_shots.setText("9999");
		// Each report lower than the one before counts as a wrap and adds 256: after 254 and 255,
		// 0 shows 256, 1 shows 257 and the next 254 shows 510.
		int[] reports = { 254, 255, 0, 1, 254, 255, 0 };
		String[] shown = { "254", "255", "256", "257", "510", "511", "512" };
		for (int i = 0; i < reports.length; i++) {
			screen.checkNumberPicture((byte) reports[i]);
			idle(500);
			assertEquals(shown[i], text(R.id.txt_shots));
		}
		// The Sony run starts again at 253 rather than past 512, so stopping clears the wrap
		// count.
		TimeLapseActivity.send_byte_Stop();
		TimeLapseActivity.mCameraPager.setCurrentItem(2);
		String[] sony = { "253", "255", "255", "256", "509", "511", "511" };
		for (int i = 0; i < reports.length; i++) {
			screen.checkNumberPicture((byte) reports[i]);
			idle(500);
			assertEquals(sony[i], text(R.id.txt_shots));
		}
	}

	@Test
	public void secondPressSendsStopPacket() {
		connect();
		type(R.id.edit_sec, "30");
		type(R.id.edit_shots, "3");
		click(R.id.btn_timelaspe_start);
		click(R.id.btn_timelaspe_start);
		assertArrayEquals(new byte[] { 0x0F, 0x01, 0, 0, 0, 0, 0, 0 }, device.lastPacket());
		assertEquals(R.drawable.toggle_btn_shutter, background(R.id.btn_timelaspe_start));
		assertTrue(screen.findViewById(R.id.edit_sec).isEnabled());
	}

	@Test
	public void clockStopsWhenElapsedTimeReachesIntervalTimesShots() {
		connect();
		click(R.id.btn_shutter_interval);
		// 2 s times 3 shots is 6 s: still running at 4.5 s, stopped at 6.5 s with the clock held
		// at 6.
		type(R.id.edit_sec, "2");
		type(R.id.edit_shots, "3");
		click(R.id.btn_timelaspe_start);
		idle(4000);
		assertTrue(TimeLapseActivity.isShootStart);
		idle(2000);
		assertFalse(TimeLapseActivity.isShootStart);
		assertEquals("00 : 00 : 06", text(R.id.txt_time));
		assertEquals(R.drawable.toggle_btn_shutter, background(R.id.btn_timelaspe_start));

		// Screen off across the target second: the first tick after it stops the clock.
		click(R.id.btn_timelaspe_start);
		View window = screen.getWindow().getDecorView();
		window.dispatchWindowVisibilityChanged(View.GONE);
		// Eight hidden seconds pass the new 6 s target well before the window shows again.
		idle(8000);
		window.dispatchWindowVisibilityChanged(View.VISIBLE);
		assertFalse(TimeLapseActivity.isShootStart);
	}

	@Test
	public void helpIconOpensHelpScreen() {
		openDisconnected();
		click(R.id.img_help);
		assertTrue(StartApp.follow(screen) instanceof TimeLapseHelpActivity);
	}

	private void fling(float fromX, float toX) {
		// A 300 px move in 20 ms is a fling; rightward opens WirelessReleaseActivity, leftward
		// BulbActivity.
		long t = SystemClock.uptimeMillis();
		screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		screen.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		screen.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void flingOpensOtherScreensOnlyWhileConnectedAndNotShooting() {
		openDisconnected();
		fling(100, 400);
		assertNull(shadowOf(screen).getNextStartedActivity());

		connect();
		fling(100, 400);
		// follow takes the started intent off the shadow's queue, so later null checks see only
		// new starts.
		assertTrue(StartApp.follow(screen) instanceof WirelessReleaseActivity);
		fling(400, 100);
		assertTrue(StartApp.follow(screen) instanceof BulbActivity);

		click(R.id.btn_timelaspe_start);
		fling(100, 400);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
