/*
 * Decorates a color palette with a memo of nearest-index lookups and passes every other query
 * straight to the wrapped palette. The constructor scans the entries once to choose a cache.
 * Translucent palettes cache by the full ARGB value and fully opaque ones by RGB only, and the
 * stored index width (byte, short or int) follows the entry count. Each cache asks the wrapped
 * palette on a miss and then keeps the answer, so a repeated color costs one dictionary lookup.
 * The caches reject all other palette methods, so only getNearestColorIndex reaches them.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.lib.graphics.imaging.system.collections.Generic.GenericDictionary;

public final class CachedPalette implements ColorPalette {
    private final ColorPalette palette;
    private final ColorPalette nearestIndexLookup;

    public CachedPalette(ColorPalette palette) {
        // Stops at the first entry whose top byte is not 255. For example, 0x80FF0000 has alpha
        // 128 and marks the palette translucent, while an empty palette counts as opaque.
        boolean hasAlpha = false;
        int[] args = palette.getArgb32Entries();
        for (int i = 0, j = args.length; i < j; i++) {
            int argb = args[i];
            int alpha = (argb >>> 24) & 255;
            if (alpha != 255) { hasAlpha = true; break; } 
        }
        // 256 and 65536 are the largest counts whose indexes fit unsigned in a byte and in a
        // short.
        if (palette.getEntriesCount() <= 256) {
            // Only the translucent caches go through wrap, which returns the bare palette if the
            // cache cannot be allocated; the opaque caches are constructed directly.
            nearestIndexLookup = hasAlpha ? ByteColorCache.wrap(palette) 
                                          : new MaskedDictionaryCache(palette); } 
        else 
        if (palette.getEntriesCount() <= 65536) {
            nearestIndexLookup = hasAlpha ? ShortColorCache.wrap(palette) 
                                          : new MaskedShortColorCache(palette); }
        else {
            nearestIndexLookup = hasAlpha ? IntColorCache.wrap(palette) 
                                          : new MaskedIntColorCache(palette); }
        this.palette = palette;
    }

    @Override
    public int getEntriesCount() {
        return palette.getEntriesCount();
    }

    @Override
    public int[] getArgb32Entries() {
        return palette.getArgb32Entries();
    }

    @Override
    public Color2[] getColors() {
        return palette.getColors();
    }

    @Override
    public boolean isCompactPalette() {
        return palette.isCompactPalette();
    }

    @Override
    public int getNearestColorIndex(int value) {
        return this.nearestIndexLookup.getNearestColorIndex(value);
    }

    @Override
    public int getArgb32Color(int blue) {
        return palette.getArgb32Color(blue);
    }

    @Override
    public Color2 getColor(int index) {
        return palette.getColor(index);
    }

    /**
     * Caches indexes as bytes keyed by the full ARGB value, so colors that differ only in alpha
     * are looked up separately.
     */
    private static class ByteColorCache extends ColorLookupBase {
        private final GenericDictionary<Integer, Byte> cache = new GenericDictionary<Integer, Byte>();

        public ByteColorCache(ColorPalette palette) {
            super(palette);
        }

        public static ColorPalette wrap(ColorPalette palette) {
            try {
                return new ByteColorCache(palette);
            } catch (OutOfMemoryError ex) {
                return palette;
            }
        }

        @Override
        public int getNearestColorIndex(int argb) {
            // A one-element array serves as the out parameter for tryGetValue; on a miss its
            // initial 0 is replaced by the palette's answer.
            Byte[] cached = {(byte) 0};
            boolean cacheMissed = !cache.tryGetValue(argb, cached);
            byte result = cached[0];
            if (cacheMissed) {
                // The cast keeps the low 8 bits, and the & 0xff below restores them as unsigned:
                // index 200 is stored as -56 and returned as 200.
                result = (byte) palette.getNearestColorIndex(argb);
                cache.addItem(argb, result);
            }
            return result & 0xff;
        }
    }

    private static class ShortColorCache extends ColorLookupBase {
        private GenericDictionary<Integer, Short> cache = new GenericDictionary<Integer, Short>();

        public ShortColorCache(ColorPalette palette) {
            super(palette);
        }

        public static ColorPalette wrap(ColorPalette palette) {
            try {
                return new ShortColorCache(palette);
            } catch (OutOfMemoryError ex) {
                return palette;
            }
        }

        @Override
        public int getNearestColorIndex(int argb) {
            Short[] cached = {(short) 0};
            boolean cacheMissed = !cache.tryGetValue(argb, cached);
            short result = cached[0];
            if (cacheMissed) {
                // Same round trip in 16 bits: index 40000 is stored as -25536 and returned as
                // 40000 by the & 0xffff.
                result = (short) palette.getNearestColorIndex(argb);
                cache.addItem(argb, result);
            }
            return result & 0xffff;
        }
    }

    /**
     * Palettes above 65536 entries keep full int indexes, so no masking is needed.
     */
    private static class IntColorCache extends ColorLookupBase {
        private GenericDictionary<Integer, Integer> cache = new GenericDictionary<Integer, Integer>();

        private IntColorCache(ColorPalette palette) {
            super(palette);
        }

        public static ColorPalette wrap(ColorPalette palette) {
            try {
                return new IntColorCache(palette);
            } catch (OutOfMemoryError ex) {
                return palette;
            }
        }

        @Override
        public int getNearestColorIndex(int argb) {
            Integer[] cached = {0};
            boolean cacheMissed = !cache.tryGetValue(argb, cached);
            int result = cached[0];
            if (cacheMissed) {
                result = palette.getNearestColorIndex(argb);
                cache.addItem(argb, result);
            }
            return result;
        }
    }

    /**
     * Used for opaque palettes of up to 256 entries, and keeps its map in a LookupTable rather
     * than a GenericDictionary.
     */
    private static class MaskedDictionaryCache extends ColorLookupBase {
        private LookupTable<Integer, Integer> cache = new LookupTable<Integer, Integer>();

        public MaskedDictionaryCache(ColorPalette palette) {
            super(palette);
        }

        @Override
        public int getNearestColorIndex(int argb) {
            // The cache key ignores the alpha channel.
            int key = argb & 16777215;
            Integer[] cached = {0};
            int result;
            if (!cache.tryGetValue(key, cached)) {
                // On a miss the full ARGB goes to the palette, but the result is stored under the
                // RGB key, so later colors with the same RGB and any alpha reuse it. The & 255
                // keeps the index in 0..255.
                result = palette.getNearestColorIndex(argb) & 255;
                cache.addItem(key, result);
            } else {
                result = cached[0];
            }

            return result;
        }
    }

    private static class MaskedShortColorCache extends ColorLookupBase {
        private GenericDictionary<Integer, Short> cache = new GenericDictionary<Integer, Short>();

        public MaskedShortColorCache(ColorPalette palette) {
            super(palette);
        }

        @Override
        public int getNearestColorIndex(int argb) {
            // 16777215 is 0xFFFFFF, which keeps the red, green and blue bytes and drops alpha, as
            // in MaskedDictionaryCache.
            int key = argb & 16777215;
            Short[] cached = {(short) 0};
            boolean cacheMissed = !cache.tryGetValue(key, cached);
            short result = cached[0];
            if (cacheMissed) {
                result = (short) palette.getNearestColorIndex(argb);
                cache.addItem(key, result);
            }
            return result & 0xffff;
        }
    }

    private static class MaskedIntColorCache extends ColorLookupBase {
        private GenericDictionary<Integer, Integer> cache = new GenericDictionary<Integer, Integer>();

        public MaskedIntColorCache(ColorPalette palette) {
            super(palette);
        }

        @Override
        public int getNearestColorIndex(int argb) {
            int key = argb & 16777215;
            Integer[] cached = {0};
            boolean cacheMissed = !cache.tryGetValue(key, cached);
            int result = cached[0];
            if (cacheMissed) {
                result = palette.getNearestColorIndex(argb);
                cache.addItem(key, result);
            }
            return result;
        }
    }

    /**
     * Holds the wrapped palette for the caches. Every palette method except getNearestColorIndex
     * throws NotSupportedException, so a cache is only usable through CachedPalette's lookup path.
     */
    private static abstract class ColorLookupBase implements ColorPalette {
        protected final ColorPalette palette;

        protected ColorLookupBase(ColorPalette palette) {
            this.palette = palette;
        }

        @Override
        public int getEntriesCount() {
            throw new NotSupportedException();
        }

        @Override
        public int[] getArgb32Entries() {
            throw new NotSupportedException();
        }

        @Override
        public Color2[] getColors() {
            throw new NotSupportedException();
        }

        @Override
        public boolean isCompactPalette() {
            throw new NotSupportedException();
        }

        @Override
        public int getArgb32Color(int blue) {
            throw new NotSupportedException();
        }

        @Override
        public Color2 getColor(int index) {
            throw new NotSupportedException();
        }
    }
}
