/*
 * Catalogues the playable games as enum constants that pair a title with an optional rule
 * controller, an optional fragment and an icon, and finds a game from a free-text name. Each
 * constant builds its controller and fragment once when the enum class initializes, so
 * getFragmentToShow returns the same fragment object on every call.
 */
package com.dormedex.drinking.games.controllers;

import androidx.fragment.app.Fragment;

import com.dormedex.drinking.R;
import com.dormedex.drinking.fragments.DealADeckGamePlay;
import com.dormedex.drinking.fragments.DiceRoleGamePlay;
import com.dormedex.drinking.fragments.HighOrLowGamePlay;
import com.dormedex.drinking.fragments.MakeYourOwnCardsFragment;
import com.dormedex.drinking.fragments.RedOrBlackGamePlay;
import com.dormedex.drinking.fragments.SpinTheBottleGamePlay;

/**
 * List of games that are contained within the application
 */

public class PlayNowGamesHolder {

    /**
     * A null controller marks a game that runs in its own fragment, and a null fragment marks a
     * card game driven only by its controller; CUSTOM_RING_OF_FIRE has both. KINGS and
     * RING_OF_FIRE use separate RingOfFireController instances with the same rules.
     */
    public enum GAMES {
        DEAL_PACK("Deal a Pack of Cards", null, new DealADeckGamePlay(), R.drawable.cards_icon),
        FUBAR("FUBAR", new FubarController(), null, R.drawable.cards_icon),
        RING_OF_FIRE("Ring of Fire", new RingOfFireController(), null, R.drawable.cards_icon),
        CUSTOM_RING_OF_FIRE("Custom Ring of Fire", new CustomKingsController(), new MakeYourOwnCardsFragment(), R.drawable.cards_icon),
        KINGS("Kings", new RingOfFireController(), null, R.drawable.cards_icon),
        RED_OR_BLACK("Red or Black", null, new RedOrBlackGamePlay(), R.drawable.cards_icon),
        HIGH_OR_LOW("Higher or Lower", null, new HighOrLowGamePlay(), R.drawable.cards_icon),
        SPIN_THE_BOTTLE("Spin the Bottle", null, new SpinTheBottleGamePlay(), R.drawable.beer_bottle),
        ROLL_DICE("Roll Dice", null, new DiceRoleGamePlay(), R.drawable.dice_icon);

        private final ICardGameController controller;
        private final Fragment fragmentToShow;
        private final String title;
        private final int iconId;
        GAMES(String title, ICardGameController controller, final Fragment fragment, int iconId){
            this.title = title;
            this.controller = controller;
            this.fragmentToShow = fragment;
            this.iconId = iconId;
        }

        public String getTitle(){
            return title;
        }
        public ICardGameController getController(){
            return controller;
        }
        public Fragment getFragmentToShow(){ return fragmentToShow; }
        public int getIconId(){
            return iconId;
        }
    }

    /**
     * Matches case-insensitively when the name contains a title, returning the hit with the
     * longest title or null. "Custom Ring of Fire" also contains "Ring of Fire", and still finds
     * CUSTOM_RING_OF_FIRE. A null name throws.
     */
    public static GAMES getGameWithName(String name){

        GAMES found = null;
        // Ties keep the earlier constant because the length test is strict; for example, "play red
        // or black" contains only "red or black", so RED_OR_BLACK is returned.
        for (int i =0; i < GAMES.values().length; i++){
            if (name.toLowerCase().contains(GAMES.values()[i].getTitle().toLowerCase())
                    && (found == null || GAMES.values()[i].getTitle().length() > found.getTitle().length())){
                found = GAMES.values()[i];
            }
        }

        // Null when the name contains no title.
        return found;
    }

}
