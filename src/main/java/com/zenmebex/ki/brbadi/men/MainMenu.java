/*
 * Start screen with four image buttons routed through one click handler: open the page list,
 * reopen the gallery at a saved page, open this app's store page, or open the developer's store
 * listing. onCreate starts the StartApp SDK and its splash, then sets the layout, wires the
 * buttons and loads a banner ad.
 */
package com.zenmebex.ki.brbadi.men;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainMenu extends Activity implements OnClickListener {
	
	
    ImageView img,bookmark,rate,more;
    private String MY_AD_UNIT_ID = ""; 
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// The no-title feature must still be requested before setContentView, or the platform
    	// throws.
    	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
    	StartAppAd.showSplash(this, savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu);
		StartAppAd.showSlider(this);
        img=(ImageView)findViewById(R.id.ImageView1);
        bookmark=(ImageView)findViewById(R.id.ImageView2);
        rate=(ImageView)findViewById(R.id.ImageView3);
        more=(ImageView)findViewById(R.id.ImageView4);
		
		// All four views share this activity as listener; onClick tells them apart by view id.
		img.setOnClickListener(this);
		bookmark.setOnClickListener(this);
		rate.setOnClickListener(this);
		more.setOnClickListener(this);
		
		MY_AD_UNIT_ID=getApplication().getResources().getString(R.string.admobID); 
                 AdView adView = (AdView)findViewById(R.id.adView); 
 		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(MY_AD_UNIT_ID).build();
 			adView.loadAd(adRequest);	
		
		
		
	}

	
	
	@Override
	public void onClick(View v) {
		
		Intent mainIntent; 
		
		
		switch(v.getId())
		{
		
		case R.id.ImageView1:
			
			mainIntent = new Intent(MainMenu.this, Main.class);
	    	MainMenu.this.startActivity(mainIntent);
			
			break;
		
		case R.id.ImageView2:
			
			mainIntent = new Intent(MainMenu.this, GalleryFileActivity.class);
	  	    // The page index is read from "page" in the private "bookmark" preferences; with
	  	    // nothing saved, 0 opens the first .jpg page.
	  	    SharedPreferences pref=getSharedPreferences("bookmark", Activity.MODE_PRIVATE);
		  	    mainIntent.putExtra("pos", pref.getInt("page", 0));
		  	    startActivity(mainIntent);
			
			
			
			break;
			
			case R.id.ImageView3:
			

			// The market scheme needs a store app; ActivityNotFoundException falls back to the web
			// address with the same package name.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
    		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    		try {
    			   startActivity(goToMarket);
    		} catch (ActivityNotFoundException e) {
    			   startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
    		
    		}
			
		    break;
		    
		   case R.id.ImageView4:
			   
			   mainIntent  = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer"));

			   startActivity(mainIntent);
			 break;
			
			// Clicks from any other view id do nothing.
			default: break;
			
		}
		
		
	}
	
	


	/**
	 * Defers to the default behaviour, which finishes this activity.
	 */
	@SuppressLint("NewApi")
	@Override
	 public void onBackPressed() {
	  
		super.onBackPressed();	 
	  
	}

}
