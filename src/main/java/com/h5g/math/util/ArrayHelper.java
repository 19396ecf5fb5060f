package com.h5g.math.util;

public final class ArrayHelper
{
    /**
     * The index of the last entry in low..high not greater than key; low when key is below them all.
     */
    public static int binarySearch(int[] sorted, int key, int low, int high)
    {
        int found = low;
        while (low <= high)
        {
            int middle = (low + high) >>> 1;
            if (sorted[middle] <= key)
            {
                found = middle;
                low = middle + 1;
            } else
            {
                high = middle - 1;
            }
        }
        return found;
    }
}
