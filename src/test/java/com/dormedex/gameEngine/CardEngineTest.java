/*
 * Tests the card engine without any Android screen: dealing a pack among players, a hand's
 * capacity and order, the claiming and passing of a card between owners, shuffling, and the lookup
 * of a card's picture. DealerManager and Pack are built with null.
 */
package com.dormedex.gameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dormedex.drinking.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class CardEngineTest {

    @Test
    public void dealCardsSharesThePackEvenlyAndNeedsPlayers() {
        DealerManager dealer = new DealerManager(null);
        for (String name : new String[]{"a", "b", "c"}) {
            dealer.addPlayer(name);
        }
        // 52 cards among three players gives 17 each, which is 51 cards; one card is left undealt.
        dealer.dealCards();

        Set<String> dealt = new HashSet<>();
        for (int player = 0; player < 3; player++) {
            assertEquals(17, dealer.playerlist.get(player).getNumberOfCards());
            // Cards are taken with dealCard until it returns null, which empties each hand.
            for (Card card; (card = dealer.dealCard(player)) != null; ) {
                dealt.add(card.getName());
            }
        }
        // 51 distinct names means no card was dealt twice.
        assertEquals(51, dealt.size());

        try {
            new DealerManager(null).dealCards();
            // This AssertionError is not an IllegalStateException, so it escapes the catch and
            // fails the test when dealCards throws nothing.
            throw new AssertionError("dealt to no players");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aHandGivesItsCardsInDealingOrderThenNull() {
        // A hand built with 2 holds two cards, so the third addCard is refused with false.
        Player player = new Player(2, "a");
        Card first = new Card('s', 1, 0, 0);
        Card second = new Card('h', 2, 1, 0);
        assertTrue(player.addCard(first));
        assertTrue(player.addCard(second));
        assertFalse(player.addCard(new Card('d', 3, 2, 0)));

        // Cards come out in the order they were added, first in first out.
        assertSame(first, player.removeTopCard());
        assertSame(second, player.removeTopCard());
        assertNull(player.removeTopCard());
        assertEquals(0, player.getNumberOfCards());
    }

    @Test
    public void aCardIsClaimedByOneOwnerAtATime() {
        Card card = new Card('c', 5, 0, 0);
        // getMe claims the card only while it has no owner, so the second claim fails and the
        // owner stays "a".
        assertTrue(card.getMe("a"));
        assertFalse(card.getMe("b"));
        assertEquals("a", card.getOwner());

        card.releaseMe();
        assertFalse(card.getOwned());
        assertTrue(card.getMe("b"));

        // passMe hands the card straight to a new owner and keeps it owned, without a release
        // first.
        card.passMe("c");
        assertEquals("c", card.getOwner());
        assertTrue(card.getOwned());
    }

    @Test
    public void aShuffledPackStillHoldsTheFiftyTwoCards() {
        Pack pack = new Pack(null);
        pack.shufflePack();

        Set<String> cards = new HashSet<>();
        for (int i = 0; i < pack.getPackSize(); i++) {
            cards.add(pack.getCard(i).getName());
        }
        // 52 distinct names after the shuffle means the shuffle moved the cards around without
        // duplicating or losing any.
        assertEquals(52, cards.size());
    }

    @Test
    public void aCardsPictureFollowsItsSuitAndNumber() {
        assertEquals(R.drawable.ace_of_spades2, new Card('s', 1, 0, 7).getPictureID());
        assertEquals(R.drawable.ten_of_clubs, new Card('c', 10, 0, 7).getPictureID());
        assertEquals(R.drawable.queen_of_hearts2, new Card('h', 12, 0, 7).getPictureID());
        assertEquals(R.drawable.king_of_diamonds2, new Card('d', 13, 0, 7).getPictureID());
        // The fourth constructor value is the fallback picture, used for an unknown suit such as
        // 'x' or a number outside 1 to 13 such as 14.
        assertEquals(7, new Card('x', 1, 0, 7).getPictureID());
        assertEquals(7, new Card('s', 14, 0, 7).getPictureID());
    }
}
