package com.h5g.math.util.beans.outcome;

/**
 * A value shown at a cell (its index, reel by reel); position 99 shows the bonus spins.
 */
public class ScatterBucksDisplayOutcome extends Outcome
{
    private final int position;
    private final int value;

    public ScatterBucksDisplayOutcome(int position, int value)
    {
        this.position = position;
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
