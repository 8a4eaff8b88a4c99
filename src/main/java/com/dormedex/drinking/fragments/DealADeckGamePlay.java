/*
 * Deals one deck to a single human player and shows the first card immediately. Each press of the
 * submit button deals the next card with a rotation animation and refreshes the remaining-card
 * count. Both animation callbacks do nothing. The fragment stores the "Kings #1" game from
 * GamesHolder as its mGame.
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
import com.dormedex.gameEngine.Card;
import com.dormedex.gameEngine.DealerManager;

import java.util.HashMap;

public class DealADeckGamePlay extends GamePlayFragment implements CardRotationListener {

    private static final String TAG = DealADeckGamePlay.class.getSimpleName();

    @Bind(R.id.iv_card) ImageView ivCard;
    @Bind(R.id.tv_cards_left) TextView tvCardsLeft;

    private DealerManager dealer;
    private int humanPlayerId = 0;

    public DealADeckGamePlay() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.card_table_deal_the_pack
                , container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come before setUpDeckOfCards, which writes to tvCardsLeft.
        ButterKnife.bind(DealADeckGamePlay.this, view);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Game_Name", "Deal a Deck");

        ((HomeActivity) getActivity()).setDrinkingTitle("Deal a pack of Cards");

        setUpDeckOfCards();

        // The first card is shown directly, without the rotation animation.
        Card card = dealer.dealCard(humanPlayerId);
        if (card != null) {
            ivCard.setImageResource(card.getPictureID());
        }


        // Uses the Kings game entry; null if GamesHolder has no game with that title.
        mGame = GamesHolder.getInstance().getGame("Kings #1");
    }


    private void setUpDeckOfCards() {
        dealer = new DealerManager(getActivity());
        humanPlayerId = dealer.addPlayer("Human");
        dealer.dealCards();

        tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());

    }

    @OnClick(R.id.submitButton)
    void submit() {
        dealCards();

    }

    /**
     * Returns the dealt card, or null when the dealer gives none, in which case the views stay
     * unchanged; submit ignores the return value.
     */
    private Card dealCards() {
        Card card = dealer.dealCard(humanPlayerId);
        if (card != null) {
            new CardRotation().applyRotation(ivCard, card, this);
            tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());
        }
        return card;
    }


    /**
     * Empty bodies satisfy CardRotationListener; this mode shows no rule text.
     */
    @Override
    public void animationHalfway(Card card) {

    }

    @Override
    public void animationComplete(Card card) {

    }
}
