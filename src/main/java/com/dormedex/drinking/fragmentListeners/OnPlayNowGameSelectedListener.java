/*
 * Callback reporting which PlayNowGamesHolder game the user picked to play.
 */
package com.dormedex.drinking.fragmentListeners;

import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;

public interface OnPlayNowGameSelectedListener {
    public void onPlayNowGameSelected(PlayNowGamesHolder.GAMES playNowGame);
}
