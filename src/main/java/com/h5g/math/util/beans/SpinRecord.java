/*
 * Records one spin: its stops, the symbol window shown, its outcomes in the order added, and flags
 * for whether it is a free spin and whether it triggered the bonus.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord
{
    private final int[] stops;
    private byte[][] visibleWindow;
    private final List<Outcome> outcomes = new ArrayList<>();
    private boolean isBonus;
    private boolean bonusTriggered;

    public SpinRecord(int[] stops)
    {
        this.stops = stops;
    }

    public void setVisibleWindow(byte[][] visibleWindow)
    {
        this.visibleWindow = visibleWindow;
    }

    public List<Outcome> getOutcomes()
    {
        return outcomes;
    }

    public void addOutcome(Outcome outcome)
    {
        outcomes.add(outcome);
    }

    public void addOutcomes(List<Outcome> outcomes)
    {
        // Appends after any outcomes already held, keeping their order.
        this.outcomes.addAll(outcomes);
    }

    public void setIsBonus()
    {
        isBonus = true;
    }

    public void setBonusTriggered()
    {
        bonusTriggered = true;
    }

    public boolean bonusTriggered()
    {
        return bonusTriggered;
    }

    /**
     * Free spins from several outcomes add up, and credit-only outcomes add 0 since spinsValue
     * starts at 0; a record with no outcomes gives 0.
     */
    public int getSpinsWon()
    {
        int spins = 0;
        for (Outcome outcome : outcomes)
        {
            spins += outcome.getSpinsValue();
        }
        return spins;
    }
}
