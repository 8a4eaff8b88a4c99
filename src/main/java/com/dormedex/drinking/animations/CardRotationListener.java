/*
 * Receives a card flip's halfway and completion callbacks, each with the card.
 */
package com.dormedex.drinking.animations;

import com.dormedex.gameEngine.Card;

public interface CardRotationListener {
	
	public abstract void animationHalfway(Card card);
	public abstract void animationComplete(Card card);
}
