// Stand-in for the Heyzap ad SDK's network adapter: not the real SDK.
package com.heyzap.mediation.abstr;

import android.app.Activity;
import android.app.AlertDialog;

import com.heyzap.common.concurrency.SettableFuture;
import com.heyzap.common.lifecycle.AdDisplay;
import com.heyzap.common.lifecycle.DisplayOptions;
import com.heyzap.common.lifecycle.DisplayResult;
import com.heyzap.common.lifecycle.FetchResult;
import com.heyzap.internal.Constants;
import com.heyzap.internal.Logger;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * One mediated ad network. Once started, a fetch makes one ad of each asked creative type
 * available (its fetch store); a show uses it up and shows it in a dialog.
 */
public class NetworkAdapter {

	private final String name;
	private final String canonicalName;
	private final Set<Constants.CreativeType> fetchStore = Collections.synchronizedSet(EnumSet.noneOf(Constants.CreativeType.class));
	private volatile boolean initialized;

	public NetworkAdapter(String name) {
		this.name = name;
		canonicalName = name.toLowerCase(Locale.ROOT);
	}

	public String getName() {
		return name;
	}

	public String getCanonicalName() {
		return canonicalName;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void start() {
		initialized = true;
		Logger.info(name + " started");
	}

	/** The creative types with an ad available. */
	public Set<Constants.CreativeType> getFetchStore() {
		return fetchStore;
	}

	public void fetch(DisplayOptions options) {
		if (initialized) {
			fetchStore.addAll(options.getCreativeTypes());
		}
	}

	public SettableFuture<FetchResult> awaitAvailability(DisplayOptions options) {
		SettableFuture<FetchResult> result = SettableFuture.create();
		if (fetchStore.containsAll(options.getCreativeTypes())) {
			result.set(new FetchResult());
		} else {
			result.set(new FetchResult(Constants.FetchFailureReason.NO_FILL, name + ": no ad available"));
		}
		return result;
	}

	/**
	 * Shows an available ad in a dialog: its positive button is a click; its dismissal closes the
	 * ad and completes the incentive. Without an ad the display result fails.
	 */
	public AdDisplay show(DisplayOptions options, Activity activity) {
		AdDisplay display = new AdDisplay();
		if (!fetchStore.containsAll(options.getCreativeTypes())) {
			display.displayEventStream.sendEvent(new DisplayResult(name + ": no ad to show"));
			return display;
		}
		fetchStore.removeAll(options.getCreativeTypes());
		new AlertDialog.Builder(activity)
				.setTitle(name + " " + options.getAdUnit())
				.setMessage("Test ad")
				.setPositiveButton("Open", (dialog, which) -> display.clickEventStream.sendEvent(true))
				.setNegativeButton("Close", null)
				.setOnDismissListener(dialog -> {
					display.closeListener.set(true);
					display.incentiveListener.set(true);
				})
				.show();
		display.displayEventStream.sendEvent(new DisplayResult());
		Logger.info(name + " shows " + options.getAdUnit());
		return display;
	}

}
