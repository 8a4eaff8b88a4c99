/*
 * Models one playing card: a suit letter and a number from which the constructor picks the face
 * drawable, plus a random display angle and a small ownership record. Ownership is claimed with
 * getMe, cleared with releaseMe and reassigned with passMe. The owner name and the owned flag are
 * stored separately: getMe sets both, releaseMe changes only the flag, and passMe changes only the
 * name.
 */
package com.dormedex.gameEngine;

import com.dormedex.drinking.R;

import java.util.Date;
import java.util.Random;

public class Card {

    /**
     * Suit letter; setpictureID matches only 's', 'c', 'd' and 'h', and any other letter leaves
     * the picture ID passed to the constructor in place.
     */
    private final char suit;
    /**
     * Rank from 1 to 13 selects the drawable within a suit; a value outside that range also keeps
     * the passed picture ID.
     */
    private final int number;
    private String mOwner;
    /**
     * Boxed, but it starts as false, so getOwned always has a value to unbox.
     */
    private Boolean mOwned = false;
    private final int mSerielNumber;
    private int pictureID;
    private final Random rand; //seeded with the current time multiplied by the serial number plus one
    /**
     * Fixed at construction and lies from 0 inclusive up to 360 exclusive, because nextFloat
     * returns a value in [0, 1).
     */
    private final float angle;

    public Card(char suit, int number, int serielNumber, int pictureID){

        this.suit = suit;
        this.number = number;
        this.mSerielNumber = serielNumber;
        this.pictureID = pictureID;
        // Must run after suit and number are assigned, because it reads them; when both match a
        // known card, it overwrites the pictureID set just above.
        setpictureID();

        // Multiplying the time by the serial plus one gives cards built in the same millisecond
        // different seeds, none of them zero. For example, serials 0 and 3 get time*1 and time*4.
        long seed = new Date().getTime() * (serielNumber + 1);
        rand = new Random(seed);
        angle = rand.nextFloat() * 360;


    }


    public float getAngle() {return  angle;}



    public char getSuit(){return suit;}

    public int getNumber(){return number;}

    public String getOwner() { return mOwner; }

    public boolean getOwned(){return mOwned;}

    /**
     * Claims the card only if it is unowned. In that case it records the name and returns true;
     * otherwise it returns false and keeps the existing owner, so the first caller wins.
     */
    public boolean getMe(String smOwner){
        if(!mOwned){
            mOwner = smOwner;
            mOwned = true;
            return true;
        }else
            return false;
    }

    /**
     * Clears only the owned flag. mOwner still holds the last name, so getOwner returns it until
     * getMe or passMe replaces it; the method always returns true.
     */
    public boolean releaseMe(){
        mOwned = false;
        return true;
    }

    /**
     * Sets the owner name without checking or changing the owned flag, and always returns true.
     */
    public boolean passMe(String newOwner){
        mOwner = newOwner;
        return true;
    }

    /**
     * Adding the char to a String concatenates rather than adds, so suit 'h' with number 12 gives
     * "h 12".
     */
    public String getName(){return suit + " " + number;} //could be improved to return things like Queen of spades

    public int getSerielNumber(){return mSerielNumber;}
    public int getPictureID() {return pictureID;}

