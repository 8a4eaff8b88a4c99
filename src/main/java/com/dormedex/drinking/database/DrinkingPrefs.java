/*
 * Keeps the user's favourite ids, a set of custom Kings rules and a launch counter in the app's
 * private SharedPreferences. It is a lazily created singleton, and getInstance(Context) must run
 * before any other call because it opens the preferences, creates the shared editor and loads the
 * stored values. Lists and arrays are stored as comma-joined strings. Each mutator calls
 * saveSettings, which rewrites all three keys at once.
 */
package com.dormedex.drinking.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormedex.drinking.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class DrinkingPrefs {


    private static final String TAG = DrinkingPrefs.class.getSimpleName();
    /**
     * Static and shared by every caller; both stay null until the first getInstance call, so
     * saveSettings or loadSettings before that would fail.
     */
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences mAppPreferences;

    private static DrinkingPrefs self;
    /**
     * Kept in insertion order; addFavouriteId does not check for duplicates, and removeFavouriteId
     * removes only the first match.
     */
    private ArrayList<String> favouriteIds = new ArrayList<String>();
    private static final String PREF_FAVOURITES = "favourites";

    /**
     * Replaced outright by loadSettings and setCustomKingsRules, so after loading its length is
     * whatever the stored string splits into, not necessarily 13.
     */
    private String[] mCustomKingsRules = new String[13];
    private static final String PREF_CUSTOM_KING_RULES = "custom_king_rules";

    private static final String PREF_NUMBER_OF_LAUNCHES = "number_of_launches";
    /**
     * Overwritten by loadSettings, which also falls back to 2 when nothing is stored.
     */
    private static int launchCount = 2;

    private static long lastLaunchTime;

    private DrinkingPrefs() {
    }

    /**
     * Only the first call uses the Context; later calls return the same instance and ignore it.
     */
    public static DrinkingPrefs getInstance(Context context) {
        if (self == null) {
            self = new DrinkingPrefs();
            mAppPreferences = context.getSharedPreferences("com.dormedex.drinking",
                    Context.MODE_PRIVATE);
            mEditor = mAppPreferences.edit();

            self.loadSettings();
        }
        return self;
    }

    public int getNumberOfLaunches() {
        return launchCount;
    }

    public void addFavouriteId(String id) {
        favouriteIds.add(id);
        saveSettings();
    }

    public void removeFavouriteId(String id) {
        favouriteIds.remove(id);
        saveSettings();
    }

    public boolean isFavourited(String id) {
        return favouriteIds.contains(id);
    }

    public void setCustomKingsRules(String[] kingsRules) {
        // Wrong-sized input is logged and dropped, and nothing is saved.
        if (kingsRules.length != 13) {
            Log.w(TAG, "Warning, tried to store kings rules not of size 13");
            return;
        }

        // The caller's array is kept as is, not copied, so later edits to it change the stored
        // rules on the next save.
        mCustomKingsRules = kingsRules;
        saveSettings();
    }

    public String[] getCustomKingsRules() {
        // Returns the internal array itself.
        return mCustomKingsRules;
    }

    public boolean shouldAddLaunch() {
        return false;
    }

    public void addLaunch() {
        if (shouldAddLaunch()) {
            lastLaunchTime = System.currentTimeMillis();
            launchCount++;

            saveSettings();
        }
    }

    /**
     * All three keys are written on every save, whichever value changed; apply writes in the
     * background.
     */
    public void saveSettings() {
        mEditor.putInt(PREF_NUMBER_OF_LAUNCHES, launchCount);

        mEditor.putString(PREF_FAVOURITES,
                convert(favouriteIds));

        mEditor.putString(PREF_CUSTOM_KING_RULES,
                convert(mCustomKingsRules));


        mEditor.apply();
    }

    private void loadSettings() {
        launchCount = mAppPreferences.getInt(PREF_NUMBER_OF_LAUNCHES, 2);

        String customkingRules = mAppPreferences.getString(PREF_CUSTOM_KING_RULES, "");
        // Stored values must not contain commas, since reading splits on them. Trailing empty
        // items are kept, so "a,b,," reads back as four rules, and an empty stored string gives
        // one empty item.
        mCustomKingsRules = customkingRules.split(",", -1);


        String favourites = mAppPreferences.getString(PREF_FAVOURITES, "");

        // Unlike the rules, split without a limit drops trailing empty items: "a,b," gives [a, b].
        // An empty stored string still gives a one-item list holding "".
        favouriteIds = new ArrayList<>(Arrays.asList(favourites.split(",")));

    }


    /**
     * Joins with commas, then drops the last comma, e.g. [a, b] gives "a,b"; an empty list gives
     * "".
     */
    public static String convert(ArrayList<String> list) {

        StringBuilder builder = new StringBuilder();
        for (String id : list) {
            builder.append(id);
            builder.append(',');
        }
        if (list.size() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    /**
     * Same joining for arrays; a null element is appended as the text "null".
     */
    public static String convert(String[] rules) {

        StringBuilder builder = new StringBuilder();
        for (String s : rules) {
            builder.append(s);
            builder.append(',');
        }
        if (rules.length != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
