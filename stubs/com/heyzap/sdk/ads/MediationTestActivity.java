// Stand-in for the Heyzap ad SDK's mediation test screen: not the real SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heyzap.common.lifecycle.AdDisplay;
import com.heyzap.common.lifecycle.DisplayOptions;
import com.heyzap.internal.Constants;
import com.heyzap.internal.LargeSet;
import com.heyzap.mediation.abstr.NetworkAdapter;
import com.heyzap.mediation.config.ConfigLoader;
import com.heyzap.sdk.mediation.testactivity.NetworkStatus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The mediation test screen, built in code: the list of mediated networks with their status
 * (loaded from the mediation config in the background), and for one network a panel to pick an
 * ad unit, fetch (then check availability) and show it, load a banner, or load a native ad.
 */
public class MediationTestActivity extends Activity {

	/** The networks by canonical name. */
	final Map<String, NetworkStatus> currentNetworks = new LinkedHashMap<>();
	final Executor uiThreadExecutorService = this::runOnUiThread;
	/** Background work: config loads, availability checks, native ad loads. */
	final ExecutorService executorService = Executors.newSingleThreadExecutor();
	boolean inSecondView;
	FrameLayout mainContentView;
	private FrameLayout bannerContainer;
	private ListView listView;
	private NetworkListAdapter listAdapter;
	private BannerAdView bannerAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (NetworkAdapter adapter : ConfigLoader.getAdapters()) {
			currentNetworks.put(adapter.getCanonicalName(), new NetworkStatus(adapter.getName(), adapter));
		}
		listAdapter = new NetworkListAdapter(this);
		listView = new ListView(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new NetworkItemClickListener(this, listAdapter));

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mainContentView = new FrameLayout(this);
		TextView loading = new TextView(this);
		loading.setText("Loading networks...");
		mainContentView.addView(loading);
		root.addView(mainContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		bannerContainer = new FrameLayout(this);
		root.addView(bannerContainer);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mainContentView.post(new ReloadNetworkRunnable(this));
	}

	@Override
	protected void onDestroy() {
		destroyBanner();
		executorService.shutdown();
		super.onDestroy();
	}

	/** Loads the mediation config; its listener updates the statuses and calls assembleUI. */
	void reloadNetworkStatus() {
		ConfigLoader.load(executorService, new MediationConfigLoadedListener(this), uiThreadExecutorService);
	}

	/** Shows the statuses; shows the list unless a network's panel is open. */
	void assembleUI() {
		listAdapter.notifyDataSetChanged();
		if (!inSecondView) {
			new ShowListViewRunnable(this, listView).run();
		}
	}

