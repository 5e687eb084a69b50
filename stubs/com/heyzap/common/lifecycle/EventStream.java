// Stand-in for the Heyzap ad SDK's event stream: not the real SDK.
package com.heyzap.common.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Events of one ad display. Each listener gets every event, the earlier ones too, on its executor.
 */
public final class EventStream {

	public interface EventListener {
		void onEvent(Object event);
	}

	private final List<Object> events = new ArrayList<>();
	private final Map<EventListener, Executor> listeners = new LinkedHashMap<>();

	public synchronized void addListener(EventListener listener, Executor executor) {
		listeners.put(listener, executor);
		for (Object event : events) {
			executor.execute(() -> listener.onEvent(event));
		}
	}

	public synchronized void sendEvent(Object event) {
		events.add(event);
		for (Map.Entry<EventListener, Executor> entry : listeners.entrySet()) {
			EventListener listener = entry.getKey();
			entry.getValue().execute(() -> listener.onEvent(event));
		}
	}

}
