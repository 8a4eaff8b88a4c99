package com.dormedex.gameEngine;

import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.Random;

/**
 * 
 * the cards are configured in the following pattern
 * 
 * SUIT, there can be four suits 
 * 
 * 1		s = spades
 * 
 * 2		c = clubs
 * 
 * 3		d = diamonds
 * 
 * 4		h = hearts
 * 
 * NUMBER
 * 
 * 1 	= ace
 * 2		= 2 etc
 * 11    = jack
 * 12    = queen
 * 13    = king.
 * 
 * 13 cards of each suit therefore 52 total per pack.
 */

public class Pack {


	/**
	 * Static, so every Pack shares one array; constructing another Pack rebuilds it and discards
	 * any shuffle.
	 */
	private static Card[] pack;
	private static int packSize = 52;

	Context context;

	public Pack(Context context) {
		this.context = context;
		initilisePack();
	}

	public int getPackSize(){
		return packSize;
	}

	private void initilisePack(){

		pack = new Card[packSize];
        int pictureID;

		//////			1		s = spades
		char suit = 's';
		int serielNumber = 0;
		int number = 0;
		int cardsPerSuit = 13;
		// Before shuffling, index = suit position * 13 + number - 1, and the serial number equals
		// that index.
		for (int i = 0; i < cardsPerSuit ; i++){
			number = i+1;
			// Card replaces this with the drawable for the suit and number.
			pictureID = i;
			pack[i] = new Card(suit, number, serielNumber, pictureID);
			serielNumber++;

		}

		//////		2		c = clubs
		suit = 'c';
		number = 0;
		for (int i = 0; i < cardsPerSuit ; i++){
			number++;
			pack[i + cardsPerSuit] = new Card(suit, number, serielNumber, serielNumber) ;

			serielNumber++;

		}

		//		3		d = diamonds
		suit = 'd';
		number = 0;
		for (int i = 0; i < cardsPerSuit ; i++){
			number++;
			pack[i + cardsPerSuit * 2] = new Card(suit, number, serielNumber, serielNumber) ;

			serielNumber++;

		}

		//		4		h = hearts
		suit = 'h';
		number = 0;
		for (int i = 0; i < cardsPerSuit ; i++){
			number++;
			pack[i + cardsPerSuit * 3] = new Card(suit, number, serielNumber, serielNumber) ;

			serielNumber++;
		}

	}

	public Card getCard(int i){
		return pack[i];
	}


	/**
	 * Shuffles the pack of 52 cards.
	 * 
	 * 
	 * it runs 50 times, each time picking a random card from the pack and moving it
	 * to the front, shifting the cards before it one place to the right.
	 * 
	 */

	public void shufflePack(){

		Random rand = new Random();	

		// Seeded from the clock, so two shuffles in the same millisecond give the same order.
		rand.setSeed(new Date().getTime());


		int i = 0;
		int j = 0;

		outerloop:
		for(;;){

			// packSize - 2 gives 50 passes of the move-to-front step.
			for(i = 0 ; i < packSize -2; i++){

				j = rand.nextInt(packSize);

				Card temp = pack[j];


				// arraycopy copies overlapping ranges as if via a temporary array, so every card
				// survives the shift; j = 0 shifts nothing.
				System.arraycopy(pack, 0, pack, 0 + 1, j );  //pulls all left of temp 1 to the right. 
				System.arraycopy(pack, j, pack, j, packSize - j );  //copies the right part onto itself, no effect
				pack[0] = temp;
			}
			// The outer loop always runs exactly once.
			break outerloop;

		}
	}

	@Override
	public String toString() {
		String returnString = "";
		for (int i = 0; i < packSize; i++) {
			if(pack[i]!= null) {
				Log.e("Pack", "pack " + i + " = " + pack[i].getName());
			}
			returnString += pack[i].getName();
			returnString += ", ";
		}
		return returnString;
	}	
}
