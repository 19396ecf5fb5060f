/*
 * Records a ways win: the symbol, the count of consecutive matching reels, the product of matching
 * cells per reel, and the matched {reel, row} cells.
 */
package com.h5g.math.util.beans.outcome;

import java.util.List;

public class WaysOutcome extends Outcome
{
    private final int symbol;
    private final int reels;
    private final int ways;
    private final List<int[]> positions;

    public WaysOutcome(int symbol, int reels, int ways, List<int[]> positions)
    {
        this.symbol = symbol;
        this.reels = reels;
        this.ways = ways;
        this.positions = positions;
    }
}
