/*
 * Draws a value from one row, with a chance proportional to that value's weight.
 */
package com.h5g.math.util;

import java.util.Arrays;
import java.util.Random;

public class WeightedTable
{
    private final int[][] values;
    private final int[][] weights;

    public WeightedTable(int[][] values, int[][] weights)
    {
        this.values = values;
        this.weights = weights;
    }

    public int drawValue(int row, Random rng)
    {
        int draw = rng.nextInt(Arrays.stream(weights[row]).sum());
        int index = 0;
        // Walks the weights cumulatively: with {50, 30, 15, 5} and draw 85, it subtracts 50 and
        // 30, then 5 < 15 picks index 2.
        while (draw >= weights[row][index])
        {
            draw -= weights[row][index++];
        }
        return values[row][index];
    }
}
