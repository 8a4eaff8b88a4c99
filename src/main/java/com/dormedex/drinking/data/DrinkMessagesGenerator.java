package com.dormedex.drinking.data;

import java.util.Random;

public class DrinkMessagesGenerator {
	
	// Random number generator
	private static Random rand = new Random(System.currentTimeMillis());

	/**
	 * Messages for when no drinking is required
	 */
	
	private static final String[] noDrinkingRequiredArray = {
		"Wahoo!!! You're off the hook",
		"Pheww.. no spewing for you just yet...",
		"Lucky bastard! No drinking for you",
		"Congrats! Hope your luck doesn't last too long!"
	};
	
	/**
	 * Messages for when drinking is required
	 */
	private static final String[] drinkingRequiredArray = {
		"Unlucky Buddy!!! Get drinking!!!",
		"Suck it up! get drinking!",
		"Sucks to be you! Drink!",
		"You're not gonna be standing for very long, get Drinking!"
	};

	/**
	 * Generate a random number to get one of the choices in the array
	 * 
	 * @return a string from the array above
	 */
	public static String getRandomDrinkingRequiredString() {
		// nextInt(length) returns 0 to length-1, so messages can be added or removed with no other
		// change. An empty array would make nextInt throw. Both methods share one static Random.
		return drinkingRequiredArray[rand
				.nextInt(drinkingRequiredArray.length)];
	}

	
	
	public static String getRandomNoDrinkingRequiredString() {
		return noDrinkingRequiredArray[rand
				.nextInt(noDrinkingRequiredArray.length)];
	}
}
