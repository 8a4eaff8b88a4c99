/*
 * Callback handing the drinking game the user chose to its implementer.
 */
package com.dormedex.drinking.fragmentListeners;

import com.dormedex.drinking.data.DrinkingGame;

public interface OnGameSelectedListener {
    public void onGameSelected(DrinkingGame game);
}
