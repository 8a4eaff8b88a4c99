/*
 * Checks the home screen after a launch: the bundled games A to Z, the rating sort, a row click to
 * details and back, and that a splash screen left before its check opens home only once it
 * resumes.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.activities.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class HomeTest extends AppTest {

    @Test
    public void startShowsBundledGamesFromAToZ() {
        HomeActivity home = startApp();

        assertEquals("Drinking Games", home.getTitle().toString());
        assertEquals(Arrays.asList("Beer Pong", "Celebrity", "Deal a Pack of Cards", "FUBAR",
                "Higher or Lower", "Kings #1", "Quarters", "Red or Black", "Ring of Fire", "Roll Dice",
                "Ship Captain Crew", "Spin the Bottle"), rows(home));
    }

    @Test
    public void sortByRatingPutsHighestFirst() {
        HomeActivity home = startApp();

        ((Spinner) home.findViewById(R.id.sp_sort)).setSelection(1);
        idle();

        // Highest rating first; Celebrity comes last of the twelve, at index 11.
        assertEquals(Arrays.asList("FUBAR", "Ring of Fire", "Kings #1"), rows(home).subList(0, 3));
        assertEquals("Celebrity", rows(home).get(11));
    }

    @Test
    public void rowClickOpensThatGamesDetailsAndBackReturns() {
        HomeActivity home = startApp();

        openGame(home, "Quarters");
        assertEquals("Quarters", home.getTitle().toString());
        assertEquals("2+ players", text(home, R.id.tv_number_of_players_text));

        home.onBackPressed();
        idle();
        assertEquals("Drinking Games", home.getTitle().toString());
        // Back shows the whole list again, all twelve games.
        assertEquals(12, rows(home).size());
    }

    @Test
    public void splashLeftBeforeItsCheckOpensHomeOnceOnlyWhenBack() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Stopped before the 1000 ms pass, so no start is expected while it is away.
        splash.pause().stop();
        idleFor(1000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Coming back lets its check open home within the next 1000 ms.
        splash.restart().resume();
        idleFor(1000);
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // getNextStartedActivity takes the intent off the queue, so null here shows home was
        // started only once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