    /**
     * Maps suit and rank to a drawable through nested if chains; for example, suit 'd' with number
     * 11 selects jack_of_diamonds2.
     */
    private void setpictureID(){
        if(suit == 's') { //symbol is spades
            // In spades, the ace and the three face cards use the drawables ending in 2, while in
            // the other suits only the jack, queen and king do.
            if (number == 1)
                pictureID = R.drawable.ace_of_spades2;
            else if(number == 2)
                pictureID = R.drawable.two_of_spades;
            else if(number == 3)
                pictureID = R.drawable.three_of_spades;
            else if(number == 4)
                pictureID = R.drawable.four_of_spades;
            else if(number == 5)
                pictureID = R.drawable.five_of_spades;
            else if(number == 6)
                pictureID = R.drawable.six_of_spades;
            else if(number == 7)
                pictureID = R.drawable.seven_of_spades;
            else if(number == 8)
                pictureID = R.drawable.eight_of_spades;
            else if(number == 9)
                pictureID = R.drawable.nine_of_spades;
            else if(number == 10)
                pictureID = R.drawable.ten_of_spades;
            else if(number == 11)
                pictureID = R.drawable.jack_of_spades2;
            else if(number == 12)
                pictureID = R.drawable.queen_of_spades2;
            else if(number == 13)
                pictureID = R.drawable.king_of_spades2;

        } else if(suit == 'c') { //clubs
            if (number == 1)
                pictureID = R.drawable.ace_of_clubs;
            else if(number == 2)
                pictureID = R.drawable.two_of_clubs;
            else if(number == 3)
                pictureID = R.drawable.three_of_clubs;
            else if(number == 4)
                pictureID = R.drawable.four_of_clubs;
            else if(number == 5)
                pictureID = R.drawable.five_of_clubs;
            else if(number == 6)
                pictureID = R.drawable.six_of_clubs;
            else if(number == 7)
                pictureID = R.drawable.seven_of_clubs;
            else if(number == 8)
                pictureID = R.drawable.eight_of_clubs;
            else if(number == 9)
                pictureID = R.drawable.nine_of_clubs;
            else if(number == 10)
                pictureID = R.drawable.ten_of_clubs;
            else if(number == 11)
                pictureID = R.drawable.jack_of_clubs2;
            else if(number == 12)
                pictureID = R.drawable.queen_of_clubs2;
            else if(number == 13)
                pictureID = R.drawable.king_of_clubs2;

        } else if(suit == 'd') { //diamonds
            if (number == 1)
                pictureID = R.drawable.ace_of_diamonds;
            else if(number == 2)
                pictureID = R.drawable.two_of_diamonds;
            else if(number == 3)
                pictureID = R.drawable.three_of_diamonds;
            else if(number == 4)
                pictureID = R.drawable.four_of_diamonds;
            else if(number == 5)
                pictureID = R.drawable.five_of_diamonds;
            else if(number == 6)
                pictureID = R.drawable.six_of_diamonds;
            else if(number == 7)
                pictureID = R.drawable.seven_of_diamonds;
            else if(number == 8)
                pictureID = R.drawable.eight_of_diamonds;
            else if(number == 9)
                pictureID = R.drawable.nine_of_diamonds;
            else if(number == 10)
                pictureID = R.drawable.ten_of_diamonds;
            else if(number == 11)
                pictureID = R.drawable.jack_of_diamonds2;
            else if(number == 12)
                pictureID = R.drawable.queen_of_diamonds2;
            else if(number == 13)
                pictureID = R.drawable.king_of_diamonds2;

        } else if(suit == 'h') { //hearts
            if (number == 1)
                pictureID = R.drawable.ace_of_hearts;
            else if(number == 2)
                pictureID = R.drawable.two_of_hearts;
            else if(number == 3)
                pictureID = R.drawable.three_of_hearts;
            else if(number == 4)
                pictureID = R.drawable.four_of_hearts;
            else if(number == 5)
                pictureID = R.drawable.five_of_hearts;
            else if(number == 6)
                pictureID = R.drawable.six_of_hearts;
            else if(number == 7)
                pictureID = R.drawable.seven_of_hearts;
            else if(number == 8)
                pictureID = R.drawable.eight_of_hearts;
            else if(number == 9)
                pictureID = R.drawable.nine_of_hearts;
            else if(number == 10)
                pictureID = R.drawable.ten_of_hearts;
            else if(number == 11)
                pictureID = R.drawable.jack_of_hearts2;
            else if(number == 12)
                pictureID = R.drawable.queen_of_hearts2;
            else if(number == 13)
                pictureID = R.drawable.king_of_hearts2;

        }
    }
}
