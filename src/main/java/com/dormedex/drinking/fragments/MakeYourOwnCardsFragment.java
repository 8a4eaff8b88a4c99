/*
 * Lets the user build a custom set of thirteen rules, one per card rank from ace to king, for the
 * custom Ring of Fire game. Tapping a rank's field opens a dialog listing the rules from
 * kings_rule_array and writes the chosen one into that field. Save stores all thirteen fields in
 * DrinkingPrefs in rank order. When a full set of thirteen is already stored, onCreate at once
 * asks the host to start CUSTOM_RING_OF_FIRE. The host activity must implement
 * OnPlayNowGameSelectedListener, or that cast throws. onViewCreated refills the fields from the
 * stored rules.
 */
package com.dormedex.drinking.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormedex.drinking.R;
import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.drinking.fragmentListeners.OnPlayNowGameSelectedListener;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;

public class MakeYourOwnCardsFragment extends Fragment {


    @Bind(R.id.et_ace) EditText etAce;
    @Bind(R.id.et_two) EditText etTwo;
    @Bind(R.id.et_three) EditText etThree;
    @Bind(R.id.et_four) EditText etFour;
    @Bind(R.id.et_five) EditText etFive;
    @Bind(R.id.et_six) EditText etSix;
    @Bind(R.id.et_seven) EditText etSeven;
    @Bind(R.id.et_eight) EditText etEight;
    @Bind(R.id.et_nine) EditText etNine;
    @Bind(R.id.et_ten) EditText etTen;
    @Bind(R.id.et_jack) EditText etJack;
    @Bind(R.id.et_queen) EditText etQueen;
    @Bind(R.id.et_king) EditText etKing;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Enables the menu inflated in onCreateOptionsMenu. After that, a stored array of exactly
		// 13 rules sends the user straight to the custom game instead of the editor.
		setHasOptionsMenu(true);

        // if all the cards are setup then go straight to the new game
        if (DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules().length == 13) {
            ((OnPlayNowGameSelectedListener) getActivity())
                    .onPlayNowGameSelected(PlayNowGamesHolder.GAMES.CUSTOM_RING_OF_FIRE);
        }

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.drinking_game_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.makeyourowncards_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before any setText, because the EditText fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        // set up the view with info you saved
        // if they have saved before
        if (DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules() == null) {
            // Nothing stored yet, so the fields keep their inflated contents.
            return;
        }

        // Only a full set fills the fields. Index 0 is the ace, 1 to 9 are two to ten, and 10, 11
        // and 12 are jack, queen and king. Any other length leaves the fields as they are.
        if (DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules().length == 13) {

            etAce.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[0]);
            etTwo.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[1]);
            etThree.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[2]);
            etFour.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[3]);
            etFive.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[4]);
            etSix.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[5]);
            etSeven.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[6]);
            etEight.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[7]);
            etNine.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[8]);
            etTen.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[9]);
            etJack.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[10]);
            etQueen.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[11]);
            etKing.setText(DrinkingPrefs.getInstance(getActivity()).getCustomKingsRules()[12]);

        }
    }

    /**
     * Each rank's field passes its own view id to the picker, so the dialog knows which field to
     * fill. Every rank from ace to king has the same handler.
     */
    @OnClick(R.id.et_ace)
    void pickAceRule() {
        showPickRuleDialog(R.id.et_ace);

    }

    @OnClick(R.id.et_two)
    void pickTwoRule() {
        showPickRuleDialog(R.id.et_two);
    }

    @OnClick(R.id.et_three)
    void pickThreeRule() {
        showPickRuleDialog(R.id.et_three);
    }


    @OnClick(R.id.et_four)
    void pickFourRule() {
        showPickRuleDialog(R.id.et_four);
    }

    @OnClick(R.id.et_five)
    void pickFiveRule() {
        showPickRuleDialog(R.id.et_five);
    }

    @OnClick(R.id.et_six)
    void pickSixRule() {
        showPickRuleDialog(R.id.et_six);
    }

    @OnClick(R.id.et_seven)
    void pickSevenRule() {
        showPickRuleDialog(R.id.et_seven);
    }

    @OnClick(R.id.et_eight)
    void pickEightRule() {
        showPickRuleDialog(R.id.et_eight);
    }

    @OnClick(R.id.et_nine)
    void pickNineRule() {
        showPickRuleDialog(R.id.et_nine);
    }

    @OnClick(R.id.et_ten)
    void pickTenRule() {
        showPickRuleDialog(R.id.et_ten);
    }

    @OnClick(R.id.et_jack)
    void pickJackRule() {
        showPickRuleDialog(R.id.et_jack);
    }

    @OnClick(R.id.et_queen)
    void pickQueenRule() {
        showPickRuleDialog(R.id.et_queen);
    }

    @OnClick(R.id.et_king)
    void pickKingRule() {
        showPickRuleDialog(R.id.et_king);
    }

    @OnClick(R.id.btn_save)
    void save() {
        // The order here matches the indices read back in onViewCreated. Blank fields are stored
        // as they are, so this array always has 13 entries.
        String[] customMsgsArray = new String[]{etAce.getText().toString(),
                                                etTwo.getText().toString(),
                                                etThree.getText().toString(),
                                                etFour.getText().toString(),
                                                etFive.getText().toString(),
                                                etSix.getText().toString(),
                                                etSeven.getText().toString(),
                                                etEight.getText().toString(),
                                                etNine.getText().toString(),
                                                etTen.getText().toString(),
                                                etJack.getText().toString(),
                                                etQueen.getText().toString(),
                                                etKing.getText().toString()};

        // If the prefs later return these 13 entries, the length check in onCreate will open the
        // custom game the next time this fragment is created.
        DrinkingPrefs.getInstance(getActivity()).setCustomKingsRules(customMsgsArray);
    }

    /**
     * editTextToFill is a view id, resolved against the fragment's view only when the user picks
     * an item.
     */
    private void showPickRuleDialog(final int editTextToFill) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.pick_rule)
                .setItems(R.array.kings_rule_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // which indexes the same array resource that filled the dialog, so the
                        // text matches the tapped item.
                        String pickedRule = getResources().getStringArray(R.array.kings_rule_array)[which];
                        EditText etRuleToSet = getView().findViewById(editTextToFill);
                        etRuleToSet.setText(pickedRule);

                    }
                });
        // Create the AlertDialog object and show it
        builder.create();
        // show() on the builder both creates and displays the dialog.
        builder.show();
    }
}
