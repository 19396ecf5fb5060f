/*
 * Carries forced results for a spin: base stops, stops per free spin, and two option strings that
 * evaluators read as comma-separated entries.
 */
package com.h5g.math.util.beans;

public class Gaffe
{
    private final int[] stops;
    private final int[][] bonusStops;
    private final String option;
    private final String bonusOption;

    public Gaffe(int[] stops, int[][] bonusStops, String option, String bonusOption)
    {
        this.stops = stops;
        this.bonusStops = bonusStops;
        this.option = option;
        this.bonusOption = bonusOption;
    }

    /**
     * True only when Integer.parseInt accepts the text, so callers can use an entry or fall back
     * to a draw; null gives false, since parseInt throws NumberFormatException for it.
     */
    public static boolean isInteger(String value)
    {
        try
        {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e)
        {
            return false;
        }
    }

    public int[] getStops()
    {
        return stops;
    }

    public int[][] getBonusStops()
    {
        return bonusStops;
    }

    public String getOption()
    {
        return option;
    }

    public String getBonusOption()
    {
        return bonusOption;
    }
}
