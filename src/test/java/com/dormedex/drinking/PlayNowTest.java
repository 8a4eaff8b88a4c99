/*
 * Drives each play-now game through the home screen and checks what it shows. Each test begins
 * with startApp, so no game's state carries into the next test. The deal helper presses a button,
 * idles for 1500 ms and then reads the shown card, so the cards and texts checked afterwards
 * belong to that press. guessUntilRightAndWrong builds on deal: it judges each dealt card against
 * the card shown before it using a GuessRule lambda, and it compares that verdict with the rule
 * text and the text colour.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dormedex.drinking.activities.HomeActivity;
import com.dormedex.drinking.games.controllers.FubarController;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder;
import com.dormedex.drinking.games.controllers.PlayNowGamesHolder.GAMES;
import com.dormedex.drinking.games.controllers.RingOfFireController;
import com.dormedex.gameEngine.Card;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public class PlayNowTest extends AppTest {

    /**
     * Messages that count as a right guess: guessUntilRightAndWrong reads a rule text found in
     * this list as "right", and any other text as "wrong".
     */
    private static final List<String> NO_DRINKING = Arrays.asList("Wahoo!!! You're off the hook",
            "Pheww.. no spewing for you just yet...", "Lucky bastard! No drinking for you",
            "Congrats! Hope your luck doesn't last too long!");

    /**
     * Presses a button that deals a card, and waits for the card's flip to end.
     */
    private static Card deal(HomeActivity home, int buttonId) {
        click(home, buttonId);
        idleFor(1500);
        // The card is read only after the idle, so it is the card that the press dealt.
        return shownCard(home);
    }

    @Test
    public void ruleCardGameDealsCardsAndShowsTheirRules() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "FUBAR");
        assertEquals("FUBAR", home.getTitle().toString());
        assertEquals("Cards Remaining: 52", text(home, R.id.tv_cards_left));

        // After the nth deal the count reads 52 minus n, so the third pass expects "Cards
        // Remaining: 49".
        for (int dealt = 1; dealt <= 3; dealt++) {
            Card card = deal(home, R.id.btn_card_next);
            // The expected rule comes from a new FubarController, so the rule for a card must not
            // depend on any controller state built up during play.
            assertEquals(new FubarController().getRuleForCard(card), text(home, R.id.tv_card_rule));
            assertEquals("Cards Remaining: " + (52 - dealt), text(home, R.id.tv_cards_left));
        }
    }

    @Test
    public void playNowFromAGamesDetailsPlaysItsRules() {
        HomeActivity home = startApp();
        openGame(home, "Kings #1");

        // Play Now on the "Kings #1" details opens a screen titled "Kings", and that screen uses
        // the Ring of Fire rules.
        click(home, R.id.btn_play_now);
        assertEquals("Kings", home.getTitle().toString());
        Card card = deal(home, R.id.btn_card_next);
        assertEquals(new RingOfFireController().getRuleForCard(card), text(home, R.id.tv_card_rule));

        // Back must return to the details screen the game was started from, not to the menu.
        home.onBackPressed();
        idle();
        assertEquals("Kings #1", home.getTitle().toString());
    }

    @Test
    public void aTitleFindsTheGameWithTheLongestTitleItHolds() {
        // "Custom Ring of Fire" also contains "Ring of Fire", so the longer title must win; a name
        // that matches no game gives null.
        assertEquals(GAMES.CUSTOM_RING_OF_FIRE, PlayNowGamesHolder.getGameWithName("Custom Ring of Fire"));
        assertEquals(GAMES.RING_OF_FIRE, PlayNowGamesHolder.getGameWithName("Ring of Fire"));
        assertNull(PlayNowGamesHolder.getGameWithName("Quarters"));
    }

    @Test
    public void dealAPackShowsTheFirstCardAndDealsTheNextOnEachPress() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Deal a Pack of Cards");
        // The first card is already shown before any press.
        Card first = shownCard(home);

        Card second = deal(home, R.id.submitButton);
        Card third = deal(home, R.id.submitButton);

        assertEquals(3, new HashSet<>(Arrays.asList(first.getName(), second.getName(), third.getName())).size());
        // The first card shown counts as dealt, so three cards leave 52 minus 3, which is 49.
        assertEquals("Cards Remaining: 49", text(home, R.id.tv_cards_left));
    }

    /**
     * Guesses with one button until both a right and a wrong guess were seen, checking each
     * verdict against the rule.
     */
    private static void guessUntilRightAndWrong(HomeActivity home, int buttonId, GuessRule rule) {
        // The loop has no cap on presses; it stops only once the set holds both true and false.
        Set<Boolean> seen = new HashSet<>();
        for (Card last = shownCard(home); seen.size() < 2; ) {
            Card card = deal(home, buttonId);
            // The card shown before the press is the one judged against, and last then moves on to
            // the new card, so each press compares two consecutive cards.
            boolean right = rule.isRight(last, card);
            assertEquals(right, NO_DRINKING.contains(text(home, R.id.tv_card_rule)));
            // A right guess must colour the rule text green and a wrong one red.
            assertEquals(right ? Color.GREEN : Color.RED,
                    ((android.widget.TextView) home.findViewById(R.id.tv_card_rule)).getCurrentTextColor());
            seen.add(right);
            last = card;
        }
    }

    /**
     * Receives the previous and the new card; the red-or-black rules ignore the previous one.
     */
    private interface GuessRule {
        boolean isRight(Card last, Card next);
    }

    @Test
    public void redOrBlackJudgesEachGuessByTheCardsColour() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Red or Black");
        // Option 1 reads "Black", so option 2 is the red guess: it is right when the next card is
        // a heart or a diamond.
        assertEquals("Black", text(home, R.id.btn_option1));

        guessUntilRightAndWrong(home, R.id.btn_option2, (last, next) -> next.getSuit() == 'h' || next.getSuit() == 'd');
        guessUntilRightAndWrong(home, R.id.btn_option1, (last, next) -> next.getSuit() == 's' || next.getSuit() == 'c');
    }

    @Test
    public void higherOrLowerJudgesEachGuessAgainstTheShownCard() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Higher or Lower");
        assertEquals("Lower", text(home, R.id.btn_option1));

        // The comparisons are strict, so a card with the same number as the one before counts as
        // wrong for both Lower and Higher.
        guessUntilRightAndWrong(home, R.id.btn_option1, (last, next) -> next.getNumber() < last.getNumber());
        guessUntilRightAndWrong(home, R.id.btn_option2, (last, next) -> next.getNumber() > last.getNumber());
    }

    @Test
    public void spinTheBottleSpinsOnceUntilTheSpinEnds() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Spin the Bottle");
        View table = home.findViewById(R.id.ll_bottle);
        ImageView bottle = (ImageView) home.findViewById(R.id.iv_bottle);
        assertNull(bottle.getAnimation());

        // A touch down on the table starts a spin animation on the bottle.
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Animation spin = bottle.getAnimation();
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // A touch during the spin must leave the running animation in place, not replace it.
        assertSame(spin, bottle.getAnimation());

        idleFor(6000);
        // After 6000 ms the spin has ended, so a new touch must start a fresh animation.
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNotSame(spin, bottle.getAnimation());
    }

    @Test
    public void rollDiceKeepsOneToSixDiceAndCountsRolls() {
        HomeActivity home = startApp();
        choose(home, R.id.menu_play_now, "Roll Dice");
        int[] dice = {R.id.iv_dice1, R.id.iv_dice2, R.id.iv_dice3, R.id.iv_dice4, R.id.iv_dice5, R.id.iv_dice6};
        // Three of the six dice show at the start.
        assertEquals(Arrays.asList(true, true, true, false, false, false), shown(home, dice));

        // Three presses from three dice reach only one die, so minus stops at one: 3→2→1→1.
        for (int i = 0; i < 3; i++) {
            click(home, R.id.btn_minus);
        }
        assertEquals(Arrays.asList(true, false, false, false, false, false), shown(home, dice));
        // With a single die the second row is gone; with six dice it is visible.
        assertEquals(View.GONE, home.findViewById(R.id.ll_second_row_of_dice).getVisibility());
        // Six presses from one die would make seven, so plus stops at six.
        for (int i = 0; i < 6; i++) {
            click(home, R.id.btn_plus);
        }
        assertEquals(Arrays.asList(true, true, true, true, true, true), shown(home, dice));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_second_row_of_dice).getVisibility());

        Set<Integer> faces = new HashSet<>();
        // Each press of submit raises the roll count by one, starting from "Roll number: 1".
        for (int roll = 1; roll <= 5; roll++) {
            click(home, R.id.btn_submit);
            assertEquals("Roll number: " + roll, text(home, R.id.tv_roll_number));
            for (int die : dice) {
                faces.add(picture(home.findViewById(die)));
            }
        }
        // Over five rolls of six dice, more than one distinct picture shows that the faces change
        // between rolls.
        assertTrue(faces.size() > 1);
    }

    /**
     * isShown is false when any ancestor is hidden, so dice in a gone second row count as not
     * shown.
     */
    private static List<Boolean> shown(HomeActivity home, int[] dice) {
        Boolean[] shown = new Boolean[dice.length];
        for (int i = 0; i < dice.length; i++) {
            shown[i] = home.findViewById(dice[i]).isShown();
        }
        return Arrays.asList(shown);
    }
}
