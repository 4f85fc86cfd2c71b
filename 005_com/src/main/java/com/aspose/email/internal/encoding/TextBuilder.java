/*
 * Keeps a growable char array as a mutable text buffer, with a logical length that can be shorter
 * than the array and an upper bound on how far the array may grow. Methods that write into the
 * array first call ensureCapacity. That call enlarges the array when needed and always drops the
 * cached string. toString builds that cached string on demand and reuses it until the next change.
 * Insertions, removals and replacements shift the tail of the array with System.arraycopy, which
 * copies overlapping regions of the same array correctly. Formatting is handed to
 * StringUtil.appendFormat, which writes back into this builder.
 */
package com.aspose.email.internal.encoding;

import com.aspose.email.internal.text2.DecimalSettings;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.array.FormatProvider;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.exceptions.IndexOutOfRangeException;


public final class TextBuilder {
    /**
     * Backing storage; only the first length slots hold content, and the slots after them are
     * spare capacity.
     */
    private char[] chars;
    /**
     * Number of chars in use, kept between 0 and chars.length.
     */
    private int length;
    /**
     * Upper bound for both capacity and length. The public constructors set it to
     * Integer.MAX_VALUE.
     */
    private int maxCapacity;
    /**
     * Result of the last toString, or null once the content may have changed. A non-null value is
     * why several writers call ensureCapacity even when the array is already big enough.
     */
    private String cachedString;

    public TextBuilder(String value, int startIndex, int length, int capacity) {
        this(value, startIndex, length, capacity, Integer.MAX_VALUE);
    }

