package com.h5g.math.util.beans.outcome;

import java.util.List;

/**
 * A win over cells anywhere in the window. A progressive stores its index in count as -index-1.
 */
public class ScatterOutcome extends Outcome
{
    private final int symbol;
    private final int count;
    private final List<int[]> positions;

    public ScatterOutcome(int symbol, int count, List<int[]> positions)
    {
        this.symbol = symbol;
        this.count = count;
        this.positions = positions;
    }
}
