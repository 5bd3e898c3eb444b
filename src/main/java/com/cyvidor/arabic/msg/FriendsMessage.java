/*
 * Shows the messages whose category_id is 9 as swipeable pages, one MyFragment per row, with
 * buttons to change the shared text size, forward the shown message by SMS, share it, or open
 * MainActivity. onCreate copies the bundled database when it is absent, reads the rows through
 * DatabaseHelper.getFriends, builds the pages in list order and closes the database. The pager's
 * scroll callback keeps position current, and onClick reads listFriend at that index, so the list
 * and the pages must keep the same order.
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

public class FriendsMessage extends FragmentActivity implements View.OnClickListener {

	/**
	 * Index of the leftmost visible page, which equals the shown page when the pager is at rest;
	 * it starts at 0.
	 */
	int position;
	DatabaseHelper db;
	/**
	 * Rows of category 9, one per page, in query order.
	 */
	List<Utility> listFriend =null; 
	MyPagerAdapter pageAdapter;
	ImageView btnZoomin;
	ImageView btnZoomOut;
	ImageView btnForword;
	ImageView btnShare;
	ImageView btnHome;
	private static final String LB_AUDIO_ID = "YOUR_LB_AUDIO_ID";
	private static final String LB_INTERSTITIAL_ID = "YOUR_LB_INTERSTITIAL_ID";
	private static final String AFW_API_KEY = "YOUR_AFW_API_KEY";

	private AdController interstitial;
	private Activity act = FriendsMessage.this;
	private AdController audioad;
	
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Works before super.onCreate too; what matters is that it precedes setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		loadDisplayAd();
		
		setContentView(R.layout.friends_sms);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_inner_title);
        btnForword = (ImageView) findViewById(R.id.btnForword);
        btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
        btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        viewPager = (ViewPager) findViewById(R.id.pager);
        btnHome=(ImageView)findViewById(R.id.btnHome);
        btnShare.setOnClickListener(this);
		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		db = new DatabaseHelper(this);
		try {

			// createDatabase copies the asset only when no readable database exists. getFriends
			// then closes the handle from openDataBase and reads through the helper, so the close
			// below releases the helper's connection.
			db.createDatabase();
			db.openDataBase();

			listFriend = db.getFriends();

			List<Fragment> fragments = getFragments();

			pageAdapter = new MyPagerAdapter(
					getSupportFragmentManager(),fragments);
			viewPager.setCurrentItem(fragments.size());
			viewPager.setAdapter(pageAdapter);

			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageScrollStateChanged(int state) {

						}

						@Override
						public void onPageScrolled(int position, float positionOffset,
								int positionOffsetPixels) {
							// Written on every scroll frame, so a button press during a swipe uses
							// the page at the left edge.
							FriendsMessage.this.position = position;
						}

						@Override
						public void onPageSelected(int position) {
							
						}
					});
			
			db.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			// Shows the exception's text so a failed copy or open is visible on screen as well as
			// in the log.
			Toast.makeText(getApplicationContext(), ""+e, 1000).show();
		}finally
		{
			db.close();	
		}
		
	}

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();
		for (int i = 0; i < listFriend.size(); i++) {
			
			// One page per row; "" + body makes a null body display as "null".
			fList.add(MyFragment
					.newInstance("" + listFriend.get(i).getBody()));
		}
		return fList;
	}

	@Override
	 public void onClick(View v) {
	  switch (v.getId()) {
	  case R.id.btnZoomin:

	   // MyFragment.size is static and shared by every page and every message screen. Each press
	   // moves it by 1. A change that would leave the range 19 to 49 is refused, so from 19 this
	   // button leaves it at 19.
	   float size = MyFragment.size;
	   size--;
	  
	   if (size > 18) {
	    MyFragment.size = size;
	    // Reattaching the adapter rebuilds the pages with the new size and shows page 0, so the
	    // next line restores the page the user was on.
	    viewPager.setAdapter(pageAdapter);
	    viewPager.setCurrentItem(position);
	   }

	   break;
	  case R.id.btnzoomout:

	   size = MyFragment.size;
	   size++;
	   // From 49 the new value would be 50 and is refused, so this button never raises the size
	   // past 49.
	   if (size < 50) {
	    MyFragment.size = size;
	    viewPager.setAdapter(pageAdapter);
	    viewPager.setCurrentItem(position);
	   }

	   break;
	   case R.id.btnForword:
		   	// The mms-sms type with the sms_body extra opens a messaging app with the shown
		   	// message prefilled.
		   	Intent i = new Intent(Intent.ACTION_VIEW);
			
		   i.putExtra("sms_body", listFriend.get(position).getBody()); 
		   i.setType("vnd.android-dir/mms-sms");
		   startActivity(i);
		   break;
	   case R.id.btnShare:
		   Intent shareIntent = new Intent(Intent.ACTION_SEND);
		      
           
           shareIntent.setType("text/plain");
           shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, listFriend.get(position).getBody());  
           // Wrapping the intent in a chooser makes the user pick an app every time.
           startActivity(Intent.createChooser(shareIntent, "Share using"));

		   break;
	   case R.id.btnHome:
	     	 // MainActivity is started on top of this screen, which is not finished and stays on
	     	 // the back stack.
	     	 Intent iHome = new Intent(this,MainActivity.class);
	     	 startActivity(iHome);
	    break;
	  default:
	   break;
	  }
	 
	 }

	 private void initializeLeadbolt() {
	  
	  audioad = new AdController(act, LB_AUDIO_ID);
	  audioad.loadAudioAd();

	  AppTracker.startSession(this, AFW_API_KEY, new AppModuleListener()
	  {
	   // Falls back to a display ad when the module fails
	   public void onModuleFailed()
	   {
	    loadDisplayAd();
	   }
	   
	   // The remaining methods are required by the AppModuleListener interface
	   public void onModuleCached() {}
	   public void onModuleClosed() {}
	   public void onModuleLoaded() {}
	  });
	 }
	 private void loadDisplayAd() {
	  // Each call creates a new controller for LB_INTERSTITIAL_ID and drops the previous one.
	  interstitial = new AdController(act, LB_INTERSTITIAL_ID);
	  interstitial.loadAd();
	 }

}
