/*
 * Parse-backed game record registered under the Parse class "Game": every getter reads its value
 * from a stored key and every setter writes that key with put. Getters also copy the value they
 * read into a same-named field, so those fields hold the last value read, not pending writes.
 * getQuery builds queries over these records. The class offers title ordering through compareTo, a
 * case-insensitive A to Z comparator and a highest-rating-first comparator.
 */
package com.dormedex.drinking.data;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Comparator;

/**
 * POJO which contains a game with necessary properties.
 * 
 * 
 */
@SuppressWarnings("rawtypes")
@ParseClassName("Game")
public class DrinkingGame extends ParseObject implements Comparable {

	String title;
	String description;
	int max_players;
	int min_players;
	String intox_rating;
	int pens;
	int napkins;
	int icetray;
	int bowls;
	int paper;
	int shotGlasses;
	int cups;
	int coins;
	int cards;
	int dice;

	public String getTitle() {
		title = getString("title");
		return this.getString("title");
	}

	public void setTitle(String title) {
		put("title", title);
	}

	public String getDescription() {
		description = getString("description");
		return this.getString("description");
	}

	public void setDescription(String description) {
		put("description",description);
	}

	public int getMaxPlayers() {
		max_players = getInt("max_players");
		return this.getInt("max_players");
	}

	public void setMaxPlayers(int max_players) {
		put("max_players",max_players);
	}

	public int getMinPlayers() {
		min_players = getInt("min_players");
		return this.getInt("min_players");
	}

	public void setMinPlayers(int min_players) {
		put("min_players", min_players);
	}

	/**
	 * The rating is stored as a string; if it is missing or not a number, parsing throws and this
	 * returns 4.0, which the list adapter shows as four full beers.
	 */
	public float getIntoxRating() {
		intox_rating = getString("intox_rating");
		try {
			return Float.parseFloat(getString("intox_rating"));
		} catch (Exception e) {
			e.printStackTrace();
			return 4.0f;
		}
	}

	/**
	 * Takes the rating as text, which getIntoxRating later parses as a float such as "2.5".
	 */
	public void setIntoxRating(String intox_rating) {
		put("intox_rating", intox_rating);
	}

	public int getPens() {
		pens = getInt("pens");
		return this.getInt("pens");
	}

	public void setPens(int pens) {
		put("pens", pens);
	}

	public int getNapkins() {
		napkins = getInt("napkins");
		return this.getInt("napkins");
	}

	public void setNapkins(int napkins) {
		put("napkins",napkins );
	}

	public int getIcecubes() {
		icetray = getInt("icetray");
		return this.getInt("icetray");
	}

	public void setIceTray(int icetray) {
		put("icetray", icetray);
	}

	public int getBowlCount() {
		bowls = getInt("bowls");
		return this.getInt("bowls");
	}

	public void setBowlCount(int bowls) {
		put("bowls", bowls);
	}

	public int getPaperCount() {
		paper = getInt("paper");
		return this.getInt("paper");
	}

	public void setPaperCount(int paper) {
		put("paper", paper);
	}

	public int getShotGlasses() {
		shotGlasses = getInt("shotGlasses");
		return this.getInt("shotGlasses");
	}

	public void setShotGlasses(int shotGlasses) {
		put("shotGlasses", shotGlasses);
	}

	public int getCups() {
		cups = getInt("cups");
		return this.getInt("cups");
	}

	public void setCups(int cups) {
		put("cups",cups);
	}

	public int getCoins() {
		coins = getInt("coins");
		return this.getInt("coins");
	}

	public void setCoins(int coins) {
		put("coins",coins);
	}

	public int getCards() {
		cards = getInt("cards");
		return this.getInt("cards");
	}

	public void setCards(int cards) {
		put("cards",cards);
	}

	public int getDice() {
		dice = getInt("dice");
		return this.getInt("dice");
	}

	public void setDice(int dice) {
		put("dice",dice);
	}
	
	/** Creates a working query for games */
	public static ParseQuery<DrinkingGame> getQuery() {
		// Returns a query over the Parse class named in the annotation, typed to DrinkingGame.
		return ParseQuery.getQuery(DrinkingGame.class);
	}

	/**
	 * Compares to another drinking games
	 */
	@Override
	public int compareTo(Object arg0) {
		// Objects of another type compare as equal instead of throwing. Games compare by title
		// case-sensitively, so "beer" sorts after "Zombie".
		if (!(arg0 instanceof DrinkingGame)) {
			return 0;
		}
		return this.getTitle().compareTo(((DrinkingGame) arg0).getTitle());
	}

	public static class SortRatingHighLow implements Comparator<DrinkingGame> {

		@Override
		public int compare(DrinkingGame lhs, DrinkingGame rhs) {

			// Orders by rating descending: a higher-rated rhs makes lhs sort later, so ratings 2.0
			// and 4.5 end up with 4.5 first.
			if (rhs.getIntoxRating() > lhs.getIntoxRating()) {
				return 1;
			}else if(rhs.getIntoxRating() == lhs.getIntoxRating()) {
				return 0;
			}else {
				return -1;
			}
		}

	}

	public static class SortAZ implements Comparator<DrinkingGame> {

		@Override
		public int compare(DrinkingGame lhs, DrinkingGame rhs) {
			// Ignores case, unlike compareTo, so "beer" sorts before "Zombie" here.
			return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
		}

	}
}
