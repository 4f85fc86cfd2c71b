/*
 * Wraps a color palette so that nearest-color lookups are memoized, while every other palette
 * query goes straight to the wrapped source. The constructor picks one of six caches by entry
 * count and by whether any entry is translucent: up to 256 entries store indices as bytes, up to
 * 65536 as shorts, and larger palettes as ints. Opaque palettes key the cache on RGB bits only and
 * translucent ones on the full ARGB value. The translucent variants fall back to the uncached
 * source when building the cache runs out of memory.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.cad.Color2;
import com.belvovio.signature.internal.cad.ColorPalette;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.collections.generic.FillFormat;

public final class PaletteIndexer implements ColorPalette
{
    private final ColorPalette source;
    private final ColorPalette indexer;

    public PaletteIndexer(final ColorPalette source)
    {
        boolean hasAlpha = false;

        // The scan stops at the first entry with alpha below 255; an empty palette counts as fully
        // opaque.
        for (final Color2 color : source.toColors())
        {
            if ((color.getA() & 0xFF) != 0xFF)
            {
                hasAlpha = true;
                break;
            }
        }

        // Palettes with translucent entries keep the alpha channel in the cache key
        // and fall back to the uncached palette when the cache cannot be allocated.
        if (source.getEntriesCount() <= 0x100)
        {
            // Up to 0x100 entries give indices 0 to 255, which fit an unsigned byte.
            if (hasAlpha)
            {
                indexer = SafeByteIndexCache.tryCreate(source);
            }
            else
            {
                indexer = new ByteIndexCache(source);
            }
        }
        else if (source.getEntriesCount() <= 0x10000)
        {
            // Up to 0x10000 entries give indices 0 to 65535, which fit an unsigned short.
            if (hasAlpha)
            {
                indexer = SafeShortIndexCache.tryCreate(source);
            }
            else
            {
                indexer = new ShortIndexCache(source);
            }
        }
        else if (hasAlpha)
        {
            indexer = SafeIntIndexCache.tryCreate(source);
        }
        else
        {
            indexer = new IntIndexCache(source);
        }

        this.source = source;
    }

    @Override
    public int getEntriesCount()
    {
        return this.source.getEntriesCount();
    }

    @Override
    public int[] getArgb32Entries()
    {
        return this.source.getArgb32Entries();
    }

    @Override
    public Color2[] toColors()
    {
        return this.source.toColors();
    }

    @Override
    public int getNearestColorIndex(int argbColor)
    {
        // Only nearest-color lookups go through the cache. When tryCreate fell back, indexer is
        // the source itself and the call is uncached.
        return this.indexer.getNearestColorIndex(argbColor);
    }

    @Override
    public int getArgb32Color(int index)
    {
        return this.source.getArgb32Color(index);
    }

    /**
     * Keys on the full ARGB value, so colors that differ only in alpha are looked up separately.
     * Indices are kept as signed bytes and unmasked on return.
     */
    private static class SafeByteIndexCache extends IndexCacheBase
    {
        private final FillFormat<Integer, Byte> cache = new FillFormat<Integer, Byte>();

        public SafeByteIndexCache(ColorPalette source)
        {
            super(source);
        }

        /**
         * If building the cache object throws OutOfMemoryError, the source palette is returned
         * instead, so the caller still gets a working palette, just without caching.
         */
        public static ColorPalette tryCreate(ColorPalette source)
        {
            try
            {
                return new SafeByteIndexCache(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final int key = argbColor;
            byte byteValue = 0;

            {
                Byte[] tmp = new Byte[] { byteValue };
                // tmp acts as an out parameter: on a hit tmp[0] holds the cached index, and on a
                // miss the index is computed from source and stored under key.
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                byteValue = tmp[0];
                if (missing)
                {
                    byteValue = (byte)source.getNearestColorIndex(argbColor);
                    // The cache gains one entry per distinct key looked up.
                    this.cache.addItem(key, byteValue);
                }
            }

            // Masking undoes the sign of the stored byte: index 200 is stored as -56 and comes
            // back as 200.
            return byteValue & 0xFF;
        }
    }

    private static class SafeShortIndexCache extends IndexCacheBase
    {
        private FillFormat<Integer, Short> cache = new FillFormat<Integer, Short>();

        public SafeShortIndexCache(ColorPalette source)
        {
            super(source);
        }

        @SuppressWarnings("ConstantConditions")
        public static ColorPalette tryCreate(ColorPalette source)
        {
            try
            {
                return new SafeShortIndexCache(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final Integer key = argbColor;
            Short shortValue = 0;

            {
                Short[] tmp = new Short[]{ shortValue };
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                shortValue = tmp[0];
                if (missing)
                {
                    shortValue = (short)source.getNearestColorIndex(argbColor);
                    this.cache.addItem(key, shortValue);
                }
            }

            // Index 40000 is stored as the short -25536, and the 0xFFFF mask returns 40000.
            return shortValue & 0xFFFF;
        }
    }

    /**
     * Keeps indices as Integer, so no masking is needed for palettes above 65536 entries.
     */
    private static class SafeIntIndexCache extends IndexCacheBase
    {
        private FillFormat<Integer, Integer> cache = new FillFormat<Integer, Integer>();

        private SafeIntIndexCache(ColorPalette source)
        {
            super(source);
        }

        @SuppressWarnings("ConstantConditions")
        public static ColorPalette tryCreate(ColorPalette source)
        {
            try
            {
                return new SafeIntIndexCache(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final Integer key = argbColor;
            Integer intValue = 0;

            {
                Integer[] tmp = new Integer[]{ intValue };
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                intValue = tmp[0];
                if (missing)
                {
                    intValue = source.getNearestColorIndex(argbColor);
                    this.cache.addItem(key, intValue);
                }
            }

            return intValue;
        }
    }

    /**
     * Used for opaque palettes, so the key drops the alpha byte: 0x80FF0000 and 0xFFFF0000 share
     * key 0x00FF0000, and the index computed for whichever arrives first is reused for both.
     */
    private static class ByteIndexCache extends IndexCacheBase
    {
        private FillFormat<Integer, Byte> cache = new FillFormat<Integer, Byte>();

        public ByteIndexCache(ColorPalette source)
        {
            super(source);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final Integer key = argbColor & 0x00FFFFFF;
            byte byteValue = 0;

            {
                Byte[] tmp = new Byte[]{ byteValue };
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                byteValue = tmp[0];
                if (missing)
                {
                    byteValue = (byte)source.getNearestColorIndex(argbColor);
                    this.cache.addItem(key, byteValue);
                }
            }

            return byteValue & 0xFF;
        }
    }

    /**
     * Same RGB-only keying as ByteIndexCache, with indices stored as shorts for palettes of up to
     * 65536 entries.
     */
    private static class ShortIndexCache extends IndexCacheBase
    {
        private FillFormat<Integer, Short> cache = new FillFormat<Integer, Short>();

        public ShortIndexCache(ColorPalette source)
        {
            super(source);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final Integer key = argbColor & 0x00FFFFFF;
            Short shortValue = 0;

            {
                Short[] tmp = new Short[]{ shortValue };
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                shortValue = tmp[0];
                if (missing)
                {
                    shortValue = (short)source.getNearestColorIndex(argbColor);
                    this.cache.addItem(key, shortValue);
                }
            }

            return shortValue & 0xFFFF;
        }
    }

    /**
     * Same RGB-only keying for palettes above 65536 entries, with indices stored unmasked as
     * Integer.
     */
    private static class IntIndexCache extends IndexCacheBase
    {
        private FillFormat<Integer, Integer> cache = new FillFormat<Integer, Integer>();

        public IntIndexCache(ColorPalette source)
        {
            super(source);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public int getNearestColorIndex(int argbColor)
        {
            final Integer key = argbColor & 0x00FFFFFF;
            Integer intValue = 0;

            {
                Integer[] tmp = new Integer[]{ intValue };
                final boolean missing = !this.cache.tryGetValue(key, tmp);
                intValue = tmp[0];
                if (missing)
                {
                    intValue = source.getNearestColorIndex(argbColor);
                    this.cache.addItem(key, intValue);
                }
            }

            return intValue;
        }
    }

    /**
     * Gives each cache its source palette. Every palette method except getNearestColorIndex throws
     * NotImplementedException, so a cache is only usable through PaletteIndexer, which sends those
     * calls to source.
     */
    private static abstract class IndexCacheBase implements ColorPalette
    {
        protected final ColorPalette source;

        protected IndexCacheBase(ColorPalette source)
        {
            this.source = source;
        }

        @Override
        public int getEntriesCount()
        {
            throw new NotImplementedException();
        }

        @Override
        public int[] getArgb32Entries()
        {
            throw new NotImplementedException();
        }

        @Override
        public Color2[] toColors()
        {
            throw new NotImplementedException();
        }

        @Override
        public int getArgb32Color(int index)
        {
            throw new NotImplementedException();
        }
    }
}
