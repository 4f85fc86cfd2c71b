/*
 * Compares and searches strings for one culture's locale id using java.text.Collator. A long of
 * option bits sets the collator's strength and decomposition on a fresh clone for each call, and
 * two exact option values switch to a char-by-char comparison instead. The collator for a locale
 * id is kept in a static map guarded by cacheLock, so instances with the same id share it. Range,
 * prefix, suffix and search methods validate their arguments, then funnel into compareRange or
 * compareWithOptions, and from there into compareRangeCollator.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.exceptions.ArgumentException;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.array.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.internal.text2.StringUtil;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;

/**
 * Culture-aware string comparison keyed by locale id. Every comparison and sort key goes through
 * a copy of one collator shared by all instances with the same id.
 */
public class CompareInfo {

    private CalendarProvider culture;
    private int localeId;
    /**
     * Filled lazily by getCollator and then reused for the life of this instance.
     */
    private Collator collator;

    /**
     * Shared by all instances and threads; every get and put is done while holding cacheLock.
     */
    private static HashMap<Integer, Collator> collatorCache = new HashMap<Integer, Collator>();
    private static final Object cacheLock = new Object();

    /**
     * Leaves culture null and localeId 0.
     */
    private CompareInfo() {
    }

    CompareInfo(CalendarProvider culture) {
        this.culture = culture;
        this.localeId = culture.getLcid();
    }

    /**
     * A cache hit fills the instance field; on a miss the collator is built from the culture's
     * locale. Either way the result is stored back under this locale id, so later instances with
     * the same id reuse it.
     */
    private Collator getCollator() {
      	if (collator == null) {
            synchronized (cacheLock) {
                collator = collatorCache.get(this.localeId);
            }
            if (collator == null) {
                collator = Collator.getInstance(CalendarProvider.getLocale(this.culture));
            }
            synchronized (cacheLock) {
                collatorCache.put(this.localeId, collator);
            }
        }
        return collator;
    }

    private int compareRangeCollator(String string1, int offset1, int length1, String string2, int offset2, int length2, long options) {
        // Both ranges are cut out before any comparison; callers have already checked offsets and
        // lengths against the string lengths.
        String sub1 = string1.substring(offset1, offset1 + length1);
        String sub2 = string2.substring(offset2, offset2 + length2);

        // These two exact option values compare ordinally instead of through the collator
        if (options == 0x40000000L || options == 0x10000000L) {
            // The first value compares case-sensitively and the second ignoring case, both by char
            // code rather than collation order.
            return compareInternal(sub1, sub2, options == 0x10000000L);
        }

        // The default 2 equals Collator.TERTIARY. If bit 1 or bit 0x10000000 is set, the strength
        // drops to PRIMARY when bit 2 is also set, or to SECONDARY otherwise: options 3 give
        // PRIMARY and options 1 give SECONDARY.
        int strength = 2;
        if ((options & 1L) == 1L ||
            (options & 0x10000000L) == 0x10000000L) {
            if ((options & 2L) == 2L) {
                strength = Collator.PRIMARY;
            } else {
                strength = Collator.SECONDARY;
            }
        }

        // Any of bits 0x10, 8 or 4 selects full decomposition, and bit 2 alone selects canonical;
        // options 2 therefore give TERTIARY strength with canonical decomposition.
        int decomposition = Collator.NO_DECOMPOSITION;
        if ((options & 0x10L) == 0x10L ||
            (options & 8L) == 8L ||
            (options & 4L) == 4L) {
            decomposition = Collator.FULL_DECOMPOSITION;
        } else if ((options & 2L) == 2L) {
            decomposition = Collator.CANONICAL_DECOMPOSITION;
        }

        // Strength and decomposition are set on a copy of the shared collator on every call, so
        // settings from other calls never carry over.
        Collator collator = (Collator) getCollator().clone();
        collator.setStrength(strength);
        collator.setDecomposition(decomposition);

        return collator.compare(sub1, sub2);
    }

