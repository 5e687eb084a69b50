package com.heyzap.sdk.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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

	private static void find(View v, String text, List<View> out) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), text, out);
			}
		}
	}

	private View view(String text) {
		List<View> out = new ArrayList<>();
		find(a.getWindow().getDecorView(), text, out);
		return out.isEmpty() ? null : out.get(0);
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
		assertEquals("AdMob: started, 0 ads ready", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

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
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
			TextView title = (TextView) view("AdMob test ad");
			assertEquals("A native ad of the ad SDK stand-in", ((TextView) view("A native ad of the ad SDK stand-in")).getText().toString());
			assertNotNull(view("1200x627"));
			LinearLayout container = (LinearLayout) view("Load native ad").getParent();
			container = (LinearLayout) container.getChildAt(container.indexOfChild(view("Load native ad")) + 1);
			kinds.add(container.getChildAt(0).getClass().getSimpleName());
			container.performClick();
			settle();
			expectToast("Ad Clicked");
			assertNotNull(title);
		}
		assertEquals("[NativeContentAdView, RelativeLayout]", kinds.toString());
		c.pause().stop().destroy();
	}
}
