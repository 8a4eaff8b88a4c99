/*
 * Holds the single shared list of drinking games and tells registered listeners when it changes.
 * update(Context) first appends the games bundled as a raw JSON resource, once. It then starts a
 * background Parse query, which replaces the list with the sorted server result when that result
 * is non-empty. Listeners are notified after the preload and again after each query finishes,
 * whatever it returned. saveAllGamesToFile writes the current list as Gson JSON to external
 * storage.
 */
package com.dormedex.drinking.database;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.dormedex.drinking.R;
import com.dormedex.drinking.data.DrinkingGame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class GamesHolder {
    protected static final String TAG = GamesHolder.class.getSimpleName();
    // the single instance
    private static GamesHolder self = null;

    /**
     * Set only when a non-empty result arrives, so each later update call retries the query until
     * one succeeds.
     */
    private boolean gamesLoadedFromParse = false;
    private boolean gamesPreLoaded = false;
    /**
     * getGames casts this field to ArrayList, so any list assigned here must be one.
     */
    private List<DrinkingGame> mGames = new ArrayList<DrinkingGame>();

    private List<GameListener> mListeners = new ArrayList<GameListener>();

    public static GamesHolder getInstance() {
        if (self == null) {
            self = new GamesHolder();
        }
        return self;
    }

    /**
     * Preloads the games bundled as a raw resource.
     */
    private void loadPreCachedGames(Context context) {


        String jsonAll = readRawTextFile(context, R.raw.games);
        try {
            JSONArray jsonArray = new JSONArray(jsonAll);

            for (int netGamesLoop = 0; netGamesLoop < jsonArray.length(); netGamesLoop++) {


                JSONObject netGameData = jsonArray.getJSONObject(netGamesLoop);

                DrinkingGame drinkingGameData = new DrinkingGame();

                drinkingGameData.setBowlCount(netGameData.getInt("bowls"));
                drinkingGameData.setCards(netGameData.getInt("cards"));

                drinkingGameData.setCoins(netGameData.getInt("coins"));
                drinkingGameData.setCups(netGameData.getInt("cups"));
                drinkingGameData.setDescription(netGameData.getString("description"));

                drinkingGameData.setDice((netGameData.getInt("dice")));

                drinkingGameData.setIceTray(netGameData.getInt("icetray"));

                drinkingGameData.setIntoxRating(netGameData.getString("intox_rating"));
                drinkingGameData.setMaxPlayers(netGameData.getInt("max_players"));
                drinkingGameData.setMinPlayers(netGameData.getInt("min_players"));
                drinkingGameData.setNapkins(netGameData.getInt("napkins"));
                drinkingGameData.setPaperCount(netGameData.getInt("paper"));
                drinkingGameData.setPens(netGameData.getInt("pens"));
                drinkingGameData.setShotGlasses(netGameData.getInt("shotGlasses"));

                drinkingGameData.setTitle(netGameData.getString("title"));
                drinkingGameData.setObjectId(netGameData.getString("objectId"));

                mGames.add(drinkingGameData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d(TAG, "Preloaded Games Size!!!!!!!!!!!!!" + mGames.size());
        for (GameListener gamesListener : mListeners) {
            gamesListener.gamesUpdated();
        }


    }

    /**
     * Reads line by line and appends '\n' after every line, so the text always ends with a
     * newline; returns null if reading fails. The try-with-resources closes the reader.
     */
    public static String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try (buffreader) {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }

    public void update(Context context) {

        // Runs before the query so listeners see the bundled games before any server result.
        if (!gamesPreLoaded) {
            loadPreCachedGames(context);
            gamesPreLoaded = true;
        }

        if (!gamesLoadedFromParse) {


            ParseQuery<DrinkingGame> query = DrinkingGame.getQuery();

            // Uses the cached result when one exists and is under 7 days old (604,800,000 ms),
            // otherwise goes to the network; at most 500 games are fetched.
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
            query.setMaxCacheAge(TimeUnit.DAYS.toMillis(7));
            query.setLimit(500);
            query.findInBackground(new FindCallback<DrinkingGame>() {
                @Override
                public void done(List<DrinkingGame> newGames, ParseException e) {
                    // A null or empty result, such as after an error, leaves the current list as
                    // it is.
                    if (newGames != null && newGames.size() > 0) {

                        Log.d(TAG, "Updated games with count: " + newGames.size());

                        mGames = newGames;
                        // Sorting relies on DrinkingGame's own natural ordering.
                        Collections.sort(mGames);
                        gamesLoadedFromParse = true;

                    } else {
                        Log.w(TAG, "games returned empty");
                    }

                    // Runs for both branches, so listeners are told even when nothing changed.
                    for (GameListener gamesListener : mListeners) {
                        gamesListener.gamesUpdated();
                    }
                }
            });
        }
    }

    /**
     * Serialises the whole current list with Gson and passes the JSON text to save.
     */
    public void saveAllGamesToFile(Context context) {
        Gson gson = new Gson();

        for (DrinkingGame eachGame : mGames) {
            eachGame.getTitle();
            eachGame.getBowlCount();

            eachGame.getCards();

            eachGame.getCoins();
            eachGame.getCups();
            eachGame.getDescription();
            eachGame.getDice();

            eachGame.getIcecubes();
            eachGame.getIntoxRating();
            eachGame.getMaxPlayers();
            eachGame.getMinPlayers();

            eachGame.getNapkins();
            eachGame.getPaperCount();

            eachGame.getPens();
            eachGame.getShotGlasses();

        }

        String json = gson.toJson(mGames);
        // WRITE json to file
        save(context, json);
    }

    public void save(Context context, String json) {
        try {
            // Writes Drinking/games.json under the external storage root and overwrites any
            // earlier file; any exception is printed and swallowed.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Drinking/");

            path.mkdirs();
            File file = new File(path, "games.json");

            FileOutputStream outputStream = new FileOutputStream(file);

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.append(json);
            outputStreamWriter.close();
            outputStream.close();

            Log.e(TAG, "JSON games is saved in games.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ArrayList<DrinkingGame> getGames() {
        // Returns the live list, not a copy.
        return (ArrayList<DrinkingGame>) mGames;
    }


    /**
     * Linear, case-insensitive title search returning the first match, e.g. "ring of fire" finds
     * "Ring of Fire"; gives null when nothing matches or the games are not loaded yet.
     */
    public DrinkingGame getGame(String title) {

        for (DrinkingGame game : mGames) {
            if (game.getTitle().equalsIgnoreCase(title)) {
                return game;
            }
        }

        return null;
    }


    public void addListener(GameListener listener) {
        // The same listener is never added twice.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(GameListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Called after the bundled games load and after each Parse query completes.
     */
    public interface GameListener {
        public void gamesUpdated();
    }
}
