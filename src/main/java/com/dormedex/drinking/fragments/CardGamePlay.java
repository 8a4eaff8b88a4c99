/*
 * Plays a card-based drinking game by dealing one deck to a single human player and turning over
 * one card per button press. initialiseFragmentSetup must run before the view is created, because
 * onViewCreated reads the chosen game and animationHalfway uses its controller. Each press deals a
 * card, starts a CardRotation on the card image and updates the remaining count. When the
 * animation reports its midpoint, the controller's rule text for that card is shown. The fragment
 * also looks up the matching DrinkingGame in GamesHolder by title and keeps it in the inherited
 * mGame.
 */
package com.dormedex.drinking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.animations.CardRotation;
import com.dormedex.drinking.animations.CardRotationListener;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.drinking.games.controllers.ICardGameController;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;
import com.dormedex.gameEngine.Card;
import com.dormedex.gameEngine.DealerManager;

import java.util.HashMap;

public class CardGamePlay extends GamePlayFragment implements CardRotationListener {
    public static final String EXTRA_GAME_ID = "game_id";


    @Bind(R.id.iv_card) ImageView ivCard;
    @Bind(R.id.tv_card_rule) TextView tvCardRule;

    private DealerManager dealer;
    @Bind(R.id.tv_cards_left) TextView tvCardsLeft;


    /**
     * Holds the id returned by addPlayer for dealing, while the remaining-card count reads
     * playerlist.get(0), which assumes the human is the first player.
     */
    private int humanPlayerId = 0;
    private ICardGameController controller;


    private PlayNowGamesHolder.GAMES mPlayNowGame = null;

    public CardGamePlay() {
        // Required empty public constructor
    }


    /**
     * Method is called to initialize the fragment
     *
     * @param gameToPlay This is the game that is going to be played
     */
    public void initialiseFragmentSetup(PlayNowGamesHolder.GAMES gameToPlay) {

        mPlayNowGame = gameToPlay;
        controller = mPlayNowGame.getController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.base_card_table
                , container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must bind before setUpDeckOfCards, which writes to tvCardsLeft.
        ButterKnife.bind(this, view);


        // The cast assumes the host is a HomeActivity; the null check covers a detached fragment.
        HomeActivity homeActivity = (HomeActivity) getActivity();

        if (homeActivity != null) {
            homeActivity.setDrinkingTitle(mPlayNowGame.getTitle());
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("Game_Name", mPlayNowGame.getTitle());


        setUpDeckOfCards();

        // Maps each enum constant to a stored title; mGame is null if that title is not in the
        // loaded list, and constants not listed leave mGame unchanged.
        switch (mPlayNowGame) {
            case CUSTOM_RING_OF_FIRE:

                mGame = GamesHolder.getInstance().getGame("CUSTOM_RING_OF_FIRE");
                break;
            case FUBAR:
                mGame = GamesHolder.getInstance().getGame("FUBAR");
                break;
            case KINGS:
                mGame = GamesHolder.getInstance().getGame("Kings #1");
                break;
            case RING_OF_FIRE:
                mGame = GamesHolder.getInstance().getGame("Ring of Fire");
                break;
            case HIGH_OR_LOW:
                mGame = GamesHolder.getInstance().getGame("Hi-Lo");
                break;
            case RED_OR_BLACK:
                mGame = GamesHolder.getInstance().getGame("Red or Black");
                break;
        }


    }


    private void setUpDeckOfCards() {
        // A new dealer is built on every view creation, so recreating the view starts a fresh
        // deck.
        dealer = new DealerManager(getActivity());
        humanPlayerId = dealer.addPlayer("Human");
        dealer.dealCards();

        tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());

    }

    @OnClick(R.id.btn_card_next)
    void nextClicked() {

        Card card = dealer.dealCard(humanPlayerId);
        // When the dealer has no card to give, nothing changes.
        if (card != null) {
            new CardRotation().applyRotation(ivCard, card, this);
            tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());
        }
    }


    @Override
    public void animationHalfway(Card card) {
        // The rule text changes only when CardRotation reports its midpoint, not on the click
        // itself.
        tvCardRule.setText(controller.getRuleForCard(card));
    }

    @Override
    public void animationComplete(Card card) {

    }

}
