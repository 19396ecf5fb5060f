/*
 * Holds the bet multiplier and widens it to long for credit arithmetic.
 */
package com.h5g.math.util.beans;

public class Bet
{
    private final int multiplier;

    public Bet(int multiplier)
    {
        this.multiplier = multiplier;
    }

    public long getMultiplierAsLong()
    {
        return multiplier;
    }
}
