/*
 * Picks the stop on each reel strip for a spin, either uniformly at random or from a gaffe, and
 * wraps gaffe stops into each strip's range.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public final class ReelStops
{
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips)
    {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++)
        {
            // Each reel's stop is uniform over that strip's own length.
            stops[reel] = rng.nextInt(strips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips)
    {
        return wrap(gaffe.getStops(), strips);
    }

    /**
     * The gaffe's stops for that free spin; random stops once it has none left.
     */
    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] strips, int spin, Random rng, int numberOfReels)
    {
        int[][] bonusStops = gaffe.getBonusStops();
        return (bonusStops != null && spin < bonusStops.length) ? wrap(bonusStops[spin], strips) :
            randomStops(rng, numberOfReels, strips);
    }

    private static int[] wrap(int[] stops, byte[][] strips)
    {
        // Length follows the gaffe's array, not the reel count.
        int[] wrapped = new int[stops.length];
        for (int reel = 0; reel < stops.length; reel++)
        {
            // floorMod also wraps negatives: on a 10-symbol strip, 10 becomes 0 and -1 becomes 9.
            wrapped[reel] = Math.floorMod(stops[reel], strips[reel].length);
        }
        return wrapped;
    }
}
