/*
 * Robolectric tests that start the gallery at a given "pos" and check the picture and the bookmark
 * it saves. They expect three .jpg assets with page2.jpg second in list order.
 */
package com.zenmebex.ki.brbadi.men;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryFileActivityTest {

	/**
	 * setup() runs create, start and resume, so onCreate has already shown the page and saved the
	 * bookmark before this returns.
	 */
	static GalleryFileActivity open(int pos) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryFileActivity.class).putExtra("pos", pos);
		return Robolectric.buildActivity(GalleryFileActivity.class, intent).setup().get();
	}

	/**
	 * The default of -1 tells "never saved" apart from page 0.
	 */
	static int bookmark() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("bookmark", 0).getInt("page", -1);
	}

	@Test
	public void showsPageAndSavesIt() throws Exception {
		GalleryFileActivity gallery = open(1);
		ImageView image = gallery.findViewById(R.id.imageView1);
		// Only the pixel at (10, 10) is compared, with the same pixel of page2.jpg decoded
		// directly.
		int shown = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
		int second = BitmapFactory.decodeStream(gallery.getAssets().open("page2.jpg")).getPixel(10, 10);
		assertEquals(second, shown);
		assertEquals(1, bookmark());
	}

	@Test
	public void previousOnFirstAndNextOnLastStayPut() {
		// Previous from index 0 is out of range, so the bookmark stays at the 0 that onCreate
		// saved. Next then saves 1. Opening at 2 saves 2, and next from the last of three pages
		// leaves it there.
		GalleryFileActivity gallery = open(0);
		gallery.findViewById(R.id.previous).performClick();
		assertEquals(0, bookmark());
		gallery.findViewById(R.id.next).performClick();
		assertEquals(1, bookmark());
		gallery = open(2);
		gallery.findViewById(R.id.next).performClick();
		assertEquals(2, bookmark());
	}
}
