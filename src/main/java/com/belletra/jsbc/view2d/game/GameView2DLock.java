package com.belletra.jsbc.view2d.game;

/**
 * Monitor the race activity notifies (on GameView2DLock.class) when the game may go on.
 */
public class GameView2DLock {
}
