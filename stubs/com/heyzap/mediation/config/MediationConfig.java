// Stand-in for the Heyzap ad SDK's mediation config: not the real SDK.
package com.heyzap.mediation.config;

/**
 * The mediation config: the pool of network adapters.
 */
public final class MediationConfig {

	private final AdapterPool adapterPool;

	public MediationConfig(AdapterPool adapterPool) {
		this.adapterPool = adapterPool;
	}

	public AdapterPool getAdapterPool() {
		return adapterPool;
	}

}
