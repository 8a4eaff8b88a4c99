/*
 * Contract for turning a dealt card into a rule message.
 */
package com.dormedex.drinking.games.controllers;

import com.dormedex.gameEngine.Card;

public interface ICardGameController {
    String getRuleForCard(Card card);
}
