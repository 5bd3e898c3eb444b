/*
 * Lists the success congratulation messages read through the database helper as ViewPager pages,
 * one MyFragment per row, and offers text resizing, sending as a message, sharing and a home
 * button. onCreate reads the rows into listSuccess, builds fragments from them and passes them to
 * a MyPagerAdapter; a page listener keeps position matching the visible page. onClick uses
 * position both to restore the pager and to pick the row from listSuccess. Font size sits in the
 * static MyFragment.size, so changing it here also affects other screens built on MyFragment.
 */
package com.cyvidor.arabic.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.aicatopnir.AdController;
import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CongSuccessMessage extends FragmentActivity implements
		View.OnClickListener {

	// Interstitial Ad ID
	private static final String LB_INTERSTITIAL_ID = "YOUR_LB_INTERSTITIAL_ID";
	// Audio Ad ID
	private static final String LB_AUDIO_ID = "YOUR_LB_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_AFW_API_KEY";
	/**
	 * audioad is set only by initializeLeadbolt, interstitial by loadDisplayAd.
	 */
	private AdController audioad = null;
	private AdController interstitial = null;
	private Activity act = this;

	ViewPager viewPager;
	MyPagerAdapter pageAdapter;
	DatabaseHelper db;
	/**
	 * Row order matches page order, so the page at position N displays listSuccess entry N.
	 */
	List<Utility> listSuccess = null;
	/**
	 * Updated by the scroll listener and read in onClick; starts at 0.
	 */
	int position;
	ImageView btnForword, btnZoomOut, btnZoomin, btnShare, btnHome;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Display the interstitial Ad
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadDisplayAd();

		// requestWindowFeature must already have run, because Android refuses window features once
		// the content view is set.
		setContentView(R.layout.congsuccess);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);
		// The helper is opened and closed in onCreate; later clicks use only listSuccess.
		db = new DatabaseHelper(this);
		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		try {
			db.createDatabase();
			db.openDataBase();
			// An empty list here yields a pager with no pages.
			listSuccess = db.getCongSuccess();
			List<Fragment> fragments = getFragments();
			pageAdapter = new MyPagerAdapter(getSupportFragmentManager(),
					fragments);
			viewPager.setCurrentItem(fragments.size());
			viewPager.setAdapter(pageAdapter);
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int position) {
						}

						@Override
						public void onPageScrolled(int position,
								float positionOffset, int positionOffsetPixels) {
							// onPageScrolled passes the leftmost visible page, equal to the shown
							// page once scrolling stops; partway from page 5 to page 6 it is still
							// 5.
							CongSuccessMessage.this.position = position;
						}

						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Shows the exception text in a toast.
			Toast.makeText(getApplicationContext(), "" + e, 1000).show();
		} finally {
			// The helper is closed here whether the try block finished or threw.
			db.close();
		}

	}

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();
		for (int i = 0; i < listSuccess.size(); i++) {

			// "" plus a null body yields the text "null".
			fList.add(MyFragment
					.newInstance("" + listSuccess.get(i).getBody()));
		}
		return fList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Lowers the shared size by one, kept only if still above 18; 20 becomes 19, then 18 is
		// refused, so 19 is the floor.
		case R.id.btnZoomin:
			float size = MyFragment.size;
			size--;
			if (size > 18) {
				MyFragment.size = size;
				// A fresh setAdapter moves the pager to page 0, so the next call returns it to the
				// page last recorded.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		// Raises the size by one, kept only if still below 50, so 49 is the ceiling: 48 becomes
		// 49, and 50 is refused.
		case R.id.btnzoomout:
			size = MyFragment.size;
			size++;
			if (size < 50) {
				MyFragment.size = size;
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		case R.id.btnForword:
			// Opens a messaging app's compose screen, prefilled through the sms_body extra with
			// the current page's message.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.putExtra("sms_body", listSuccess.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			break;
		case R.id.btnShare:
			// ACTION_SEND with text/plain inside a chooser lists the apps able to take shared
			// text.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					listSuccess.get(position).getBody());
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			break;
		case R.id.btnHome:
			Intent iHome = new Intent(this, MainActivity.class);
			startActivity(iHome);
			break;
		}
	}

	// Leadbolt implementeration

	private void initializeLeadbolt() {
		// Loads an audio ad and starts session tracking; a module failure reported by the tracker
		// triggers loadDisplayAd.
		audioad = new AdController(act, LB_AUDIO_ID);
		audioad.loadAudioAd();

		// Start Session Tracking

		AppTracker.startSession(CongSuccessMessage.this, AFW_API_KEY,
				new AppModuleListener() {
					@Override
					public void onModuleLoaded() {
					}

					@Override
					public void onModuleFailed() {
						loadDisplayAd();
					}

					@Override
					public void onModuleCached() {

					}

					@Override
					public void onModuleClosed() {
					}
				});
	}

	/**
	 * Every call creates a new interstitial controller and requests an ad load.
	 */
	private void loadDisplayAd() {
		interstitial = new AdController(act, LB_INTERSTITIAL_ID);
		interstitial.loadAd();
	}

}
