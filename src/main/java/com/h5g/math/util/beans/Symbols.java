/*
 * Maps symbol ids to types by array index; WILD is the type that ways evaluation lets substitute.
 */
package com.h5g.math.util.beans;

public class Symbols
{
    public static final int WILD = 1;

    private final int[] types;

    public Symbols(int[] types)
    {
        this.types = types;
    }

    public int getType(int symbol)
    {
        return types[symbol];
    }
}
