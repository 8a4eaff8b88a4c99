/*
 * Tests Custom Ring of Fire: rules picked for each card and saved are shown for cards dealt
 * afterwards, and a rule set already stored in preferences before start skips the setup screen.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.gameEngine.Card;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class CustomRingOfFireTest extends AppTest {

    private static final int[] FIELDS = {R.id.et_ace, R.id.et_two, R.id.et_three, R.id.et_four,
            R.id.et_five, R.id.et_six, R.id.et_seven, R.id.et_eight, R.id.et_nine, R.id.et_ten,
            R.id.et_jack, R.id.et_queen, R.id.et_king};

    @Test
    public void rulesPickedAndSavedArePlayedForTheirCards() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Custom Ring of Fire");
        String[] rules = home.getResources().getStringArray(R.array.kings_rule_array);

        for (int i = 0; i < FIELDS.length; i++) {
            click(home, FIELDS[i]);
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Pick a rule", shadowOf(picker).getTitle().toString());
            // Reverses the list: the ace field gets rules[12] and the king field rules[0].
            shadowOf(picker).clickOnItem(12 - i);
            assertEquals(rules[12 - i], text(home, FIELDS[i]));
        }
        click(home, R.id.btn_save);
        home.onBackPressed();
        idle();

        choose(home, R.id.menu_play_now, "Custom Ring of Fire");
        // No ace field means the saved set took the game straight to the card player.
        assertNull(home.findViewById(R.id.et_ace));
        assertEquals("Custom Ring of Fire", home.getTitle().toString());
        for (int dealt = 0; dealt < 5; dealt++) {
            click(home, R.id.btn_card_next);
            // Lets the deal run on the main looper before the card on show is read.
            idleFor(1500);
            Card card = shownCard(home);
            // A card of number n used field n-1, which got rules[12-(n-1)], that is rules[13-n]:
            // an ace expects rules[12], a king rules[0].
            assertEquals(rules[13 - card.getNumber()], text(home, R.id.tv_card_rule));
        }
    }

    @Test
    public void aSetSavedWithAnEmptyKingIsPlayedAfterARestart() {
        // Twelve rules and a trailing comma leave the king's rule empty; written with commit
        // before startApp so the app finds it at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dormedex.drinking", Context.MODE_PRIVATE)
                .edit().putString("custom_king_rules", "a,b,c,d,e,f,g,h,i,j,k,l,").commit();
        HomeActivity home = startApp();

        choose(home, R.id.menu_play_now, "Custom Ring of Fire");

        assertNull(home.findViewById(R.id.et_ace));
        assertNotNull(home.findViewById(R.id.btn_card_next));
    }
}
