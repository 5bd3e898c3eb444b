/*
 * Shows the Islamic category of messages as swipeable pages, with buttons to resize, forward,
 * share or go home. onCreate prepares and opens the database, fetches the rows with getIslamic and
 * turns each body into a MyFragment page for MyPagerAdapter. The pager listener records the
 * current index in position, and onClick reads listIslamic at that index. Text size is kept in the
 * static MyFragment.size, which the other message screens change too.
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
import android.widget.TextView;
import android.widget.Toast;

import com.aicatopnir.AdController;
import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IslamicMessage extends FragmentActivity implements View.OnClickListener {

	/**
	 * Page i of the pager shows listIslamic.get(i), so position can index this list directly. It
	 * remains null when the database steps fail.
	 */
	List<Utility> listIslamic = null;
	DatabaseHelper db;
	int position;
	ViewPager viewPager;
	ImageView btnZoomin, btnZoomOut, btnForword, btnShare, btnHome;
	MyPagerAdapter pageAdapter;
	TextView mytv;
	int mBaseDist;
	float mBaseRatio;
	float mRatio = 1.0f;
	/**
	 * Together with mBaseDist, mBaseRatio, mRatio and fontsize, this is not read by the methods
	 * here.
	 */
	static final float STEP = 200;
	float fontsize = 13.0f;
	private static final String LB_INTERSTITIAL_ID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	private static final String LB_AUDIO_ID = "YOUR_LEADBOLT_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_APPFIREWORKS_API_KEY";

	private AdController interstitial;
	private AdController audioad;
	private Activity act = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The interstitial begins loading before the layout is inflated.
		loadDisplayAd();

		setContentView(R.layout.islamic_sms);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);
		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);

		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);

		mytv = new TextView(this);
		// Passes mRatio + 13, that is 1.0 + 13 = 14, using the starting ratio.
		mytv.setTextSize(mRatio + 13);

		db = new DatabaseHelper(this);
		viewPager = (ViewPager) findViewById(R.id.pager);

		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);

		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		try {
			// The database is created if needed and opened before getIslamic. Any IOException
			// jumps to the toast and leaves the pager without an adapter.
			db.createDatabase();
			db.openDataBase();
			listIslamic = db.getIslamic();

			List<Fragment> fragments = this.getFragments();

			pageAdapter = new MyPagerAdapter(this.getSupportFragmentManager(),
					fragments);

			viewPager.setCurrentItem(fragments.size());
			// With the adapter attached, the pager shows the first message, index 0, in line with
			// position's default.
			viewPager.setAdapter(pageAdapter);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
				}

				// Fires repeatedly during a swipe with the leftmost visible page, so position
				// changes only once the next page takes over the screen.
				@Override
				public void onPageScrolled(int position,
						float positionOffset, int positionOffsetPixels) {
					// Remember the page the user is on for forwarding and sharing
					IslamicMessage.this.position = position;
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});

			db.close();
		} catch (IOException e) {
			e.printStackTrace();

			Toast.makeText(this.getApplicationContext(), "" + e,
					1000).show();

		} finally {
			db.close();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnZoomin:
			float size = MyFragment.size;
			size = size - 1;
			// This button makes the size one smaller, but only while the result is above 18. For
			// example, 25 becomes 24, and 19 stays at 19.
			if (size > 18) {
				MyFragment.size = size;
				
				// Setting the adapter again rebuilds the pages with the new size and resets the
				// pager to page 0, so the next call returns the user to their page.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnzoomout:
			size = MyFragment.size;
			size = size + 1;
			// The size grows by one until it would reach 50, so it never goes past 49.
			if (size < 50) {
				MyFragment.size = size;

				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnForword:
			Intent i = new Intent(Intent.ACTION_VIEW);
			// This VIEW intent of type vnd.android-dir/mms-sms carries the text as sms_body, so a
			// messaging app opens with the text ready to send.
			i.putExtra("sms_body", listIslamic.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			this.startActivity(i);
			break;

		case R.id.btnShare:

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					listIslamic.get(position).getBody());
			// The chooser wrapper means the user picks a sharing app each time instead of a
			// default being used.
			this.startActivity(Intent.createChooser(shareIntent, "Share using"));
			break;

		case R.id.btnHome:
			// Opens MainActivity with an explicit intent; this screen is not finished here.
			Intent iHome = new Intent(this, MainActivity.class);
			this.startActivity(iHome);
			break;
		}
	}

	private List<Fragment> getFragments() {

		List<Fragment> fList = new ArrayList<Fragment>();

		// One fragment per row, kept in the list's order so that page indexes match list indexes.
		for (int i = 0; i < listIslamic.size(); i++) {
			fList.add(MyFragment.newInstance(""
					+ listIslamic.get(i).getBody()));

		}

		return fList;
	}


	  /**
	   * Requests an audio ad and opens an AppTracker session. If that session's module fails, an
	   * interstitial is loaded instead.
	   */
	  private void initializeLeadbolt()
		    {
		    audioad = new AdController(act, LB_AUDIO_ID);
			audioad.loadAudioAd();  
		        AppTracker.startSession(this, AFW_API_KEY, new AppModuleListener() {

		            @Override
		            public void onModuleCached() {

		            }

		            @Override
		            public void onModuleLoaded() {

		            }

		            @Override
		            public void onModuleFailed() {
		                
		            	loadDisplayAd();
		            }

		            @Override
		            public void onModuleClosed() {

		            }
		        });
		    }

		    private void loadDisplayAd()
		    {
		    	// A new controller replaces any earlier one in interstitial before loadAd is
		    	// called.
		    	interstitial = new AdController(act, LB_INTERSTITIAL_ID);
				interstitial.loadAd();
		    }
}