    /**
     * Returns the difference of the first pair of unequal chars, which can be any size ("abc" vs
     * "abd" gives -1, "a" vs "z" gives -25). If one string is a prefix of the other, the result is
     * -1 or 1 by length. Case folding upper-cases both strings with the current default locale,
     * not this instance's culture.
     */
    private int compareInternal(String string1, String string2, boolean ignoreCase) {
        if (ignoreCase) {
            string1 = StringUtil.toUpperCulture(string1, CalendarProvider.getCurrentLocale());
            string2 = StringUtil.toUpperCulture(string2, CalendarProvider.getCurrentLocale());
        }

        int result = 0;

        for (int i = 0; i < string1.length() && i < string2.length(); i++) {
            if (string1.charAt(i) != string2.charAt(i)) {
                result = string1.charAt(i) - string2.charAt(i);
                break;
            }
        }

        if (result == 0) {
            if (string1.length() != string2.length()) {
                result = string1.length() - string2.length() > 0 ? 1 : -1;
            }
        }

        return result;
    }

    public int compare(String string1, String string2) {
        return compareWithOptions(string1, string2, 0);
    }

    /**
     * The mask 0x7000001F allows bits 1 through 0x10 and bits 0x10000000, 0x20000000 and
     * 0x40000000; any other bit throws. A null sorts before any non-null string, two nulls are
     * equal, and two empty strings return 0 without touching the collator.
     */
    public int compareWithOptions(String string1, String string2, long options) {
        if ((options & 0x7000001fL) != options) {
            throw new ArgumentException("options");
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

        if (string1.length() == 0 && string2.length() == 0) {
            return 0;
        }

        return compareRangeCollator(string1, 0, string1.length(), string2, 0, string2.length(), options);
    }

    /**
     * The empty-range test comes before the offset and length checks, so two empty ranges give 0.
     * An offset equal to the string length is accepted and makes that range empty.
     */
    public int compareRange(String string1, int offset1, int length1, String string2, int offset2, int length2, long options) {
        if ((options & 0x7000001fL) != options) {
            throw new ArgumentException("options");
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

        if ((string1.length() == 0 || offset1 == string1.length() || length1 == 0) && (string2.length() == 0 || offset2 == string2.length() || length2 == 0)) {
            return 0;
        }

        if (offset1 < 0 || length1 < 0 || offset2 < 0 || length2 < 0) {
            throw new ArgumentException("Parameter name: Offsets and lengths must not be less than zero");
        }

        if (offset1 > string1.length()) {
            throw new ArgumentException("Parameter name: Offset1 is greater than or equal to the length of string1");
        }

        if (offset2 > string2.length()) {
            throw new ArgumentException("Parameter name: Offset2 is greater than or equal to the length of string2");
        }

        if (length1 > string1.length() - offset1) {
            throw new ArgumentException("Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");
        }

        if (length2 > string2.length() - offset2) {
            throw new ArgumentException("Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");
        }

        return compareRangeCollator(string1, offset1, length1, string2, offset2, length2, options);
    }

    @Override
    public boolean equals(Object obj) {
        CompareInfo other = (obj instanceof CompareInfo) ? (CompareInfo) obj : null;
        if (other == null) {
            return false;
        }
        return other.localeId == this.localeId;
    }

    @Override
    public int hashCode() {
        // Uses the same locale id as equals, so equal instances hash alike.
        return (getLcid());
    }

    /**
     * Maps strength differently from compareRangeCollator. Without bit 1 it is TERTIARY; with bit
     * 1 it is PRIMARY if bit 2 is set and SECONDARY otherwise. Bit 0x10000000 does not affect
     * strength and there is no ordinal path. The initial 0 for decomposition is NO_DECOMPOSITION.
     */
    public java.text.CollationKey getSortKey(String source, long options) {
        int strength = 1;
        
        if ((options & 1) == 1) {
            if ((options & 2) == 2) {
                strength = 0;
            } else {
                strength = 1;
            }
        } else {
            strength = 2;
        }

        int decomposition = 0;
        if ((options & 8) == 8 || (options & 4) == 4 || (options & 16) == 16) {
            decomposition = Collator.FULL_DECOMPOSITION;
        } else if ((options & 2) == 2) {
            decomposition = Collator.CANONICAL_DECOMPOSITION;
        }

        Collator collator = (Collator) getCollator().clone();
        collator.setStrength(strength);
        collator.setDecomposition(decomposition);
        return collator.getCollationKey(source);
    }

    public boolean isPrefix(String source, String prefix, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (prefix == null) {
            throw new ArgumentNullException("prefix");
        }

        // This mask excludes bit 0x20000000, which compareWithOptions would accept.
        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException("options");
        }

        if (source.length() < prefix.length()) {
            return false;
        }

        // Compares the first prefix.length() chars of source with all of prefix under the same
        // options.
        return compareRange(source, 0, prefix.length(), prefix, 0, prefix.length(), options) == 0;
    }

    public boolean isSuffix(String source, String suffix, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (suffix == null) {
            throw new ArgumentNullException("suffix");
        }

        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException("options");
        }

        if (source.length() < suffix.length()) {
            return false;
        }

        // For source "report.txt" and suffix ".txt", the range starts at offset 10 - 4 = 6 and is
        // 4 chars long.
        return compareRange(source, source.length() - suffix.length(), suffix.length(), suffix, 0, suffix.length(), options) == 0;
    }

