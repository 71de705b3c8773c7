/*
 * Runs time-lapse shooting on a Bluetooth LE remote for four camera brands. A four-page pager
 * picks the brand and saves it in preferences. The user picks total-time or interval mode and
 * enters a duration and a shot count; the start button posts message 3 to the static timerHandler,
 * which works out the per-shot time, sends an 8-byte command through BleSingletonGoogleApi and
 * starts a Chronometer. Shot counts passed to checkNumberPicture come back through message 2,
 * which rebuilds the full count and sends the stop command once it matches the target. Views and
 * flags are static fields shared by the handler and the instance methods, so init must run before
 * any message or static send method touches them.
 */
package chois.xpointer.selfiedisc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chois.xpointer.selfiedisc.bluetooth.BleSingletonGoogleApi;
import chois.xpointer.selfiedisc.bluetooth.BluetoothGattCallbackInterface;
import chois.xpointer.selfiedisc.bluetooth.ConnectingActivity;
import chois.xpointer.selfiedisc.help.TimeLapseHelpActivity;

/**
 * Gets device events through BluetoothGattCallbackInterface and the Done key of two input fields
 * through OnEditorActionListener.
 */
public class TimeLapseActivity extends Activity implements BluetoothGattCallbackInterface, TextView.OnEditorActionListener {
	String TAG = "TimeLapseActivity";
	static ViewPager mCameraPager;
	int mPrevPosition_dslr;
	public static Context mMainContext;
	/**
	 * isMode holds one of the two flags below, so true means total-time mode and false means
	 * interval mode; onEditorAction tests isMode == true directly.
	 */
	static boolean isMode = true;
	static boolean isTotalTime = true;
	static boolean isIntervalTime = false;
	
	static ImageView img_btStatus, img_help, btn_shutter_interval,btn_total_time;
	static Button btn_timelaspe_start;
	static SharedPreferences pref;
	SharedPreferences.Editor edit;
	static EditText edit_hour, edit_min, edit_sec, edit_shots;
	static TextView txt_time, txt_shots;
	public static TextView txt_total_shots;
	static Chronometer chron;
	static GestureDetector gestureDetector;
	/**
	 * Static so the static send_byte_setting can show it; it is created in init before that method
	 * is first called.
	 */
	private static ProgressDialog bluetoothSearchDialog = null;

	/**
	 * isShootStart marks a running shoot; isShootCheck blocks repeated start presses until message
	 * 1 clears it.
	 */
	static boolean isShootStart = false;
	static boolean isShootCheck = false;
	/**
	 * checkFirst stays true from send_byte_setting until checkDialog; isCounting is true between
	 * the shoot and stop commands.
	 */
	public static boolean checkFirst = false;
	public static boolean isCounting = false;

	/**
	 * Rebuilt for each command; new byte arrays start zeroed, so bytes 6 and 7 are zero in every
	 * packet built below.
	 */
	static byte[] ShootingData = null;
	/**
	 * Brand values 0 to 3 saved under "Xelfie2_DSLR"; they match the pager positions and are
	 * turned into device codes by mDSLRCode.
	 */
	static int dslr_canon = 0;
	static int dslr_nikon = 1;
	static int dslr_sony = 2;
	static int dslr_pentax = 3;

