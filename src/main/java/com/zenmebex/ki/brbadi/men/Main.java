/*
 * Lists the .jpg files at the root of the app's assets as numbered page rows and opens the gallery
 * screen at the tapped row. onCreate fills namesList through readData before building the adapter,
 * so the rows exist when the list first draws. It also loads a banner and an interstitial that
 * shows itself once loaded. It adds an options menu whose two items open store links, with
 * fallbacks when no app can handle the first link.
 */
package com.zenmebex.ki.brbadi.men;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Main extends Activity {

	/**
	 * One label per .jpg asset, in asset listing order; CustomAdaptor wraps this same list
	 * instance.
	 */
	ArrayList<String> namesList = new ArrayList<String>();
	ListView list;
	InterstitialAd interstitial;
	private static final int MENU_ITEM_1 = Menu.FIRST;
	private static final int MENU_ITEM_2 = Menu.FIRST + 1;
	private String MY_AD_UNIT_ID = ""; 
	/**
	 * Raw listing of the asset root, non-image entries included; filled by readData.
	 */
	String[] assetNames = null;
	List<String> items = new ArrayList<String>();
	private String MY_INTERSTITIAL_ID = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_menu);
		StartAppAd.showSlider(this);
        list = (ListView) findViewById(R.id.listView1);
		readData();
		CustomAdaptor adapter = new CustomAdaptor(this, namesList);
		list.setAdapter(adapter);
		

		list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int pos, long id) {
				Intent myIntent = new Intent(Main.this, GalleryFileActivity.class);
				// Row index, which is also the index among .jpg assets only, not in assetNames.
				myIntent.putExtra("pos", pos);
				startActivity(myIntent);
			}

		});

		MY_AD_UNIT_ID=getResources().getString(R.string.admobID);
		MY_INTERSTITIAL_ID=getResources().getString(R.string.interstitialID);

		// The banner request registers the emulator and the string read from admobID as test
		// devices.
		AdView adView = (AdView)findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(MY_AD_UNIT_ID).build();
		adView.loadAd(adRequest);


		// Begin loading your interstitial-
		adRequest = new AdRequest.Builder().build();
		// The interstitial gets its own request built without test devices.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(MY_INTERSTITIAL_ID);
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded.
		interstitial.setAdListener(new AdListener() {

			public void onAdFailedToLoad(int errorCode) {
				// Ad failed to load.
			}//onAdFailedToLoad(int errorCode)

			public void onAdOpened() {
			}//onAdOpened()

			public void onAdLoaded() {
				// Checking isLoaded before show means show is only called on an interstitial that
				// is ready.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}//onAdLoaded()

		});//AdListener()


	}

	/**
	 * The counter i only advances on .jpg matches, so labels stay 1-based and gap-free; a listing
	 * [a.jpg, b.txt, c.jpg] gives "Page 1", "Page 2". On IOException the trace is printed and
	 * namesList keeps whatever was added before the failure, possibly nothing.
	 */
	public void readData() {

		try {
			assetNames = getAssets().list("");
			int i = 0;
			for (String s : assetNames) {
				// The pattern needs at least one character before ".jpg" and is case-sensitive, so
				// "x.JPG" and ".jpg" are skipped.
				if (s.matches(".+\\.jpg")) {
					namesList.add("Page " + (i + 1));
					i++;
				}
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Streams src into dst in 1024-byte chunks until read returns 0 or -1, overwriting dst, then
	 * closes both streams, so the caller must not reuse src afterwards.
	 */
	public void copy(InputStream src, File dst) throws IOException {
		OutputStream out = new FileOutputStream(dst);
		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		while ((len = src.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		src.close();
		out.close();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids come from Menu.FIRST and Menu.FIRST + 1 so onOptionsItemSelected can tell the
		// two items apart.
		menu.add(Menu.NONE, MENU_ITEM_1, Menu.NONE, "Talking Pets");
		menu.add(Menu.NONE, MENU_ITEM_2, Menu.NONE, "More Free Apps");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {

		// Both cases break out of the switch and still reach the super call, whose result is
		// returned.
		switch (item.getItemId()) {
		case (MENU_ITEM_1):
		{
			Intent talkingPets = new Intent(Intent.ACTION_VIEW);
			talkingPets.setData(Uri.parse("https://market.android.com/details?id=com.exampledev.talkingPets"));
			startActivity(talkingPets);
			break;
		}
		case (MENU_ITEM_2): // More Free Apps
		{
			// If no app handles the market scheme, startActivity throws and the https search link
			// is tried; if that also throws, a toast reports that nothing can open the link.
			try {

				Intent mintent = new Intent(Intent.ACTION_VIEW);
				mintent.setData(Uri.parse("market://search?q=exampledev&c=apps"));
				startActivity(mintent);
			}
			catch(Exception e){

				try{
					Uri uriUrl = Uri.parse("https://market.android.com/search?q=exampledev&c=apps");
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
					startActivity(launchBrowser);

				}

				catch(Exception e1){

					Toast.makeText(this, "No Application Found to open link", Toast.LENGTH_SHORT).show();

				}
			}

			break;
		}

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Holds its own reference to the list given to super, so getView reads the same entries the
	 * adapter counts.
	 */
	public class CustomAdaptor extends ArrayAdapter<String> {
		private final Context context;
		private final ArrayList<String> names;

		public CustomAdaptor(Context context, ArrayList<String> values) {

			super(context, R.layout.custom, values);
			this.context = context;
			this.names = values;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored, so scrolling
			// creates new row views each time.
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View rowView = inflater.inflate(R.layout.custom, null);
			final TextView rowText = (TextView) rowView.findViewById(R.id.textView1);

			rowText.setText(names.get(position));

			return rowView;
		}

	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	@Override
	protected void onResume() {
	
		super.onResume();
		
	}

}
