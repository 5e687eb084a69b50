package com.heyzap.sdk.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

/** The ad SDK's mediation test screen: the network list, a network's panel and each of its helpers. */
@RunWith(RobolectricTestRunner.class)
public class MediationTestScreenTest {
	private MediationTestActivity a;

	/** Lets the screen's background work finish and its results reach the main thread. */
	private void settle() throws Exception {
		a.executorService.submit(() -> { }).get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View view(String text) {
		return find(a.getWindow().getDecorView(), text);
	}

	private void click(String text) throws Exception {
		view(text).performClick();
		settle();
	}

	private void expectToast(String text) {
		assertTrue(text, ShadowToast.showedToast(text));
		ShadowToast.reset();
	}

	private void openNetwork(int i) throws Exception {
		ListView list = (ListView) a.mainContentView.getChildAt(0);
		list.performItemClick(null, i, i);
		settle();
	}

	@Test
	public void networkPanelRunsEachHelper() throws Exception {
		ActivityController<MediationTestActivity> c = Robolectric.buildActivity(MediationTestActivity.class);
		a = c.get();
		HeyzapAds.start("test", a);
		c.setup();
		settle();
		ListView list = (ListView) a.mainContentView.getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Heyzap: started, 0 ads ready", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		openNetwork(0);
		assertTrue(a.inSecondView);
		assertEquals(View.GONE, view("Fetch").getVisibility());
		ShadowToast.reset();
		// a show with nothing fetched fails with the adapter's message
		click("INTERSTITIAL");
		assertEquals(View.VISIBLE, view("Fetch").getVisibility());
		click("Show");
		expectToast("Heyzap: no ad to show");
		click("Fetch");
		assertTrue(ShadowToast.showedToast("Fetching (may take up to 60 seconds)"));
		expectToast("Ad available");
		click("Show");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(ShadowToast.showedToast("Click Received"));
		expectToast("Close Received");
		click("INCENTIVIZED");
		click("Fetch");
		click("Show");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(ShadowToast.showedToast("Close Received"));
		expectToast("Incentive Result Received: true");

		// banner: load, click, gone when another unit is picked
		click("BANNER");
		assertEquals(View.GONE, view("Fetch").getVisibility());
		click("Load banner");
		click("Heyzap test banner");
		expectToast("Click Received");
		click("VIDEO");
		assertNull(view("Heyzap test banner"));

		// mediated native ad bound to its views; a tap is a click
		click("NATIVE");
		click("Load native ad");
		assertNotNull(view("Heyzap test ad"));
		assertNotNull(view("128x128"));
		assertNotNull(view("1200x627"));
		((View) view("Heyzap test ad").getParent().getParent()).performClick();
		settle();
		expectToast("Ad Clicked");

		click("Back");
		assertFalse(a.inSecondView);
		assertTrue(a.mainContentView.getChildAt(0) instanceof ListView);
		assertEquals("Heyzap: started, 0 ads ready", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// AdMob native ads: an install ad and a content ad, in turn
		openNetwork(1);
		click("NATIVE");
		Set<String> kinds = new TreeSet<>();
		for (int i = 0; i < 2; i++) {
			click("Load native ad");
			assertNotNull(view("AdMob test ad"));
			assertNotNull(view("A native ad of the ad SDK stand-in"));
			assertNotNull(view("1200x627"));
			ViewGroup panel = (ViewGroup) view("Load native ad").getParent();
			ViewGroup container = (ViewGroup) panel.getChildAt(panel.indexOfChild(view("Load native ad")) + 1);
			kinds.add(container.getChildAt(0).getClass().getSimpleName());
			container.performClick();
			settle();
			expectToast("Ad Clicked");
		}
		assertEquals("[NativeAppInstallAdView, NativeContentAdView]", kinds.toString());
		c.pause().stop().destroy();
	}
}
