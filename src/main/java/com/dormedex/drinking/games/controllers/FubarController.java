/*
 * Maps a card's number to a fixed FUBAR rule string, with a catch-all message for any other
 * number.
 */
package com.dormedex.drinking.games.controllers;

import com.dormedex.gameEngine.Card;

public class FubarController implements ICardGameController {

    @Override
    public String getRuleForCard(Card card) {
        // Only numbers 1 to 13 have a rule of their own; for example, 10 gives the Social rule.
        switch(card.getNumber()){
            case (1):
                return "Drink one drink";
            case (2):
                return "Drink two fingers";
            case (3):
                return "Drink three fingers";
            case (4):
                return "Questions - Look at the person of your choice and ask them a question, they must answer your question with a question - it keeps going til someone screws up, e.g. What is going on? Why do you touch yourself?";
            case (5):
                return "Give five drinks";
            case (6):
                return "I never. Say something you have never done, anybody who has must drink 2 fingers";
            case (7):
                return "Thumbmaster";
            case (8):
                return "Categories - Give a topic and everyone must give a kind of that topic. e.g Toothpaste;Crest, Colgate etc.  The person who duplicates or fails drinks 3 fingers";
            case (9):
                return "Bust a Rhyme - Say 1 word and going around people say words that ryhme, when someone can't do it they drink 3 fingers";
            case (10):
                return "Social - Everybody drinks 2 fingers";
            case (11):
                return "Assholes drink... guys.. 2 fingers";
            case (12):
                return "Bitches drink.... girls drink";
            case (13):
                return "Waterfall";

        }
        // Reached for any number outside 1 to 13, such as 0 or 14.
        return "drink bitch!";
    }
}
