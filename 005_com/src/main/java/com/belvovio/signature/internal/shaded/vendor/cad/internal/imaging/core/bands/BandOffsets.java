/*
 * Splits a length into equal-step bands and finds which band holds a given offset, with boundaries
 * kept in a sorted array of band starts.
 */
package com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.bands;

public class BandOffsets
{
    private final int[] offsets;

    public BandOffsets(int bandLength, int bands, int step)
    {
        offsets = new int[bands + 1];
        for (int i = 0; i < bands; i++)
        {
            offsets[i + 1] = offsets[i] + step;
        }
        // The last boundary is set to bandLength whatever the steps add up to: bandLength 10,
        // bands 3, step 4 gives 0, 4, 8, 10.
        offsets[offsets.length - 1] = bandLength;
    }

    public int size()
    {
        return offsets.length;
    }

    public int getOffset(int band)
    {
        return offsets[band];
    }

    /**
     * Binary search returns the index of the last boundary not above offset; with 0, 4, 8, 10,
     * offset 9 gives 2 and offset 10 gives 3.
     */
    public int findIndex(int offset)
    {
        int startIndex = 0;
        int endIndex = offsets.length;
        while (endIndex - startIndex > 1)
        {
            int middleIndex = (endIndex + startIndex) >> 1;
            int value = offsets[middleIndex];
            if (offset == value)
            {
                startIndex = middleIndex;
                break;
            }

            if (offset < value)
                endIndex = middleIndex;
            else
                startIndex = middleIndex;
        }

        return startIndex;
    }
}
