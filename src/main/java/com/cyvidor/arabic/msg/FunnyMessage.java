/*
 * Shows the funny category of messages as swipeable pages and lets the user resize, forward or
 * share the text, or go home. onCreate prepares and opens the database, reads the rows with
 * getFunny and wraps each body in a MyFragment page for MyPagerAdapter. The pager listener keeps
 * position in step with the page on screen, and onClick uses that index to read back into
 * listFunny. The text size lives in the static MyFragment.size, so the other message screens share
 * it.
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

public class FunnyMessage extends FragmentActivity implements View.OnClickListener{
	/**
	 * Index-aligned with the pager: page i shows listFunny.get(i), which is what lets onClick use
	 * position directly. It stays null if loading fails.
	 */
	List<Utility> listFunny = null;
	DatabaseHelper db;
	/**
	 * Index of the page the pager last reported; it starts at 0, the first message.
	 */
	int position;
	MyPagerAdapter pageAdapter;
	ViewPager viewPager;
	ImageView btnZoomin, btnZoomOut, btnForword, btnShare,btnHome;
	private static final String LB_INTERSTITIAL_ID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	private static final String LB_AUDIO_ID = "YOUR_LEADBOLT_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_APPFIREWORKS_API_KEY";
	 private AdController interstitial;
	 private AdController audioad;
	  private Activity act = this;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadDisplayAd();

		setContentView(R.layout.funny_sms);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_inner_title);
		
		btnForword = (ImageView) findViewById(R.id.btnForword);
		btnZoomOut = (ImageView) findViewById(R.id.btnzoomout);
		btnZoomin = (ImageView) findViewById(R.id.btnZoomin);
		viewPager = (ViewPager) findViewById(R.id.pager);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnHome = (ImageView) findViewById(R.id.btnHome);

		btnForword.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
		btnZoomin.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		db = new DatabaseHelper(this);
		try {
			// createDatabase runs before openDataBase. An IOException from any step below skips
			// the pager setup and ends in the toast.
			db.createDatabase();
			db.openDataBase();
			listFunny = db.getFunny();

			List<Fragment> fragments = getFragments();

			pageAdapter = new MyPagerAdapter(getSupportFragmentManager(),
					fragments);
			viewPager.setCurrentItem(fragments.size());
			// Attaching the adapter opens the pager on page 0, which matches the starting value of
			// position.
			viewPager.setAdapter(pageAdapter);
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

						@Override
						public void onPageSelected(int position) {

						}

						// onPageScrolled reports the leftmost visible page, so during a swipe to
						// the next page position still holds the current one until the new page
						// fills the screen.
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
							// Remember the page the user is on for forwarding and sharing
							FunnyMessage.this.position = position;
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
	private List<Fragment> getFragments(){

		List<Fragment> fList = new ArrayList<Fragment>();

		// Builds one page per row, in list order; an empty list gives an adapter with no pages.
		for (int i = 0; i < listFunny.size(); i++) {
			// The "" + concatenation turns a null body into the text "null" instead of passing
			// null to the fragment.
			fList.add(MyFragment.newInstance(""+listFunny.get(i).getBody()));

		}

		return fList;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnZoomin:
			float size = MyFragment.size;
			// This button lowers the shared size by one. The change is kept only while the result
			// stays above 18: 20 becomes 19, but from 19 the result would be 18, so the size is
			// left unchanged.
			size = size - 1;
			if (size > 18) {
				MyFragment.size = size;
				
				// Setting the same adapter again makes the pager lay out its pages anew with the
				// new size and go back to page 0, so the saved position is restored right after.
				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnzoomout:
			size = MyFragment.size;
			// Raises the size by one while the result stays below 50, so 49 is the largest value
			// accepted.
			size = size + 1;
			if (size < 50) {
				MyFragment.size = size;

				viewPager.setAdapter(pageAdapter);
				viewPager.setCurrentItem(position);
			}
			break;

		case R.id.btnForword:
			Intent i = new Intent(Intent.ACTION_VIEW);
			// An ACTION_VIEW intent of type vnd.android-dir/mms-sms with an sms_body extra opens a
			// messaging app with the text filled in. With an empty list, get(position) throws.
			i.putExtra("sms_body", listFunny.get(position).getBody());
			i.setType("vnd.android-dir/mms-sms");
			startActivity(i);
			break;
		case R.id.btnShare:
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, listFunny
					.get(position).getBody());
			// createChooser makes the system show the app picker, titled Share using, on every
			// tap.
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			break;
		case R.id.btnHome:
			Intent iHome=new Intent(this,MainActivity.class);
			startActivity(iHome);
			break;
		}
	}

	
	  /**
	   * Loads an audio ad, then starts an AppTracker session whose failure callback falls back to
	   * the interstitial.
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
	                
	            	// When the AppTracker module fails, an interstitial is loaded in its place.
	            	loadDisplayAd();
	            }

	            @Override
	            public void onModuleClosed() {

	            }
	        });
	    }

	    private void loadDisplayAd()
	    {
	    	// Each call replaces whatever controller interstitial held with a new one, then loads
	    	// it.
	    	interstitial = new AdController(act, LB_INTERSTITIAL_ID);
			interstitial.loadAd();
	    }
}
