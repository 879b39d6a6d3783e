/*
 * Shows the .jpg files at the asset root one at a time, starting at the index given in the "pos"
 * extra. onCreate lists the assets into pages and shows the first page. After that, onClick moves
 * one page back or forward. Each call to showPage decodes the asset into the ImageView and saves
 * its index as the bookmark.
 */
package com.zenmebex.ki.brbadi.men;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows page "pos", the pos-th .jpg asset as Main counts its rows, with previous and next buttons.
 * The page on screen is saved as "page" in the "bookmark" preferences for MainMenu.
 */
public class GalleryFileActivity extends Activity implements OnClickListener {

	/**
	 * Asset names in the order getAssets().list("") returns them; an index into this list is both
	 * the "pos" extra and the saved bookmark.
	 */
	ArrayList<String> pages = new ArrayList<String>();
	ImageView image;
	/**
	 * Index of the page on screen; onClick steps from it.
	 */
	int pos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);
		image = (ImageView) findViewById(R.id.imageView1);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		try {
			for (String s : getAssets().list("")) {
				// The whole name must match and at least one character must come before ".jpg".
				// "page1.jpg" is kept, while ".jpg", "a.jpg.bak" and "A.JPG" are skipped.
				if (s.matches(".+\\.jpg")) {
					pages.add(s);
				}
			}
		} catch (IOException e) {
			// A failed listing is only logged; pages keeps whatever was added before the failure.
			e.printStackTrace();
		}
		// With no extra the first page, index 0, is shown; any other value goes to showPage
		// unchanged.
		showPage(getIntent().getIntExtra("pos", 0));
	}

	/**
	 * Previous on the first page and next on the last page stay where they are.
	 */
	@Override
	public void onClick(View v) {
		// Any view other than next counts as previous. From pos 2, next asks for 3, which is shown
		// only if there are at least four pages.
		int page = v.getId() == R.id.next ? pos + 1 : pos - 1;
		if (page >= 0 && page < pages.size()) {
			showPage(page);
		}
	}

	void showPage(int page) {
		// pos changes before loading, so a failed read still leaves pos and the bookmark on the
		// requested page.
		pos = page;
		try {
			InputStream in = getAssets().open(pages.get(page));
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The bookmark is written after the try block, so it is saved even when reading the asset
		// failed.
		getSharedPreferences("bookmark", Activity.MODE_PRIVATE).edit().putInt("page", page).commit();
	}
}
