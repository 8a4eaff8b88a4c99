/*
 * Holds a named player's hand as an ordered list capped at a fixed limit, with a separate counter
 * that every add and remove keeps in step.
 */
package com.dormedex.gameEngine;

import java.util.ArrayList;

public class Player {

	private String name;

	private int numberOfCards;

	private final int cardLimit;

	private final ArrayList<Card> hand;

	public Player(int limit, String playerName) {

		this.name = playerName;
		this.cardLimit = limit;
		hand = new ArrayList<>();
	}

	public int getNumberOfCards(){
		return numberOfCards;
	}

	/**
	 * Returns false, leaving the hand unchanged, once its size equals cardLimit.
	 */
	public boolean addCard(Card card){	
		if(hand.size() != cardLimit){
			hand.add(card);
			numberOfCards++;
			return true;
		}else
			return false;
	}

	public boolean removeCard(Card card){
		if(hand.contains(card)){
			hand.remove(card);
			numberOfCards--;
			return true;
		}else
			return false;
	}

	/**
	 * Takes the card at index 0, which is the earliest one added; returns null when the hand is
	 * empty.
	 */
	public Card removeTopCard() {
		if(hand.size() >0){
			 Card return_card = hand.remove(0);
			numberOfCards--;
			return return_card;

		}
		return null;

	}

	public void setName(String playerName){
		this.name = playerName;

	}

	public String getName(){
		return name;
	}
}
