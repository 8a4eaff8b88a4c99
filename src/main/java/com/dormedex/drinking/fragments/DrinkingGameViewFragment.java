/*
 * Shows the detail page for one drinking game: an intoxication rating drawn as five beer icons,
 * the player count, the equipment list, an HTML description in a WebView, and a favourite heart.
 * initialise must be given the game before the view is created, because onViewCreated fills the
 * page only when that call has happened and every setUp method reads mGame. The favourite state is
 * read from DrinkingPrefs in initialise and written back on each toggle. The host must be a
 * HomeActivity, because the title is set through a cast, and it must implement
 * OnPlayNowGameSelectedListener, which receives the play-now choice.
 */
package com.dormedex.drinking.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.drinking.fragmentListeners.OnPlayNowGameSelectedListener;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;

import java.util.HashMap;
import java.util.Map;

public class DrinkingGameViewFragment extends GamePlayFragment implements View.OnClickListener {

    private static final String TAG = "DrinkingGameViewFragment";

	/**
	 * Mirrors the stored favourite flag for the current game; it is flipped by toggleFavourite and
	 * decides which heart icon is shown.
	 */
	private boolean mIsFavourite = false;

	/**
	 * Set only by initialise, so onViewCreated never runs setUpView while mGame is unset.
	 */
	private boolean initialised = false;
	private ViewHolder ratingsHolder;
	private OnPlayNowGameSelectedListener mListener;

	/**
	 * Sets the game to display and reads its favourite state.
	 * @param game      the game to display
	 */
	public void initialise(DrinkingGame game, Context context) {

     	// mGame is inherited from GamePlayFragment; setUpView and its helpers all read it.
     	mGame = game;
		mIsFavourite = DrinkingPrefs.getInstance(context).isFavourited(mGame.getObjectId());

		Map<String, String> params = new HashMap<>();
		params.put("Game_Name", mGame.getTitle());

		initialised = true;
	}

	@Override
	public void onPause() {
		// Puts the app name back as the title, replacing the game title that setUpView set.
		super.onPause();
	  ((HomeActivity) getActivity()).setDrinkingTitle(getString(R.string.app_name));
	}


	public DrinkingGameViewFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.webview_with_actionbar, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Without a prior initialise call, the inflated layout is left as it is.
		if (initialised) {
			setUpView();
		}

	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host cannot receive play-now selections, rethrowing with the
        // activity named in the message.
        try {
            mListener = (OnPlayNowGameSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement listener interface");
        }
    }

