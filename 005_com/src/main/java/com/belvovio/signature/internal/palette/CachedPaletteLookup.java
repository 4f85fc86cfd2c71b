/*
 * Finds the palette index for an ARGB color and remembers each answer in a map, so a color that
 * recurs is searched only once. A miss runs a linear nearest-color search over the palette by
 * squared distance across all four channels. The map has no size limit and keeps an entry for each
 * distinct color asked for.
 */
package com.belvovio.signature.internal.palette;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PaletteLookup;

import java.util.HashMap;
import java.util.Map;

public class CachedPaletteLookup extends PaletteLookup
{
    /**
     * Held by reference; changing the array after lookups leaves earlier cached answers unchanged.
     */
    private final int[] palette;
    private final Map<Integer, Integer> cache = new HashMap<>();

    public CachedPaletteLookup(int[] palette)
    {
        super(palette);
        this.palette = palette;
    }

    @Override
    public int indexOf(int argb)
    {
        Integer result = cache.get(argb);
        if (result == null)
        {
            result = findNearest(argb);
            cache.put(argb, result);
        }
        return result;
    }

    // Nearest palette entry by squared ARGB distance; an exact match ends the search.
    private int findNearest(int argb)
    {
        int a = (argb >> 24) & 0xff;
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        int idx = 0;
        int md = Integer.MAX_VALUE;
        // An empty palette returns index 0, and ties keep the earliest entry because only a
        // strictly smaller distance replaces the best.
        for (int i = 0; i < palette.length; i++)
        {
            int _c = palette[i];
            if (_c == argb)
            {
                idx = i;
                break;
            }
            // The distance is summed one channel at a time and checked against the best so far
            // after each channel, so a distant entry is abandoned early.
            int d = ((_c >> 16) & 0xff) - r;
            d *= d;
            if (d < md)
            {
                d += (((_c >> 8) & 0xff) - g) * (((_c >> 8) & 0xff) - g);
                if (d < md)
                {
                    d += ((_c & 0xff) - b) * ((_c & 0xff) - b);
                    if (d < md)
                    {
                        // Alpha is read with an unsigned shift; palette 0xFF000000 and 0xFFFFFFFF
                        // with color 0xFF202020 give 3072 against 149187, so index 0 wins.
                        d += ((_c >>> 24) - a) * ((_c >>> 24) - a);
                        if (d < md)
                        {
                            idx = i;
                            md = d;
                        }
                    }
                }
            }
        }
        return idx;
    }
}