	/** Opens the panel of one network (its canonical name). */
	void makeSecondaryUI(String network) {
		inSecondView = true;
		NetworkStatus status = currentNetworks.get(network);
		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(status.getName() + ": " + status.getStatusText());
		panel.addView(title);

		Button fetch = hiddenButton("Fetch");
		Button show = hiddenButton("Show");
		Button loadBanner = hiddenButton("Load banner");
		Button loadNative = hiddenButton("Load native ad");
		LinearLayout nativeContainer = new LinearLayout(this);
		nativeContainer.setOrientation(LinearLayout.VERTICAL);
		nativeContainer.setVisibility(View.GONE);

		// Each unit's radio button has the id ordinal + 1.
		RadioGroup units = new RadioGroup(this);
		for (Constants.AdUnit unit : Constants.AdUnit.values()) {
			RadioButton radio = new RadioButton(this);
			radio.setId(unit.ordinal() + 1);
			radio.setText(unit.name());
			if (unit == Constants.AdUnit.BANNER) {
				radio.setOnCheckedChangeListener(new BannerToggleListener(this, fetch, show, loadBanner));
			} else if (unit == Constants.AdUnit.NATIVE) {
				radio.setOnCheckedChangeListener(new ControlsToggleListener(this, fetch, show, loadNative, nativeContainer));
			} else {
				radio.setOnCheckedChangeListener(new ButtonsToggleListener(this, fetch, show));
			}
			units.addView(radio);
		}
		panel.addView(units);

		fetch.setOnClickListener(v -> {
			Constants.AdUnit unit = Constants.AdUnit.values()[units.getCheckedRadioButtonId() - 1];
			runOnUiThread(new FetchingToastRunnable(this));
			status.getNetworkAdapter().fetch(options(unit));
			executorService.execute(new AvailabilityCheckRunnable(this, unit, unit.creativeType, status));
		});
		show.setOnClickListener(v -> {
			Constants.AdUnit unit = Constants.AdUnit.values()[units.getCheckedRadioButtonId() - 1];
			AdDisplay display = status.getNetworkAdapter().show(options(unit), this);
			display.displayEventStream.addListener(new DisplayResultListener(this), uiThreadExecutorService);
			display.clickEventStream.addListener(new ClickReceivedListener(this), uiThreadExecutorService);
			display.closeListener.addListener(new CloseToastRunnable(this), uiThreadExecutorService);
			display.incentiveListener.addListener(new IncentiveResultRunnable(this, display, unit), uiThreadExecutorService);
		});
		loadBanner.setOnClickListener(new LoadBannerClickListener(this, status));
		loadNative.setOnClickListener(v -> loadNativeAd(status, nativeContainer));
		panel.addView(fetch);
		panel.addView(show);
		panel.addView(loadBanner);
		panel.addView(loadNative);
		panel.addView(nativeContainer);

		Button back = new Button(this);
		back.setText("Back");
		back.setOnClickListener(v -> {
			inSecondView = false;
			runOnUiThread(new ShowListViewRunnable(this, listView));
			reloadNetworkStatus();
		});
		panel.addView(back);

		ScrollView scroll = new ScrollView(this);
		scroll.addView(panel);
		mainContentView.removeAllViews();
		mainContentView.addView(scroll);
	}

	private Button hiddenButton(String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setVisibility(View.GONE);
		return button;
	}

	private static DisplayOptions options(Constants.AdUnit unit) {
		return DisplayOptions.builder(unit).setCreativeTypes(LargeSet.of(unit.creativeType)).build();
	}

	/** Builds fresh views for one native ad in the container and loads the network's ad into them. */
	private void loadNativeAd(NetworkStatus status, LinearLayout container) {
		container.removeAllViews();
		RelativeLayout root = new RelativeLayout(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		root.addView(column);
		TextView title = new TextView(this);
		TextView body = new TextView(this);
		TextView price = new TextView(this);
		ImageView icon = new ImageView(this);
		TextView rating = new TextView(this);
		ImageView image = new ImageView(this);
		ImageView choices = new ImageView(this);
		column.addView(choices);
		column.addView(title);
		column.addView(body);
		column.addView(icon);
		column.addView(price);
		column.addView(image);
		column.addView(rating);
		NativeAd nativeAd = new NativeAd();
		nativeAd.setNativeListener(new MediationNativeListener(this, root, title, body, price, icon, rating, image, choices, container));
		nativeAd.load(this, status.getNetworkAdapter(), executorService);
	}

	/**
	 * Fills the views with a loaded native ad (price and rating views show the icon and image
	 * sizes). An AdMob ad goes through its AdMob listener, others through NativeAdBinder.
	 */
	void displayNativeAd(NativeAd nativeAd, RelativeLayout layout, TextView titleView, TextView bodyView, TextView priceView,
			ImageView iconView, TextView ratingView, ImageView imageView, ImageView choicesView, LinearLayout containerLayout) {
		if (nativeAd.isAdmob()) {
			nativeAd.setAdmobListener(new AdmobNativeListener(this, titleView, bodyView, priceView, iconView, ratingView, imageView, containerLayout, layout));
		} else {
			runOnUiThread(new NativeAdBinder(this, nativeAd, layout, titleView, bodyView, priceView, iconView, ratingView, imageView, choicesView, containerLayout));
		}
	}

	/** Shows the network's banner under the screen's content. */
	void loadBanner(NetworkStatus status) {
		bannerAdView = new BannerAdView(this);
		bannerAdView.setBannerListener(new BannerListenerImpl(this));
		bannerContainer.addView(bannerAdView);
		bannerAdView.load(status.getNetworkAdapter());
	}

	void destroyBanner() {
		if (bannerAdView != null) {
			bannerAdView.destroy();
			bannerAdView = null;
		}
	}

}
