/*
 * Hosts the libGDX BubbleShooter game in a full-screen Android activity. onCreate registers for
 * GCM push when no id is stored and reads the network country code into snation. It then stacks
 * the game view, a bottom AdMob banner and a hidden transparent ListView in one RelativeLayout.
 * onActivityResult credits coins to the game for a successful purchase. onExit ends the activity
 * and then the whole process.
 */
package kr.allatec.bs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import bs.billing.bill.BillingService;
import bs.billing.bill.PurchaseDatabase;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.donple.cpa.CpaModule;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;

public class GameActivity extends AndroidApplication
{
	BubbleShooter bs;
	int color;
	public String snation;
	//AdMob
	private AdView adView;
	
	public void setDonple() { 
	       // Opens the CpaModule activity on top of the game; the game activity stays on the back
	       // stack.
	       Intent i=new Intent(this, CpaModule.class); 
	        startActivity(i); 
	}
	
	
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
    private Handler mHandler;
    String sUSIM;
    private BillingService mBillingService = null;
    private PurchaseDatabase mPurchaseDatabase = null;
    @Override
    public void onCreate (Bundle savedInstanceState)
    { 
        super.onCreate(savedInstanceState);

        Rect rect = new Rect();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Title removal and fullscreen flags must be set before any setContentView call, or
        // requestWindowFeature throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        setContentView(R.layout.main);

        // Register for push messages only when no registration id is stored yet
        String regId = GCMRegistrar.getRegistrationId(this);
        if (regId.equals("") || regId == null)
        {
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        } else {
        	Log.w("TAG", "Already Registered : " + regId);
        }
        
        RelativeLayout layout = new RelativeLayout(this);
        
        bs = new BubbleShooter(this);
        // The game's rendering view is created first so it sits at the bottom of the layout; views
        // added later draw over it.
        View gameView = initializeForView( bs, false );
        // The game gets the view's context so it can reach Android services from its own code.
        bs.setActivity(gameView.getContext());
	    layout.addView(gameView);
	    
	    TelephonyManager mTelephonyMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	    
	    snation = "";
	    // If the telephony lookup throws, snation keeps the empty string set just above.
	    try{snation = mTelephonyMgr.getNetworkCountryIso();}catch(Exception e) {};

	    adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

	    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    // Pins the banner to the bottom-left of the game area, on top of the game view.
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    // Add the adView to it
	    layout.addView(adView, layoutParams);

	    // Initiate a generic request to load it with an ad
	    AdRequest request = new AdRequest();
	    
	    adView.loadAd(request);
	    
	    subStageList = new ListView(this);
	    // Saves the list's default cache background colour before the calls below zero it.
	    color = subStageList.getDrawingCacheBackgroundColor();
	    subStageList.setDividerHeight(0);
	    subStageList.setVerticalFadingEdgeEnabled(false);
	    subStageList.setHorizontalFadingEdgeEnabled(false);
	    // Zero is fully transparent, so the list stays see-through over the game even while
	    // scrolling, instead of flashing the default cache colour.
	    subStageList.setCacheColorHint(0);
	    subStageList.setBackgroundColor(0);
	    subStageList.setDrawingCacheBackgroundColor(0);
	    subStageList.setScrollbarFadingEnabled(false);
	    subStageList.setVerticalScrollBarEnabled(false);
	    subStageList.setFooterDividersEnabled(false);
	    subStageList.setHeaderDividersEnabled(false);
	    subStageList.setSelected(false);
	    
	    DisplayMetrics dm = getResources().getDisplayMetrics();
	    
	    // The width is 120 dp converted to pixels; at density 2.0 that is 240 px, centred
	    // horizontally.
	    RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, dm),LayoutParams.WRAP_CONTENT);
	    layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    rect.left = 0;
	    rect.bottom = 0;
	    // 80 dp of top and bottom padding; at density 1.5 this gives 120 px each.
	    rect.top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);
	    rect.bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);
	    subStageList.setPadding(rect.left, rect.top, rect.right, rect.bottom);
	    
	    subStageList.setLayoutParams(layoutParam);
	    
	    layout.addView(subStageList);
	    
	    // The list starts hidden; because the field is public, it can be shown from elsewhere.
	    subStageList.setVisibility(View.INVISIBLE);
	    
	    // Replaces the R.layout.main content set earlier with the layout built here.
	    setContentView(layout);
    }
    @Override
    public void onPause ()
    {
    	super.onPause();
    }
    @Override
    public void onResume ()
    {
    	super.onResume();
    }
    @Override
    public void onDestroy ()
    {
    	super.onDestroy();
    	
	    Log.w("WindowedTest", "destroying");
	    
    	// Releases the banner's resources when the activity is torn down.
    	adView.destroy();
    }
    
    //buyItemActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);

	    // Any result other than RESULT_OK adds nothing. With RESULT_OK, m_itemindex 0 adds 3000
	    // coins, 1 adds 700, 2 adds 100, and any other index adds nothing.
	    if (resultCode == RESULT_OK) {  
	    	if(bs.m_itemindex ==0) bs.m_coin += 3000;
	    	else if(bs.m_itemindex ==1) bs.m_coin += 700;
	    	else if(bs.m_itemindex ==2) bs.m_coin += 100;
	    }
    }

    public ListView subStageList;

	/**
	 * Finishes the activity, requests garbage collection twice, then ends the process with exit
	 * status 0.
	 */
	public void onExit()
	{
		finish();
		
		System.gc();
		System.gc();

		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
