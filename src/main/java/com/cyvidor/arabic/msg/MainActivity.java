/*
 * Main menu with eleven image buttons, one per message category, each opening that category's
 * activity. onCreate starts an interstitial loading, sets the layout, finds every button by id and
 * registers this activity as their single click listener. onClick maps the clicked view's id to
 * the activity class to start. initializeLeadbolt and loadDisplayAd repeat the ad setup found in
 * the message screens.
 */
package com.cyvidor.arabic.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.aicatopnir.AdController;
import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Each of these is wired to onClick; a button needs a matching case there, or tapping it does
	 * nothing.
	 */
	ImageView islamic, ramzan, mother, friends, childeren, love, mairage,
			success, funny, eid, reproach;

	private AdController interstitial;
	private AdController audioad;

	  
	private static final String LB_INTERSTITIAL_ID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	private static final String LB_AUDIO_ID = "YOUR_LEADBOLT_AUDIO_ID";
	private static final String AFW_API_KEY = "YOUR_APPFIREWORKS_API_KEY";
	  private Activity act = this;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since window features cannot be requested once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The interstitial begins loading before the layout is inflated.
		loadDisplayAd();
		setContentView(R.layout.main_layout);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_bar);
		islamic = (ImageView) findViewById(R.id.islamic);
		ramzan = (ImageView) findViewById(R.id.ramzan);
		mother = (ImageView) findViewById(R.id.mother);
		// The layout id is spelled freinds, and the matching case in onClick uses the same
		// spelling.
		friends = (ImageView) findViewById(R.id.freinds);
		childeren = (ImageView) findViewById(R.id.children);
		love = (ImageView) findViewById(R.id.love);
		mairage = (ImageView) findViewById(R.id.mairage);
		success = (ImageView) findViewById(R.id.success);
		funny = (ImageView) findViewById(R.id.funny);
		eid = (ImageView) findViewById(R.id.eid);
		reproach = (ImageView) findViewById(R.id.reproach);

		islamic.setOnClickListener(this);
		ramzan.setOnClickListener(this);
		mother.setOnClickListener(this);
		friends.setOnClickListener(this);
		childeren.setOnClickListener(this);
		love.setOnClickListener(this);
		mairage.setOnClickListener(this);
		success.setOnClickListener(this);
		funny.setOnClickListener(this);
		eid.setOnClickListener(this);
		reproach.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The switch has no default, so an id without a case is ignored.
		switch (v.getId()) {
		case R.id.islamic:
			Intent iislamic = new Intent(this, IslamicMessage.class);
			startActivity(iislamic);
			break;
		case R.id.ramzan:
			Intent iramzan = new Intent(this, RamzanMessage.class);
			startActivity(iramzan);
			break;
		case R.id.mother:
			Intent iMother = new Intent(this, MotherMessage.class);
			startActivity(iMother);
			break;
		case R.id.freinds:
			Intent iFriends = new Intent(this, FriendsMessage.class);
			startActivity(iFriends);
			break;
		case R.id.children:
			Intent iChelderen = new Intent(this, ChilderenMessage.class);
			startActivity(iChelderen);
			break;
		case R.id.love:
			Intent iLove = new Intent(this, LoveMessage.class);
			startActivity(iLove);
			break;
		// The success and mairage cases come in a different order from the fields, but each id
		// still maps to exactly one activity: CongSuccessMessage for success, CongMarryMesssage
		// for mairage.
		case R.id.success:
			Intent iCongSuccess = new Intent(this, CongSuccessMessage.class);
			startActivity(iCongSuccess);
			break;
		case R.id.mairage:
			Intent iCongMArry = new Intent(this, CongMarryMesssage.class);
			startActivity(iCongMArry);
			break;
		case R.id.funny:
			Intent iFunny = new Intent(this, FunnyMessage.class);
			startActivity(iFunny);
			break;
		case R.id.eid:
			Intent iEid = new Intent(this, EidMessage.class);
			startActivity(iEid);
			break;
		case R.id.reproach:
			Intent iRefroach = new Intent(this, ReproachMessage.class);
			startActivity(iRefroach);
			break;
		}
	}


	  /**
	   * Requests an audio ad, then opens an AppTracker session whose failure callback loads an
	   * interstitial instead.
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
	                
	            	// If the AppTracker module fails, an interstitial is loaded as a fallback.
	            	loadDisplayAd();
	            }

	            @Override
	            public void onModuleClosed() {

	            }
	        });
	    }

	    private void loadDisplayAd()
	    {
	    	// Each call overwrites interstitial with a new controller before calling loadAd.
	    	interstitial = new AdController(act, LB_INTERSTITIAL_ID);
			interstitial.loadAd();
	    }
	    
	
}
