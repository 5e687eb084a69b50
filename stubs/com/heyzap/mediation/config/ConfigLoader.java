// Stand-in for the Heyzap ad SDK's mediation config loader: not the real SDK.
package com.heyzap.mediation.config;

import com.heyzap.common.concurrency.FutureUtils;
import com.heyzap.common.concurrency.SettableFuture;
import com.heyzap.mediation.abstr.NetworkAdapter;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads the mediation config. The stand-in mediates two networks, Heyzap and AdMob, with no server.
 */
public final class ConfigLoader {

	public interface MediationConfigListener {
		void onConfigLoaded(MediationConfig config);
	}

	private static final List<NetworkAdapter> ADAPTERS = List.of(new NetworkAdapter("Heyzap"), new NetworkAdapter("AdMob"));

	private ConfigLoader() {
	}

	/** The adapters of the mediated networks. */
	public static List<NetworkAdapter> getAdapters() {
		return ADAPTERS;
	}

	/** Loads the config on loadExecutor; the listener gets it on listenerExecutor. */
	public static void load(Executor loadExecutor, MediationConfigListener listener, Executor listenerExecutor) {
		SettableFuture<MediationConfig> config = SettableFuture.create();
		config.addListener(() -> listener.onConfigLoaded(FutureUtils.getImmediatelyOrDefault(config, null)), listenerExecutor);
		loadExecutor.execute(() -> config.set(new MediationConfig(new AdapterPool(ADAPTERS))));
	}

}
