/*
 * Base of every win record, holding a credit amount and a free-spin count, both 0 until an
 * evaluator sets them.
 */
package com.h5g.math.util.beans.outcome;

public abstract class Outcome
{
    private long creditsValue;
    private int spinsValue;

    public long getCreditsValue()
    {
        return creditsValue;
    }

    public void setCreditsValue(long creditsValue)
    {
        this.creditsValue = creditsValue;
    }

    public int getSpinsValue()
    {
        return spinsValue;
    }

    public void setSpinsValue(int spinsValue)
    {
        this.spinsValue = spinsValue;
    }
}
