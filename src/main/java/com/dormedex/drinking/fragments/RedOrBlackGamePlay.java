/*
 * Runs a red-or-black guessing round against a freshly dealt deck. Each tap on the Black or Red
 * button deals the next card to the single human player and stores whether the card's suit matches
 * the guessed colour. It also starts a flip animation on the card image, with this fragment as the
 * listener. The shared predictedCorrectly flag is written in onClick after dealCards has started
 * the animation. It is read in animationHalfway, so the message shown is only right if that
 * callback comes after onClick has finished.
 */
package com.dormedex.drinking.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.animations.CardRotation;
import com.dormedex.drinking.animations.CardRotationListener;
import com.dormedex.drinking.data.DrinkMessagesGenerator;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.gameEngine.Card;
import com.dormedex.gameEngine.DealerManager;

import java.util.HashMap;

public class RedOrBlackGamePlay extends GamePlayFragment implements View.OnClickListener,
        CardRotationListener {
    private DealerManager dealer;
    /**
     * Id returned by DealerManager.addPlayer, passed to every dealCard call.
     */
    private int humanPlayerId =0;

    @Bind(R.id.tv_cards_left)
    TextView tvCardsLeft;
    @Bind(R.id.tv_card_rule)
    TextView tvCardRule;
    @Bind(R.id.iv_card)
    ImageView ivCard;

    /**
     * Verdict of the latest guess, read when the flip reaches halfway; when no card is dealt it
     * keeps its previous value.
     */
    private boolean predictedCorrectly=true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.card_table_with_two_options, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //* BindView Initialization *//*
        ButterKnife.bind(this, view);

        HashMap<String, String> values = new HashMap<String, String>();
        values.put("Game_Name","Red or Black");


        ((HomeActivity )  RedOrBlackGamePlay.this.getActivity()).setDrinkingTitle("Red or Black");

        // Must run after ButterKnife.bind, since setUpDeckOfCards writes to tvCardsLeft.
        setUpDeckOfCards();


        // Option 1 is labelled Black and option 2 Red below, and onClick tests black or red suits
        // per button id to match.
        RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option1).setOnClickListener(this);
        RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option2).setOnClickListener(this);
        ((Button)RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option1)).setText("Black");
        ((Button)RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option2)).setText("Red");

        ((Button)
                RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option1)).getBackground()
                .setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        ((Button)
                RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option1)).setTextColor(Color
                .WHITE);

        ((Button)
                RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option2)).getBackground()
                .setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        ((Button)
                RedOrBlackGamePlay.this.getView().findViewById(R.id.btn_option2)).setTextColor(Color
                .WHITE);


        // mGame is inherited from GamePlayFragment and is looked up by the same title shown in the
        // activity.
        mGame = GamesHolder.getInstance().getGame("Red or Black");


    }
    /**
     * Builds a new dealer, registers the one human player and deals, so each call starts a new
     * deck and replaces any earlier dealer.
     */
    private void setUpDeckOfCards(){
        dealer = new DealerManager(getActivity());
        humanPlayerId = dealer.addPlayer("Human");
        dealer.dealCards();

        // Index 0 is the human here because that is the only player added.
        tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_option1:
                 Card c = dealCards();
                // A null card means dealCard gave nothing; the flag is left as it was and no
                // animation starts, so no message changes.
                if (c != null){
                    // Spades ('s') and clubs ('c') count as black; any other suit is a wrong
                    // guess.
                    if (c.getSuit() == 's' || c.getSuit() == 'c'){
                        predictedCorrectly = true;
                    } else {
                        predictedCorrectly = false;
                    }
                }
                break;
            case R.id.btn_option2:
                Card card = dealCards();
                if (card != null){
                    // Hearts ('h') and diamonds ('d') count as red; any other suit is a wrong
                    // guess.
                    if (card.getSuit() == 'h' || card.getSuit() == 'd'){
                        predictedCorrectly = true;
                    } else {
                        predictedCorrectly = false;
                    }
                }
                break;
        }
    }

    private void predictedCorrectly(){
        tvCardRule.setText(DrinkMessagesGenerator.getRandomNoDrinkingRequiredString());
        tvCardRule.setTextColor(Color.GREEN);
    }
    private void predictedIncorrectly(){
        tvCardRule.setText(DrinkMessagesGenerator.getRandomDrinkingRequiredString());
        tvCardRule.setTextColor(Color.RED);
    }

    /**
     * Deals one card to the human player; on success it starts a flip that calls back into this
     * fragment and refreshes the remaining count, and it returns the card or null.
     */
    private Card dealCards(){
        Card c = dealer.dealCard(humanPlayerId);
        if (c != null){
            CardRotation rotation = new CardRotation();
            rotation.applyRotation(ivCard, c, this);
            tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());
        }
        return c;
    }


    /**
     * Shows the no-drink or drink message in green or red, based on the flag that onClick set for
     * this card.
     */
    @Override
    public void animationHalfway(Card topCard) {

        if (predictedCorrectly){
            predictedCorrectly();
        } else {
            predictedIncorrectly();
        }

    }

    @Override
    public void animationComplete(Card topCard) {

    }
}
