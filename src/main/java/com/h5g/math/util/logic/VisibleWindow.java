/*
 * Builds the symbol grid a spin shows from its stops, and finds the cells holding symbols of a
 * given type.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Symbols;

import java.util.ArrayList;
import java.util.List;

public final class VisibleWindow
{
    /**
     * Per reel, reelMatrix[reel] symbols from the stop on, wrapping round the strip.
     */
    public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int numberOfReels, int[] reelMatrix)
    {
        byte[][] window = new byte[numberOfReels][];
        for (int reel = 0; reel < numberOfReels; reel++)
        {
            // Rows per reel come from reelMatrix, so reels may show different heights.
            window[reel] = new byte[reelMatrix[reel]];
            for (int row = 0; row < reelMatrix[reel]; row++)
            {
                // Wraps past the strip end: stop 8 on a 10-symbol strip with 3 rows shows indices
                // 8, 9 and 0; since % keeps a negative sign, stops must not be negative.
                window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
            }
        }
        return window;
    }

    /**
     * {reel, row} of each cell whose symbol has that type.
     */
    public static List<int[]> getSymbolPairs(byte[][] window, Symbols symbols, int type)
    {
        List<int[]> pairs = new ArrayList<>();
        for (int reel = 0; reel < window.length; reel++)
        {
            for (int row = 0; row < window[reel].length; row++)
            {
                if (symbols.getType(window[reel][row]) == type)
                {
                    pairs.add(new int[] {reel, row});
                }
            }
        }
        return pairs;
    }
}