    private void setUpView(){

		// The holder must exist before setIntoxication, which writes into its image views.
		setUpViewHolder();
		setIntoxication(ratingsHolder, mGame.getIntoxRating());
		setNumberofPlayers();
		setUpEquipment();
		setDescription(mGame.getDescription());

        ((HomeActivity) getActivity()).setDrinkingTitle(mGame.getTitle());

		getView().findViewById(R.id.favourited).setOnClickListener(this);
		getView().findViewById(R.id.ib_share_facebook).setOnClickListener(this);


        // The play-now button is made visible and clickable only when PlayNowGamesHolder maps this
        // title to a playable game; otherwise it keeps its inflated state and gets no listener.
        if (PlayNowGamesHolder.getGameWithName(mGame.getTitle()) != null) {
            getView().findViewById(R.id.btn_play_now).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.btn_play_now).setOnClickListener(this);
        }



	}

	private void setDescription(String description) {
		WebView webView = getView().findViewById(R.id.tv_description);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// only longer descriptions are converted to styled html
		if (description.length() > 10) {
			// Only descriptions longer than 10 characters go through unescape; a 6-character one
			// is loaded raw, without the white font wrapper.
			webView.loadData(unescape(description), "text/html", "utf-8");

		} else {
			webView.loadData(description, "text/html", "utf-8");
		}
	}


	private void setUpEquipment() {

		// Each item with a positive count appends "N x name, ". For example, 2 dice and 1 cup
		// build "2 x <dice>, 1 x <cups>, ", and the last two characters are cut below.
		StringBuilder builder = new StringBuilder();

		if (mGame.getDice() > 0) {
			builder.append(mGame.getDice() + " x " + getString(R.string.dice) + ", ");
		}

		if (mGame.getCards() > 0 ) {
			builder.append(mGame.getCards() + " x " + getString(R.string.cards) + ", ");
		}

        if (mGame.getShotGlasses() > 0 ) {
            builder.append(mGame.getShotGlasses() + " x " + getString(R.string.shot_glasses) + ", ");
        }

        if (mGame.getBowlCount() > 0 ) {
            builder.append(mGame.getBowlCount() + " x " + getString(R.string.bowls) + ", ");
        }

        if (mGame.getCoins() > 0 ) {
            builder.append(mGame.getCoins() + " x " + getString(R.string.coins) + ", ");
        }

        if (mGame.getCups() > 0 ) {
            builder.append(mGame.getCups() + " x " + getString(R.string.cups) + ", ");
        }

		if (mGame.getIcecubes() > 0 ) {
			builder.append(mGame.getIcecubes() + " x " + getString(R.string.ice_cubes) + ", ");
		}

        if (mGame.getNapkins() > 0 ) {
            builder.append(mGame.getNapkins() + " x " + getString(R.string.napkins) + ", ");
        }

		if (mGame.getPaperCount() > 0 ) {
			builder.append(mGame.getPaperCount() + " x " + getString(R.string.paper_count) + ", ");
		}

		if (mGame.getPens() > 0 ) {
			builder.append(mGame.getPens() + " x " + getString(R.string.pens) + ", ");
		}

        // A length over 2 means at least one item was appended; the trailing ", " is dropped. With
        // no equipment, the text view keeps its inflated text.
        if (builder.length() > 2) {
            ((TextView) getActivity().findViewById(R.id.tv_eqipment)).
                    setText(builder.toString().substring(0, builder.length() - 2));
        }
	}




	private void setNumberofPlayers() {

        // show if other than 1/1 players either 1-3, 2-15, 2+
        String noOfPlayersString = "";

        // A max of 0 means no upper bound. For example, min 2 gives "2+ players", min 4 with max 4
        // gives "4 players", and min 2 with max 6 gives "2 - 6 players".
        if (mGame.getMaxPlayers() == 0 ){
            noOfPlayersString = mGame.getMinPlayers() + "+";
        } else if (mGame.getMinPlayers() == mGame.getMaxPlayers()) {
            noOfPlayersString = String.valueOf(mGame.getMinPlayers());
        } else {
            noOfPlayersString = mGame.getMinPlayers() + " - " + mGame.getMaxPlayers();
        }

        noOfPlayersString += " players";
		((TextView) getActivity().findViewById(R.id.tv_number_of_players_text)).
				setText(noOfPlayersString);

	}


	/**
	 * Returns null for null input. Otherwise it wraps the text in white font and turns each
	 * literal backslash-n pair into <br>. It also removes each literal backslash-r and turns
	 * &#039; into a double quote.
	 */
	private String unescape(String description) {
		if ( description == null ) {
			return null ;
		}

		description = "<font color=\"white\">" + description + "</font>";
		description = description.replaceAll("\\\\n","<br>");
		description = description.replace("\\r","");
		description = description.replace("&#039;", "\"");
		return description;
	}


	/**
	 * Collects the five rating icons in order for setIntoxication. Only the "on" heart is set
	 * here; a game that is not a favourite keeps the icon as inflated.
	 */
	private void setUpViewHolder(){
		ratingsHolder = new ViewHolder();
		ratingsHolder.iv_intox1 = getView().findViewById(R.id.iv_intox1);
		ratingsHolder.iv_intox2 = getView().findViewById(R.id.iv_intox2);
		ratingsHolder.iv_intox3 = getView().findViewById(R.id.iv_intox3);
		ratingsHolder.iv_intox4 = getView().findViewById(R.id.iv_intox4);
		ratingsHolder.iv_intox5 = getView().findViewById(R.id.iv_intox5);

		if (mIsFavourite){
			((ImageView)getView().findViewById(R.id.favourited)).setImageResource(R.drawable.heart_on);
		}



	}


	private void toggleFavourite(){

		// The flag is flipped first; the icon and the stored id are then updated together so the
		// prefs and the heart stay in step.
		mIsFavourite = !mIsFavourite;

		if (mIsFavourite){
			((ImageView)getView().findViewById(R.id.favourited)).setImageResource(R.drawable.heart_on);
			DrinkingPrefs.getInstance(getActivity()).addFavouriteId(mGame.getObjectId());
		} else {
			((ImageView)getView().findViewById(R.id.favourited)).setImageResource(R.drawable.heart_off);
			DrinkingPrefs.getInstance(getActivity()).removeFavouriteId(mGame.getObjectId());
		}

	}


	/**
	 * Maps the rating onto five icons in half steps, with later checks overwriting earlier ones.
	 * Icon 1 is at least half full. For example, 2.7 fills icons 1 to 3 and leaves 4 and 5
	 * untouched. A rating of exactly 3 also fills icon 3, but does not reach the half on icon 4,
	 * because the test is strict.
	 */
	private void setIntoxication(ViewHolder ratingsHolder, float intoxicationRating) {

		ratingsHolder.iv_intox1.setImageResource(R.drawable.beer_half);

		if (intoxicationRating > 0.5) {
			ratingsHolder.iv_intox1.setImageResource(R.drawable.beer_on);
		}
		if (intoxicationRating > 1) {
			ratingsHolder.iv_intox2.setImageResource(R.drawable.beer_half);
		}
		if (intoxicationRating > 1.5) {
			ratingsHolder.iv_intox2.setImageResource(R.drawable.beer_on);
		}
		if (intoxicationRating > 2) {
			ratingsHolder.iv_intox3.setImageResource(R.drawable.beer_half);
		}
		if (intoxicationRating > 2.5) {
			ratingsHolder.iv_intox3.setImageResource(R.drawable.beer_on);
		}
		if (intoxicationRating > 3) {
			ratingsHolder.iv_intox4.setImageResource(R.drawable.beer_half);
		}
		if (intoxicationRating > 3.5) {
			ratingsHolder.iv_intox4.setImageResource(R.drawable.beer_on);
		}
		if (intoxicationRating > 4) {
			ratingsHolder.iv_intox5.setImageResource(R.drawable.beer_half);
		}
		if (intoxicationRating > 4.5) {
			ratingsHolder.iv_intox5.setImageResource(R.drawable.beer_on);
		}

	}

	@Override
	public void onClick(View view) {

		int id = view.getId();

		// The title is looked up again to get the enum. This button only has a listener when that
		// lookup was non-null at setup.
		if (id == R.id.btn_play_now) {
			PlayNowGamesHolder.GAMES game = PlayNowGamesHolder.getGameWithName(mGame.getTitle());
			mListener.onPlayNowGameSelected(game);
		} else if (id == R.id.favourited) {
			toggleFavourite();
		} else {
			Log.w(TAG, "Warning: unexpected click received");
		}
	}

	/**
	 * Holds the five intoxication icons, numbered 1 to 5.
	 */
	private class ViewHolder {
		ImageView iv_intox1, iv_intox2, iv_intox3, iv_intox4, iv_intox5;
	}
}
