/*
 * Keeps the chosen pick and the options offered; it declares no getters.
 */
package com.h5g.math.util.beans.outcome;

public class PickBonusOutcome extends Outcome
{
    private final int pick;
    private final int[] options;

    public PickBonusOutcome(int pick, int[] options)
    {
        this.pick = pick;
        this.options = options;
    }
}