    /**
     * Checks every argument before touching state, so a rejected call leaves nothing half built.
     */
    private TextBuilder(String value, int startIndex, int length, int capacity, int maxCapacity) {
        if (null == value) {
            value = "";
        }

        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", startIndex, "StartIndex cannot be less than zero.");
        }

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", length, "Length cannot be less than zero.");
        }

        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", capacity, "capacity must be greater than zero.");
        }

        if (maxCapacity < 1) {
            throw new ArgumentOutOfRangeException("maxCapacity", "maxCapacity is less than one.");
        }

        if (capacity > maxCapacity) {
            throw new ArgumentOutOfRangeException("capacity", "Capacity exceeds maximum capacity.");
        }

        // Written as a subtraction so that startIndex + length cannot overflow; for example, a
        // 5-char value with length 3 allows startIndex 0 to 2.
        if (startIndex > value.length() - length) {
            throw new ArgumentOutOfRangeException("startIndex", startIndex, "StartIndex and length must refer to a location within the string.");
        }

        // A zero capacity becomes 16 when the bound allows it. Otherwise the builder starts with
        // an empty array and a cached empty string.
        if (capacity == 0) {
            if (maxCapacity > 16) {
                capacity = 16;
            } else {
                this.chars = new char[0];
                this.cachedString = StringUtil.Empty;
            }
        }

        this.maxCapacity = maxCapacity;
        // Sized to the larger of length and capacity so the initial copy always fits, e.g. length
        // 20 with capacity 16 gives 20 slots.
        if (this.chars == null) {
            this.chars = new char[((length > capacity) ? length : capacity)];
        }
        if (length > 0) {
            writeString(0, value, startIndex, length);
        }
        this.length = length;
    }

    public TextBuilder() {
        this(null);
    }

    public TextBuilder(int capacity) {
        this(StringUtil.Empty, 0, 0, capacity);
    }

    /**
     * Copies the string's chars into an array that is exactly full and caches the string itself.
     * The first write then has to reallocate.
     */
    public TextBuilder(String value) {
        if (value == null) {
            value = StringUtil.Empty;
        }
        this.length = value.length();
        this.chars = value.toCharArray();
        this.cachedString = value;
        this.maxCapacity = Integer.MAX_VALUE;
    }

    /**
     * An empty array reports 16, or maxCapacity if that is smaller, rather than 0.
     */
    public int getCapacity() {
        if (this.chars.length == 0) {
            return Math.min(this.maxCapacity, 16);
        }
        return this.chars.length;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int value) {
        if (value < 0 || value > this.maxCapacity) {
            throw new ArgumentOutOfRangeException();
        }
        if (value == this.length) {
            return;
        }
        // Shrinking only lowers length. ensureCapacity(value) cannot grow here because value is
        // below the current length, but it does clear the cached string.
        if (value < this.length) {
            ensureCapacity(value);
            this.length = value;
        } else {
            // Growing pads the new positions with '\0' chars.
            appendRepeated('\0', value - this.length);
        }
    }

    public char charAt(int idx) {
        if (idx >= this.length || idx < 0) {
            throw new IndexOutOfRangeException();
        }
        return chars[idx];
    }

    public void setCharAt(int idx, char value) {
        if (idx >= this.length || idx < 0) {
            throw new IndexOutOfRangeException();
        }
        // Clears the cached string, which would otherwise still be returned after this edit.
        if (this.cachedString != null) {
            ensureCapacity(this.length);
        }
        putChar(idx, value);
    }

    @Override
    public String toString() {
        if (this.length == 0) {
            return StringUtil.Empty;
        }
        // When the array is exactly full, the whole array is converted without giving a range.
        if (this.cachedString == null) {
            this.cachedString = ((this.chars.length == this.length) ? new String(this.chars) : new String(this.chars, 0, this.length));
        }
        return this.cachedString;
    }

    public String substring(int startIndex, int endIndex) {
        if (startIndex < 0 || endIndex < 0 || startIndex > this.length - endIndex) {
            throw new ArgumentOutOfRangeException();
        }
        String tmp_str = toString();
        if (startIndex == 0 && endIndex == this.length) {
            return tmp_str;
        }
        return StringUtil.substring(tmp_str, startIndex, endIndex);
    }

    public boolean contentEquals(TextBuilder sb) {
        if (sb == null) {
            return false;
        }
        String str1 = this.toString();
        String str2 = sb.toString();

        boolean result = false;
        // Compares lengths as well as the two strings produced by toString.
        if (this.length == sb.getLength() && StringUtil.equals(str1, str2)) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        return contentEquals((TextBuilder) obj);
    }

    @Override
    public int hashCode() {
        // Built from the same length and string that equals compares, so equal builders hash
        // alike.
        int result = this.length;
        result = 31 * result + toString().hashCode();
        return result;
    }

    /**
     * Removes count chars starting at value by sliding the tail left; e.g. "abcdef" with remove(1,
     * 2) copies "def" to index 1 and gives "adef" with length 4.
     */
    public TextBuilder remove(int value, int count) {
        if (value < 0 || count < 0 || value > this.length - count) {
            throw new ArgumentOutOfRangeException();
        }
        if (this.cachedString != null) {
            ensureCapacity(this.length);
        }
        if (this.length - (value + count) > 0) {
            copyChars(value, this.chars, value + count, this.length - (value + count));
        }
        this.length -= count;
        return this;
    }

    public TextBuilder replace(char oldChar, char newChar) {
        return replaceRange(oldChar, newChar, 0, this.length);
    }

    public TextBuilder replaceRange(char oldChar, char newChar, int startIndex, int count) {
        if (startIndex > this.length - count || startIndex < 0 || count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        // Asks for the current array size, so the array never grows; the call only clears the
        // cached string.
        if (this.cachedString != null) {
            ensureCapacity(this.chars.length);
        }
        for (int i = startIndex; i < startIndex + count; i++) {
            if (this.chars[i] == oldChar) {
                putChar(i, newChar);
            }
        }
        return this;
    }

    public TextBuilder replaceAll(String oldValue, String newValue) {
        return replaceInRange(oldValue, newValue, 0, this.length);
    }

    /**
     * Replaces occurrences of oldValue only inside [startIndex, startIndex + count) and leaves
     * text outside that window untouched.
     */
    public TextBuilder replaceInRange(String oldValue, String newValue, int startIndex, int count) {
        if (oldValue == null) {
            throw new ArgumentNullException("The old value cannot be null.");
        }
        if (startIndex < 0 || count < 0 || startIndex > this.length - count) {
            throw new ArgumentOutOfRangeException();
        }
        if (oldValue.length() == 0) {
            throw new ArgumentException("The old value cannot be zero length.");
        }
        // Runs the replacement on a copy of the window, so the array stays unchanged until the new
        // text and its length are known.
        char[] arr = new char[count];
        System.arraycopy(this.chars, startIndex, arr, 0, count);
        String str = new String(arr);
        String br = StringUtil.replaceString(str, oldValue, newValue);
        // When nothing matched, returns early and keeps both the array and the cached string.
        if (StringUtil.equals(br, str)) {
            return this;
        }
        // Makes room for the replaced window plus everything outside it.
        ensureCapacity(br.length() + (this.length - count));
        // Moves the tail left when the window shrinks and right when it grows, so the tail ends up
        // directly after the new text. For example, "a-b-c" with "-" replaced by "--" over the
        // whole string grows the window from 5 to 7 chars; there is no tail to move, and the
        // length becomes 7.
        if (br.length() < count) {
            copyChars(startIndex + br.length(), this.chars, startIndex + count, this.length - startIndex - count);
        } else if (br.length() > count) {
            moveChars(startIndex + br.length(), this.chars, startIndex + count, this.length - startIndex - count);
        }
        writeString(startIndex, br, 0, br.length());
        this.length = br.length() + (this.length - count);
        return this;
    }

    public TextBuilder append(String value) {
        if (value == null) {
            return this;
        }
        // Fast path for an empty builder and a value longer than the array: it takes over the
        // value's chars and caches the value instead of growing first.
        if (this.length == 0 && value.length() < this.maxCapacity && value.length() > this.chars.length) {
            this.length = value.length();
            this.chars = value.toCharArray();
            this.cachedString = value;
            return this;
        }
        int len = this.length + value.length();
        // Also runs when the array is big enough, so that a cached string is invalidated before
        // the write.
        if (this.cachedString != null || this.chars.length < len) {
            ensureCapacity(len);
        }
        writeString(this.length, value, 0, value.length());
        this.length = len;
        return this;
    }

    public TextBuilder appendInt(int value) {
        return append(Integer.toString(value));
    }

    public TextBuilder appendLong(long value) {
        return append(Long.toString(value));
    }

    public TextBuilder appendObject(Object value) {
        if (value == null) {
            return this;
        }
        return append(value.toString());
    }

    public TextBuilder appendChar(char value) {
        int newSize = this.length + 1;
        // Grows only when needed, but always goes through ensureCapacity while a cached string
        // exists so that the cache is cleared.
        if (this.cachedString != null || this.chars.length < newSize) {
            ensureCapacity(newSize);
        }
        putChar(this.length, value);
        this.length = newSize;
        return this;
    }

    public TextBuilder appendRepeated(char value, int repeatCount) {
        if (repeatCount < 0) {
            throw new ArgumentOutOfRangeException();
        }
        // Grows once up front, so the loop below never reallocates; length is advanced one char at
        // a time.
        ensureCapacity(this.length + repeatCount);
        for (int i = 0; i < repeatCount; i++) {
            putChar(this.length++, value);
        }

        return this;
    }

    public TextBuilder appendChars(char[] value, int startIndex, int charCount) {
        if (value == null) {
            // A null array is accepted only as the empty request (0, 0).
            if (startIndex == 0 && charCount == 0) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        if (charCount < 0 || startIndex < 0 || startIndex > value.length - charCount) {
            throw new ArgumentOutOfRangeException();
        }
        int newSize = this.length + charCount;
        ensureCapacity(newSize);
        copyChars(this.length, value, startIndex, charCount);
        this.length = newSize;
        return this;
    }

    public TextBuilder appendRange(String value, int startIndex, int count) {
        if (value == null) {
            // a null string is only rejected when both the start index and the count are non-zero
            if (startIndex != 0 && count != 0) {
                throw new ArgumentNullException("value");
            }
            return this;
        }
        if (count < 0 || startIndex < 0 || startIndex > value.length() - count) {
            throw new ArgumentOutOfRangeException();
        }
        int newSize = this.length + count;
        if (this.cachedString != null || this.chars.length < newSize) {
            ensureCapacity(newSize);
        }
        writeString(this.length, value, startIndex, count);
        this.length = newSize;
        return this;
    }

    public TextBuilder appendNewLine() {
        // Appends the string held in DecimalSettings.defaultFormat.
        return append(DecimalSettings.defaultFormat);
    }

    public TextBuilder appendLine(String str) {
        return append(str).append(DecimalSettings.defaultFormat);
    }

    public TextBuilder appendFormat(String format, Object... args) {
        return appendFormat((FormatProvider)null, format, args);
    }

    public TextBuilder appendFormat(FormatProvider provider, String format, Object... args) {
        // StringUtil.appendFormat receives this builder and appends the formatted text to it.
        StringUtil.appendFormat(this, provider, format, args);
        return this;
    }

    public TextBuilder insert(int index, String str) {
        if (index > this.length || index < 0) {
            throw new ArgumentOutOfRangeException();
        }
        if (str == null || str.length() == 0) {
            return this;
        }

        // Makes room, shifts the tail right by the inserted length, then writes the text into the
        // gap; e.g. "abc" with insert(1, "XY") moves "bc" to index 3 and gives "aXYbc".
        ensureCapacity(this.length + str.length());
        moveChars(index + str.length(), this.chars, index, this.length - index);
        writeString(index, str, 0, str.length());
        this.length += str.length();
        return this;
    }

    public TextBuilder insertChar(int index, char value) {
        if (index > this.length || index < 0) {
            throw new ArgumentOutOfRangeException("index");
        }
        ensureCapacity(this.length + 1);
        moveChars(index + 1, this.chars, index, this.length - index);
        putChar(index, value);
        this.length++;
        return this;
    }

    public TextBuilder insertRepeated(int index, String value, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        if (value == null || StringUtil.equals(value, StringUtil.Empty)) {
            return this;
        }
        // Each pass inserts at the same index, pushing the earlier copies right. The copies are
        // identical, so the result is count copies in a row, but the tail is shifted once per
        // copy.
        for (int i = 0; i < count; i++) {
            insert(index, value);
        }

        return this;
    }

    /**
     * Growth policy: double the current size with a floor of 16, then take minCapacity if that is
     * larger. For example, an array of 10 that needs 11 grows to 32, and an array of 40 that needs
     * 100 grows to 100.
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity > this.chars.length) {
            int size = this.chars.length;
            if (minCapacity > size) {
                if (size < 16) {
                    size = 16;
                }
                size <<= 1;
                if (minCapacity > size) {
                    size = minCapacity;
                }

                // A doubled size that overflowed to a negative value is clamped to
                // Integer.MAX_VALUE.
                if (size >= Integer.MAX_VALUE || size < 0) {
                    size = Integer.MAX_VALUE;
                }
                // Caps the size at maxCapacity when the request itself still fits under it. The
                // check below throws only when minCapacity exceeds the bound.
                if (size > this.maxCapacity && minCapacity <= this.maxCapacity) {
                    size = this.maxCapacity;
                }

                if (size > this.maxCapacity) {
                    throw new ArgumentOutOfRangeException("size", "capacity was less than the current size.");
                }
            }
            // Only the used prefix is copied to the new array; spare slots start as '\0'.
            char[] oldChars = this.chars;
            this.chars = new char[size];
            if (this.length > 0) {
                copyChars(0, oldChars, 0, this.length);
            }
        }
        // Runs on every call, whether or not the array grew, which is why writers use this method
        // to invalidate the cached string.
        this.cachedString = null;
    }

    public void copyTo(int sourceIndex, char[] destination, int destinationIndex, int count) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        // Checks with subtractions so that index plus count cannot overflow; the source limit is
        // the logical length, not the array size.
        if (getLength() - count < sourceIndex || destination.length - count < destinationIndex || sourceIndex < 0 || destinationIndex < 0 || count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        for (int i = 0; i < count; i++) {
            destination[destinationIndex + i] = this.chars[sourceIndex + i];
        }
    }

    private void writeString(int index, String str, int startIndex, int count) {
        // Converts the whole string to a char array, then copies only the requested slice.
        char[] val1 = str.toCharArray();
        copyChars(index, val1, startIndex, count);
    }

    private void copyChars(int index, char[] val, int startIndex, int count) {
        System.arraycopy(val, startIndex, this.chars, index, count);
    }

    private void moveChars(int index, char[] val, int startIndex, int count) {
        System.arraycopy(val, startIndex, this.chars, index, count);
    }

    private void putChar(int idx, char value) {
        if (idx > this.chars.length) {
            throw new ArgumentOutOfRangeException("idx");
        }
        this.chars[idx] = value;
    }
}
