/*
 * Looks up the rule text for a card in the user's custom rules list held by DrinkingPrefs, indexed
 * by card number minus one.
 */
package com.dormedex.drinking.games.controllers;

import android.content.Context;

import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.gameEngine.Card;

public class CustomKingsController implements ICardGameController {

    /**
     * Must be set through setContext before getRuleForCard is called, since DrinkingPrefs is
     * fetched with it.
     */
    public Context mContext;

    public  void setContext(Context ctx){
        mContext = ctx;
    }

    @Override
    public String getRuleForCard(Card card) {
        // Number 1 reads index 0 and 13 reads index 12, so a number outside the array's range
        // throws ArrayIndexOutOfBoundsException.
        return DrinkingPrefs.getInstance(mContext).getCustomKingsRules()[card.getNumber() -1];
    }
}
