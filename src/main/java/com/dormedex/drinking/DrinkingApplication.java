/*
 * Configures Parse from string resources when the process starts and listens to GamesHolder, so
 * that its first games update marks the app initialised.
 */
package com.dormedex.drinking;

import android.app.Application;

import com.dormedex.drinking.data.DrinkingGame;
import com.dormedex.drinking.database.GamesHolder;
import com.parse.Parse;
import com.parse.ParseObject;

/**
 * Sets up Parse for the games query, and reports the app initialised once the games have loaded.
 */
public class DrinkingApplication extends Application implements GamesHolder.GameListener {

    private boolean mAppInitialised = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before Parse.initialize, as the Parse SDK requires, so query results come
        // back as DrinkingGame.
        ParseObject.registerSubclass(DrinkingGame.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server))
                .build());

        GamesHolder.getInstance().addListener(this);
    }

    public boolean isAppInitialised() {
        return mAppInitialised;
    }

    @Override
    public void gamesUpdated() {
        // Set on any update and never reset.
        mAppInitialised = true;
    }
}