    public int indexOf(String string1, String string2) {
        // Searches all of string1 with no options; a null string1 fails at length() before the
        // null checks in the callee run.
        return indexOfFromWithOptions(string1, string2, 0, string1.length(), 0);
    }

    public int indexOfFrom(String source, String value, int startIndex, int count) {
        return indexOfFromWithOptions(source, value, startIndex, count, 0);
    }

    public int indexOfFromWithOptions(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        // The search window, startIndex up to startIndex + count, must fit inside source.
        if (count < 0 || source.length() - startIndex < count) {
            throw new ArgumentOutOfRangeException("count");
        }

        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException("options");
        }

        // An empty value matches at startIndex, and this is checked before count, so it holds even
        // when count is 0.
        if (value.length() == 0) {
            return startIndex;
        }

        if (count == 0) {
            return -1;
        }

        if (source.length() != value.length()) {
            // Slides a window of value.length() chars (fewer near the end) across the range and
            // accepts the first match that lies wholly inside it. For "hello" with "ll", start 0
            // and count 5, position 2 matches and 2 + 2 <= 5, so the result is 2.
            for (int position = startIndex; position < startIndex + count; position++) {
                int length = value.length();
                if (compareWithOptions(StringUtil.substring(source, position, Math.min(length, source.length() - position)), value, options) == 0) {
                    if (position >= startIndex && position + length <= count + startIndex) {
                        return position;
                    }
                }
            }
            return -1;
        }

        // When the lengths are equal, the whole window is compared with value and the result is
        // startIndex on a match.
        return compareRange(source, startIndex, count, value, 0, value.length(), options) == 0 ? startIndex : -1;
    }

    public int lastIndexOfFrom(String source, String value, int startIndex, int count) {
        return lastIndexOfFromWithOptions(source, value, startIndex, count, 0);
    }

    public int lastIndexOfFromWithOptions(String source, String value, int startIndex, int count, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        // The search runs backward from startIndex across count positions, so it may reach index
        // -1 but go no further.
        if (count < 0 || startIndex - count < -1) {
            throw new ArgumentOutOfRangeException("count");
        }

        if ((options & 0x5000001fL) != options) {
            throw new ArgumentException("options");
        }

        // Unlike indexOf, a zero count returns -1 before the empty-value test runs.
        if (count == 0) {
            return -1;
        }

        int length = value.length();
        if (length == 0) {
            return startIndex;
        }

        if (source.length() != value.length()) {
            // A match counts only if it ends at or before startIndex and value is no longer than
            // count. For "abcab" with "ab", start 4 and count 5: position 4 compares "b" and
            // fails, then position 3 compares "ab", and 3 + 2 - 1 <= 4 gives 3.
            for (int position = startIndex; position > startIndex - count; position--) {
                int valueLength = value.length();
                if (compareWithOptions(StringUtil.substring(source, position, Math.min(valueLength, source.length() - position)), value, options) == 0) {
                    if (position <= startIndex && position >= startIndex - count &&
                        position + valueLength - 1 <= startIndex && length <= count) {
                        return position;
                    }
                }
            }
            return -1;
        }

        // When the lengths are equal, the two whole strings are compared and the result is 0 or -1
        // whatever startIndex and count are.
        return compareWithOptions(source, value, options) == 0 ? 0 : -1;
    }

    @Override
    public String toString() {
        return "CompareInfo - " + localeId;
    }

    public int getLcid() {
        return localeId;
    }

}
