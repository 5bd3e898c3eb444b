/*
 * Presents the marriage congratulation messages from the database helper as pages in a ViewPager,
 * one MyFragment per row, with buttons to resize the text, send it as a message, share it or go
 * home. onCreate loads the rows into listMarry, turns them into fragments and hands them to a
 * MyPagerAdapter; a page listener records the current page in position. onClick relies on page
 * index and list index being the same, so it reads listMarry at position. The text size is the
 * static MyFragment.size, shared with every other screen that uses MyFragment.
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

public class CongMarryMesssage extends FragmentActivity implements
		View.OnClickListener {

	// Interstitial Ad ID
	private static final String LB_INTERSTITIAL_ID = "YOUR_LB_INTERSTITIAL_ID";
	// Audio Ad ID
	private static final String LB_AUDIO_ID = "YOUR_LB_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_AFW_API_KEY";
	/**
	 * audioad is assigned only inside initializeLeadbolt; interstitial is assigned by
	 * loadDisplayAd from onCreate.
	 */
	private AdController audioad = null;
	private AdController interstitial = null;
	private Activity act = this;

	ViewPager viewPager;
	MyPagerAdapter pageAdapter;
	DatabaseHelper db;
	/**
	 * Holds the rows in the order they became pages, so the page at position N shows listMarry
	 * entry N.
	 */
	List<Utility> listMarry = null;
	/**
	 * Written by the scroll listener and read by onClick; it starts at 0.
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
		// requestWindowFeature above has to come before this call, since Android rejects feature
		// requests once content is set.
		setContentView(R.layout.congratulationsmarry_sms);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		// Only used inside onCreate; the rows live on in listMarry after the helper is closed.
		db = new DatabaseHelper(this);
		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);

		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		try {
			db.createDatabase();
			db.openDataBase();
			// If this returns no rows, the pager is given an adapter with no pages.
			listMarry = db.getCongMarry();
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
							// The scroll callback gives the leftmost visible page, which is the
							// current page once a swipe ends; halfway from page 0 to page 1 it is
							// still 0.
							CongMarryMesssage.this.position = position;
						}

						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
			// The exception's message is shown in a toast.
			Toast.makeText(getApplicationContext(), "" + e, 1000).show();
		} finally {
			// Closes the helper on both the normal and the exception path.
			db.close();
		}

	}

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();
		for (int i = 0; i < listMarry.size(); i++) {

			// A null body is turned into the string "null" by the "" concatenation.
			fList.add(MyFragment.newInstance("" + listMarry.get(i).getBody()));
		}
		return fList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Lowers the shared text size by one, accepting it only if it stays above 18; starting at
		// 22 the steps give 21, 20, 19, then stop.
		case R.id.btnZoomin:
			float size = MyFragment.size;
			size--;
			if (size > 18) {
				MyFragment.size = size;
				// Reattaching the adapter puts the pager back on its first page, so setCurrentItem
				// restores the page the user was viewing.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		// Raises the size by one while it stays below 50; starting at 47 the steps give 48, 49,
		// then stop.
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
			// The sms_body extra with the mms-sms type opens a messaging app's compose screen
			// holding the current message.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.putExtra("sms_body", listMarry.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			break;
		case R.id.btnShare:
			// Plain-text ACTION_SEND through a chooser offers every app that can receive shared
			// text.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					listMarry.get(position).getBody());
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
		// Loads an audio ad, then starts a tracking session whose failure callback loads the
		// interstitial instead.
		audioad = new AdController(act, LB_AUDIO_ID);
		audioad.loadAudioAd();

		// Start Session Tracking

		AppTracker.startSession(CongMarryMesssage.this, AFW_API_KEY,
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
	 * Builds a fresh interstitial controller on each call and starts its load.
	 */
	private void loadDisplayAd() {
		interstitial = new AdController(act, LB_INTERSTITIAL_ID);
		interstitial.loadAd();
	}
	

}
