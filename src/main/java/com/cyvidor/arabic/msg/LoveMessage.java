/*
 * Shows the love category of messages one per page in a ViewPager, with buttons to change the text
 * size, forward, share or return home. onCreate prepares the database, reads the rows with getLove
 * and makes a MyFragment page from each body for MyPagerAdapter. The page listener stores the
 * shown index in position, which onClick uses to pick the text from listLove. MyFragment.size is
 * static, so a size change here also affects the other message screens.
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

public class LoveMessage extends FragmentActivity implements View.OnClickListener {
	/**
	 * Same order as the pages, so listLove.get(position) is the message on screen. It is null if
	 * the database steps threw.
	 */
	List<Utility> listLove = null;
	DatabaseHelper db;
	int position;
	MyPagerAdapter pageAdapter;
	ViewPager viewPager;
	TextView mytv;
	ImageView btnZoomin, btnZoomOut, btnForword, btnShare, btnHome;
	int mBaseDist;
	float mBaseRatio;
	float mRatio = 1.0f;
	/**
	 * Like mBaseDist, mBaseRatio, mRatio, fontsize and list, this is not read by the methods here.
	 */
	static final float STEP = 200;
	float fontsize = 13.0f;
	List<Utility> list;

	private static final String LB_INTERSTITIAL_ID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	private static final String LB_AUDIO_ID = "YOUR_LEADBOLT_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_APPFIREWORKS_API_KEY";

	private AdController interstitial;
	private AdController audioad;
	private Activity act = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView; requesting a window feature after content is set is
		// not allowed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadDisplayAd();

		setContentView(R.layout.love_sms);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);

		// Creates a TextView that is not added to the layout.
		mytv = new TextView(this);
		db = new DatabaseHelper(this);
		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);

		viewPager = (ViewPager) findViewById(R.id.pager);

		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);

		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);

		try {
			// The database is created and opened before getLove reads it. An IOException skips the
			// pager setup and is shown as a toast.
			db.createDatabase();
			db.openDataBase();
			listLove = db.getLove();

			List<Fragment> fragments = getFragments();
			pageAdapter = new MyPagerAdapter(getSupportFragmentManager(),
					fragments);
			viewPager.setCurrentItem(fragments.size());
			// The adapter starts the pager at index 0, the same value position holds before any
			// scroll.
			viewPager.setAdapter(pageAdapter);
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {

						}

						// The reported index is the leftmost visible page, so mid-swipe it stays
						// on the old page until the new one is fully in view.
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
							// Remember the page the user is on for forwarding and sharing
							LoveMessage.this.position = position;
						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}
					});

			db.close();
		} catch (IOException e) {
			e.printStackTrace();

			Toast.makeText(getApplicationContext(), "" + e,
					1000).show();

		} finally {
			db.close();
		}
	}

	private List<Fragment> getFragments() {

		List<Fragment> fList = new ArrayList<Fragment>();

		// Adds a page for each row in list order. No rows means no pages.
		for (int i = 0; i < listLove.size(); i++) {
			// Concatenating with "" makes a null body appear as the text "null".
			fList.add(MyFragment.newInstance("" + listLove.get(i).getBody()));

		}

		return fList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnZoomin:
			float size = MyFragment.size;
			size = size - 1;
			// Lowers the size by one, but only if the result is still above 18. At 22 the new size
			// is 21; at 19 nothing changes.
			if (size > 18) {
				MyFragment.size = size;

				// Re-setting the adapter redraws the pages at the new size and jumps back to page
				// 0, so the stored position is applied again right after.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnzoomout:
			size = MyFragment.size;
			size = size + 1;
			// Increases the size by one while the result stays under 50, so the maximum is 49.
			if (size < 50) {
				MyFragment.size = size;

				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnForword:
			Intent i = new Intent(Intent.ACTION_VIEW);
			// A VIEW intent of type vnd.android-dir/mms-sms with sms_body starts a messaging app
			// with the message prefilled. It assumes the list has an entry at position.
			i.putExtra("sms_body", listLove.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			break;

		case R.id.btnShare:

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, listLove
					.get(position).getBody());
			// Wrapping the intent in a chooser titled Share using shows the picker on every share.
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			break;

		case R.id.btnHome:
			Intent iHome = new Intent(this, MainActivity.class);
			startActivity(iHome);
			break;
		}
	}

	  /**
	   * Loads an audio ad and starts an AppTracker session; the session's failure callback loads
	   * the interstitial as a fallback.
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
	    	// A fresh controller overwrites interstitial, then loadAd is called on it.
	    	interstitial = new AdController(act, LB_INTERSTITIAL_ID);
			interstitial.loadAd();
	    }
}
