// Stand-in for the belletra f3d engine's scene loader: not the real engine.
package com.belletra.f3d.context;

import com.belletra.f3d.components.InputComponent;
import com.belletra.f3d.components.SceneComponent;
import com.belletra.f3d.components.ScoreComponent;

/**
 * Loads the start scene. The first load runs the loading task, then creates the scene through the
 * scene factory. A later load stops the scene that runs, waits on a loader thread until the input
 * component shows its loading screen (waitForLoading), then creates the scene on the UI thread and
 * calls onFinished.
 */
public class SceneLoader {
	private final GameContext context;
	private final int sceneId;
	private final SceneComponent task;
	private final ScoreComponent factory;
	private final InputComponent input;
	private boolean firstDone;

	SceneLoader(GameContext context, int sceneId, SceneComponent task, ScoreComponent factory,
			InputComponent input) {
		this.context = context;
		this.sceneId = sceneId;
		this.task = task;
		this.factory = factory;
		this.input = input;
	}

	public void load() {
		final GameController controller = context.getGame().getController();
		controller.stopScene();
		final Runnable create = new Runnable() {
			@Override
			public void run() {
				controller.start(factory.createScene(sceneId));
			}
		};
		if (!firstDone) {
			firstDone = true;
			task.load(context.getActivity(), create);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				input.waitForLoading();
				context.getHandler().post(new Runnable() {
					@Override
					public void run() {
						create.run();
						input.onFinished();
					}
				});
			}
		}, "f3d-loader").start();
	}
}
