/*
 * Compares and searches strings for one culture. Each call first checks the option bits and any
 * null or empty input. The exact ordinal option values compare characters directly; every other
 * combination maps the option bits to a Collator strength and decomposition. The collator for that
 * pair comes from a static per-locale cache that is created lazily and shared by every instance
 * with the same locale id. Prefix, suffix and index searches are all built on compareRanges or
 * compareWithOptions, and sort keys use the same option-to-collator mapping.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.porting.shared.ms.System.StringUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;
import java.util.Map;

/**
 * Identity is the locale id alone: equals, hashCode and toString all use it, so two instances
 * built from different Culture objects with the same id are equal.
 */
public class CompareInfo {

    private Culture culture;
    private int localeId;
    /**
     * Stays null until the first collator lookup, then refers to the inner map of collatorCache
     * for this locale id, so it is shared rather than owned by this instance.
     */
    private Map<Pair<Integer, Integer>, Collator> collators;

    /**
     * Outer map is guarded by synchronizing on itself; each inner map is guarded by synchronizing
     * on that inner map.
     */
    private final static Map<Integer, Map<Pair<Integer, Integer>, Collator>> collatorCache = new HashMap<Integer, Map<Pair<Integer, Integer>, Collator>>();

    // Collator.getInstance() may return a shared instance
    private final static boolean needsClone = Collator.getInstance() == Collator.getInstance();

    private CompareInfo() {
    }

    /**
     * The locale id is read once here, so later changes to the culture's id are not seen by
     * caching or equality.
     */
    CompareInfo(Culture culture) {
        this.culture = culture;
        this.localeId = culture.getLcid();
    }

    /**
     * Returns one collator per (strength, decomposition) pair per locale id, creating and
     * configuring it on first request and returning the cached object afterwards.
     */
    private Collator getCollator(int strength, int decomposition) {
        if (collators == null) {
            synchronized (collatorCache) {
                if (collators == null) {
                    Map<Pair<Integer, Integer>, Collator> map = collatorCache.get(this.localeId);
                    if (map == null) {
                        // Three strengths times three decompositions give at most nine keys, so
                        // the capacity of 12 fits every combination.
                        map = new HashMap<Pair<Integer, Integer>, Collator>(12);
                        collatorCache.put(this.localeId, map);
                    }
                    collators = map;
                }
            }
        }
        // The inner map is a plain HashMap shared across instances, so lookup and insert must both
        // happen under its lock.
        synchronized (collators) {
            Pair<Integer, Integer> key = new Pair<Integer, Integer>(strength, decomposition);
            Collator collator = collators.get(key);
            if (collator == null) {
                // Create collator
                collator = Collator.getInstance(Culture.toLocale(culture));

                // Get instance is shared, but we need each instance to be unique
                if (needsClone) {
                    // Without the clone, setStrength and setDecomposition below would change an
                    // instance other callers also receive.
                    collator = (Collator) collator.clone();
                }

                // Set collator properties
                collator.setStrength(strength);
                collator.setDecomposition(decomposition);

                collators.put(key, collator);
            }
            return collator;
        }
    }

    // compareOptions takes the following values:
    // none, ignoreCase, ignoreNonSpace, ignoreSymbols, ignoreKanaType, ignoreWidth, 
    // stringSort, ordinalCasing, ordinal
    private int compareSubstrings(String string1, int offset1, int length1,
                                  String string2, int offset2, int length2,
                                  long compareOptions) 
    {
        // Callers must pass a valid range; compareRanges checks offsets and lengths before
        // reaching here, and compareWithOptions passes whole strings.
        String string1part = string1.substring(offset1, offset1 + length1);
        String string2part = string2.substring(offset2, offset2 + length2);

        // Ordinal compare mode (0x40000000), can ignore casing (0x10000000)
        if ((compareOptions == 1073741824L) || (compareOptions == 268435456L)) {
            return compareOrdinal(string1part, string2part, compareOptions == 268435456L);
        }

        // CompareOptions < -> Collator
        int strength;
        // ignore case (1) or ordinal ignore case (0x10000000)
        if (((compareOptions & 1L) == 1L)
         || ((compareOptions & 0x10000000L) == 268435456L))
        {
            // ignore non-space (2)
            if ((compareOptions & 2L) == 2L) {
                strength = Collator.PRIMARY;
            } else {
                strength = Collator.SECONDARY;
            }
        } else {
            strength = Collator.TERTIARY;
        }

        int decomposition;
        // ignore kana type (8), ignore symbols (4) or ignore width (0x10)
        if (((compareOptions & 8L) == 8L)
         || ((compareOptions & 4L) == 4L)
         || ((compareOptions & 0x10L) == 16L))
        {
            // Any of these three bits forces full decomposition, even when ignore non-space is
            // also set.
            decomposition = Collator.FULL_DECOMPOSITION;
        } else {
            if ((compareOptions & 2L) == 2L) {
                decomposition = Collator.CANONICAL_DECOMPOSITION;
            } else {
                decomposition = Collator.NO_DECOMPOSITION;
            }
        }

        Collator collator = getCollator(strength, decomposition);

        return collator.compare(string1part, string2part);
    }

