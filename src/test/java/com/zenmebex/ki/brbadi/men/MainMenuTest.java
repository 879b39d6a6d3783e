/*
 * Tests MainMenu's launcher entry and its four image buttons. The buttons open Main, the gallery
 * at the bookmarked page, a store page for rating with a web fallback, and a developer page. click
 * builds a fresh menu, presses one button and returns the intent that was started. onlyOpens makes
 * every other intent fail, so a test can force the fallback path.
 */
package com.zenmebex.ki.brbadi.men;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** From now on only the given address can be opened; starting any other intent throws. */
	static void onlyOpens(String uri) {
		Application app = RuntimeEnvironment.getApplication();
		// The resolver entry uses the package name "browser", which MainTest later uses to remove
		// the entry again.
		shadowOf(app).checkActivities(true);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "browser";
		info.activityInfo.name = "browser.View";
		// Only a VIEW intent with exactly this data matches; a market address stays unresolved and
		// throws when started.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	static Intent click(int id) {
		// A new MainMenu for each call, so the second click in bookmarkOpensSavedPageOrFirst runs
		// after the page committed between the two calls.
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(id).performClick();
		// Returns and removes the next recorded intent.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		// Takes the launch intent from the manifest, which must name MainMenu.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
		for (int id : new int[] {R.id.ImageView1, R.id.ImageView2, R.id.ImageView3, R.id.ImageView4}) {
			assertNotNull(((ImageView) menu.findViewById(id)).getDrawable());
		}
	}

	@Test
	public void pagesOpensMain() {
		assertEquals(Main.class.getName(), click(R.id.ImageView1).getComponent().getClassName());
	}

	@Test
	public void bookmarkOpensSavedPageOrFirst() {
		Intent intent = click(R.id.ImageView2);
		assertEquals(GalleryFileActivity.class.getName(), intent.getComponent().getClassName());
		// No bookmark has been saved in this test yet, so the gallery is expected to open at 0.
		assertEquals(0, intent.getIntExtra("pos", -1));
		RuntimeEnvironment.getApplication().getSharedPreferences("bookmark", 0).edit().putInt("page", 2).commit();
		assertEquals(2, click(R.id.ImageView2).getIntExtra("pos", -1));
	}

	@Test
	public void rateOpensStoreOrWebPage() {
		// Before onlyOpens every intent counts as started, so the market address is recorded.
		// After onlyOpens it throws, and the test expects the web address instead.
		assertEquals("market://details?id=com.zenmebex.ki.brbadi.men", click(R.id.ImageView3).getDataString());
		onlyOpens("http://play.google.com/store/apps/details?id=com.zenmebex.ki.brbadi.men");
		assertEquals("http://play.google.com/store/apps/details?id=com.zenmebex.ki.brbadi.men", click(R.id.ImageView3).getDataString());
	}

	@Test
	public void moreOpensDeveloperPage() {
		assertEquals("https://play.google.com/store/apps/developer?id=Example Developer", click(R.id.ImageView4).getDataString());
	}
}
