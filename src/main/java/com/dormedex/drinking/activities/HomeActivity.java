/*
 * Shows every screen as a fragment in android.R.id.content: onCreate adds the game list once, and
 * show replaces the current fragment and pushes the change on the back stack. Menu clicks and
 * callbacks from fragments, through the listener interfaces this class implements, all end in
 * building a fragment, initialising it and passing it to show. Play-now games and cocktails are
 * first picked from a dialog that choose builds from their enum values.
 */
package com.dormedex.drinking.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dormedex.drinking.R;
import com.dormedex.drinking.data.CocktailsData;
import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.fragmentListeners.OnCocktailSelectedListener;
import com.dormedex.drinking.fragmentListeners.OnGameSelectedListener;
import com.dormedex.drinking.fragmentListeners.OnMenuItemSelectedListener;
import com.dormedex.drinking.fragmentListeners.OnPlayNowGameSelectedListener;
import com.dormedex.drinking.fragments.CardGamePlay;
import com.dormedex.drinking.fragments.CocktailViewFragment;
import com.dormedex.drinking.fragments.DrinkingGameListFragment;
import com.dormedex.drinking.fragments.DrinkingGameViewFragment;
import com.dormedex.drinking.fragments.FavGameListFragment;
import com.dormedex.drinking.games.controllers.CustomKingsController;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Shows the app's screens, one at a time; back returns to the previous one. The list of all games
 * comes first.
 */
public class HomeActivity extends FragmentActivity implements OnGameSelectedListener,
        OnPlayNowGameSelectedListener, OnCocktailSelectedListener, OnMenuItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start; after recreation the fragment manager restores the showing
        // fragment and back stack itself, and adding here would put a second list over it.
        if (savedInstanceState == null) {
            DrinkingGameListFragment allGames = new DrinkingGameListFragment();
            // Must run before the fragment is shown, since it creates the list that the fragment's
            // adapter and sorting use.
            allGames.initialiseFragmentSetup();
            // Added without the back stack, so back from this first screen leaves the activity.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, allGames).commit();
        }
    }

    public void setDrinkingTitle(String title) {
        setTitle(title);
    }

    private void show(Fragment fragment) {
        // Replacing with addToBackStack(null) lets back undo exactly this step and bring back the
        // previous screen.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled; an id that matches no branch does nothing.
        onMenuItemSelected(item.getItemId());
        return true;
    }

    @Override
    public void onMenuItemSelected(int menuItemId) {
        if (menuItemId == R.id.menu_all_games) {
            DrinkingGameListFragment allGames = new DrinkingGameListFragment();
            allGames.initialiseFragmentSetup();
            show(allGames);
        } else if (menuItemId == R.id.menu_favourites) {
            FavGameListFragment favourites = new FavGameListFragment();
            favourites.initialiseFragmentSetup();
            show(favourites);
        } else if (menuItemId == R.id.menu_play_now) {
            choose(PlayNowGamesHolder.GAMES.values(), PlayNowGamesHolder.GAMES::getTitle, this::onPlayNowGameSelected);
        } else if (menuItemId == R.id.menu_cocktails) {
            choose(CocktailsData.COCKTAILS.values(), CocktailsData.COCKTAILS::getTitle, this::onCocktailSelected);
        }
    }

    /**
     * Lists the items by title, and hands the one chosen to onChosen.
     */
    private <T> void choose(final T[] items, Function<T, String> title, final Consumer<T> onChosen) {
        // Titles are built in the same order as items, so the dialog's row index which maps
        // straight back: row 2 hands items[2] to onChosen.
        String[] titles = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            titles[i] = title.apply(items[i]);
        }
        new AlertDialog.Builder(this).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onChosen.accept(items[which]);
            }
        }).show();
    }

    @Override
    public void onGameSelected(DrinkingGame game) {
        DrinkingGameViewFragment details = new DrinkingGameViewFragment();
        details.initialise(game, this);
        show(details);
    }

    /**
     * Shows the game's own fragment where it has one, else plays its cards with its controller. A
     * fragment that is already showing hands the game back to be played (a finished Custom Ring of
     * Fire).
     */
    @Override
    public void onPlayNowGameSelected(PlayNowGamesHolder.GAMES playNowGame) {
        setDrinkingTitle(playNowGame.getTitle());
        Fragment fragment = playNowGame.getFragmentToShow();
        // A null fragment means the game has no screen of its own, and one already added cannot be
        // added a second time, so both cases fall back to a new CardGamePlay for the game.
        if (fragment == null || fragment.isAdded()) {
            // Only this controller is given a context, the application's, before its cards are
            // played.
            if (playNowGame.getController() instanceof CustomKingsController) {
                ((CustomKingsController) playNowGame.getController()).setContext(getApplicationContext());
            }
            CardGamePlay cardGame = new CardGamePlay();
            cardGame.initialiseFragmentSetup(playNowGame);
            fragment = cardGame;
        }
        show(fragment);
    }

    @Override
    public void onCocktailSelected(CocktailsData.COCKTAILS selectedCocktail) {
        CocktailViewFragment cocktail = new CocktailViewFragment();
        cocktail.initialiseFragmentSetup(selectedCocktail);
        show(cocktail);
    }
}
