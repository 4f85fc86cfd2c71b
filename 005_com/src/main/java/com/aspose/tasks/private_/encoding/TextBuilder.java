package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors.ArgumentException;
import com.aspose.tasks.private_.errors.ArgumentNullException;
import com.aspose.tasks.private_.errors.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;

import java.util.Arrays;

public final class TextBuilder {
    private int length;
    private char[] chars;
    private String cachedString;

    private int maxCapacity;
    public TextBuilder(String val, int startIndex, int length, int capacity) {
        this(val, startIndex, length, capacity, Integer.MAX_VALUE);
    }
    private TextBuilder(String val, int startIndex, int length, int capacity, int maxCapacity) {
        if (null == val) {
            val = "";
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

        if (startIndex > val.length() - length) {
            throw
                    new ArgumentOutOfRangeException("startIndex", startIndex, "StartIndex and length must refer to a location within the string.");
        }

        if (capacity == 0) {
            if (maxCapacity > 16) {
                capacity = 16;
            } else {
                chars = new char[0];
                cachedString = StringHelper.empty;
            }
        }

        this.maxCapacity = maxCapacity;

        if (chars == null) {
            chars = new char[length > capacity ? length : capacity];
        }

        if (length > 0) {
            copyFromString(0, val, startIndex, length);
        }
        this.length = length;
    }
    public TextBuilder() {
        this((String) null);
    }
    public TextBuilder(int capacity) {
        this(StringHelper.empty, 0, 0, capacity);
    }
    public TextBuilder(String str) {
        if (str == null) {
            str = StringHelper.empty;
        }

        this.length = str.length();
        this.chars = str.toCharArray();
        this.cachedString = str;
        this.maxCapacity = Integer.MAX_VALUE;
    }

    public int getCapacity() {
        if (chars.length == 0) {
            return Math.min(maxCapacity, 16);
        }
        return chars.length;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int value) {
        if ((value < 0) || (value > maxCapacity)) {
            throw new ArgumentOutOfRangeException();
        }
        if (value == this.length) {
            return;
        }

        if (value < this.length) {
            ensureCapacity(value);
            this.length = value;
        } else {
            appendRepeat('\u0000', value - this.length);
        }
    }

    public char charAt(int idx) {
        if (idx >= this.length || idx < 0) {
            throw new IndexOutOfRangeException();
        }

        return this.chars[idx];
    }

    public void setCharAt(int idx, char ch) {
        if (idx >= this.length || idx < 0) {
            throw new IndexOutOfRangeException();
        }

        if (cachedString != null) {
            ensureCapacity(this.length);
        }

        setCharUnchecked(idx, ch);
    }

    @Override
    public String toString() {
        if (this.length == 0) {
            return StringHelper.empty;
        }

        if (cachedString == null) {
            if (chars.length == this.length) {
                cachedString = new String(chars);
            } else {
                cachedString = new String(chars, 0, this.length);
            }
        }
        return cachedString;
    }

    public String substring(int startIndex, int count) {
        if ((startIndex < 0) || (count < 0) || (startIndex > (this.length - count))) {
            throw new ArgumentOutOfRangeException();
        }

        String str = this.toString();
        if ((startIndex == 0) && (count == this.length)) {
            return str;
        }

        return StringHelper.substring(str, startIndex, count);
    }

    public boolean contentEquals(TextBuilder value) {
        if (value == null) {
            return false;
        }
        if ((this.length != value.getLength()) ||
                (!StringHelper.equalsOrdinal(this.toString(), value.toString()))) {
            return false;
        }
        return true;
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
        int result = length;
        result = 31 * result + (chars != null ? Arrays.hashCode(Arrays.copyOf(chars, length)) : 0);
        return result;
    }

    public TextBuilder remove(int startIndex, int count) {
        if ((startIndex < 0) || (count < 0) || (startIndex > this.length - count)) {
            throw new ArgumentOutOfRangeException();
        }

        if (cachedString != null) {
            ensureCapacity(this.length);
        }

        if ((this.length - (startIndex + count)) > 0) {
            copyFromArray(startIndex, chars, startIndex + count, this.length - (startIndex + count));
        }

        this.length -= count;
        return this;
    }

    public TextBuilder replace(char oldChar, char newChar) {
        return replace(oldChar, newChar, 0, this.length);
    }

    public TextBuilder replace(char oldChar, char newChar, int startIndex, int count) {
        if ((startIndex > (this.length - count)) || (startIndex < 0) || (count < 0)) {
            throw new ArgumentOutOfRangeException();
        }

        if (cachedString != null) {
            ensureCapacity(chars.length);
        }

        for (int i = startIndex; i < (startIndex + count); i++) {
            if (this.chars[i] == oldChar) {
                setCharUnchecked(i, newChar);
            }
        }
        return this;
    }

    public TextBuilder replace(String oldValue, String newValue) {
        return replace(oldValue, newValue, 0, this.length);
    }

    public TextBuilder replace(String oldValue, String newValue, int startIndex, int count) {
        if (oldValue == null) {
            throw new ArgumentNullException("The old value cannot be null.");
        }
        if ((startIndex < 0) || (count < 0) || (startIndex > (this.length - count))) {
            throw new ArgumentOutOfRangeException();
        }
        if (oldValue.length() == 0) {
            throw new ArgumentException("The old value cannot be zero length.");
        }

        char[] tstChars = new char[count];
        System.arraycopy(chars, startIndex, tstChars, 0, count);

        String tstString = new String(tstChars);
        tstString = StringHelper.replace(tstString, oldValue, newValue);

        if (StringHelper.equalsOrdinal(tstString, new String(tstChars))) {
            return this;
        }

        ensureCapacity(tstString.length() + (this.length - count));
        if (tstString.length() < count) {
            copyFromArray(startIndex + tstString.length(), chars, startIndex + count, this.length - startIndex - count);
        } else if (tstString.length() > count) {
            moveChars(startIndex + tstString.length(), chars, startIndex + count, this.length - startIndex - count);
        }

        copyFromString(startIndex, tstString, 0, tstString.length());
        this.length = tstString.length() + (this.length - count);
        return this;
    }

    public TextBuilder append(String str) {
        if (str == null) {
            return this;
        }

        if ((this.length == 0) && (str.length() < maxCapacity) && (str.length() > chars.length)) {
            this.length = str.length();
            chars = str.toCharArray();
            cachedString = str;
            return this;
        }

        int newLength = this.length + str.length();
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }

        copyFromString(this.length, str, 0, str.length());
        this.length = newLength;
        return this;
    }

