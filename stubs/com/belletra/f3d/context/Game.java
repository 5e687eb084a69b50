// Stand-in for the belletra f3d engine's game: not the real engine.
package com.belletra.f3d.context;

/** A running game: its controller, and the messages sent to it by name (MessageRouter). */
public class Game {
	private final GameController controller;

	Game(GameController controller) {
		this.controller = controller;
	}

	public GameController getController() {
		return controller;
	}

	/** Passes the message to the scene that runs, at once, on the caller's thread. */
	public void send(int what, Object obj) {
		controller.onMessage(what, obj);
	}
}
