/*
 * Values each wild in the window and pays their sum as one scatter win. The list holds a display
 * outcome per wild, reel by reel. If any wild showed, a ScatterOutcome over all the wild cells
 * follows.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterBucksDisplayOutcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ScatterBucksEvaluation
{
    /**
     * Each wild shows a value drawn from row 0 of the table, or the option's integer entry at
     * index spin; their sum times the multiplier is paid over those cells.
     */
    public static List<Outcome> evaluate(byte[][] window, Bet bet, int wildSymbol, WeightedTable values, Random rng, String option, int spin)
    {
        List<Outcome> wins = new ArrayList<>();
        String[] forced = (option != null) ? option.split(",") : new String[0];
        List<int[]> positions = new ArrayList<>();
        long total = 0;
        // Cell index runs down each reel, then on to the next: with 3 rows, reel 1 row 0 is 3.
        int position = 0;
        for (int reel = 0; reel < window.length; reel++)
        {
            for (int row = 0; row < window[reel].length; row++, position++)
            {
                if (window[reel][row] == wildSymbol)
                {
                    // Every wild in one call uses the same entry forced[spin]: with "x,7", spin 1
                    // forces 7 on each wild, while spin 0 meets "x" and draws; a null option
                    // always draws.
                    int value = (spin < forced.length && Gaffe.isInteger(forced[spin])) ? Integer.parseInt(forced[spin]) :
                        values.drawValue(0, rng);
                    wins.add(new ScatterBucksDisplayOutcome(position, value));
                    positions.add(new int[] {reel, row});
                    total += value;
                }
            }
        }
        if (!positions.isEmpty())
        {
            Outcome win = new ScatterOutcome(wildSymbol, positions.size(), positions);
            // Two wilds forced to 7 at multiplier 1 pay (7 + 7) * 1 = 14.
            win.setCreditsValue(total * bet.getMultiplierAsLong());
            wins.add(win);
        }
        return wins;
    }
}
