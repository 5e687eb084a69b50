// Stand-in for the Heyzap ad SDK's mediation test network status: not the real SDK.
package com.heyzap.sdk.mediation.testactivity;

import com.heyzap.internal.Constants;
import com.heyzap.mediation.abstr.NetworkAdapter;

import java.util.Set;

/**
 * One network on the mediation test screen: whether it started (remote status: 0 loading,
 * 1 started, 2 not started) and how many ads it has ready (local status).
 */
public final class NetworkStatus {

	/** The creative types the network has an ad for, copied from its adapter. */
	public Set<Constants.CreativeType> fetchRequestStore;

	private final String name;
	private final NetworkAdapter networkAdapter;
	private int remoteStatus;
	private int adsReady;

	public NetworkStatus(String name, NetworkAdapter networkAdapter) {
		this.name = name;
		this.networkAdapter = networkAdapter;
	}

	public String getName() {
		return name;
	}

	public NetworkAdapter getNetworkAdapter() {
		return networkAdapter;
	}

	public void setRemoteStatus(int remoteStatus) {
		this.remoteStatus = remoteStatus;
	}

	public void refreshLocalStatus(NetworkAdapter adapter) {
		adsReady = adapter.getFetchStore().size();
	}

	/** The status as the screen shows it, e.g. "started, 1 ads ready". */
	public String getStatusText() {
		String remote = remoteStatus == 1 ? "started" : remoteStatus == 2 ? "not started" : "loading";
		return remote + ", " + adsReady + " ads ready";
	}

}
