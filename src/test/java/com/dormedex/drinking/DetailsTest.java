/*
 * Checks the details screen opened by a row click for three bundled games, which between them show
 * a single player count, a range and an open upper bound, and a hidden or visible play-now button.
 * Also checks that the heart stores a favourite in preferences, lists it alone in favourites and
 * removes it again, and that favourites with none show their empty text.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dormedex.drinking.activities.HomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class DetailsTest extends AppTest {

    private static void back(HomeActivity home) {
        // Back pops the details fragment; idle lets that transaction run before the next
        // assertion.
        home.onBackPressed();
        idle();
    }

    private static int picture(HomeActivity home, int imageId) {
        return picture(home.findViewById(imageId));
    }

    @Test
    public void detailsShowTheGamesRatingPlayersEquipmentAndDescription() {
        HomeActivity home = startApp();

        openGame(home, "Beer Pong");
        assertEquals("Beer Pong", home.getTitle().toString());
        // The rating appears as five glass pictures, here three full, one half and one empty.
        assertEquals(Arrays.asList(R.drawable.beer_on, R.drawable.beer_on, R.drawable.beer_on,
                R.drawable.beer_half, R.drawable.beer_off), Arrays.asList(picture(home, R.id.iv_intox1),
                picture(home, R.id.iv_intox2), picture(home, R.id.iv_intox3),
                picture(home, R.id.iv_intox4), picture(home, R.id.iv_intox5)));
        assertEquals("4 players", text(home, R.id.tv_number_of_players_text));
        assertEquals("1 x bowls, 20 x cups", text(home, R.id.tv_eqipment));
        // The description is loaded into a WebView as HTML, so the text is read from the last data
        // the shadow saw loaded.
        String description = shadowOf((WebView) home.findViewById(R.id.tv_description)).getLastLoadData().data;
        assertTrue(description, description.startsWith("<font color=\"white\">Two teams of two"));
        assertTrue(description, description.contains("triangle at the ends of a table.<br>Throw"));
        assertEquals(View.GONE, home.findViewById(R.id.btn_play_now).getVisibility());
        back(home);

        openGame(home, "Celebrity");
        assertEquals("4 - 20 players", text(home, R.id.tv_number_of_players_text));
        assertEquals("1 x bowls, 1 x ice cubes, 2 x napkins, 30 x sheets of paper, 4 x pens",
                text(home, R.id.tv_eqipment));
        back(home);

        openGame(home, "Ring of Fire");
        assertEquals("3+ players", text(home, R.id.tv_number_of_players_text));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_play_now).getVisibility());
    }

    @Test
    public void aFavouriteIsStoredAndListedAloneInFavourites() {
        HomeActivity home = startApp();

        openGame(home, "Quarters");
        // Each click toggles the favourite; the second click, further down, clears it.
        click(home, R.id.favourited);
        assertEquals(R.drawable.heart_on, picture(home, R.id.favourited));
        back(home);

        shadowOf(home).clickMenuItem(R.id.menu_favourites);
        idle();
        assertEquals(Collections.singletonList("Quarters"), rows(home));
        View row = ((ListView) home.findViewById(R.id.lv_games)).getAdapter().getView(0, null, null);
        assertEquals(R.drawable.heart_on, picture(row.findViewById(R.id.favourited)));
        // Favourites are stored as comma-joined game ids; any leading comma is dropped before
        // comparing, leaving only the id of Quarters.
        assertEquals("bndl10", home.getSharedPreferences("com.dormedex.drinking", Context.MODE_PRIVATE)
                .getString("favourites", "").replaceAll("^,", ""));

        openGame(home, "Quarters");
        click(home, R.id.favourited);
        assertEquals(R.drawable.heart_off, picture(home, R.id.favourited));
        back(home);
        // Back resumes the favourites list, which refills and now has no rows.
        assertEquals(Collections.emptyList(), rows(home));
    }

    @Test
    public void favouritesWithoutAnyShowTheirEmptyText() {
        HomeActivity home = startApp();

        shadowOf(home).clickMenuItem(R.id.menu_favourites);
        idle();

        assertEquals(0, rows(home).size());
        // The empty view shows because the list has no rows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_games).getVisibility());
        assertTrue(text(home, R.id.tv_no_games).startsWith("You have no favourites yet"));
    }
}
