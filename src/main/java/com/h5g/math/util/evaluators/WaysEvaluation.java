package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Symbols;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;

import java.util.ArrayList;
import java.util.List;

public final class WaysEvaluation
{
    /**
     * Ways wins of each symbol from the left and from the right; a win over all reels pays once.
     * The cells of each win are set in popMatrix.
     */
    public static List<Outcome> evaluateBidirectionallyForTumbling(byte[][] window, Bet bet, int numberOfReels, Symbols symbols,
            short[][] pays, boolean[][] popMatrix)
    {
        List<Outcome> wins = new ArrayList<>();
        for (int symbol = 0; symbol < pays.length; symbol++)
        {
            for (int side = 0; side < 2; side++)
            {
                List<int[]> positions = new ArrayList<>();
                int[] hit = match(window, numberOfReels, symbols, symbol, Symbols.WILD, side == 1, positions);
                if (hit[0] > 0 && pays[symbol][hit[0] - 1] > 0)
                {
                    Outcome win = new WaysOutcome(symbol, hit[0], hit[1], positions);
                    win.setCreditsValue(pays[symbol][hit[0] - 1] * hit[1] * bet.getMultiplierAsLong());
                    wins.add(win);
                    for (int[] cell : positions)
                    {
                        popMatrix[cell[0]][cell[1]] = true;
                    }
                }
                if (hit[0] == numberOfReels)
                {
                    break;
                }
            }
        }
        return wins;
    }

    /**
     * Bonus ways from the left over cells of the bonus type, worth bonusSpinsPerWay spins a way.
     */
    public static List<Outcome> evaluateBonus(byte[][] window, Bet bet, Symbols symbols, int bonusSymbolType, int[] bonusSpinsPerWay)
    {
        List<Outcome> wins = new ArrayList<>();
        List<int[]> positions = new ArrayList<>();
        // No symbol id is -1, so only the type matches.
        int[] hit = match(window, window.length, symbols, -1, bonusSymbolType, false, positions);
        if (hit[0] > 0 && bonusSpinsPerWay[hit[0] - 1] > 0)
        {
            Outcome win = new WaysOutcome(bonusSymbolType, hit[0], hit[1], positions);
            win.setSpinsValue(bonusSpinsPerWay[hit[0] - 1] * hit[1]);
            wins.add(win);
        }
        return wins;
    }

    /**
     * {reels, ways} of the reels in a row from one side that show the symbol or a symbol of the
     * type; their cells go to positions.
     */
    private static int[] match(byte[][] window, int numberOfReels, Symbols symbols, int symbol, int type, boolean fromRight,
            List<int[]> positions)
    {
        int reels = 0;
        int ways = 1;
        for (; reels < numberOfReels; reels++)
        {
            int reel = fromRight ? numberOfReels - 1 - reels : reels;
            int cells = 0;
            for (int row = 0; row < window[reel].length; row++)
            {
                if (window[reel][row] == symbol || symbols.getType(window[reel][row]) == type)
                {
                    positions.add(new int[] {reel, row});
                    cells++;
                }
            }
            if (cells == 0)
            {
                break;
            }
            ways *= cells;
        }
        return new int[] {reels, ways};
    }
}
