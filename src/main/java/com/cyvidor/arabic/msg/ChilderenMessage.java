/*
 * Shows the message texts that the database helper returns for the children category as swipeable
 * pages, one MyFragment per row, and lets the user resize the text or pass the current page's text
 * on. onCreate builds the layout, reads the rows into listChild and wraps them as fragments in a
 * MyPagerAdapter. A page listener keeps position in step with the pager, and onClick reads
 * position to pick the row to forward or share. Text size lives in the static MyFragment.size, so
 * a change made here is seen by every MyFragment.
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
import android.widget.ListView;
import android.widget.Toast;

import com.aicatopnir.AdController;
import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChilderenMessage extends FragmentActivity implements
		View.OnClickListener {

	// Interstitial Ad ID
	private static final String LB_INTERSTITIAL_ID = "YOUR_LB_INTERSTITIAL_ID";
	// Audio Ad ID
	private static final String LB_AUDIO_ID = "YOUR_LB_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_AFW_API_KEY";
	/**
	 * Both controllers are built with act; interstitial is set by loadDisplayAd, and audioad only
	 * inside initializeLeadbolt.
	 */
	private AdController audioad = null;
	private AdController interstitial = null;
	private Activity act = this;

	ViewPager viewPager;
	MyPagerAdapter pageAdapter;

	ListView lv;
	List<Fragment> fragments;
	DatabaseHelper db;

	/**
	 * Filled in onCreate; row i here is also page i of the pager, because getFragments builds the
	 * pages in list order.
	 */
	List<Utility> listChild = null;
	ImageView btnForword, btnZoomOut, btnZoomin, btnShare, btnHome;
	/**
	 * Index of the page the pager last reported while scrolling; onClick uses it both to restore
	 * the pager and to index listChild.
	 */
	int position;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Display the interstitial Ad
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadDisplayAd();
		
	
		
		// Window features must be requested before setContentView, which is why
		// requestWindowFeature runs first; Android throws if the order is reversed.
		setContentView(R.layout.children_sms);
		this.getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);
		viewPager = (ViewPager) this.findViewById(R.id.pager);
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

		// The helper is opened and closed within onCreate; afterwards the pages work only from the
		// list held in listChild.
		db = new DatabaseHelper(this);

		try {
			db.createDatabase();
			db.openDataBase();
			// An empty result gives an empty fragment list and a pager with no pages.
			listChild = db.getChilderen();
			fragments = getFragments();
			pageAdapter = new MyPagerAdapter(getSupportFragmentManager(),
					fragments);
			viewPager.setCurrentItem(MyPagerAdapter.position1);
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
							// onPageScrolled reports the leftmost visible page, so once a swipe
							// settles position equals the page shown; midway from page 3 to page 4
							// it still reads 3.
							ChilderenMessage.this.position = position;
						}

						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
			// The exception's text is shown to the user in a toast.
			Toast.makeText(getApplicationContext(), "" + e, 1000).show();
		} finally {
			// Runs whether or not an exception was thrown, so the helper is closed on both paths.
			db.close();
		}

	}

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();
		for (int i = 0; i < listChild.size(); i++) {

			// Joining with "" turns a null body into the text "null" rather than passing null on.
			fList.add(MyFragment
					.newInstance("" + listChild.get(i).getBody()));
		}
		return fList;
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		// This button lowers the shared size by one and keeps the new value only while it stays
		// above 18: 20 becomes 19, but from 19 the result 18 is dropped, so 19 is the smallest
		// size reachable.
		case R.id.btnZoomin:
			float size = MyFragment.size;
			size--;
			if(size>18){
				MyFragment.size = size;
				// Setting the same adapter again returns the pager to its first page, so the next
				// line moves back to the page the user was reading.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		// The opposite step raises the size by one while it stays under 50: 48 becomes 49, and
		// from 49 nothing changes.
		case R.id.btnzoomout:
			 size = MyFragment.size;
			size++;
			if(size<50){
				MyFragment.size = size;
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		case R.id.btnForword:
			// ACTION_VIEW with the mms-sms type and an sms_body extra asks a messaging app to open
			// a new message prefilled with the current page's text.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.putExtra("sms_body", listChild.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			break;
		// ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
		// accepts shared text.
		case R.id.btnShare:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,listChild.get(position).getBody());
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			break;
		case R.id.btnHome:
			Intent iHome = new Intent(this,MainActivity.class);
			startActivity(iHome);
			break;
		}
		
	}
	
	// Leadbolt implementeration
	
		private void initializeLeadbolt() {
			// Loads an audio ad and starts session tracking; if the tracker reports a module
			// failure, it falls back to loading the interstitial.
			audioad = new AdController(act, LB_AUDIO_ID);
			audioad.loadAudioAd();

			// Start Session Tracking

			AppTracker.startSession(ChilderenMessage.this, AFW_API_KEY,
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
		 * Each call replaces interstitial with a new controller and asks it to load.
		 */
		private void loadDisplayAd() {
			interstitial = new AdController(act, LB_INTERSTITIAL_ID);
			interstitial.loadAd();
		}
		
		
		

}
