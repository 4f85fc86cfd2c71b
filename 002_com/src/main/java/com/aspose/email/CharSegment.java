/*
 * Describes a window of length characters starting at offset inside a shared char array, without
 * copying it. slice, copy and copyTo hand out views on that same array, while trim changes this
 * segment's own bounds in place. The comparison helpers lower-case only the segment's characters,
 * so they suit matching against lower-case keywords. Equality compares the array, offset and
 * length fields, not the text alone.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class CharSegment extends Struct {
    private char[] chars;
    private int offset;
    private int length;
    /**
     * Has no array, so toString gives an empty string and getLength gives zero.
     */
    public static final CharSegment EMPTY = new CharSegment();

    public CharSegment() {
    }

    public CharSegment(char[] chars, int offset, int length) {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The index counts from offset, and callers must keep it below getLength().
     */
    public final char charAt(int index) {
        return this.chars[this.offset + index];
    }

    public final int getLength() {
        return this.length;
    }

    public final CharSegment slice(final int start, final int length) {
        return new CharSegment(this.chars, this.offset + start, length);
    }

    /**
     * Leading whitespace moves offset forward and trailing whitespace shrinks length. Once the
     * leading whitespace is gone, the first character is not whitespace, so the backward scan
     * stops before passing it.
     */
    public final void trim() {
        while (this.length != 0 && CharHelper.isWhiteSpace(this.chars[this.offset])) {
            ++this.offset;
            --this.length;
        }

        if (this.length != 0) {
            int i = this.offset + this.length - 1;

            while (CharHelper.isWhiteSpace(this.chars[i--])) {
                --this.length;
            }
        }
    }

    /**
     * Only this segment's characters are lower-cased, so other must already be lower case: a
     * segment "Content-Type" matches "content-type" but not "Content-Type".
     */
    public final boolean equalsString(String other) {
        if (this.length != other.length()) {
            return false;
        }

        for (int i = 0; i < other.length(); ++i) {
            if (CharHelper.toLower(this.chars[this.offset + i]) != other.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the same case rule as equalsString, checked over the first other.length() characters
     * only.
     */
    public final boolean startsWithString(String other) {
        if (this.length < other.length()) {
            return false;
        }

        for (int i = 0; i < other.length(); ++i) {
            if (CharHelper.toLower(this.chars[this.offset + i]) != other.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        if (this.chars == null) {
            return "";
        }

        return this.length != 0 ? StringHelper.newString(this.chars, this.offset, this.length) : StringHelper.EMPTY;
    }

    public void copyTo(final CharSegment dest) {
        dest.chars = this.chars;
        dest.offset = this.offset;
        dest.length = this.length;
    }

    public CharSegment copy() {
        CharSegment container = new CharSegment();
        copyTo(container);
        return container;
    }

    @Override
    public Object clone() {
        return copy();
    }


    private boolean contentEquals(Object o) {
        return ObjectHelper.areEqual(((CharSegment) o).chars, chars)
                && ((CharSegment) o).offset == offset
                && ((CharSegment) o).length == length;
    }

    /**
     * Hashes the whole array's contents plus offset and length, so two segments over different
     * windows of one array hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(this.chars);
        result = prime * result + this.length;
        result = prime * result + this.offset;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert (obj != null);
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof CharSegment)) {
            return false;
        }
        return contentEquals(obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((CharSegment) obj);
    }
}
