/*
 * Mutable char buffer with a string cache: content lives in the first length slots of chars, and
 * toString builds a String from them and keeps it. Mutations call ensureCapacity whenever the
 * array is too small or a cached string exists, because that call also clears cachedString. The
 * one exception is appendString's empty-builder fast path, which swaps in the new array and cached
 * string together. Growth doubles from at least 16 slots and is capped by maxCapacity. Inserts,
 * removals and replacements shift the tail with System.arraycopy before writing the new chars and
 * updating length.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.Environment;
import com.belvovio.signature.internal.dotnet.System.FormatProvider;
import com.belvovio.signature.internal.dotnet.System.StringUtils;


public final class ManagedStringBuilder
{
    /**
     * Base for growth and the capacity reported for an empty backing array; ensureCapacity never
     * doubles from less than this, so growing a 4-slot array by one char yields 32 slots.
     */
    private static final int DEFAULT_CAPACITY = 16;

    /**
     * Backing store; only indexes 0 to length-1 hold content, and the rest is spare capacity that
     * may still hold stale chars after a remove or shrink.
     */
    private char[] chars;

    /**
     * String built from the current content, or null once the content may have changed;
     * ensureCapacity always clears it, so every write must pass through that call first or set
     * this field itself.
     */
    private String cachedString;

    private int length;

    /**
     * Upper bound on length and array size, enforced by setLength and ensureCapacity; every public
     * constructor ends up setting it to Integer.MAX_VALUE.
     */
    private int maxCapacity;

    /**
     * Copies length chars of value from startIndex into an array of max(length, capacity) slots,
     * with a capacity of 0 treated as 16; a null value counts as empty.
     */
    public ManagedStringBuilder(String value, int startIndex, int length, int capacity)
    {
        this(value, startIndex, length, capacity, Integer.MAX_VALUE);
    }

    private ManagedStringBuilder(String value, int startIndex, int length, int capacity, int maxCapacity)
    {
        if (null == (value))
        {
            value = "";
        }
        if (startIndex < 0)
        {
            throw new ArgumentOutOfRangeException2("startIndex", Integer.valueOf(startIndex), "StartIndex cannot be less than zero.");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2("length", Integer.valueOf(length), "Length cannot be less than zero.");
        }
        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException2("capacity", Integer.valueOf(capacity), "capacity must be greater than zero.");
        }
        if (maxCapacity < 1)
        {
            throw new ArgumentOutOfRangeException2("maxCapacity", "maxCapacity is less than one.");
        }
        if (capacity > maxCapacity)
        {
            throw new ArgumentOutOfRangeException2("capacity", "Capacity exceeds maximum capacity.");
        }
        // Written as a subtraction so startIndex + length cannot overflow: with a 5-char value and
        // length 3, startIndex may be at most 2.
        if (startIndex > value.length() - length)
        {
            throw new ArgumentOutOfRangeException2("startIndex", Integer.valueOf(startIndex), "StartIndex and length must refer to a location within the string.");
        }
        // With maxCapacity above 16 a zero capacity becomes 16; otherwise the builder starts on an
        // empty array, for which getCapacity reports min(maxCapacity, 16).
        if (capacity == 0)
        {
            // This is the fast path for giving you a StringBuilder that is empty
            if (maxCapacity > DEFAULT_CAPACITY)
            {
                capacity = DEFAULT_CAPACITY;
            }
            else
            {
                chars = new char[0];
                cachedString = StringUtils.Empty;
            }
        }
        this.maxCapacity = maxCapacity;
        // Still null unless the empty-array branch ran; the array holds whichever is larger, the
        // copied length or the capacity, e.g. length 3 with capacity 16 gives 16 slots.
        if (chars == null)
        {
            chars = new char[length > capacity ? length : capacity];
        }
        if (length > 0)
        {
            copyFromString(0, value, startIndex, length);
        }
        this.length = length;
    }

    public ManagedStringBuilder()
    {
        this(null);
    }

    public ManagedStringBuilder(int capacity)
    {
        this(StringUtils.Empty, 0, 0, capacity);
    }

    /**
     * Adopts the string without index checks: chars comes from toCharArray, so its size equals the
     * length, and the string is kept as the cache, so toString returns a non-empty value as the
     * same instance until a mutation clears it.
     */
    public ManagedStringBuilder(String value)
    {
        if (value == null)
        {
            value = StringUtils.Empty;
        }
        this.length = value.length();
        this.chars = value.toCharArray();
        this.cachedString = value;
        this.maxCapacity = Integer.MAX_VALUE;
    }

    public ManagedStringBuilder(String value, int capacity)
    {
        // A null value is passed on as an empty string of length 0.
        this(value == null ? "" : value, 0, value == null ? 0 : value.length(), capacity);
    }

    public int getCapacity()
    {
        // An empty backing array reports the size it would grow from, min(maxCapacity, 16), rather
        // than 0; any other array reports its real length.
        if (chars.length == 0) // default length
        {
            return Math.min(maxCapacity, DEFAULT_CAPACITY);
        }
        return chars.length;
    }

    public int getLength()
    {
        return this.length;
    }

    public void setLength(final int newLength)
    {
        if (newLength < 0 || newLength > maxCapacity)
        {
            throw new ArgumentOutOfRangeException2();
        }
        if (newLength == this.length)
        {
            return;
        }
        // Shrinking keeps the array and calls ensureCapacity only to clear the cache, since
        // newLength is below the current length; growing pads with NUL through appendRepeatedChar,
        // e.g. length 3 to 5 appends two '\0'.
        if (newLength < this.length)
        {
            ensureCapacity(newLength);
            this.length = newLength;
        }
        else
        {
            appendRepeatedChar('\0', newLength - this.length);
        }
    }

    public char charAt(int index)
    {
        if (index >= length || index < 0)
        {
            throw new IndexOutOfRangeException();
        }
        return chars[index];
    }

    public void setCharAt(int index, char value)
    {
        if (index >= length || index < 0)
        {
            throw new IndexOutOfRangeException();
        }
        // The array already covers index, so ensureCapacity(length) never grows here; it only
        // clears the cached string before the write.
        if (cachedString != null)
        {
            ensureCapacity(length);
        }
        setChar(index, value);
    }

    @Override
    public String toString()
    {
        // Empty content returns StringUtils.Empty without caching; otherwise the string is built
        // once and reused until a mutation clears cachedString. A full array is passed whole, a
        // longer one is cut to length.
        if (length == 0)
        {
            return StringUtils.Empty;
        }
        if (cachedString == null)
        {
            cachedString = chars.length == length ? new String(chars) : new String(chars, 0, length);
        }
        return cachedString;
    }

    public String substring(final int startIndex, final int count)
    {
        // The bound is tested as startIndex > length - count so the sum cannot overflow; asking
        // for the whole content returns the cached string itself, and any other range goes to
        // StringUtils.substring with start and count.
        if (startIndex < 0 || count < 0 || startIndex > length - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        String str = this.toString();
        if (startIndex == 0 && count == length)
        {
            return str;
        }
        return StringUtils.substring(str, startIndex, count);
    }

    public boolean equalsManagedStringBuilder(final ManagedStringBuilder sb)
    {
        if (sb == null)
        {
            return false;
        }
        // The length test runs first and short-circuits, so builders of different lengths are
        // rejected without building either string.
        return length == sb.getLength() && StringUtils.equalsNullSafe(this.toString(), sb.toString()) ? true : false;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ManagedStringBuilder that = (ManagedStringBuilder)o;
        return this.equalsManagedStringBuilder(that);
    }

    @Override
    public int hashCode()
    {
        // Combines the same length and string that equals compares, so equal builders hash alike;
        // calling toString here also fills the cache.
        int result = length;
        result = 31 * result + toString().hashCode();
        return result;
    }

    public ManagedStringBuilder remove(final int startIndex, final int count)
    {
        if (startIndex < 0 || count < 0 || startIndex > length - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        // Only needed to drop a cached string; the tail move below stays within the existing
        // array.
        if (cachedString != null)
        {
            ensureCapacity(length);
        }
        // Shifts the chars after the removed range left over it, e.g. "abcdef" with remove(1, 2)
        // copies the 3-char tail "def" to index 1, giving "adef" with length 4; stale chars past
        // the new length stay in the array.
        if (length - (startIndex + count) > 0)
        {
            copyChars(startIndex, chars, startIndex + count, length - (startIndex + count));
        }
        length -= count;
        return this;
    }

    public ManagedStringBuilder replaceChar(final char oldChar, final char newChar)
    {
        return replaceChars(oldChar, newChar, 0, length);
    }

    public ManagedStringBuilder replaceChars(final char oldChar, final char newChar, final int startIndex, final int count)
    {
        if (startIndex > length - count || startIndex < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        if (cachedString != null)
        {
            // ensureCapacity(chars.length) never grows the array; it only clears the cached string
            // before the in-place edits below.
            ensureCapacity(chars.length);
        }
        for (int i = startIndex; i < startIndex + count; i++)
        {
            if (chars[i] == oldChar)
            {
                setChar(i, newChar);
            }
        }
        return this;
    }

    public ManagedStringBuilder replace(final String oldValue, final String newValue)
    {
        return replace(oldValue, newValue, 0, length);
    }

    public ManagedStringBuilder replace(final String oldValue, final String newValue, final int startIndex, final int count)
    {
        if (oldValue == null)
        {
            throw new ArgumentNullException2("The old value cannot be null.");
        }
        if (startIndex < 0 || count < 0 || startIndex > length - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        if (oldValue.length() == 0)
        {
            throw new ArgumentException2("The old value cannot be zero length.");
        }
        // Works on a copy of the range: StringUtils.replaceString produces the new text, and an
        // unchanged result returns early without touching the array or the cache.
        char[] subStringChars = new char[count];
        System.arraycopy(this.chars, startIndex, subStringChars, 0, count);
        String subString = new String(subStringChars);
        String newSubString = StringUtils.replaceString(subString, oldValue, newValue);
        if (StringUtils.equalsNullSafe(newSubString, subString))
        {
            return this;
        }
        // Sizes for the new total, then shifts the tail left or right by the size change before
        // copying the new text in, e.g. "x-y!!" with replace("-", "==", 0, 3) turns "x-y" into
        // "x==y", moves the 2-char tail "!!" from index 3 to 4 and ends with "x==y!!", length 6.
        ensureCapacity(newSubString.length() + (length - count));
        if (newSubString.length() < count)
        {
            copyChars(startIndex + newSubString.length(), chars, startIndex + count, length - startIndex - count);
        }
        else if (newSubString.length() > count)
        {
            moveChars(startIndex + newSubString.length(), chars, startIndex + count, length - startIndex - count);
        }
        copyFromString(startIndex, newSubString, 0, newSubString.length());
        length = newSubString.length() + (length - count);
        return this;
    }

    public ManagedStringBuilder append(final char[] value)
    {
        if (value == null)
        {
            return this;
        }
        int newIndex = length + value.length;
        // Calls ensureCapacity when the array is too small and also whenever a cached string
        // exists, so the cache is cleared before the copy; a null array appends nothing.
        if (cachedString != null || chars.length < newIndex)
        {
            ensureCapacity(newIndex);
        }
        copyChars(length, value, 0, value.length);
        length = newIndex;
        return this;
    }

    public ManagedStringBuilder appendString(final String value)
    {
        if (value == null)
        {
            return this;
        }
        // Fast path for an empty builder: a value shorter than maxCapacity and longer than the
        // current array becomes the new content and cache at once, skipping a grow-then-copy. A
        // value that already fits the array takes the normal copy path below.
        if (length == 0)
        {
            if (value.length() < maxCapacity)
            {
                if (value.length() > chars.length)
                {
                    length = value.length();
                    chars = value.toCharArray();
                    cachedString = value;
                    return this;
                }
            }
        }
        int newIndex = length + value.length();
        if (cachedString != null || chars.length < newIndex)
        {
            ensureCapacity(newIndex);
        }
        copyFromString(length, value, 0, value.length());
        length = newIndex;
        return this;
    }

    public ManagedStringBuilder appendBoolean(final boolean value)
    {
        return appendString(Boolean.toString(value));
    }

    public ManagedStringBuilder appendInt(final int value)
    {
        return appendString(Integer.toString(value));
    }

    public ManagedStringBuilder appendLong(final long value)
    {
        return appendString(Long.toString(value));
    }

    public ManagedStringBuilder appendObject(final Object value)
    {
        // A null object appends nothing rather than the text "null".
        if (value == null)
        {
            return this;
        }
        return appendString(value.toString());
    }

    public ManagedStringBuilder appendByte(final byte value)
    {
        return appendString(Byte.toString(value));
    }

    public ManagedStringBuilder appendFloat(final float value)
    {
        return appendString(DoubleUtils.formatFloat(value));
    }

    public ManagedStringBuilder appendChar(final char value)
    {
        int newIndex = length + 1;
        // Same grow-or-clear-cache rule as append(char[]), for a single char.
        if (cachedString != null || chars.length < newIndex)
        {
            ensureCapacity(newIndex);
        }
        setChar(length, value);
        length = newIndex;
        return this;
    }

    public ManagedStringBuilder appendRepeatedChar(final char value, final int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        // Grows once for all count chars before the loop, and length advances with each write;
        // ensureCapacity clears the cache even when count is 0.
        ensureCapacity(length + count);
        for (int i = 0; i < count; i++)
        {
            setChar(length++, value);
        }
        return this;
    }

    public ManagedStringBuilder appendChars(final char[] value, final int startIndex, final int count)
    {
        if (value == null)
        {
            // A null array is accepted only as the empty range (0, 0); any other range with null
            // throws.
            if (startIndex == 0 && count == 0)
            {
                return this;
            }
            throw new ArgumentNullException2("value");
        }
        if (count < 0 || startIndex < 0 || startIndex > value.length - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        int newIndex = this.length + count;
        ensureCapacity(newIndex);
        copyChars(length, value, startIndex, count);
        length = newIndex;
        return this;
    }

    public ManagedStringBuilder appendSubstring(final String value, final int startIndex, final int count)
    {
        if (value == null)
        {
            // Here a null value throws only when both startIndex and count are nonzero; null with
            // either one zero appends nothing.
            if (startIndex != 0 && count != 0)
            {
                throw new ArgumentNullException2("value");
            }
            return this;
        }
        if (count < 0 || startIndex < 0 || startIndex > value.length() - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        int newIndex = length + count;
        if (cachedString != null || chars.length < newIndex)
        {
            ensureCapacity(newIndex);
        }
        copyFromString(length, value, startIndex, count);
        length = newIndex;
        return this;
    }

    public ManagedStringBuilder appendLine()
    {
        return appendString(Environment.newLine);
    }

    public ManagedStringBuilder appendLineString(final String value)
    {
        // A null value skips straight to the line terminator, since appendString ignores null.
        return appendString(value).appendString(Environment.newLine);
    }

    public ManagedStringBuilder appendFormat(final String format, final Object... args)
    {
        return appendFormatWithProvider(null, format, args);
    }

    public static ManagedStringBuilder format(final ManagedStringBuilder sb, final String format, final Object... args)
    {
        // Unlike appendFormat, this checks the builder, format and args for null before
        // delegating; a null builder raises NullReferenceException.
        if (sb == null)
        {
            throw new NullReferenceException();
        }
        if (format == null || args == null)
        {
            throw new ArgumentNullException2(format == null ? "format" : "args");
        }
        return sb.appendFormat(format, args);
    }

    public ManagedStringBuilder appendFormatWithProvider(final FormatProvider provider, final String format, final Object... args)
    {
        // StringUtils.formatWithProvider receives this builder as its target; appendFormat reaches
        // here with a null provider.
        StringUtils.formatWithProvider(this, provider, format, args);
        return this;
    }

    public ManagedStringBuilder insert(final int index, final String value)
    {
        // index may equal length, which inserts at the end; a null or empty value leaves the
        // builder and its cache untouched.
        if (index > length || index < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        if (value == null || value.length() == 0)
        {
            return this;
        }
        // Grows first, then moves the tail right by the inserted length and copies the value into
        // the gap, e.g. "abef" with insert(2, "cd") moves "ef" from index 2 to 4 and writes "cd"
        // at 2, giving "abcdef".
        ensureCapacity(length + value.length());
        moveChars(index + value.length(), chars, index, length - index);
        copyFromString(index, value, 0, value.length());
        length += value.length();
        return this;
    }

    public ManagedStringBuilder insertChar(final int index, final char value)
    {
        if (index > length || index < 0)
        {
            throw new ArgumentOutOfRangeException2("index");
        }
        ensureCapacity(length + 1);
        // Same shift as insert, by one slot.
        moveChars(index + 1, chars, index, length - index);
        setChar(index, value);
        length++;
        return this;
    }

    public ManagedStringBuilder insertRepeated(final int index, final String value, final int count)
    {
        // count is checked before value, so a negative count throws even for a null or empty
        // value; each pass inserts at the same index, so count 3 of "ab" places "ababab" there.
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }
        if (value == null || StringUtils.equalsNullSafe(value, StringUtils.Empty))
        {
            return this;
        }
        for (int i = 0; i < count; i++)
        {
            insert(index, value);
        }
        return this;
    }

    public ManagedStringBuilder insertChars(final int index, final char[] value, final int startIndex, final int count)
    {
        // Same null rule as appendChars; the range is turned into a String and handed to insert,
        // which applies the index check.
        if (value == null)
        {
            if (startIndex == 0 && count == 0)
            {
                return this;
            }
            throw new ArgumentNullException2("value");
        }
        if (count < 0 || startIndex < 0 || startIndex > value.length - count)
        {
            throw new ArgumentOutOfRangeException2();
        }
        return insert(index, StringUtils.fromCharArrayRange(value, startIndex, count));
    }

    private void ensureCapacity(int capacity)
    {
        // Grow the buffer only when it is too small.
        if (capacity > chars.length)
        {
            // E.g. a 10-slot array asked for 12 starts from 16 and doubles to 32; a 20-slot array
            // asked for 50 doubles to 40, which is too small, so 50 is used.
            int newCapacity = chars.length;

            if (capacity > newCapacity)
            {
                // Double the current size, but grow to at least 'capacity';
                // the result is capped at maxCapacity below.

                if (newCapacity < DEFAULT_CAPACITY)
                {
                    // Never double from less than the default size.
                    newCapacity = DEFAULT_CAPACITY;
                }

                newCapacity = newCapacity << 1;
                if (capacity > newCapacity)
                {
                    newCapacity = capacity;
                }

                if (newCapacity >= Integer.MAX_VALUE || newCapacity < 0)
                {
                    // Clamp a size that overflowed.
                    newCapacity = Integer.MAX_VALUE;
                }

                // When doubling overshoots maxCapacity but the request itself fits, the size is
                // cut back to maxCapacity; only a request above maxCapacity stays over the limit
                // and throws.
                if (newCapacity > maxCapacity)
                {
                    if (capacity <= maxCapacity)
                    {
                        newCapacity = maxCapacity;
                    }
                }


                // The requested capacity exceeds maxCapacity.
                if (newCapacity > maxCapacity)
                {
                    throw new ArgumentOutOfRangeException2("size", "capacity was less than the current size.");
                }
            }

            char[] oldChars = this.chars;

            this.chars = (new char[newCapacity]);

            // Only the used prefix is copied into the new array, so stale chars past length are
            // dropped.
            if (length > 0)
            {
                copyChars(0, oldChars, 0, this.length);
            }
        }

        // Runs even when no growth happened; callers rely on this to invalidate the toString cache
        // before writing.
        cachedString = null;
    }

    public void copyTo(int index, char[] destination, int destIndex, int count)
    {
        if (destination == null)
        {
            throw new ArgumentNullException2("destination");
        }
        // Each bound is written as a subtraction to avoid overflow; the copy reads straight from
        // the backing array, so no string is built.
        if (getLength() - count < index || destination.length - count < destIndex || index < 0 || destIndex < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException2();
        }

        for (int i = 0; i < count; i++)
        {
            destination[destIndex + i] = this.chars[index + i];
        }
    }

    private void copyFromString(int index, String value, int valueIndex, int count)
    {
        // Converts the whole string even when only count chars from valueIndex are copied.
        char[] valueChars = value.toCharArray();
        copyChars(index, valueChars, valueIndex, count);
    }

    private void copyChars(int index, char[] value, int valueIndex, int count)
    {
        System.arraycopy(value, valueIndex, this.chars, index, count);
    }

    private void moveChars(int index, char[] value, int valueIndex, int count)
    {
        // Same copy as copyChars; System.arraycopy copies as if through a temporary array when
        // source and target are the same array, so the overlapping right shifts in insert and
        // replace keep their data.
        System.arraycopy(value, valueIndex, this.chars, index, count);
    }

    private void setChar(int index, char value)
    {
        if (index > this.chars.length)
        {
            throw new ArgumentOutOfRangeException2("idx");
        }
        this.chars[index] = value;
    }
}
