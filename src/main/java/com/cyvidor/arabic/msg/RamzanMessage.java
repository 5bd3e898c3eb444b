/*
 * Shows the rows returned by DatabaseHelper.getRamzan as swipeable pages, one MyFragment per
 * message body, with buttons to resize text, forward or share the current message, or go home.
 * onCreate loads the list and builds the fragments and adapter. It also installs a page listener
 * that keeps the position field in step with the pager, and onClick uses that index to pick a
 * message from the same list. Text size lives in the static MyFragment.size, so a change made here
 * persists beyond this screen.
 */
package com.cyvidor.arabic.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.aicatopnir.AdController;
import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RamzanMessage extends FragmentActivity implements OnClickListener {

	// Database Support
	DatabaseHelper db;
	/**
	 * Filled once in onCreate from the database and indexed by position in onClick; it stays null
	 * if preparing the database throws.
	 */
	List<Utility> listRamzan = null;
	
	// Database Pager Adapter
	MyPagerAdapter pageAdapter;
	
	// Article Pager Controls
	ImageView btnHome;

	// Article Pager Controls
	ImageView btnShare;

	// Article Pager Controls
	ImageView btnForword;

	// Article Pager Controls
	ImageView btnZoomin;

	// Article Pager Controls
	ImageView btnZoomOut;

	// Article Viewpager
	ViewPager viewPager;
	
	// Keeping Current Page position
	int position;
	
	// App Tracker ID
	private static final String AFW_API_KEY = "YOUR_AFW_API_KEY";
	
	private AdController audioad;
	private AdController interstitial;
	
	private static final String LB_AUDIO_ID = "YOUR_LB_AUDIO_ID";
	private static final String LB_INTERSTITIAL_ID = "YOUR_LB_INTERSTITIAL_ID";
	private Activity act = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this call has to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Initialize Full Screen Ads
		loadDisplayAd();

		setContentView(R.layout.ramzan);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_inner_title);
		
		viewPager = (ViewPager) findViewById(R.id.pager);

		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);
		
		db = new DatabaseHelper(this);
		
		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);
				
		// The database is created and opened before the query; an IOException skips the pager
		// setup and is shown to the user as a Toast holding the exception text.
		try {
			db.createDatabase();
			db.openDataBase();
			
			listRamzan = db.getRamzan();
	
			List<Fragment> fragments = getFragments();
	
			pageAdapter = new MyPagerAdapter(getSupportFragmentManager(),
					fragments);
	
			viewPager.setCurrentItem(fragments.size());
			viewPager.setAdapter(pageAdapter);
			viewPager.setOnPageChangeListener(new OnPageChangeListener() {
	
				@Override
				public void onPageSelected(int position) {
	
				}
	
				@Override
				public void onPageScrolled(int position,
						float positionOffset, int positionOffsetPixels) {
					// Records the page index reported while scrolling, which is the leftmost page
					// in view; forward and share read it to choose the message.
					RamzanMessage.this.position = position;
	
				}
	
				@Override
				public void onPageScrollStateChanged(int state) {
	
				}
			});
	
			db.close();
		} catch (IOException e) {

			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "" + e, 1000).show();

		} finally {
			db.close();
		}
		
	}
	
	private List<Fragment> getFragments() {

		List<Fragment> fList = new ArrayList<Fragment>();

		for (int i = 0; i < listRamzan.size(); i++) {
			// Page i shows list item i, so pager indexes match list indexes; "" + body turns a
			// null body into the text "null".
			fList.add(MyFragment.newInstance("" + listRamzan.get(i).getBody()));
		}

		return fList;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		case R.id.btnZoomin:
			float size = MyFragment.size;
			size = size - 1;
			// Lowers the shared size by one and applies it only if the result is above 18: 20
			// becomes 19, but from 19 the result 18 is rejected, so 19 is the smallest size.
			if (size > 18) {
				MyFragment.size = size;
				// Setting the adapter again makes the pager lay out its pages anew with the new
				// size, and setCurrentItem brings back the page the user was on.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		case R.id.btnzoomout:
			size = MyFragment.size;
			size = size + 1;

			// Raises the size by one while the result stays below 50: 48 becomes 49, but from 49
			// the result 50 is rejected, so 49 is the largest size.
			if (size < 50) {
				MyFragment.size = size;
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;
		case R.id.btnForword:

			// ACTION_VIEW with the SMS MIME type and an sms_body extra opens a messaging app with
			// the current message filled in.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.putExtra("sms_body", listRamzan.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			
			break;

		case R.id.btnShare:
			
			Intent shareIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, listRamzan.get(position).getBody());
			startActivity(Intent.createChooser(shareIntent,
					"Share using"));
			break;
		case R.id.btnHome:
			Intent iHome = new Intent(this, MainActivity.class);
			startActivity(iHome);
			break;
		

		}

	}
	
	// Initialize LeadBolt
	private void initializeLeadbolt(){

		// Audio Ad
		audioad = new AdController(act, LB_AUDIO_ID);
		audioad.loadAudioAd();
		
		// App Module
		AppTracker.startSession(this, AFW_API_KEY, new AppModuleListener() {
			@Override public void onModuleLoaded() {}

			@Override
			public void onModuleFailed() {
				// If the tracking module fails to load, the listener falls back to loading a fresh
				// interstitial, which replaces the interstitial field.
				loadDisplayAd();
			}

			@Override public void onModuleCached() {}

			@Override public void onModuleClosed() {}
		});
	}
	
	// Display Full Screen Ad from LeadBolt
	private void loadDisplayAd(){

		// Initializing Full Screen Ad
		interstitial = new AdController(act, LB_INTERSTITIAL_ID);
		interstitial.loadAd(); // Loading Ad

	}
	
}
