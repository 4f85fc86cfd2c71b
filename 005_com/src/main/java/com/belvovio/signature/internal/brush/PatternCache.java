/*
 * Caches PDF patterns keyed by a brush and a matrix, so that an equal pattern can be reused. Only
 * brushes of kind 2, handled as BinaryElement, can form a key. contains, put and get all go
 * through createKey, which throws NotSupportedException for other kinds, so callers check
 * isSupported first. A key reduces to one int folded from the brush's settings, a digest of its
 * data, its min value, transform, type and colors, and the matrix; two keys are equal when those
 * ints match.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.crypto.transform.Transformer;
import com.belvovio.signature.internal.dotnet.System.ByteHelper;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.BrushType;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.matrix.Matrix;

public class PatternCache
{
    /**
     * Each entry is stored under the same key it carries.
     */
    private final Dictionary2<CacheKey, CacheEntry> cache = new Dictionary2();

    /**
     * Mirrors createKey: true for kind 2 and false for every other kind.
     */
    public static boolean isSupported(Brush2 brush)
    {
        switch (brush.getKind())
        {
            case 2:
                return true;
            default:
                return false;
        }
    }

    public final void clear()
    {
        this.cache.clear();
    }

    public final boolean contains(Brush2 brush, Matrix matrix)
    {
        return this.cache.containsKey(createKey(brush, matrix));
    }

    /**
     * A key already present throws ArgumentException2 rather than replacing the entry, so check
     * contains first when a repeat is possible.
     */
    public final void put(Brush2 brush, final Pattern2 pattern, Matrix matrix)
    {
        if (2 != brush.getKind())
        {
            throw new NotSupportedException(StringUtils.format("{0} is not supported for caching.", EnumUtils.formatEnum(BrushType.class, brush.getKind())));
        }

        CacheKey key = createKey(brush, matrix);
        if (cache.containsKey(key))
        {
            throw new ArgumentException2("An element with the same key already exists.");
        }

        cache.addItem(key, new CacheEntry(key, pattern));
    }

    /**
     * Returns the cached pattern, or null when no entry has an equal key.
     */
    public final Pattern2 get(Brush2 brush, Matrix matrix)
    {
        CacheKey key = createKey(brush, matrix);

        CacheEntry[] outValue1 = new CacheEntry[] { null };
        boolean hasValue = cache.tryGetValue(key, outValue1);
        CacheEntry value = outValue1[0];

        if (hasValue)
        {
            return value.getValue();
        }

        return null;
    }

    private static CacheKey createKey(Brush2 brush, Matrix matrix)
    {
        if (2 == brush.getKind())
        {
            return new PatternKey((BinaryElement)brush, matrix);
        }

        throw new NotSupportedException(StringUtils.format("{0} is not supported for caching.", EnumUtils.formatEnum(BrushType.class, brush.getKind())));
    }

    /**
     * equals passes o through tryCast to matches; PatternKey.matches returns false when the
     * argument is not a PatternKey.
     */
    private static abstract class CacheKey
    {
        protected abstract boolean matches(CacheKey other);

        @Override
        public boolean equals(Object o)
        {
            return matches(TypeHelper.tryCast(o, CacheKey.class));
        }
    }

    private static class PatternKey extends CacheKey
    {
        private BinaryElement pattern;
        private int hash;

        public PatternKey(BinaryElement pattern, Matrix matrix)
        {
            this.pattern = pattern;

            // The data is first digested by the Transformer. Each digest byte is then folded in as
            // h = 13*h ^ byte, starting from 137. For example, bytes 1 and 2 give 137 → 1780 →
            // 23142. Overflow wraps as int arithmetic.
            int dataHash;
            int settingsHash = pattern.getSettings().hashCode();

            dataHash = 137;
            // A Transformer is obtained for each key and disposed even if hashing throws.
            Transformer transformer = Transformer.getInstance();
            try
            {
                byte[] hash = transformer.computeHash(pattern.getData());
                byte[] tempData = hash;
                // i only counts down; idx walks the array from its first element.
                for (int i = tempData.length - 1, idx = 0; i >= 0; i--, idx++)
                {
                    byte elem = tempData[idx];
                    byte b = elem;
                    dataHash = ((13 * dataHash) ^ ByteHelper.toUnsignedInt(b));
                }
            }
            finally
            {
                if (transformer != null)
                    transformer.dispose();
            }

            int minValueHash = DoubleUtils.hashFloat(pattern.getMinValue());
            int transformHash = pattern.getTransform().hashCode();
            int matrixHash = matrix.hashCode();
            int typeHash = EnumUtils.toInt(pattern.getType());

            // -1 marks a brush with no color array. An empty array differs: it leaves 137.
            int itemsHash;
            if (pattern.getItems() != null)
            {
                itemsHash = 137;
                Color2[] tempItems = pattern.getItems();
                for (int i = tempItems.length - 1, idx = 0; i >= 0; i--, idx++)
                {
                    Color2 elem = tempItems[idx];
                    itemsHash = (13 * itemsHash) ^ elem.hashCode();
                }
            }
            else
            {
                itemsHash = -1;
            }

            // The seven part hashes are folded the same way, in this fixed order.
            hash = 137;
            hash = (13 * hash) ^ settingsHash;
            hash = (13 * hash) ^ dataHash;
            hash = (13 * hash) ^ minValueHash;
            hash = (13 * hash) ^ transformHash;
            hash = (13 * hash) ^ matrixHash;
            hash = (13 * hash) ^ typeHash;
            hash = (13 * hash) ^ itemsHash;
        }

        /**
         * Keys match when the other is a PatternKey with the same combined hash; the stored
         * pattern reference is never compared.
         */
        @Override
        protected boolean matches(CacheKey other)
        {
            PatternKey len = TypeHelper.tryCast(other, PatternKey.class);
            if (ObjectHelper.referenceEquals(null, len))
            {
                return false;
            }

            return Int32Helper.equals(hash, len.hash);
        }

        @Override
        public int hashCode()
        {
            return hash;
        }

    }

    /**
     * Pairs a pattern with its key. Hash and equality come from the key, so an entry equals its
     * own key or any entry whose key is equal.
     */
    private static class CacheEntry
    {
        private CacheKey key;
        private Pattern2 value;

        public CacheEntry(CacheKey key, Pattern2 value)
        {
            this.key = key;
            this.value = value;
        }

        public final Pattern2 getValue()
        {
            return this.value;
        }

        public final CacheKey getKey()
        {
            return this.key;
        }

        @Override
        public int hashCode()
        {
            return key.hashCode();
        }

        @Override
        public boolean equals(Object obj)
        {
            CacheKey k2 = TypeHelper.tryCast(obj, CacheKey.class);
            if (!ObjectHelper.referenceEquals(null, k2))
            {
                return getKey().equals(k2);
            }

            CacheEntry en2 = TypeHelper.tryCast(obj, CacheEntry.class);
            if (!ObjectHelper.referenceEquals(null, en2))
            {
                return getKey().equals(en2.getKey());
            }

            return false;
        }
    }
}
