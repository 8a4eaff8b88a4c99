package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.activities.SplashScreen;
import com.dormedex.drinking.database.DrinkingPrefs;
import com.dormedex.drinking.database.GamesHolder;
import com.dormedex.gameEngine.Card;
import com.parse.ParseReset;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app from its launcher, as a user does, and resets what the app keeps for the whole
 * process (Parse, the games and the preferences) after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private ActivityController<HomeActivity> mHome;
    private int mGamesUpdates = 0;

    /**
     * Launches SplashScreen and returns the HomeActivity that it opens once the app is initialised.
     */
    protected HomeActivity startApp() {
        GamesHolder.getInstance().addListener(new GamesHolder.GameListener() {
            @Override
            public void gamesUpdated() {
                mGamesUpdates++;
            }
        });
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleFor(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        mHome = Robolectric.buildActivity(HomeActivity.class, next).setup();
        idle();
        return mHome.get();
    }

    /**
     * Waits until the Parse query's answer, or its failure, has reached GamesHolder: its second
     * update after the bundled games.
     */
    protected void awaitParseAnswer() throws InterruptedException {
        for (int waited = 0; mGamesUpdates < 2 && waited < 40000; waited += 100) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("updates of the games", 2, mGamesUpdates);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(HomeActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        idle();
    }

    protected static String text(HomeActivity home, int viewId) {
        return ((TextView) home.findViewById(viewId)).getText().toString();
    }

    /**
     * Opens a section of the home menu that lists its choices (play now, cocktails) and picks one.
     */
    protected static void choose(HomeActivity home, int menuItemId, String title) {
        shadowOf(home).clickMenuItem(menuItemId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(title));
        idle();
    }

    /**
     * Opens a game's details by a click on its row in the list on screen.
     */
    protected static void openGame(HomeActivity home, String title) {
        ((ListView) home.findViewById(R.id.lv_games)).performItemClick(null, rows(home).indexOf(title), 0);
        idle();
    }

    /**
     * The drawable resource that an image view shows.
     */
    protected static int picture(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The card that the card view shows, found from its picture, or null before the first.
     */
    protected static Card shownCard(HomeActivity home) {
        ImageView card = (ImageView) home.findViewById(R.id.iv_card);
        if (card.getDrawable() == null) {
            return null;
        }
        int picture = picture(card);
        for (char suit : "scdh".toCharArray()) {
            for (int number = 1; number <= 13; number++) {
                if (new Card(suit, number, 0, 0).getPictureID() == picture) {
                    return new Card(suit, number, 0, 0);
                }
            }
        }
        return null;
    }

    /**
     * The game titles of the list on screen, as its rows show them.
     */
    protected static List<String> rows(HomeActivity home) {
        ListView list = (ListView) home.findViewById(R.id.lv_games);
        Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.text)).getText().toString());
        }
        return titles;
    }

    @After
    public void resetApp() throws Exception {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
        ParseReset.reset();
        for (Class<?> single : new Class<?>[]{GamesHolder.class, DrinkingPrefs.class}) {
            Field self = single.getDeclaredField("self");
            self.setAccessible(true);
            self.set(null, null);
        }
    }
}
