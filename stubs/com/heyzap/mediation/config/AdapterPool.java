// Stand-in for the Heyzap ad SDK's adapter pool: not the real SDK.
package com.heyzap.mediation.config;

import com.heyzap.mediation.abstr.NetworkAdapter;

import java.util.List;

/**
 * The network adapters a mediation config uses.
 */
public final class AdapterPool {

	private final List<NetworkAdapter> adapters;

	public AdapterPool(List<NetworkAdapter> adapters) {
		this.adapters = adapters;
	}

	public List<NetworkAdapter> getAll() {
		return adapters;
	}

}
