/*
 * Plays Higher or Lower with one human player. A card is shown, the user guesses whether the next
 * card is higher or lower, and the new card is flipped in with CardRotation. The guess handlers
 * deal the card, which starts the flip, then record whether the guess was right and the new card
 * number. animationHalfway reads that flag and shows a green no-drink or red drink message.
 */
package com.dormedex.drinking.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.animations.CardRotation;
import com.dormedex.drinking.animations.CardRotationListener;
import com.dormedex.drinking.data.DrinkMessagesGenerator;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.gameEngine.Card;
import com.dormedex.gameEngine.DealerManager;

import java.util.HashMap;
import java.util.Map;

public class HighOrLowGamePlay extends GamePlayFragment implements CardRotationListener {

	@Bind(R.id.tv_card_rule) TextView tvCardRule;
	@Bind(R.id.tv_cards_left) TextView tvCardsLeft;
	@Bind(R.id.iv_card) ImageView ivCard;

	private DealerManager dealer;
	private int humanPlayerId = 0;
	/**
	 * The number of the card on screen, which the next guess is compared against; it is -1 until a
	 * card is dealt.
	 */
	private int numberOfLastCard = -1;
	private boolean predictedCorrectly = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.card_table_with_two_options, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);

		Map<String, String> params = new HashMap<>();
		params.put("Game_Name", "High or Low");

		((HomeActivity) getActivity()).setDrinkingTitle("Higher or Lower");

		setUpDeckOfCards();

		Button btnLower = getView().findViewById(R.id.btn_option1);
		Button btnHigher = getView().findViewById(R.id.btn_option2);
		btnLower.setText("Lower");
		btnHigher.setText("Higher");

		// This dealt card is the one displayed, and its number replaces the one recorded in
		// setUpDeckOfCards. If no card comes back, the setup card's number stays.
		Card playerCard = dealer.dealCard(humanPlayerId);
		if (playerCard != null) {
			ivCard.setImageResource(playerCard.getPictureID());
			numberOfLastCard = playerCard.getNumber();
		}
		// mGame is looked up in GamesHolder under "Hi-Lo".
		mGame = GamesHolder.getInstance().getGame("Hi-Lo");
	}

	private void setUpDeckOfCards() {
		dealer = new DealerManager(getActivity());
		humanPlayerId = dealer.addPlayer("Human");

		dealer.dealCards();

		Card nextCard = dealer.dealCard(humanPlayerId);
		numberOfLastCard = nextCard.getNumber();
		
		tvCardRule.setText("(Aces are low)");
		// The remaining count is read from the first player in the dealer's list.
		tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());
	}

	@OnClick(R.id.btn_option1)
	void guessedLower() {
		Card currentCard = dealCards();

		// Equal numbers count as wrong for both guesses. For example, last 7 and new 7 is neither
		// below nor above, so predictedCorrectly becomes false.
		if (currentCard != null) {
			// if it a lower number
			if (currentCard.getNumber() < numberOfLastCard) {
				// then correct
				predictedCorrectly = true;
			} else {
				predictedCorrectly = false;
			}

			// Stored after the comparison, so the next guess is judged against this card.
			numberOfLastCard = currentCard.getNumber();
		}
	}
	
	@OnClick(R.id.btn_option2)
	void guessedHigher() {
		Card currentCard = dealCards();

		// Mirror of guessedLower: only a strictly greater number counts as correct.
		if (currentCard != null) {

			// if it a higher number
			if (currentCard.getNumber() > numberOfLastCard) {
				// then correct
				predictedCorrectly = true;
			} else {
				predictedCorrectly = false;
			}

			numberOfLastCard = currentCard.getNumber();
		}
	}

	private void predictedCorrectly() {
		tvCardRule.setText(DrinkMessagesGenerator.getRandomNoDrinkingRequiredString());
		tvCardRule.setTextColor(Color.GREEN);
	}

	private void predictedIncorrectly() {
		tvCardRule.setText(DrinkMessagesGenerator.getRandomDrinkingRequiredString());
		tvCardRule.setTextColor(Color.RED);
	}

	/**
	 * Returns null when the dealer has no card for the player. In that case there is no flip and
	 * no count update, and the guess handlers leave their state unchanged.
	 */
	private Card dealCards() {
        Card newCard = dealer.dealCard(humanPlayerId);
        if (newCard != null) {
            new CardRotation().applyRotation(ivCard, newCard, this);
            tvCardsLeft.setText("Cards Remaining: " + dealer.playerlist.get(0).getNumberOfCards());
        }

        return newCard;
	}


    @Override
    public void animationComplete(Card card) {

    }

    @Override
    public void animationHalfway(Card card) {

        if (predictedCorrectly) {
            predictedCorrectly();
        } else {
            predictedIncorrectly();
        }

    }
}
