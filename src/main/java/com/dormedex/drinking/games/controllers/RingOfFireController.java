/*
 * Maps a card's number to a fixed Ring of Fire rule string, with a catch-all message for other
 * numbers. The KINGS and RING_OF_FIRE games both use it.
 */
package com.dormedex.drinking.games.controllers;

import com.dormedex.gameEngine.Card;

public class RingOfFireController implements ICardGameController {


    @Override
    public String getRuleForCard(Card card) {
        // Each number 1 to 13 has its own text; for example, 7 gives Snake eyes.
        switch(card.getNumber()){
            case (1):
                return "Down your drink";
            case (2):
                return "Drink two fingers";
            case (3):
                return "Drink three fingers";
            case (4):
                return "Thumbmaster";
            case (5):
                return "Guys - drink 2 fingers";
            case (6):
                return "Chicks - drink 2 fingers";
            case (7):
                return "Snake eyes - if anyone looks at the snake eyes player in the eyes they have to drink 2 fingers, lasts until the next 7 is drawn";
            case (8):
                return "Categories - Give a topic and everyone must give a kind of that topic. e.g Toothpaste;Crest, Colgate etc.  The person who duplicates or fails drinks 3 fingers";
            case (9):
                return "Bust a Rhyme - Say 1 word and going around people say words that ryhme, when someone can't do it they drink 3 fingers";
            case (10):
                return "Waterfall";
            case (11):
                return "Jack-a-nory - Story.  Start a story, the next player has to say your bit of the story then add a bit on, and so on.";
            case (12):
                return "Question Master - if anybody answers a question the question master asks, they must drink 2 fingers.  Lasts until the next Queen is drawn";
            case (13):
                // The text asks players to count kings, but this controller keeps no state and
                // returns the same text for every 13.
                return "King - drink in the middle - the first 3 kings must add to the drink in the middle, the 4th king must drink the middle drink";
        }
        // Reached for any number outside 1 to 13.
        return "drink bitch!";
    }
}