    /**
     * Returns the difference of the first unequal chars, which is not limited to -1 or 1 (for "a"
     * against "c" it is -2); a shared prefix falls back to the sign of the length difference, so
     * "ab" against "abc" gives -1.
     */
    private int compareOrdinal(String string1, String string2, boolean ignoreCase) {
        if (ignoreCase) {
            // Both strings are uppercased with the invariant culture, so case folding does not
            // depend on this instance's locale.
            string1 = StringUtils.toUpper(string1, Culture.getInvariantCulture());
            string2 = StringUtils.toUpper(string2, Culture.getInvariantCulture());
        }

        int returnValue = 0;
        int i;
        for (i = 0; i < string1.length() && i < string2.length(); i++) {
            if (string1.charAt(i) != string2.charAt(i)) {
                returnValue = string1.charAt(i) - string2.charAt(i);
                break;
            }
        }

        if (returnValue == 0 && string1.length() != string2.length()) {
            returnValue = string1.length() - string2.length() > 0 ? 1 : -1;
        }

        return returnValue;
    }

    public int compare(String string1, String string2) {
        // Zero options means a TERTIARY collator with no decomposition, which is sensitive to case
        // and accents.
        return compareWithOptions(string1, string2, 0L);
    }

    public int compareWithOptions(String string1, String string2, long compareOptions) {
        // The mask keeps the low five bits and the three bits 0x10000000, 0x20000000 and
        // 0x40000000; any other bit makes the options invalid.
        if ((compareOptions & 0x7000001fL) != compareOptions) {
            throw new ArgumentException2("options");
        }
        // Null sorts before any non-null string, and two nulls compare equal.
        if (string1 == null) {
            if (string2 == null) {
                return 0;
            }
            return -1;
        }
        if (string2 == null) {
            return 1;
        }
        // Two empty strings return 0 without creating a collator.
        if (string1.length() == 0 && string2.length() == 0) {
            return 0;
        }
        return compareSubstrings(string1, 0, string1.length(), string2, 0, string2.length(), compareOptions);
    }

    public int compareRanges(String string1, int offset1, int length1,
                             String string2, int offset2, int length2,
                             long compareOptions) 
    {
        if ((compareOptions & 0x7000001fL) != compareOptions) {
            throw new ArgumentException2("options");
        }
        if (string1 == null) {
            if (string2 == null) {
                return 0;
            }
            return -1;
        }
        if (string2 == null) {
            return 1;
        }
        // An empty range on both sides returns 0 before the negative-value checks, so (offset 3,
        // length 0) against (offset -5, length 0) still yields 0.
        if ((string1.length() == 0 || (offset1 == string1.length()) || (length1 == 0)) && (string2.length() == 0 || (offset2 == string2.length()) || (length2 == 0))) {
            return 0;
        }
        if ((offset1 < 0) || (length1 < 0) || (offset2 < 0) || (length2 < 0)) {
            throw new ArgumentException2("Parameter name: Offsets and lengths must not be less than zero");
        }
        // An offset equal to the string length is allowed and means an empty range.
        if (offset1 > string1.length()) {
            throw new ArgumentException2("Parameter name: Offset1 is greater than or equal to the length of string1");
        }
        if (offset2 > string2.length()) {
            throw new ArgumentException2("Parameter name: Offset2 is greater than or equal to the length of string2");
        }
        if (length1 > string1.length() - offset1) {
            throw new ArgumentException2("Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");
        }
        if (length2 > string2.length() - offset2) {
            throw new ArgumentException2("Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");
        }

        return compareSubstrings(string1, offset1, length1, string2, offset2, length2, compareOptions);
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a CompareInfo, including null, is unequal.
        CompareInfo compareInfo = obj instanceof CompareInfo ? (CompareInfo) obj : null;
        if (compareInfo == null) {
            return false;
        }
        return compareInfo.localeId == localeId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only the locale id.
        return getLcid();
    }

    // compareOptions takes the following values:
    // none, ignoreCase, ignoreNonSpace, ignoreSymbols, ignoreKanaType, ignoreWidth, 
    // stringSort, ordinalCasing, ordinal
    public CollationKey getSortKey(String source, long compareOptions) {
        // CompareOptions < -> Collator
        int strength;
        // ignore case (1)
        if ((compareOptions & 1L) == 1L) {
            // ignore non-space (2)
            if ((compareOptions & 2L) == 2L) {
                // This mapping reads only bit 1 for case, and no option value selects ordinal
                // comparison here; the resulting key orders consistently only with keys from the
                // same collator.
                strength = Collator.PRIMARY;
            } else {
                strength = Collator.SECONDARY;
            }
        } else {
            strength = Collator.TERTIARY;
        }

        int decomposition;
        // ignore kana type (8), ignore symbols (4) or ignore width (0x10)
        if (((compareOptions & 8L) == 8L)
         || ((compareOptions & 4L) == 4L)
         || ((compareOptions & 0x10L) == 16L))
        {
            decomposition = Collator.FULL_DECOMPOSITION;
        } else {
            if ((compareOptions & 2L) == 2L) {
                decomposition = Collator.CANONICAL_DECOMPOSITION;
            } else {
                decomposition = Collator.NO_DECOMPOSITION;
            }
        }

        Collator collator = getCollator(strength, decomposition);

        return collator.getCollationKey(source);
    }

