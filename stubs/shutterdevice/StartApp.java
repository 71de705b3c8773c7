package shutterdevice;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chois.xpointer.selfiedisc.R;

/**
 * The start, on Robolectric as the phone: it opens the manifest's launcher activity with the
 * shutter device stand-in in range, lets it connect and prints what the user then sees.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private static final String[] BRANDS = { "canon", "nikon", "sony", "pentax" };

	/** Opens the launcher, lets the device answer its scan and opens the screen it starts then. */
	public static Activity connect(ShutterDevice device) {
		Context context = RuntimeEnvironment.getApplication();
		Activity launcher = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		device.advertise();
		return follow(launcher);
	}

	/** Opens the activity that the given one started last, as the phone would. */
	public static Activity follow(Activity from) {
		return open(shadowOf(from).getNextStartedActivity());
	}

	private static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// The activity is built and brought to resumed at once from the intent's class name,
			// then the main looper runs a second of posted work; on a phone, startActivity only
			// queues the launch.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void start() {
		Activity screen = connect(new ShutterDevice());
		ImageView icon = (ImageView) screen.findViewById(R.id.img_btcheck);
		int page = ((ViewPager) screen.findViewById(R.id.camera_pager)).getCurrentItem();
		System.out.println("\nScreen: " + screen.getClass().getSimpleName()
				+ "\nConnection icon: " + screen.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId())
				+ "\nBrand page: " + BRANDS[page]
				+ "\nHours / minutes / seconds / shots: " + text(screen, R.id.edit_hour) + " / " + text(screen, R.id.edit_min)
				+ " / " + text(screen, R.id.edit_sec) + " / " + text(screen, R.id.edit_shots)
				+ "\nTime: " + text(screen, R.id.txt_time)
				+ "\nShots: " + text(screen, R.id.txt_shots) + " of " + text(screen, R.id.txt_total_shots) + "\n");
	}

	private static String text(Activity screen, int id) {
		TextView view = (TextView) screen.findViewById(id);
		return view.length() > 0 ? view.getText().toString() : "(" + view.getHint() + ")";
	}
}
