/*
 * Drives the home screen under Robolectric. launch finds the launcher activity in the manifest,
 * and start builds the activity that any explicit intent names; MessageScreenTest reuses both to
 * reach a category screen. One test taps each of the eleven home images and checks which activity
 * class each tap asks to start. The other test checks that every image, every message-screen
 * button and the message text have art or a non-zero size and are shown.
 */
package com.cyvidor.arabic.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/** Starts the app as a launcher does: the package's launcher intent, resolved from the manifest. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no activity is declared as the launcher, and
		// start then throws NullPointerException.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that an explicit intent names. */
	static Activity start(Intent intent) throws Exception {
		// Class.forName needs the class on the test classpath, and asSubclass throws
		// ClassCastException if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so its views are
		// attached to a window before callers measure them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void launcherStartsHomeAndEachImageOpensItsScreen() throws Exception {
		Activity home = launch();
		assertEquals(MainActivity.class, home.getClass());
		int[] images = { R.id.islamic, R.id.ramzan, R.id.mother, R.id.freinds, R.id.children,
				R.id.love, R.id.mairage, R.id.success, R.id.funny, R.id.eid, R.id.reproach };
		Class<?>[] screens = { IslamicMessage.class, RamzanMessage.class, MotherMessage.class,
				FriendsMessage.class, ChilderenMessage.class, LoveMessage.class,
				CongMarryMesssage.class, CongSuccessMessage.class, FunnyMessage.class,
				EidMessage.class, ReproachMessage.class };
		// images and screens are parallel arrays: index i pairs an image id with the activity
		// class its tap must start.
		for (int i = 0; i < images.length; i++) {
			home.findViewById(images[i]).performClick();
			// getNextStartedActivity removes the oldest recorded intent, so each tap's intent is
			// used up before the next tap. A tap that started nothing gives null and fails on
			// getComponent.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}
	@Test
	public void everyImageAndButtonHasArtAndIsShown() throws Exception {
		Activity home = launch();
		int[] images = { R.id.islamic, R.id.ramzan, R.id.mother, R.id.freinds, R.id.children,
				R.id.love, R.id.mairage, R.id.success, R.id.funny, R.id.eid, R.id.reproach };
		for (int id : images) {
			assertShownWithArt(home.findViewById(id));
		}
		// The buttons live on a message screen, so the love screen is opened the same way a user
		// would open it.
		Activity screen = MessageScreenTest.open(R.id.love);
		int[] buttons = { R.id.btnZoomin, R.id.btnzoomout, R.id.btnForword, R.id.btnShare,
				R.id.btnHome };
		for (int id : buttons) {
			assertShownWithArt(screen.findViewById(id));
		}
		View text = MessageScreenTest.shown(screen);
		assertTrue(text.isShown());
		assertTrue(text.getHeight() > 0);
	}

	private static void assertShownWithArt(View view) {
		// The cast throws if the id is not an ImageView, and a null drawable means no image was
		// set.
		assertNotNull(((ImageView) view).getDrawable());
		assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
		assertTrue(view.isShown());
	}
}
