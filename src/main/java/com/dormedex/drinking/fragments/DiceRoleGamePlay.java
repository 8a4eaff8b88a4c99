/*
 * Shows between one and six dice, starting at three, with plus and minus buttons that change the
 * count within that range. Each roll puts a random face on all six dice views and increases the
 * roll counter shown on screen. showDice turns the current count into view visibility, and die 0
 * and any other die not named in a case are never hidden by it.
 */
package com.dormedex.drinking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public class DiceRoleGamePlay extends Fragment {

    private static final String TAG = DiceRoleGamePlay.class.getSimpleName();

    private ImageView[] diceIVs;
    /**
     * Index 0 to 5 holds the image for faces 1 to 6.
     */
    private int[] diceImages = {
            R.drawable.dado_1,
            R.drawable.dado_2,
            R.drawable.dado_3,
            R.drawable.dado_4,
            R.drawable.dado_5,
            R.drawable.dado_6};

    /**
     * Starts at 0 for each fragment instance and goes up by one per roll.
     */
    private int numberOfRolls = 0;

    @Bind(R.id.ll_second_row_of_dice) LinearLayout secondRowOfDice;
    @Bind(R.id.tv_roll_number) TextView rollNumberTv;


    private ThreadLocalRandom rand;

    /**
     * Kept within 1 to 6 by lessDice and moreDice.
     */
    private int numberOfDiceShown = 3;

    public DiceRoleGamePlay() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rand = ThreadLocalRandom.current();
        return inflater.inflate(R.layout.dice_table
                , container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(DiceRoleGamePlay.this, view);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Game_Name", "Dice Roll");

        // Six views, filled in order from iv_dice1 to iv_dice6.
        diceIVs = new ImageView[6];

        diceIVs[0] = getView().findViewById(R.id.iv_dice1);
        diceIVs[1] = getView().findViewById(R.id.iv_dice2);
        diceIVs[2] = getView().findViewById(R.id.iv_dice3);
        diceIVs[3] = getView().findViewById(R.id.iv_dice4);
        diceIVs[4] = getView().findViewById(R.id.iv_dice5);
        diceIVs[5] = getView().findViewById(R.id.iv_dice6);

        ((HomeActivity) getActivity()).setDrinkingTitle("Roll Dice");


        // Applies the starting count of three before any button is pressed.
        showDice();
    }


    @OnClick(R.id.btn_submit)
    void roll() {
        rollDice();
    }


    @OnClick(R.id.btn_minus)
    void lessDice() {
        // At the lower limit the count stays at 1, and showDice just reapplies the same state.
        if (numberOfDiceShown > 1) {
            numberOfDiceShown--;
        }
        showDice();
    }

    @OnClick(R.id.btn_plus)
    void moreDice() {
        // At the upper limit the count stays at 6.
        if (numberOfDiceShown < 6) {
            numberOfDiceShown++;
        }
        showDice();
    }


    private void showDice() {
        // Die 0 is never touched, so it always shows. For example, 4 shows indices 0, 1, 3 and 4
        // and hides 2 and 5, while 5 shows 0 to 4. Counts outside 1 to 6 match no case and change
        // nothing.
        switch (numberOfDiceShown) {
            case 1:
                diceIVs[1].setVisibility(View.GONE);

                diceIVs[2].setVisibility(View.GONE);
                diceIVs[3].setVisibility(View.GONE);
                diceIVs[4].setVisibility(View.GONE);
                diceIVs[5].setVisibility(View.GONE);

                secondRowOfDice.setVisibility(View.GONE);
                break;
            case 2:
                diceIVs[1].setVisibility(View.VISIBLE);

                diceIVs[2].setVisibility(View.GONE);
                diceIVs[3].setVisibility(View.GONE);
                diceIVs[4].setVisibility(View.GONE);
                diceIVs[5].setVisibility(View.GONE);

                secondRowOfDice.setVisibility(View.GONE);
                break;
            case 3:
                diceIVs[1].setVisibility(View.VISIBLE);

                diceIVs[2].setVisibility(View.VISIBLE);
                diceIVs[3].setVisibility(View.GONE);
                diceIVs[4].setVisibility(View.GONE);
                diceIVs[5].setVisibility(View.GONE);

                secondRowOfDice.setVisibility(View.GONE);
                break;
            // Unlike 3, this case hides index 2 and shows 3 and 4 along with the second row.
            case 4:
                diceIVs[1].setVisibility(View.VISIBLE);

                diceIVs[2].setVisibility(View.GONE);
                diceIVs[3].setVisibility(View.VISIBLE);
                diceIVs[4].setVisibility(View.VISIBLE);
                diceIVs[5].setVisibility(View.GONE);

                secondRowOfDice.setVisibility(View.VISIBLE);
                break;
            case 5:
                diceIVs[1].setVisibility(View.VISIBLE);

                diceIVs[2].setVisibility(View.VISIBLE);
                diceIVs[3].setVisibility(View.VISIBLE);
                diceIVs[4].setVisibility(View.VISIBLE);
                diceIVs[5].setVisibility(View.GONE);

                secondRowOfDice.setVisibility(View.VISIBLE);
                break;
            case 6:
                diceIVs[1].setVisibility(View.VISIBLE);

                diceIVs[2].setVisibility(View.VISIBLE);
                diceIVs[3].setVisibility(View.VISIBLE);
                diceIVs[4].setVisibility(View.VISIBLE);
                diceIVs[5].setVisibility(View.VISIBLE);

                secondRowOfDice.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void rollDice() {

        // All six views get a new face, including hidden ones, so a die that becomes visible later
        // already shows a face.
        for (int loopNumberOfDice = 0; loopNumberOfDice < 6; loopNumberOfDice++) {
            // random face index from 0 to 5
            int randomNum = (int) (Math.random() * 6);

            diceIVs[loopNumberOfDice].setImageResource(diceImages[randomNum]);
        }
        numberOfRolls++;
        rollNumberTv.setText("Roll number: " + numberOfRolls);
    }
}
