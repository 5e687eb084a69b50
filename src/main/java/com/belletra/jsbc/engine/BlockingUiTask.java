package com.belletra.jsbc.engine;

import com.belletra.f3d.components.InputComponent;
import com.belletra.f3d.util.UiHandler;

public class BlockingUiTask extends InputComponent {
	@Override
	public void onFinished() {
		UiHandler.handler.post(new HideLoadingRunnable(this));
	}

	@Override
	public void waitForLoading() {
		synchronized (BlockingUiTask.class) {
			UiHandler.handler.post(new ShowLoadingRunnable(this));
			while (true) {
				try {
					BlockingUiTask.class.wait();
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
