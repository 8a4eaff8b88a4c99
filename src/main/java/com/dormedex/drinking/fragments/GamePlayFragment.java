package com.dormedex.drinking.fragments;

import androidx.fragment.app.Fragment;

import com.dormedex.drinking.data.DrinkingGame;

/**
 * A screen about one drinking game.
 */
public class GamePlayFragment extends Fragment {

    protected DrinkingGame mGame;
}
