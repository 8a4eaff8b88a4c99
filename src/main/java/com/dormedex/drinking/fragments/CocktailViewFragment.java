/*
 * Shows a cocktail's instructions, read from a text asset named after the cocktail, with the
 * cocktail's title removed from the text. initialiseFragmentSetup must set the cocktail before the
 * view is created, because onViewCreated passes it straight to setUpScreen.
 */
package com.dormedex.drinking.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormedex.drinking.R;
import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.data.CocktailsData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

public class CocktailViewFragment extends Fragment {

    public static final String EXTRA_GAME_ID = "cocktailId";
    private static final String TAG = CocktailViewFragment.class.getSimpleName();


    private CocktailsData.COCKTAILS mCocktail;


    public CocktailViewFragment() {
    }

    public void initialiseFragmentSetup(CocktailsData.COCKTAILS cocktail) {
        mCocktail = cocktail;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webview_with_actionbar2
                , container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists, so getView() inside setUpScreen is non-null.
        setUpScreen(mCocktail);
    }


    private void setUpScreen(CocktailsData.COCKTAILS cocktail) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Game_Name", cocktail.getTitle());

        // Assumes the host activity is a HomeActivity.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.setDrinkingTitle(cocktail.getTitle());

        AssetManager assetManager = getActivity().getAssets();

        //open the cocktail's instructions text file
        InputStream instructionsInputStream = null;
        try {
            // Builds the path from getwebFile, e.g. "mojito" gives cocktails/mojito.txt; a failed
            // open leaves the stream null.
            instructionsInputStream = assetManager.open("cocktails/" + cocktail.getwebFile() + ".txt");

        } catch (IOException e) {
            e.printStackTrace();
        }

        TextView tvBody = getView().findViewById(R.id.tv_body);
        String instructions = convertStreamToString(instructionsInputStream);

        // Removes every case-sensitive occurrence of the title, e.g. "Mojito\nMint..." with title
        // "Mojito" becomes "\nMint...".
        tvBody.setText(instructions.replace(cocktail.getTitle(), ""));

    }


    /**
     * The "\A" delimiter matches only at the start of input, so next() returns the whole stream as
     * one token; an empty stream makes next() throw. Closing the Scanner also closes the stream.
     */
    public String convertStreamToString(java.io.InputStream is) {

        try (Scanner scanner = new Scanner(is)) {
            return scanner.useDelimiter("\\A").next();
        }
    }


}