    public TextBuilder appendInt(int num) {
        return this.append(Integer.toString(num));
    }

    public TextBuilder appendLong(long num) {
        return this.append(Long.toString(num));
    }

    public TextBuilder appendObject(Object value) {
        if (null == value) {
            return this;
        }
        return this.append(value.toString());
    }

    public TextBuilder appendChar(char ch) {
        int newLength = this.length + 1;
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }

        setCharUnchecked(this.length, ch);

        this.length = newLength;
        return this;
    }

    public TextBuilder appendRepeat(char ch, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        ensureCapacity(this.length + count);

        for (int i = 0; i < count; i++) {
            setCharUnchecked(this.length++, ch);
        }
        return this;
    }

    public TextBuilder appendCharArray(char[] value, int startIndex, int charCount) {
        if (value == null) {
            if ((startIndex == 0) && (charCount == 0)) {
                return this;
            }
            throw new ArgumentNullException("value");
        }

        if ((charCount < 0) || (startIndex < 0) || (startIndex > (value.length - charCount))) {
            throw new ArgumentOutOfRangeException();
        }

        int newLength = this.length + charCount;
        ensureCapacity(newLength);
        copyFromArray(this.length, value, startIndex, charCount);
        this.length = newLength;
        return this;
    }

    public TextBuilder appendSubstring(String str, int startIndex, int count) {
        if (str == null) {
            if ((startIndex == 0) || (count == 0)) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        if ((count < 0) || (startIndex < 0) || (startIndex > (str.length() - count))) {
            throw new ArgumentOutOfRangeException();
        }

        int newLength = this.length + count;
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }

        copyFromString(this.length, str, startIndex, count);
        this.length = newLength;
        return this;
    }

    public TextBuilder appendLine(String str) {
        return this.append(str).append(LineSeparators.NEW_LINE);
    }

    public TextBuilder appendFormat(String format, Object ... args) {
        return appendFormat((FormatProvider) null, format, args);
    }

    public TextBuilder appendFormat(FormatProvider provider, String format, Object ... args) {
        StringHelper.formatInto(this, provider, format, args);
        return this;
    }

    public TextBuilder insert(int idx, String value) {
        if ((idx > this.length) || (idx < 0)) {
            throw new ArgumentOutOfRangeException();
        }

        if (value == null || (value.length() == 0)) {
            return this;
        }

        ensureCapacity(this.length + value.length());
        moveChars(idx + value.length(), chars, idx, this.length - idx);
        copyFromString(idx, value, 0, value.length());

        this.length += value.length();
        return this;
    }

    public TextBuilder insertChar(int idx, char ch) {
        if ((idx > this.length) || (idx < 0)) {
            throw new ArgumentOutOfRangeException("index");
        }

        ensureCapacity(this.length + 1);
        moveChars(idx + 1, chars, idx, this.length - idx);
        setCharUnchecked(idx, ch);
        this.length++;
        return this;
    }

    public TextBuilder insertRepeat(int idx, String value, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        if ((value != null) && !StringHelper.equalsOrdinal(value, StringHelper.empty)) {
            for (int i = 0; i < count; i++) {
                insert(idx, value);
            }
        }
        return this;
    }

    // Grows the buffer if needed and always drops the cached string.
    private void ensureCapacity(int capacity) {
        if (capacity > this.chars.length) {
            int newCapacity;
            newCapacity = this.chars.length;
            if (capacity > newCapacity) {
                if (newCapacity < 16) {
                    newCapacity = 16;
                }
                newCapacity = newCapacity << 1;
                if (capacity > newCapacity) {
                    newCapacity = capacity;
                }
                if ((newCapacity >= Integer.MAX_VALUE) || (newCapacity < 0)) {
                    newCapacity = Integer.MAX_VALUE;
                }
                if ((newCapacity > this.maxCapacity) && (capacity <= this.maxCapacity)) {
                    newCapacity = this.maxCapacity;
                }
                if (newCapacity > this.maxCapacity) {
                    throw new ArgumentOutOfRangeException("size", "capacity was less than the current size.");
                }
            }
            char[] tmp = this.chars;
            this.chars = new char[newCapacity];
            if (this.length > 0) {
                copyFromArray(0, tmp, 0, this.length);
            }
        }
        cachedString = null;
    }

    public void copyTo(int sourceIndex, char[] destination, int destinationIndex, int count) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }

        if ((this.getLength() - count >= sourceIndex) &&
                ((destination.length - count) >= destinationIndex) &&
                (sourceIndex >= 0) && (destinationIndex >= 0) && (count >= 0)) {
            for (int i = 0; i < count; i++) {
                destination[destinationIndex + i] =
                        this.chars[sourceIndex + i];
            }
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    private void copyFromString(int destinationIndex, String str, int indexStart, int count) {
        copyFromArray(destinationIndex, str.toCharArray(), indexStart, count);
    }

    private void copyFromArray(int destinationIndex, char[] sourceArray, int indexStart, int count) {
        System.arraycopy(sourceArray, indexStart, chars, destinationIndex, count);
    }

    private void moveChars(int destinationIndex, char[] sourceArray, int indexStart, int count) {
        System.arraycopy(sourceArray, indexStart, chars, destinationIndex, count);
    }

    private void setCharUnchecked(int index, char ch) {
        if (index > chars.length) {
            throw new ArgumentOutOfRangeException("idx");
        }
        chars[index] = ch;
    }
}
