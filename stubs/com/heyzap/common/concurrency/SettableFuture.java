// Stand-in for the Heyzap ad SDK's settable future: not the real SDK.
package com.heyzap.common.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed by set(). Listeners run on their executor once it is set (at once when added later).
 */
public final class SettableFuture<V> implements Future<V> {

	private final CountDownLatch done = new CountDownLatch(1);
	private final List<Runnable> listeners = new ArrayList<>();
	private V value;

	public static <V> SettableFuture<V> create() {
		return new SettableFuture<>();
	}

	/** Completes the future with the value; false when it was already set. */
	public boolean set(V value) {
		List<Runnable> toRun;
		synchronized (this) {
			if (isDone()) {
				return false;
			}
			this.value = value;
			done.countDown();
			toRun = new ArrayList<>(listeners);
			listeners.clear();
		}
		for (Runnable listener : toRun) {
			listener.run();
		}
		return true;
	}

	public void addListener(Runnable listener, Executor executor) {
		synchronized (this) {
			if (!isDone()) {
				listeners.add(() -> executor.execute(listener));
				return;
			}
		}
		executor.execute(listener);
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return done.getCount() == 0;
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		done.await();
		return value;
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!done.await(timeout, unit)) {
			throw new TimeoutException();
		}
		return value;
	}

}
