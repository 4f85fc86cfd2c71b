/*
 * Caches pattern brushes keyed by the content of PatternStream fills, so a fill seen before can
 * reuse its brush. Only fills of type 2 are supported, which isSupported reports. contains, get
 * and add all build a key through toKey, which throws NotSupportedDetail for any other type, so
 * callers check isSupported first. Each key carries a hash computed once from the stream's bounds,
 * content bytes, offset, transform, color space and entries, and each stored entry wraps a key
 * with its brush.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.api.impl.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.api.impl.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.FillFormat;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.PatternEntry;
import com.belvovio.signature.internal.core.api.impl.internal.brushes.PatternStream;
import com.belvovio.signature.internal.core.api.impl.internal.collections.StringMap;
import com.belvovio.signature.internal.core.api.impl.internal.conversions.TypeHelper;
import com.belvovio.signature.internal.core.api.impl.internal.encoding.ByteEncoder;
import com.belvovio.signature.internal.core.api.impl.internal.utils.ByteHelper;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;

class PatternCache {
    /**
     * Maps each CacheKey to a CacheEntry holding that key and its brush.
     */
    private final StringMap cache = new StringMap();

    public static boolean isSupported(FillFormat fill) {
        if (2 == fill.getType()) {
            return true;
        }

        return false;
    }

    public boolean contains(FillFormat fill) {
        return cache.containsKey(toKey(fill));
    }

    /**
     * add refuses both unsupported fill types and a key already present, so each fill content is
     * stored at most once. Call contains or get first to reuse an existing brush.
     */
    public void add(FillFormat fill, PatternBrush brush) {
        if (2 != fill.getType()) {
            throw new NotSupportedDetail(StringHelper.format("{0} is not supported for caching.",
                    new Object[]{TypeHelper.toDisplayString(Integer.valueOf(fill.getType()))}));
        }

        CacheKey key = toKey(fill);
        if (cache.containsKey(key)) {
            throw new InvalidValueException("An element with the same key already exists.");
        }

        cache.add(key, new CacheEntry(key, brush));
    }

    /**
     * Returns null when no entry matches; an unsupported fill type throws rather than returning
     * null.
     */
    public PatternBrush get(FillFormat fill) {
        CacheKey key = toKey(fill);
        if (cache.containsKey(key)) {
            CacheEntry entry = (CacheEntry) cache.get(key);
            return entry.getBrush();
        }

        return null;
    }

    private static CacheKey toKey(FillFormat fill) {
        if (2 == fill.getType()) {
            PatternStream pattern = (PatternStream) fill;
            return new PatternKey(pattern);
        }

        throw new NotSupportedDetail(StringHelper.format("{0} is not supported for caching.",
                new Object[]{TypeHelper.toDisplayString(Integer.valueOf(fill.getType()))}));
    }

    private abstract static class CacheKey {}

    private static class PatternKey extends CacheKey {
        private PatternStream pattern;
        private int hash;

        /**
         * The hash is computed once here, so changing the stream afterward does not update it.
         */
        public PatternKey(PatternStream pattern) {
            this.pattern = pattern;

            int hourglassHash = pattern.getBounds().hashCode();

            int patternHash = 137;
            ByteEncoder encoder = new ByteEncoder();
            try {
                // Each content byte, read as 0 to 255, is folded in as 13 * hash XOR byte, with
                // int overflow wrapping. From the seed 137, a first byte of 65 gives 1781 ^ 65 =
                // 1716.
                byte[] patternBytes = encoder.getBytes(pattern.getContent());
                for (int i = 0, c = patternBytes.length; i < c; i++) {
                    patternHash = 13 * patternHash ^ ByteHelper.toUnsignedInt(patternBytes[i]);
                }
            } finally {
                encoder.dispose();
            }

            int offsetHash = FloatFormatter.getHashCode(pattern.getOffset());

            int matrixHash = pattern.getTransform().hashCode();

            int colorSpaceHash = pattern.getColorSpace();

            int entriesHash;
            // A null entries array hashes as -1, distinct from the seed 137 that an empty array
            // keeps.
            if (null != pattern.getEntries()) {
                entriesHash = 137;
                PatternEntry[] list = pattern.getEntries();
                for (int i = 0, c = list.length; i < c; i++) {
                    entriesHash = 13 * entriesHash ^ list[i].hashCode();
                }
            } else {
                entriesHash = -1;
            }

            // The six partial hashes are folded in a fixed order with the same 13 * hash XOR step,
            // so reordering these lines changes every key.
            hash = 137;
            hash = 13 * hash ^ hourglassHash;
            hash = 13 * hash ^ patternHash;
            hash = 13 * hash ^ offsetHash;
            hash = 13 * hash ^ matrixHash;
            hash = 13 * hash ^ colorSpaceHash;
            hash = 13 * hash ^ entriesHash;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares only the precomputed hashes, not the streams; anything that is not
            // a PatternKey is unequal.
            PatternKey obj = TypeHelper.safeCast(o, PatternKey.class);
            if (null == obj) {
                return false;
            }

            return NumberFormatter.areEqual(hash, obj.hash);
        }

    }

    private static class CacheEntry {
        private CacheKey key;
        private PatternBrush brush;

        public CacheEntry(CacheKey key, PatternBrush brush) {
            this.key = key;
            this.brush = brush;
        }

        public PatternBrush getBrush() {
            return brush;
        }
        public CacheKey getKey() {
            return key;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        /**
         * An entry equals either a CacheKey or another CacheEntry whose key equals its own. This
         * matches hashCode, which returns the key's hash.
         */
        @Override
        public boolean equals(Object o) {
            CacheKey key = TypeHelper.safeCast(o, CacheKey.class);

            if (null != key) {
                return CacheEntry.this.getKey().equals(key);
            }

            CacheEntry entry = TypeHelper.safeCast(o, CacheEntry.class);

            if (null != entry) {
                return getKey().equals(entry.getKey());
            }

            return false;
        }
    }

}
