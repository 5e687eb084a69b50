// Stand-in for the belletra f3d engine's message router: not the real engine.
package com.belletra.f3d.framework;

import com.belletra.f3d.context.Game;

import java.util.HashMap;
import java.util.Map;

/** The running games by name (GameActivity.getGameName()), for sending them messages. */
public class MessageRouter {
	private static final Map<String, Game> games = new HashMap<String, Game>();

	public static synchronized Game get(String name) {
		return games.get(name);
	}

	static synchronized void register(String name, Game game) {
		games.put(name, game);
	}

	/** Forgets the game under whichever name it has. */
	public static synchronized void unregister(Game game) {
		games.values().remove(game);
	}
}
