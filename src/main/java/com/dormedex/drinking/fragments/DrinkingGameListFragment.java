/*
 * Keeps a list of games copied from GamesHolder and redraws it by refilling, sorting and notifying
 * the adapter in gamesUpdated. That runs on resume, on each GamesHolder update while the fragment
 * is resumed, and when the sort spinner changes. The adapter holds the same list object as mGames,
 * which is why the list is filled in place and never swapped. The protected getters and
 * updateGamesList let a subclass list other games and show other empty text.
 */
package com.dormedex.drinking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.activities.adapters.DrinkingGameListAdapter;
import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.drinking.fragmentListeners.OnGameSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists all games, sorted A to Z or by rating. A click on a game hands it to the activity.
 */
public class DrinkingGameListFragment extends Fragment implements GamesHolder.GameListener,
        AdapterView.OnItemSelectedListener {

    /**
     * The list's own copy of the games, so sorting leaves GamesHolder's list alone.
     */
    private List<DrinkingGame> mGames;
    private DrinkingGameListAdapter mAdapter;
    /**
     * Matches spinner position 0, which holds A to Z.
     */
    private Comparator<DrinkingGame> mSort = new DrinkingGame.SortAZ();

    /**
     * Must be called before the fragment is shown.
     */
    public void initialiseFragmentSetup() {
        // Each call replaces the list, so it must come before onViewCreated hands the list to the
        // adapter; without it getGames is null and updateGamesList fails on it.
        mGames = new ArrayList<DrinkingGame>();
    }

    protected List<DrinkingGame> getGames() {
        return mGames;
    }

    protected void updateGamesList() {
        // Cleared and refilled in place so the adapter, holding this same list, sees the new
        // games.
        mGames.clear();
        mGames.addAll(GamesHolder.getInstance().getGames());
    }

    protected String getNoGamesToShowText() {
        return "No games to show yet";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.game_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onResume fills the list that the adapter is given.
        mAdapter = new DrinkingGameListAdapter(getActivity(), R.layout.list_item_image_text, getGames());

        ListView list = view.findViewById(R.id.lv_games);
        TextView noGames = view.findViewById(R.id.tv_no_games);
        noGames.setText(getNoGamesToShowText());
        // The text shows in place of the list whenever the adapter has no rows.
        list.setEmptyView(noGames);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                ((OnGameSelectedListener) getActivity()).onGameSelected(mAdapter.getItem(position));
            }
        });

        Spinner sort = view.findViewById(R.id.sp_sort);
        // Entry order matters: onItemSelected maps position 0 to A to Z and any other position to
        // rating.
        sort.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"A to Z", "Rating"}));
        sort.setOnItemSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setDrinkingTitle(getString(R.string.app_name));
        GamesHolder.getInstance().addListener(this);
        // Called directly so the list fills now, not only at GamesHolder's next update.
        gamesUpdated();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so updates only reach a resumed list.
        GamesHolder.getInstance().removeListener(this);
    }

    @Override
    public void gamesUpdated() {
        updateGamesList();
        Collections.sort(getGames(), mSort);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mSort = position == 0 ? new DrinkingGame.SortAZ() : new DrinkingGame.SortRatingHighLow();
        gamesUpdated();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
