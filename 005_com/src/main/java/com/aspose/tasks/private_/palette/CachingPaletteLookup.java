/*
 * Finds the palette index nearest to an ARGB color and remembers each answer by color, so a
 * repeated color costs one map lookup instead of a palette scan.
 */
package com.aspose.tasks.private_.palette;

import com.aspose.tasks.private_.imaging.PaletteLookup;

import java.util.HashMap;
import java.util.Map;

public class CachingPaletteLookup extends PaletteLookup {
    private final int[] palette;
    /**
     * Gains one entry per distinct color queried; this class never removes entries.
     */
    private final Map<Integer, Integer> cache = new HashMap<Integer, Integer>();

    public CachingPaletteLookup(int[] palette) {
        super(palette);
        this.palette = palette;
    }

    @Override
    public int findNearest(int argb) {
        Integer idx = cache.get(argb);
        if (idx == null) {
            idx = computeNearestIndex(argb);
            cache.put(argb, idx);
        }
        return idx;
    }

    /**
     * Linear scan over the palette; an exact ARGB match stops it at once. Ties keep the earlier
     * index because only a strictly smaller distance wins, and an empty palette yields 0.
     */
    private int computeNearestIndex(int argb) {
        int a = argb >> 24 & 0xff;
        int r = argb >> 16 & 0xff;
        int g = argb >> 8 & 0xff;
        int b = argb & 0xff;

        int idx = 0;
        int distance = Integer.MAX_VALUE;

        int[] palette = this.palette;
        for (int i = 0; i < palette.length; i++) {
            int c = palette[i];
            if (argb == c) {
                idx = i;
                break;
            } else {
                // Partial sums of squared differences are checked against the best distance so
                // far, e.g. target red 100 against palette red 110 gives 100, so with a best of 50
                // green, blue and alpha are skipped.
                int dr = (c >> 16 & 0xff) - r;
                int dr2 = dr * dr;
                if (dr2 < distance) {
                    int dg = (c >> 8 & 0xff) - g;
                    int drg2 = dr2 + dg * dg;
                    if (drg2 < distance) {
                        int db = (c & 0xff) - b;
                        int drgb2 = drg2 + db * db;
                        if (drgb2 < distance) {
                            // c >>> 24 gives the palette alpha as 0 to 255 without sign extension,
                            // matching a taken with & 0xff.
                            int da = (c >>> 24) - a;
                            int dist = drgb2 + da * da;
                            if (dist < distance) {
                                distance = dist;
                                idx = i;
                            }
                        }
                    }
                }
            }
        }
        return idx;
    }
}
