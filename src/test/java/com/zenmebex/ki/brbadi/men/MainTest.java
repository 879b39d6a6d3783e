/*
 * Tests Main's list, file copy and options menu. The list has one "Page n" row per .jpg asset, and
 * a row click opens the gallery at that row's index. copy must write a stream to a file byte for
 * byte. The two menu items open market addresses, falling back to a web address and then to a
 * toast.
 */
package com.zenmebex.ki.brbadi.men;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets a freshly set up Main. The
	 * RoboMenu stays empty until onCreateOptionsMenu fills it, which select needs first.
	 */
	final Main main = Robolectric.buildActivity(Main.class).setup().get();
	final Menu menu = new RoboMenu(main);

	Intent select(int item) {
		main.onOptionsItemSelected(menu.findItem(item));
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void rowPerJpgOpensThatPage() {
		ListView list = main.findViewById(R.id.listView1);
		// Three rows, one for each .jpg asset the gallery tests rely on.
		assertEquals(3, list.getCount());
		// Position 2 is the third row: labels count from 1, while the "pos" extra counts from 0.
		TextView row = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals("Page 3", row.getText().toString());
		list.performItemClick(row, 2, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(GalleryFileActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("pos", -1));
	}

	@Test
	public void copyWritesStream() throws Exception {
		File file = File.createTempFile("copy", ".jpg");
		// The array is 3000 bytes and only its last byte is non-zero, so a copy that drops or
		// zeroes the tail, or writes the wrong length, fails.
		byte[] bytes = new byte[3000];
		bytes[2999] = 7;
		main.copy(new ByteArrayInputStream(bytes), file);
		assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void menuOpensTalkingPetsAndMoreApps() {
		assertEquals(true, main.onCreateOptionsMenu(menu));
		assertEquals("Talking Pets", menu.findItem(Menu.FIRST).getTitle());
		assertEquals("https://market.android.com/details?id=com.exampledev.talkingPets", select(Menu.FIRST).getDataString());
		assertEquals("More Free Apps", menu.findItem(Menu.FIRST + 1).getTitle());
		assertEquals("market://search?q=exampledev&c=apps", select(Menu.FIRST + 1).getDataString());
	}

	@Test
	public void moreAppsFallsBackToWebThenToast() {
		main.onCreateOptionsMenu(menu);
		String web = "https://market.android.com/search?q=exampledev&c=apps";
		// Only the web search address resolves, so starting the market search throws, and Main is
		// expected to retry with the web address.
		MainMenuTest.onlyOpens(web);
		assertEquals(web, select(Menu.FIRST + 1).getDataString());
		// With the browser entry removed nothing resolves. No intent is recorded, so select gives
		// null, and a toast is expected instead.
		shadowOf(main.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "browser");
		assertNull(select(Menu.FIRST + 1));
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
	}
}
