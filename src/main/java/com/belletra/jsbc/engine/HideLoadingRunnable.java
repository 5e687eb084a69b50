package com.belletra.jsbc.engine;

import com.belletra.jsbc.view2d.game.GameView2D;

class HideLoadingRunnable implements Runnable {

	final BlockingUiTask task;

	HideLoadingRunnable(final BlockingUiTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LoadingTask.hideLoading();
		GameView2D.getInstance().reset();
		GameView2D.getInstance().release();
	}
}
