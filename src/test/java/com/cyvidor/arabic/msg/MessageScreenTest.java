/*
 * Opens category screens the way a user would and checks them against the database file the app
 * copied. open taps a home image, starts the requested activity and drains the main looper. pager
 * and shown read back the current page's text, and rows gets the expected bodies by a direct SQL
 * query. MyFragment.size is static and two tests change it, so it is saved before each test and
 * restored after, to keep it from leaking into later tests in the same process.
 */
package com.cyvidor.arabic.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {

	/** Each home image and the category_id that its screen reads. */
	static final int[] IMAGES = { R.id.love, R.id.islamic, R.id.ramzan, R.id.funny, R.id.mairage,
			R.id.success, R.id.children, R.id.mother, R.id.freinds, R.id.reproach, R.id.eid };
	/**
	 * CATEGORIES[i] is the category_id for IMAGES[i]. The values are not contiguous: the last one
	 * is 13, not 11.
	 */
	static final int[] CATEGORIES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13 };

	private float initialSize;

	@Before
	public void keepSize() {
		initialSize = MyFragment.size;
	}

	@After
	public void restoreSize() {
		MyFragment.size = initialSize;
	}

	/** Taps a home image and starts the screen that it asks for, as the app does. */
	static Activity open(int imageId) throws Exception {
		Activity home = HomeScreenTest.launch();
		home.findViewById(imageId).performClick();
		Activity screen = HomeScreenTest.start(shadowOf(home).getNextStartedActivity());
		// Draining the main looper lets work posted during startup run before the caller inspects
		// views.
		idle();
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ViewPager pager(Activity screen) {
		return (ViewPager) screen.findViewById(R.id.pager);
	}

	/** The text view of the page shown now. */
	static TextView shown(Activity screen) {
		ViewPager pager = pager(screen);
		MyPagerAdapter adapter = (MyPagerAdapter) pager.getAdapter();
		// support-v4 wraps a fragment's view in a frame of its own.
		ViewGroup page = (ViewGroup) adapter.getItem(pager.getCurrentItem()).getView();
		// The first child is the TextView that MyFragment.onCreateView returned.
		return (TextView) page.getChildAt(0);
	}

	/** The bodies of a category, read from the database file that the app copied. */
	static List<String> rows(Activity screen, int category) {
		// The file is opened read-only at the app's database path, so the query cannot change what
		// the app reads. If the file is missing, openDatabase throws.
		SQLiteDatabase file = SQLiteDatabase.openDatabase(
				screen.getDatabasePath("rasael.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// ORDER BY id gives the order the pages are expected in, and the category is passed as a
		// bound argument.
		Cursor c = file.rawQuery("SELECT body FROM sms WHERE category_id = ? ORDER BY id",
				new String[] { String.valueOf(category) });
		List<String> bodies = new ArrayList<String>();
		while (c.moveToNext()) {
			bodies.add(c.getString(0));
		}
		c.close();
		file.close();
		return bodies;
	}

	@Test
	public void screenPagesThroughItsCategoryInOrder() throws Exception {
		Activity screen = open(R.id.love);
		List<String> expected = rows(screen, 1);
		// Category 1 must have exactly three rows, so the loop covers every page.
		assertEquals(3, expected.size());
		assertEquals(expected.size(), pager(screen).getAdapter().getCount());
		for (int i = 0; i < expected.size(); i++) {
			// Idling after setCurrentItem lets the pager build the target page's view before its
			// text is read.
			pager(screen).setCurrentItem(i);
			idle();
			assertEquals(expected.get(i), shown(screen).getText().toString());
		}
	}

	@Test
	public void eachScreenReadsItsOwnCategory() throws Exception {
		for (int i = 0; i < IMAGES.length; i++) {
			Activity screen = open(IMAGES[i]);
			List<String> expected = rows(screen, CATEGORIES[i]);
			assertEquals(expected.size(), pager(screen).getAdapter().getCount());
			// Right after open only the first page is current, so only it is compared; an empty
			// category would fail on get(0).
			assertEquals(expected.get(0), shown(screen).getText().toString());
		}
	}

	@Test
	public void zoomButtonsStepTheTextSizeWithin19To49() throws Exception {
		Activity screen = open(R.id.islamic);
		// One click of btnZoomin lowers size by one, from 20 to 19, and a second click leaves it
		// at 19. So 19 is the floor, and textSp confirms the page was redrawn at that size.
		MyFragment.size = 20;
		screen.findViewById(R.id.btnZoomin).performClick();
		idle();
		assertEquals(19f, MyFragment.size, 0f);
		screen.findViewById(R.id.btnZoomin).performClick();
		idle();
		assertEquals(19f, MyFragment.size, 0f);
		assertEquals(19f, textSp(screen), 0.01f);

		// From 48, two clicks of btnzoomout give 49 and then 49 again, so 49 is the cap.
		MyFragment.size = 48;
		screen.findViewById(R.id.btnzoomout).performClick();
		idle();
		screen.findViewById(R.id.btnzoomout).performClick();
		idle();
		assertEquals(49f, MyFragment.size, 0f);
		assertEquals(49f, textSp(screen), 0.01f);
	}

	@Test
	public void forwardShareAndHomeActOnTheSwipedToPage() throws Exception {
		for (int i = 0; i < IMAGES.length; i++) {
			Activity screen = open(IMAGES[i]);
			String second = rows(screen, CATEGORIES[i]).get(1);
			ViewPager pager = pager(screen);
			// Dragging by minus the pager's width swipes one page forward, to index 1, so every
			// category needs at least two rows.
			pager.beginFakeDrag();
			pager.fakeDragBy(-pager.getWidth());
			pager.endFakeDrag();
			idle();
			// A text size change keeps the reader on the page.
			screen.findViewById(R.id.btnzoomout).performClick();
			idle();
			assertEquals(second, shown(screen).getText().toString());

			// Each button's intent is removed right after its click, so the three checks never see
			// one another's intents.
			screen.findViewById(R.id.btnForword).performClick();
			Intent sms = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sms.getAction());
			assertEquals("vnd.android-dir/mms-sms", sms.getType());
			assertEquals(second, sms.getStringExtra("sms_body"));

			screen.findViewById(R.id.btnShare).performClick();
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the share intent inside itself as EXTRA_INTENT.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("text/plain", share.getType());
			assertEquals(second, share.getStringExtra(Intent.EXTRA_TEXT));

			screen.findViewById(R.id.btnHome).performClick();
			assertEquals(MainActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	private static float textSp(Activity screen) {
		// getTextSize is in pixels, and dividing by scaledDensity gives sp, the unit
		// MyFragment.size holds. For example, 19 sp at scaledDensity 1.5 is 28.5 px, and 28.5 /
		// 1.5 = 19.
		return shown(screen).getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity;
	}
}