    public boolean isPrefix(String source, String prefix, long options) {
        if (source == null) {
            throw new ArgumentNullException2("source");
        }
        if (prefix == null) {
            throw new ArgumentNullException2("prefix");
        }
        // This mask is narrower than the one in compareRanges because it leaves out the 0x20000000
        // bit.
        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException2("options");
        }
        // Early return, because a prefix longer than source cannot fit in the range compared
        // below.
        if (source.length() < prefix.length()) {
            return false;
        }
        // Compares exactly prefix.length() chars from the start of source, so a collator match
        // that needs a different number of source chars is not reported.
        return this.compareRanges(source, 0, prefix.length(), prefix, 0, prefix.length(), options) == 0;
    }

    public boolean isSuffix(String source, String suffix, long options) {
        if (source == null) {
            throw new ArgumentNullException2("source");
        }
        if (suffix == null) {
            throw new ArgumentNullException2("suffix");
        }
        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException2("options");
        }
        if (source.length() < suffix.length()) {
            return false;
        }
        // The range is the last suffix.length() chars of source, so for source "report" and suffix
        // "rt" it starts at offset 4.
        return this.compareRanges(source, source.length() - suffix.length(), suffix.length(), suffix, 0, suffix.length(), options) == 0;
    }

    public int indexOf(String source, String value) {
        return indexOfWithOptions(source, value, 0, source.length(), 0L);
    }

    public int indexOfInRange(String source, String value, int startIndex, int count) {
        return indexOfWithOptions(source, value, startIndex, count, 0L);
    }

    public int indexOfWithOptions(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException2("source");
        }
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        // The search window must fit inside source: for a source of length 10 and startIndex 4,
        // count may be at most 6.
        if (count < 0 || source.length() - startIndex < count) {
            throw new ArgumentOutOfRangeException2("count");
        }
        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException2("options");
        }
        // An empty value is reported as found at startIndex, even when count is 0.
        if (value.length() == 0) {
            return startIndex;
        }
        if (count == 0) {
            return -1;
        }
        // When the lengths are equal only one window is possible, so a single range comparison
        // decides.
        if (source.length() == value.length()) {
            return this.compareRanges(source, startIndex, count, value, 0, value.length(), options) == 0 ? startIndex : -1;
        }
        // Each position takes up to value.length() chars, fewer near the end, and compares them
        // whole. For "abcdef", "cd", start 0, count 6, position 2 yields "cd" and returns 2. The
        // window must also end within startIndex + count.
        for (int i = startIndex; i < startIndex + count; i++) {
            int length = value.length();
            int result = compareWithOptions(StringUtils.substring(source, i, Math.min(length, source.length() - i)),
                    value, options);
            if (result == 0 && i >= startIndex && i + length <= count + startIndex) {
                return i;
            }
        }

        return -1;
    }

    public int lastIndexOf(String source, String value, int startIndex, int count) {
        return lastIndexOfWithOptions(source, value, startIndex, count, 0L);
    }

    public int lastIndexOfWithOptions(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException2("source");
        }
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException2("startIndex");
        }
        // The window runs backward from startIndex over count positions, so startIndex - count may
        // reach -1 but go no lower.
        if (count < 0 || startIndex - count < -1) {
            throw new ArgumentOutOfRangeException2("count");
        }
        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException2("options");
        }
        if (count == 0) {
            return -1;
        }
        int length = value.length();
        if (length == 0) {
            return startIndex;
        }
        if (source.length() == value.length()) {
            return compareWithOptions(source, value, options) == 0 ? 0 : -1;
        }
        // Walks from startIndex downward. A hit counts only if the whole value ends at or before
        // startIndex and value is no longer than count.
        for (int i = startIndex; i > startIndex - count; i--) {
            int length2 = value.length();
            int result = compareWithOptions(StringUtils.substring(source, i, Math.min(length2, source.length() - i)),
                    value, options);
            if (result == 0 && i <= startIndex && i >= startIndex - count
             && i + length2 - 1 <= startIndex && length <= count)
            {
                return i;
            }
        }

        return -1;
    }

    @Override
    public String toString() {
        return "CompareInfo - " + localeId;
    }

    public int getLcid() {
        return localeId;
    }

    /**
     * Key type for the collator maps. Its equals and hashCode depend on both elements, so keys
     * built separately from equal values find the same entry.
     */
    private class Pair<A, B> {
        private A first;
        private B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;

            Pair<?, ?> pair = (Pair<?, ?>) o;
            return (this.first.equals(pair.first) && this.second.equals(pair.second));
        }

        @Override
        public int hashCode() {
            // With TERTIARY (2) and NO_DECOMPOSITION (0), the hash is 31 * 2 + 0 = 62.
            return 31 * first.hashCode() + second.hashCode();
        }
    }
}
