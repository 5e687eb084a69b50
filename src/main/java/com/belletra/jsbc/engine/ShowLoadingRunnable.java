package com.belletra.jsbc.engine;

import com.belletra.jsbc.main.RaceActivity;

class ShowLoadingRunnable implements Runnable {

	final BlockingUiTask task;

	ShowLoadingRunnable(final BlockingUiTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		synchronized (BlockingUiTask.class) {
			LoadingTask.showLoading(RaceActivity.instance);
			BlockingUiTask.class.notifyAll();
		}
	}
}