	/**
	 * Wall-clock start of the current run, read on every chronometer tick to work out elapsed
	 * time.
	 */
	static long startTime = 0L;
	static long endTime = 0L;
	/**
	 * wrapCount and shotCount rebuild a shot total from the one-byte counter reports;
	 * send_byte_Stop zeroes both.
	 */
	static int wrapCount, shotCount;
	/**
	 * Has a listener that does nothing; only the pager's touch listener feeds it move events.
	 */
	static GestureDetector gdDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_lapse);
		Log.d(TAG, "LifeCycle-onCreate()");
		// Stored before init so anything reading mMainContext sees this instance.
		mMainContext = this;
		init();

	}

	public void init() {
		// Registers this activity so connection and scan events from the shared BLE object arrive
		// here.
		BleSingletonGoogleApi.getInstance().setBluetoothGattCallbackInterface(this);
		wrapCount = 0;
		shotCount = 0;
		pref = getSharedPreferences("introPass", Activity.MODE_PRIVATE);
		edit = pref.edit();
		BleSingletonGoogleApi.page_number=1;
		mCameraPager = (ViewPager) findViewById(R.id.camera_pager);
		mCameraPager.setAdapter(new DSLRPagerAdapterClass(getApplicationContext()));

		img_btStatus = (ImageView) findViewById(R.id.img_btcheck);
		img_help = (ImageView) findViewById(R.id.img_help);
		// Each new screen starts in total-time mode, matching the button images set in the layout.
		isMode = isTotalTime;
		btn_shutter_interval = (ImageView) findViewById(R.id.btn_shutter_interval);
		btn_total_time = (ImageView) findViewById(R.id.btn_total_time);
		btn_timelaspe_start = (Button) findViewById(R.id.btn_timelaspe_start);

		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_shots = (TextView) findViewById(R.id.txt_shots);
		edit_hour = (EditText) findViewById(R.id.edit_hour);
		edit_min = (EditText) findViewById(R.id.edit_min);
		edit_sec = (EditText) findViewById(R.id.edit_sec);
		edit_shots = (EditText) findViewById(R.id.edit_shots);
		txt_total_shots = (TextView) findViewById(R.id.txt_total_shots);
		// Looks up the chronometer and hooks its tick listener; the chronometer itself starts only
		// on a shoot command.
		ChronCheck();
		bluetoothSearchDialog = new ProgressDialog(this, R.style.MyDialog);
		bluetoothSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bluetoothSearchDialog.setCanceledOnTouchOutside(false);
		bluetoothSearchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bluetoothSearchDialog.setMessage(getResources().getString(R.string.setting_xelfie));
		// A missing "page" key counts as "connecting", so the settings command goes out only on LG
		// brand strings when the stored page is absent or "connecting".
		if (pref.getString("page", "connecting").equals("connecting")) {
			if (Build.BRAND.equals("lg") || Build.BRAND.equals("LG") || Build.BRAND.equals("lge") || Build.BRAND.equals("LGE")) {
				send_byte_setting();
			}
		}
		// The check above must read "page" before this overwrites it with "IR"; later inits then
		// skip the settings command until something else stores "connecting" again.
		edit.putString("page", "IR");
		edit.putString("pages", "IR_time");
		edit.commit();
		// gestureDetector drives the fling navigation in onTouchEvent; long press is turned off so
		// it can't take part in a fling.
		gestureDetector = new GestureDetector(this,gestureDetectorListener);
		gdDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener());
		gestureDetector.setIsLongpressEnabled(false);
		mCameraPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				// Saves the brand for each page; positions outside 0 to 3 leave the stored value
				// alone but still update mPrevPosition_dslr.
				if (position == 0) {
					edit.putInt("Xelfie2_DSLR", dslr_canon);
					edit.commit();
				} else if (position == 1) {
					edit.putInt("Xelfie2_DSLR", dslr_nikon);
					edit.commit();
				} else if (position == 2) {
					edit.putInt("Xelfie2_DSLR", dslr_sony);
					edit.commit();
				} else if (position == 3) {
					edit.putInt("Xelfie2_DSLR", dslr_pentax);
					edit.commit();
				}

				mPrevPosition_dslr = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// 액션 버튼 입력 이벤트 처리 (리스너 등록)
		edit_shots.setOnEditorActionListener(this);
		edit_sec.setOnEditorActionListener(this);

		edit_shots.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, int start, int before, int count) {
				// Calling setText inside onTextChanged runs this watcher again; the second pass
				// sees the clamped text and changes nothing, so it stops there. Example: typing
				// 12000 leaves 10000, and 0 becomes 1.
				if (s.length() > 0) {
					if (Integer.parseInt(edit_shots.getText().toString()) > 10000) {
						edit_shots.setText("10000");
					}
					if (edit_shots.getText().toString().equals("") || edit_shots.getText().toString().equals("0")) {
						edit_shots.setText("1");
					}
				}
				// setText moves the cursor to the start, so it is put back at the end after each
				// change.
				edit_shots.setSelection(edit_shots.length(), edit_shots.length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edit_hour.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					// Clamps hours to 23, which keeps the millisecond sums in mHour_allTime within
					// int range.
					if (Integer.parseInt(edit_hour.getText().toString()) > 23) {
						edit_hour.setText("23");
					}
				}
				edit_hour.setSelection(edit_hour.length(), edit_hour.length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edit_min.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					if (Integer.parseInt(edit_min.getText().toString()) > 59) {
						edit_min.setText("59");
					}

				}
				edit_min.setSelection(edit_min.length(), edit_min.length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edit_sec.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, int start, int before, int count) {
				// Empty hours and minutes count as 0 and empty seconds as 1, so a zero-length
				// duration can't be entered. Example: 0, empty, "0" turns the seconds into 1,
				// while 1, empty, "0" keeps 0 seconds because an hour is set.
				if (s.length() > 0) {
					int m_hour,m_minute,m_sec;
					System.out.println("edit_hour 1 :"+ edit_hour.getText().toString());
					System.out.println("edit_min 1 :"+ edit_min.getText().toString());
					System.out.println("edit_sec 1 :"+ edit_sec.getText().toString()); 
					
					if(edit_hour.getText().toString().equals(""))	m_hour=0;
					else	m_hour=Integer.parseInt(edit_hour.getText().toString());
					if(edit_min.getText().toString().equals(""))	m_minute=0;
					else	m_minute=Integer.parseInt(edit_min.getText().toString());
					if(edit_sec.getText().toString().equals(""))	m_sec=1;
					else	m_sec=Integer.parseInt(edit_sec.getText().toString());
					
					System.out.println("edit_hour 2 :"+ m_hour);
					System.out.println("edit_min 2 :"+ m_minute);
					System.out.println("edit_sec 2 :"+ m_sec);
					
					if (m_hour==0 && m_minute==0 && m_sec<1) {
						edit_sec.setText("1");
					}
					// Reads the field again, so it sees the "1" written just above; 75 becomes 59.
					if (Integer.parseInt(edit_sec.getText().toString()) > 59) {
						edit_sec.setText("59");
					}
					
				}
				edit_sec.setSelection(edit_sec.length(), edit_sec.length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Restores the saved brand page without animation; any stored value outside 0 to 3 falls
		// back to page 0, the same fallback mDSLRCode uses.
		if (pref.getInt("Xelfie2_DSLR", 0) == dslr_canon) {
			mCameraPager.setCurrentItem(0, false);
		} else if (pref.getInt("Xelfie2_DSLR", 0) == dslr_nikon) {
			mCameraPager.setCurrentItem(1, false);
		} else if (pref.getInt("Xelfie2_DSLR", 0) == dslr_sony) {
			mCameraPager.setCurrentItem(2, false);
		} else if (pref.getInt("Xelfie2_DSLR", 0) == dslr_pentax) {
			mCameraPager.setCurrentItem(3, false);
		} else {
			mCameraPager.setCurrentItem(0, false);
		}

	}

	void ChronCheck() {
		chron = (Chronometer) findViewById(R.id.chron_recording_time);
		// Ticks come about once a second while the chronometer runs, so the stop check below is as
		// fine as those ticks.
		chron.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

			@Override
			public void onChronometerTick(Chronometer chronometer) {
				CheckRecordingTime(startTime);
			}
		});
	}

	public void CheckRecordingTime(long startTime) {
		// Elapsed time comes from the wall clock since startTime, not from the chronometer's own
		// base.
		long currentTime = System.currentTimeMillis() - startTime;
		long hours = (currentTime / (1000 * 60 * 60)) % 24;
		long minute = (currentTime / (1000 * 60)) % 60;
		long second = (currentTime / 1000) % 60;

		String mHour = String.format("%02d", hours);
		String mMinute = String.format("%02d", minute);
		String mSecond = String.format("%02d", second);
		// Elapsed ms is cut to whole seconds; only the shown hours wrap past 24 h.
		long mCurrentTimeMS = (currentTime / 1000) * 1000;

		String Time = mHour + " : " + mMinute + " : " + mSecond;
		txt_time.setText(Time);

		// The target is rebuilt from the fields on each tick with the same defaults as the seconds
		// watcher: empty hours and minutes are 0, empty seconds 1, empty shots 1.
		if (edit_hour.getText().toString().equals("")) {
			hours = 0;
		} else {
			hours = Integer.parseInt(edit_hour.getText().toString());
		}
		if (edit_min.getText().toString().equals("")) {
			minute = 0;
		} else {
			minute = Integer.parseInt(edit_min.getText().toString());
		}
		if (edit_sec.getText().toString().equals("")) {
			second = 1;
		} else {
			second = Integer.parseInt(edit_sec.getText().toString());
		}

		long shots;
		if (edit_shots.getText().toString().equals("")) {
			shots = 1;
		} else {
			shots = Integer.parseInt(edit_shots.getText().toString());
		}

		// hours, minute and second are long, so the products are worked out in long. Example: 0 h
		// 1 m 30 s gives 90,000 ms.
		long mEditTimeMS = (1000 * 60 * 60 * hours) + (1000 * 60 * minute) + ((1000) * second);

		// Total-time mode stops once the duration itself has elapsed; the interval branch
		// multiplies by the shot count.
		if (isMode == isTotalTime) {
			// This compares whole seconds on each chronometer tick, and the stop fires on the
			// first tick at or past the target, also after the screen was off. In interval mode
			// the target is interval times shots, so 5 s and 12 shots stop at 60 s.
			if (mCurrentTimeMS >= mEditTimeMS) {
				mStop_TimeLapseMode();
			}
		} else if (isMode == isIntervalTime) {
			if (mCurrentTimeMS >= mEditTimeMS * shots) {
				mStop_TimeLapseMode();
			}
		}

	}

	public void mStop_TimeLapseMode() {
		// Only stops the local timer and resets the start button; no stop command goes to the
		// device from here, and the controls stay disabled until send_byte_Stop runs.
		chron.stop();
		endTime = System.currentTimeMillis();
		btn_timelaspe_start.setBackgroundResource(R.drawable.toggle_btn_shutter);
		// Clearing this makes the next start press begin a new run instead of a stop, and lets
		// touches reach the fling detector again.
		isShootStart = false;
	}

	public static void send_byte_Shoot(byte mCamera, double mTime, int mShots) {
		// Locks the inputs and the pager for the whole run; send_byte_Stop unlocks them.
		isCounting = true;
		checkEnabled(false);
		ShootingData = new byte[8];
		// Byte 0 is the brand code from mDSLRCode, from 0x02 to 0x05.
		ShootingData[0] = mCamera;
		ShootingData[1] = 0x01;
		// Both bytes are read from the time rounded to hundredths, so a float's 1.4 s still gives
		// 1 and 4. The cast keeps only the low eight bits of the whole seconds. For 2.5 s, byte 2
		// is 2 and byte 3 is 5; hundredths are dropped.
		ShootingData[2] = (byte) (Math.round(mTime * 100) / 100);
		ShootingData[3] = (byte) (Math.round(mTime * 100) / 10 % 10);
		// The shot count is sent big-endian in two bytes. Example: 300 shots gives 0x01 and 0x2C;
		// the 10000 cap fits in 16 bits.
		ShootingData[4] = (byte) ((mShots >> 8) & 0xff);
		ShootingData[5] = (byte) (mShots & 0xff);
		System.out.println(" ShootingData[2] = " + (mTime) + "\nShootingData[3] = " + ShootingData[3]);

		// Clears isShootCheck 400 ms later, so the start button works again after the command has
		// gone out.
		timerHandler.sendEmptyMessageDelayed(1, 400);
		BleSingletonGoogleApi.getInstance().SendData(ShootingData);
	}

	public static void send_byte_Stop() {
		// Zeroed here so the next run's count rebuild starts from no wraps.
		wrapCount = 0;
		shotCount = 0;
		isCounting = false;
		checkEnabled(true);
		ShootingData = new byte[8];
		// Stop packet: 0x0F then 0x01, with the rest zero.
		ShootingData[0] = 0x0F;
		ShootingData[1] = 0x01;
		ShootingData[2] = 0x00;
		ShootingData[3] = 0x00;
		ShootingData[4] = 0x00;
		ShootingData[5] = 0x00;
		timerHandler.sendEmptyMessageDelayed(1, 400);
		BleSingletonGoogleApi.getInstance().SendData(ShootingData);
	}

	public static void send_byte_setting() {
		checkFirst = true;
		// The dialog stays up until checkDialog cancels it.
		bluetoothSearchDialog.show();
		ShootingData = new byte[8];
		ShootingData[0] = 0x02;
		ShootingData[1] = 0x01;
		ShootingData[2] = 0x01;
		ShootingData[3] = 0X00;
		ShootingData[4] = 0X00;
		ShootingData[5] = 0X05;
		BleSingletonGoogleApi.getInstance().SendData(ShootingData);
	}

	public void mOnClick(View v) {
		switch (v.getId()) {
		case R.id.img_btcheck:
			// Drops the link and stops scanning before finishing, then opens ConnectingActivity.
			BleSingletonGoogleApi.getInstance().disconnectIfAny();
			BleSingletonGoogleApi.getInstance().scan(false);
			finish();
			Intent intentBT = new Intent(this, ConnectingActivity.class);
			startActivity(intentBT);
			break;
		case R.id.img_help:// 헬프창
			Intent intent_Help = new Intent(this, TimeLapseHelpActivity.class);
			startActivity(intent_Help);
			break;
		case R.id.btn_total_time:// 총 촬영시간 설정
			// Also clears isShootCheck after 400 ms, the same as the shoot and stop commands do.
			timerHandler.sendEmptyMessageDelayed(1, 400);
			isMode = isTotalTime;
			btn_shutter_interval.setImageResource(R.drawable.btn_interval_ready);
			btn_total_time.setImageResource(R.drawable.btn_timer_over);
			// setText(null) runs each text watcher with empty text, which skips clamping because
			// the length check fails.
			edit_hour.setText(null);
			edit_min.setText(null);
			edit_sec.setText(null);
			edit_shots.setText(null);
			txt_shots.setText("0");
			txt_total_shots.setText("0");
			txt_time.setText("00 : 00 : 00");
			break;
		case R.id.btn_shutter_interval:
			timerHandler.sendEmptyMessageDelayed(1, 400);
			// Same reset as the total-time case, with the images swapped.
			isMode = isIntervalTime;
			btn_shutter_interval.setImageResource(R.drawable.btn_interval_over);
			btn_total_time.setImageResource(R.drawable.btn_timer_ready);
			edit_hour.setText(null);
			edit_min.setText(null);
			edit_sec.setText(null);
			edit_shots.setText(null);
			txt_shots.setText("0");
			txt_total_shots.setText("0");
			txt_time.setText("00 : 00 : 00");
			break;
		case R.id.btn_timelaspe_start:
			// A press while isShootCheck is set is ignored; message 3 then either starts or stops
			// the run, depending on isShootStart.
			if (!isShootCheck) {
				isShootCheck = true;
				timerHandler.sendEmptyMessageDelayed(3, 0);
			}
			break;
		}

	}

	public static void checkEnabled(boolean enable) {
		// Turns every input on or off together; the running shoot calls this with false and the
		// stop command with true.
		img_btStatus.setEnabled(enable);
		img_help.setEnabled(enable);
		btn_total_time.setEnabled(enable);
		btn_total_time.setEnabled(enable);
		btn_shutter_interval.setEnabled(enable);
		edit_hour.setEnabled(enable);
		edit_min.setEnabled(enable);
		edit_sec.setEnabled(enable);
		edit_shots.setEnabled(enable);
		edit_hour.setCursorVisible(enable);
		edit_min.setCursorVisible(enable);
		edit_sec.setCursorVisible(enable);
		edit_shots.setCursorVisible(enable);
		// A new listener replaces the old one on each call. Returning true while disabled consumes
		// every touch, so the brand page can't be swiped during a run; while enabled it returns
		// false and the pager scrolls as usual.
		mCameraPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					gdDetector.onTouchEvent(event);
					break;
				}
				return !enable;
			}
		});
	}

	public void checkDialog() {
		// Closes the settings dialog shown by send_byte_setting and clears its flag.
		bluetoothSearchDialog.cancel();
		checkFirst = false;
	}

	public void checkNumberPicture(int num) {
		// Only the latest report is kept; two calls within 500 ms both produce messages that read
		// the later value.
		current_shots = num;
		timerHandler.sendEmptyMessageDelayed(2, 500);
	}

	static int current_shots = 0;
	/**
	 * A no-argument Handler binds to the looper of the thread that loads the class. Messages: 0
	 * refreshes the link icon, 1 clears the start-button block, 2 updates the shot count, 3 starts
	 * or stops a run.
	 */
	public static Handler timerHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// GATT 상태
				// Shows the connection state of the shared BLE object.
				if (isBluetoothConnected()) {
					img_btStatus.setImageResource(R.drawable.device_connect);
				} else {
					img_btStatus.setImageResource(R.drawable.device_disconnect);
				}
				break;
			case 1:
				isShootCheck = false;
				break;

			case 2:// 촬영 매수 갱신
				// For Sony, one is subtracted from the reported byte, so while wrapCount is 0 a
				// report of 1 shows as 0.
				if(pref.getInt("Xelfie2_DSLR", 0) == dslr_sony){
					// The device reports only the low byte of its shot counter. wrapCount counts
					// each time that byte reaches 0xff, and shotCount rebuilds the full count.
					// Example: reports 254, 255, 0, 1 show as 254, 255, 256, 257. A repeated 0xff
					// report bumps wrapCount again.
					if ((current_shots & 0xff) == 0xff) {
						wrapCount++;
						shotCount = (wrapCount * 256) - 1;
					} else if (wrapCount == 0) {
						shotCount = (current_shots & 0xff)-1 + (wrapCount * 255);
					} else {
						shotCount = (current_shots & 0xff)-1 + (wrapCount * 256);
					}
					txt_shots.setText("" + shotCount);
					if (txt_shots.getText().equals(txt_total_shots.getText())) {
						send_byte_Stop();
					}
				}else{
					// Same wrap rebuild as the Sony branch, but without subtracting one, so before
					// the first wrap the shown count equals the reported byte.
					if ((current_shots & 0xff) == 0xff) {
						wrapCount++;
						shotCount = (wrapCount * 256) - 1;
					} else if (wrapCount == 0) {
						shotCount = (current_shots & 0xff) + (wrapCount * 255);
					} else {
						shotCount = (current_shots & 0xff) + (wrapCount * 256);
					}
					txt_shots.setText("" + shotCount);
					System.out.println("wrapCount = " + wrapCount + "   shotCount = " + shotCount
							+ "\nwrapCount==0 ->shotCount=(current_shots & 0xff) + (wrapCount * 255) = "
							+ ((current_shots & 0xff) + (wrapCount * 255))
							+ "\nwrapCount!=0 ->shotCount=(current_shots & 0xff) + (wrapCount * 256) = "
							+ ((current_shots & 0xff) + (wrapCount * 256)));
					// Compares the display texts, so "12" against "12" sends the stop command.
					// That command resets the counters and unlocks the inputs, but it leaves
					// isShootStart and the chronometer alone.
					if (txt_shots.getText().equals(txt_total_shots.getText())) {
						send_byte_Stop();
					}
				}
				break;
			case 3: // DSLR 시작/정지버튼
				int hour,min,sec,shot;
				// Empty or "0" fields get defaults: hours and minutes 0, seconds 1, shots 1.
				// Example: 1 h with "0" seconds gives 3,601 s.
				if(edit_hour.getText().toString().equals("") || edit_hour.getText().toString().equals("0"))	hour=0;
				else	hour=Integer.parseInt(edit_hour.getText().toString());
				if(edit_min.getText().toString().equals("") || edit_min.getText().toString().equals("0"))	min=0;
				else	min=Integer.parseInt(edit_min.getText().toString());
				if(edit_sec.getText().toString().equals("") || edit_sec.getText().toString().equals("0"))	sec=1;
				else	sec=Integer.parseInt(edit_sec.getText().toString());
				if(edit_shots.getText().toString().equals("") || edit_shots.getText().toString().equals("0"))	shot=1;
				else	shot=Integer.parseInt(edit_shots.getText().toString());
				
				int time_sec = (hour * 60 * 60) + (min * 60) + (sec);
				float time = 1;
				// In interval mode the whole entered duration is the time between shots. In
				// total-time mode it is spread over the shots, so 10 s over 4 shots gives 2.5 s,
				// which is sent as bytes 2 and 5.
				if (isMode == isIntervalTime) {
					time = time_sec;
				} else if (isMode == isTotalTime) {
					time = time_sec * 1.0f / shot;
				}
				System.out.println("isMode: " + isMode + "/ time : " + time);
				if (!isShootStart) {
					isShootStart = true;
					// startTime feeds CheckRecordingTime, and the base reset starts the displayed
					// chronometer from zero.
					startTime = System.currentTimeMillis();
					chron.setBase(SystemClock.elapsedRealtime());
					chron.start();
					current_shots = 0;
					txt_time.setText("00 : 00 : 00");
					txt_shots.setText("0");
					btn_timelaspe_start.setBackgroundResource(R.drawable.toggle_btn_stop);
					// Sets the target that message 2 compares the rebuilt count against.
					txt_total_shots.setText("" + shot);
					send_byte_Shoot(mDSLRCode(), time, shot);
				} else {
					// A second press stops locally and sends the stop command, which also unlocks
					// the inputs.
					chron.stop();
					chron.setBase(SystemClock.elapsedRealtime());
					endTime = System.currentTimeMillis();
					btn_timelaspe_start.setBackgroundResource(R.drawable.toggle_btn_shutter);
					isShootStart = false;
					send_byte_Stop();
				}
				break;

			}
		}
	};

	// DSLR Code Set
	public static byte mDSLRCode() {
		// Turns the saved brand value into the byte the device expects: 0 to 0x02, 1 to 0x03, 2 to
		// 0x04, 3 to 0x05; any other value gives 0x02.
		int dslr_check;
		byte dslr_code;
		dslr_check = pref.getInt("Xelfie2_DSLR", 0);
		if (dslr_check == dslr_canon) {
			dslr_code = 0x02;
		} else if (dslr_check == dslr_nikon) {
			dslr_code = 0x03;
		} else if (dslr_check == dslr_sony) {
			dslr_code = 0x04;
		} else if (dslr_check == dslr_pentax) {
			dslr_code = 0x05;
		} else {
			dslr_code = 0x02;
		}
		return dslr_code;
	}

	// -------------------------------------EditText액션
	// 버튼----------------------------------------------------------

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Handles Done on the seconds and shots fields. It returns false, so the editor's default
		// Done handling still runs after these changes.
		int Alltime;
		System.out.println("onEditorAction1----------------------:" + isMode);
		// true here means total-time mode.
		if (isMode == true) {
			if (v.getId() == R.id.edit_sec && actionId == EditorInfo.IME_ACTION_DONE) {
				System.out.println("onEditorAction----------------------edit_sec 1");
				System.out.println("edit_hour 1 :"+ edit_hour.getText().toString());
				System.out.println("edit_min 1 :"+ edit_min.getText().toString());
				System.out.println("edit_sec 1 :"+ edit_sec.getText().toString()); 
				System.out.println("edit_shot 1 :"+ edit_shots.getText().toString()); 
				int m_hour,m_minute,m_second,m_shot;
				
				if(edit_hour.getText().toString().equals(""))	m_hour=0;
				else 	m_hour=mHour_allTime(edit_hour.getText().toString());
				
				if(edit_min.getText().toString().equals(""))	m_minute=0;
				else	m_minute=mMinute_allTime(edit_min.getText().toString());
				if(edit_sec.getText().toString().equals(""))	m_second=1;
				else	m_second=mSecond_allTime(edit_sec.getText().toString());
				
				if(edit_shots.getText().toString().equals(""))	m_shot=1;
				else	m_shot=Integer.valueOf(edit_shots.getText().toString());
				
				// Hours, minutes and seconds are added up in milliseconds through the helpers
				// below.
				Alltime=m_hour+m_minute+m_second;
							
				System.out.println("onEditorAction----------------------edit_sec 2");
				// Below one second per shot, the shot count is lowered to the whole seconds in the
				// duration. Example: 10 s with 50 shots gives 200 ms per shot, so shots becomes
				// 10.
				if (Alltime / m_shot < 1000) {
					int shots = Alltime / (1000);
					System.out.println("onEditorAction----------------------edit_sec 3 : " + (Alltime / 1000));
					edit_shots.setText("" + shots);
				}
			} else if (v.getId() == R.id.edit_shots && actionId == EditorInfo.IME_ACTION_DONE) {

				int mShot;
				String sShots = edit_shots.getText().toString();
				// Empty text or all zeros of up to five digits turns into 1, and the field is
				// rewritten with the parsed number, so "007" becomes "7".
				if (sShots.equals("0") || sShots.equals("00") || sShots.equals("000") || sShots.equals("0000") || sShots.equals("00000") || sShots.equals("")) {
					mShot = 1;
				} else {
					mShot = Integer.valueOf(sShots);
				}
				edit_shots.setText("" + mShot);
				Alltime = (mHour_allTime(edit_hour.getText().toString()) + mMinute_allTime(edit_min.getText().toString()) + mSecond_allTime(edit_sec.getText()
						.toString()));
				// Here the shot count wins instead: below one second per shot, the duration
				// becomes one second per shot. Example: 20 shots over 10 s gives 500 ms, so the
				// fields become 00, 00, 20. Each setText also runs that field's clamping watcher.
				if (Alltime / Integer.parseInt(edit_shots.getText().toString()) < 1000) {
					edit_hour.setText(""+ mHourTime(Integer.parseInt(edit_shots.getText().toString())*1000));
					edit_min.setText(""+ mMinuteTime(Integer.parseInt(edit_shots.getText().toString())*1000));
					edit_sec.setText(""+ mSecondTime(Integer.parseInt(edit_shots.getText().toString())*1000));
				}
			}
		} else {
			// In interval mode the duration is the interval itself, so only the shot count is
			// normalised.
			if (v.getId() == R.id.edit_shots && actionId == EditorInfo.IME_ACTION_DONE) {
				int mShot;
				String sShots = edit_shots.getText().toString();
				if (sShots.equals("0") || sShots.equals("00") || sShots.equals("000") || sShots.equals("0000") || sShots.equals("00000") || sShots.equals("")) {
					mShot = 1;
				} else {
					mShot = Integer.valueOf(sShots);
				}
				edit_shots.setText("" + mShot);
			}
		}
		return false;
	}

	public static int mHour_allTime(String time) {
		// Empty text counts as 0. With hours clamped to 23, the largest result is 82,800,000,
		// which fits in an int.
		return Integer.parseInt(time.equals("") ? "0" : time) * (1000 * 60 * 60);
	}

	public static int mMinute_allTime(String time) {
		return Integer.parseInt(time.equals("") ? "0" : time) * (1000 * 60);
	}

	public static int mSecond_allTime(String time) {
		return Integer.parseInt(time.equals("") ? "0" : time) * 1000;
	}
	public String mHourTime(long time) {
		// Two-digit fields for a millisecond span; hours wrap at 24 and minutes and seconds at 60.
		return String.format("%02d", (time / (1000 * 60 * 60)) % 24);
	}
	public String mMinuteTime(long time) {
		return String.format("%02d", (time / (1000 * 60)) % 60);
	}
	public String mSecondTime(long time) {
		return String.format("%02d", (time / 1000) % 60);
	}

	// -------------------------------------Fling
	// 버튼----------------------------------------------------------
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a run is active, every touch is taken without gesture detection, so a fling can't
		// leave the screen during a shoot.
		if (isShootStart) {
			return true;
		} else {
			return gestureDetector.onTouchEvent(event);
		}
	}

	private void handle_fling(boolean isRight) {
		// A right fling opens WirelessReleaseActivity and a left fling opens BulbActivity; each
		// finishes this screen.
		if (isRight) {

			Intent intent = new Intent(this, WirelessReleaseActivity.class);
			startActivity(intent);
			finish();
		} else {

			Intent intent = new Intent(this, BulbActivity.class);
			startActivity(intent);
			finish();
		}
	}

	GestureDetector.OnGestureListener gestureDetectorListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Flings do nothing while disconnected; the sign of the horizontal movement picks the
			// direction, and the event is reported as handled either way.
			if (isBluetoothConnected()) {
				if (e2.getX() - e1.getX() > 0) {
					Log.d(TAG, "slide right");
					handle_fling(true);
				} else {
					Log.d(TAG, "slide left");
					handle_fling(false);
				}
			}
			return true;
		}
	};

	public static boolean isBluetoothConnected() {
		return BleSingletonGoogleApi.getInstance().isConnected();
	}

	@Override
	public void onAppRegisteredInvokedWithSuccess() {
	}

	@Override
	public void onAppRegisteredInvokedWithFailure() {
	}

	@Override
	public void onScanResultInvoked(BluetoothDevice device) {
		Log.d(TAG, "onScanResultInvoked");
	}

	@Override
	public void onConnectionStateChangeInvokedBecauseOfDisconnection(BluetoothDevice device) {
		Log.d(TAG, "onConnectionStateChangeInvokedBecauseOfDisconnection");
		// Any disconnect sends the user back to ConnectingActivity, the same way as tapping the
		// Bluetooth icon.
		BleSingletonGoogleApi.getInstance().disconnectIfAny();
		finish();
		Intent intentBT = new Intent(this, ConnectingActivity.class);
		startActivity(intentBT);
	}

	@Override
	public void onConnectAndFoundCharacteristics() {
		Log.d(TAG, "onConnectAndFoundCharacteristics");
		// Stops scanning once connected, and posts message 0 so the icon shows the new state.
		BleSingletonGoogleApi.getInstance().scan(false);
		timerHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "Check-onResume().");
		// onStart and onResume both post message 0, so a normal start refreshes the icon twice.
		timerHandler.sendEmptyMessageDelayed(0, 100);

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "Check-onResume().");
		timerHandler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "Check-onPause().");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i(TAG, "onStop().");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "Check-onDestroy()");
		// Asks the system to finish during destruction.
		finish();
	}

	// DSLR_Pager
	private class DSLRPagerAdapterClass extends PagerAdapter {
		private LayoutInflater mInflater;

		public DSLRPagerAdapterClass(Context c) {
			super();
			mInflater = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			// Four pages, matching positions 0 to 3 in the page listener and the restore code in
			// init.
			return 4;
		}

		@Override
		public Object instantiateItem(View pager, int position) {
			View v = null;
			// Each page inflates its brand layout and is added at child index 0; positions outside
			// 0 to 3 leave v null.
			if (position == 0) {
				v = mInflater.inflate(R.layout.tab_dslr_canon, null);
			} else if (position == 1) {
				v = mInflater.inflate(R.layout.tab_dslr_nikon, null);
			} else if (position == 2) {
				v = mInflater.inflate(R.layout.tab_dslr_sony, null);
			} else if (position == 3) {
				v = mInflater.inflate(R.layout.tab_dslr_pentax, null);
			}
			((ViewPager) pager).addView(v, 0);
			return v;
		}

		/**
		 * Pages are never removed from the pager once added.
		 */
		@Override
		public void destroyItem(View pager, int position, Object view) {
		}

		@Override
		public boolean isViewFromObject(View pager, Object obj) {
			// The page object is the view itself, so identity is enough to match them.
			return pager == obj;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}
	
}
