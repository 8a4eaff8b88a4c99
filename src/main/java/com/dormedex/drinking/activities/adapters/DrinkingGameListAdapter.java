/*
 * Shows each DrinkingGame as a list row with its title, an equipment icon, a five-beer
 * intoxication scale and a corner marker. getView inflates a row once and keeps the row's child
 * views in a ViewHolder stored as its tag. When a row is reused, getView clears the marker and
 * beers before repainting it for the new game. For each row it asks PlayNowGamesHolder and
 * DrinkingPrefs whether to show the play-now marker or the heart.
 */
package com.dormedex.drinking.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormedex.drinking.R;
import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;

import java.util.List;

/**
 * An ArrayAdapter which displays a list of games
 * 
 */
public class DrinkingGameListAdapter extends ArrayAdapter<DrinkingGame> {
	private static final String TAG = DrinkingGameListAdapter.class
			.getSimpleName();

	/**
	 * Created once from the constructor's context and used by getView for every newly inflated
	 * row.
	 */
	private final LayoutInflater inflater;

	public DrinkingGameListAdapter(Context context, int textViewResourceId,
			List<DrinkingGame> objects) {
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_image_text, null);
			holder = new ViewHolder(convertView);
			// The five beer views are kept in order so setIntoxication can index them 0 to 4 as
			// rating steps.
			holder.iv_intoxs = new ImageView[] {
					convertView.findViewById(R.id.iv_intox1),
					convertView.findViewById(R.id.iv_intox2),
					convertView.findViewById(R.id.iv_intox3),
					convertView.findViewById(R.id.iv_intox4),
					convertView.findViewById(R.id.iv_intox5) };
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row still shows the previous game's marker and beers, and later steps
			// only switch icons on, so both are reset here.
			holder.favourited.setVisibility(View.INVISIBLE);
			for (ImageView beer : holder.iv_intoxs) {
				beer.setImageResource(R.drawable.beer_off);
			}
		}

		holder.gameName.setText(getItem(position).getTitle());

		// Icon priority is cards, then dice, otherwise a beer bottle, so a game with both cards
		// and dice shows the cards icon.
		if (getItem(position).getCards() > 0) {
			holder.gameIcon.setImageResource(R.drawable.cards_icon);
		} else if (getItem(position).getDice() > 0) {
			holder.gameIcon.setImageResource(R.drawable.dice_icon);
		} else if (getItem(position).getCups() > 1) {
			holder.gameIcon.setImageResource(R.drawable.beer_bottle);
		} else {
			holder.gameIcon.setImageResource(R.drawable.beer_bottle);
		}

		setIntoxication(holder, getItem(position).getIntoxRating());

		// Mark games that can be played now
		if (PlayNowGamesHolder.getGameWithName(getItem(position).getTitle()) != null) {
			holder.favourited.setImageResource(R.drawable.playnow);
			holder.favourited.setVisibility(View.VISIBLE);
		}

		// Checked after the play-now mark, so a favourited game shows the heart even when it can
		// also be played now.
		if (DrinkingPrefs.getInstance(getContext()).isFavourited(
				getItem(position).getObjectId())) {
			holder.favourited.setImageResource(R.drawable.heart_on);
			holder.favourited.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Set the intoxication beers
	 * 
	 * @param holder
	 * @param f
	 *            - the rating
	 */
	private void setIntoxication(ViewHolder holder, float f) {
		// Each beer turns half once the rating passes its whole step and full once it passes the
		// half step, and the first beer is always at least half. For example, 2.7 gives three full
		// beers and leaves the last two untouched, while 1.2 gives one full beer and one half.
		holder.iv_intoxs[0].setImageResource(R.drawable.beer_half);

		if (f > 0.5) {
			holder.iv_intoxs[0].setImageResource(R.drawable.beer_on);
		}

		if (f > 1) {
			holder.iv_intoxs[1].setImageResource(R.drawable.beer_half);
		}
		if (f > 1.5) {
			holder.iv_intoxs[1].setImageResource(R.drawable.beer_on);
		}

		if (f > 2) {
			holder.iv_intoxs[2].setImageResource(R.drawable.beer_half);
		}
		if (f > 2.5) {
			holder.iv_intoxs[2].setImageResource(R.drawable.beer_on);
		}

		if (f > 3) {
			holder.iv_intoxs[3].setImageResource(R.drawable.beer_half);
		}
		if (f > 3.5) {
			holder.iv_intoxs[3].setImageResource(R.drawable.beer_on);
		}

		if (f > 4) {
			holder.iv_intoxs[4].setImageResource(R.drawable.beer_half);
		}
		if (f > 4.5) {
			holder.iv_intoxs[4].setImageResource(R.drawable.beer_on);
		}
	}

	/**
	 * View Holder for each view item
	 */
	class ViewHolder {
		ImageView gameIcon;
		TextView gameName;
		ImageView favourited;
		ImageView[] iv_intoxs;

		public ViewHolder(View vi) {
			gameName = vi.findViewById(R.id.text);
			favourited = vi.findViewById(R.id.favourited);
			gameIcon = vi.findViewById(R.id.game_icon);

		}
	}

}
