package com.dormedex.gameEngine;

import android.content.Context;

import java.util.ArrayList;

public class DealerManager {

	private static DealerManager self;

	public ArrayList<Player> playerlist;
	private Pack pack;

	public static final int HUMAN_PLAYER = 0;
	public static final int COMPUTER_PLAYER = 1;

	private int lastPlayed = 0;

	/**
	 * Only the first call builds the instance, with the context's application context, and later
	 * calls ignore the context. The public constructor still makes separate instances.
	 */
	public static DealerManager getInstance(Context context) {
		if(self == null ){
			self = new DealerManager(context.getApplicationContext());
		}

		return self;
	}

	public DealerManager(Context context) {

		// The pack is shuffled before any player exists, so dealing always uses the shuffled
		// order.
		getPack(context);
		pack.shufflePack();
		setupPlayers();

	}


	/**
	 * distribute deck of 52 evenly between number of players
	 */
	public void dealCards(){ 

		if(playerlist.size() > 0){

			// Integer division leaves leftovers undealt. With 3 players each gets 17 cards, from
			// indices 0-16, 17-33 and 34-50, and index 51 is never dealt.
			int cardsEach = getPackSize()/playerlist.size();
			for(int playerNumber = 0; playerNumber < playerlist.size(); playerNumber++){
				for(int cardNumber = 0; cardNumber < cardsEach; cardNumber++){
					playerlist.get(playerNumber).addCard(pack.getCard((playerNumber*cardsEach)+cardNumber));
				}
			}

		}
		else{
			throw new IllegalStateException("can't deal to 0 players");
		}
	}

	private void setupPlayers(){
		playerlist = new ArrayList<>();
		
	}

	/**
	 * get a card pack
	 */
	private void getPack(Context context){
		pack = new Pack(context);
	}

	public int addPlayer(String playerName) {
		playerlist.add(new Player(getPackSize(), playerName));
		int playerNumber = playerlist.size() - 1;
		return playerNumber;
	}


	public int getNumberOfPlayers() {
		return (playerlist.size());

	}

	public Card dealCard(int playerNumber) {
		// This is recorded even when the hand is empty and null is returned.
		this.lastPlayed = playerNumber;
		return playerlist.get(playerNumber).removeTopCard();
	}

	public int getLastPlayed() {
		return lastPlayed;
	}

    public int getPackSize() {
		return pack.getPackSize();
    }

}
