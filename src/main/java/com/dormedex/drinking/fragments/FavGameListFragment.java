/*
 * Lists only the games the user has marked as favourite, reusing the parent list fragment with a
 * filtered list and its own empty-state text. The list is the subset of GamesHolder's games whose
 * ids DrinkingPrefs reports as favourited, kept in GamesHolder's order.
 */
package com.dormedex.drinking.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.drinking.database.GamesHolder;

import java.util.ArrayList;
import java.util.List;

public class FavGameListFragment extends DrinkingGameListFragment implements GamesHolder.GameListener, AdapterView.OnItemSelectedListener {

    private List<DrinkingGame> mFavouriteGames;

    /**
     * The list is created before delegating, so it already exists while the parent sets itself up.
     */
    public void initialiseFragmentSetup() {
        mFavouriteGames = new ArrayList<DrinkingGame>();
        super.initialiseFragmentSetup();
    }

    protected List<DrinkingGame> getGames() {
        return mFavouriteGames;
    }

    /**
     * The list is rebuilt from prefs on every update. The null check covers a call made before
     * initialiseFragmentSetup has created the list.
     */
    protected void updateGamesList(){
        super.updateGamesList();

        if (mFavouriteGames == null){
            mFavouriteGames = new ArrayList<DrinkingGame>();
        }

        // The list is cleared and refilled in place, so the object returned by getGames stays the
        // same instance across updates.
        mFavouriteGames.clear();

        for (DrinkingGame game : GamesHolder.getInstance().getGames()){
            if (DrinkingPrefs.getInstance(getActivity()).isFavourited(game.getObjectId())){
                mFavouriteGames.add(game);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



    }

    protected String getNoGamesToShowText() {
        return "You have no favourites yet, add them by clicking the heart at the top left when viewing games";
    }

}
