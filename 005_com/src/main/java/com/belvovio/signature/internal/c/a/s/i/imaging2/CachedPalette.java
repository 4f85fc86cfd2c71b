/*
 * Memoizes the color-to-index lookups of a wrapped PaletteReader, while width, lengths, alpha and
 * getIndex pass straight through. The constructor picks the cache once, by palette width: a
 * HashMap up to 256 entries, a 16M-slot short table up to 65536, and an int table above that.
 * Cached results are never cleared, so later changes in the wrapped palette's answers are not
 * seen.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

import java.util.HashMap;
import java.util.Map;

public final class CachedPalette implements PaletteReader {
    private final PaletteReader palette;
    private final LookupBase cache;

    /**
     * Example: a 300-entry palette fails the 256 test and passes the 0x10000 one, so it gets
     * MediumLookup.
     */
    public CachedPalette(PaletteReader newPalette) {
        super();

        if (newPalette.getWidth() <= 256) {
            this.cache = new SmallLookup(newPalette);
        } else if (newPalette.getWidth() <= 0x10000) {
            this.cache = new MediumLookup(newPalette);
        } else {
            this.cache = new LargeLookup(newPalette);
        }

        this.palette = newPalette;
    }

    public int getWidth() {
        return this.palette.getWidth();
    }

    public int[] getLengths() {
        return this.palette.getLengths();
    }

    public boolean hasAlpha() {
        return this.palette.hasAlpha();
    }

    public int getValue(int i) {
        return this.cache.getValue(i);
    }

    public int getIndex(int index) {
        return this.palette.getIndex(index);
    }

    /**
     * Base of the cached lookups.
     */
    private static abstract class LookupBase {
        protected final PaletteReader palette;

        protected LookupBase(PaletteReader palette) {
            this.palette = palette;
        }

        public abstract int getValue(int i);
    }

    /**
     * Builds a 24-bit lookup table.
     */
    private static class LargeLookup
            extends LookupBase {
        /**
         * Both tables are allocated at construction, 16777216 slots each, whatever the palette's
         * size.
         */
        private final int[] values = new int[16777216];
        private final byte[] flags = new byte[16777216];

        public LargeLookup(PaletteReader palette) {
            super(palette);
        }

        public int getValue(int i) {
            // Only the low 24 bits pick the slot, so inputs that differ only in the top byte share
            // one cached result; a miss still asks the palette with the full i.
            int i1 = i & 0xFFFFFF;
            // A nonzero flag marks a filled slot, since 0 can be a real cached value.
            boolean val1 = TypeHelper.castToInt32(flags[i1], 6) > 0;

            if (val1) {
                return this.values[i1];
            } else {
                int value = this.palette.getValue(i);
                flags[i1] = 1;
                values[i1] = value;
                return value;
            }
        }
    }

    /**
     * Builds a 24-bit lookup table of short values.
     */
    private static class MediumLookup
            extends LookupBase {
        /**
         * Results are kept as unsigned 16-bit values, enough for every index of a palette with at
         * most 65536 entries.
         */
        private final short[] values = new short[16777216];
        private final byte[] flags = new byte[16777216];

        public MediumLookup(PaletteReader palette) {
            super(palette);
        }

        public int getValue(int i) {
            int i1 = i & 0xFFFFFF;
            boolean val = TypeHelper.castToInt32(flags[i1], 6) > 0;

            if (val) {
                // The mask undoes sign extension: 40000 is stored as the short -25536 and read
                // back as 40000.
                return this.values[i1] & 0xFFFF;
            } else {
                short value = TypeHelper.castToInt16(this.palette.getValue(i), 9);
                this.flags[i1] = 1;
                this.values[i1] = value;
                return value & 0xFFFF;
            }
        }
    }

    /**
     * Caches looked-up values in a map.
     */
    private static class SmallLookup
            extends LookupBase {
        private final Map<Integer, Integer> lookupMap = new HashMap<Integer, Integer>();

        public SmallLookup(PaletteReader palette) {
            super(palette);
        }

        /**
         * A null from the map means a miss; unlike the table caches, keys here are the full int.
         */
        public int getValue(int i) {
            Integer value = this.lookupMap.get(i);

            if (value == null) {
                value = this.palette.getValue(i);
                lookupMap.put(i, value);
            }

            return value;
        }
    }
}
