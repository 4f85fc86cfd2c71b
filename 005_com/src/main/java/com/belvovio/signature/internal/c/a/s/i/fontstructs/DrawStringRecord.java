/*
 * Holds the fields of a string-drawing record: a colour reference, a character count, string and
 * dx offsets, format options, a layout rectangle, the characters and the dx values. Values come in
 * through the setters and are read back by the getters, toString, equals and hashCode. Equality
 * and hashing cover every field except the byte buffer set by setBuffer.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.SystemArray;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.EnumUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.vendor.shared.engine.imaging.text.StringFormatFlags;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;

/**
 * DrawString record
 */
public class DrawStringRecord extends MetaObject {

    private ColorAttribute reference;
    private long charCount;
    private long offString;
    private long options;
    private Rectangle2 rectangle;
    private long offDx;

    private String stringBuffer;
    private byte[] buffer;

    /**
     * The dx values are compared through ArrayEquality.longArrayEquals rather than by reference,
     * and a null array hashes as 0.
     */
    private long[] dxBuffer;

    /**
     * Reference
     */
    public final ColorAttribute getReference() {
        return reference;
    }

    public final void setReference(ColorAttribute value) {
        reference = value;
    }

    /**
     * Number of chars to draw
     */
    public final long getCharCount() {
        return charCount;
    }

    public final void setCharCount(long value) {
        charCount = value;
    }

    /**
     * Offset to string
     */
    public final long getOffString() {
        return offString;
    }

    public final void setOffString(long value) {
        offString = value;
    }

    /**
     * StringFormatFlags
     */
    public final long getOptions() {
        return options;
    }

    public final void setOptions(long value) {
        options = value;
    }

    /**
     * Rectangle for drawing
     */
    public final Rectangle2 getRectangle() {
        return rectangle;
    }

    public final void setRectangle(Rectangle2 value) {
        rectangle = value;
    }

    /**
     * Offset to dx values
     */
    public final long getOffDx() {
        return offDx;
    }

    public final void setOffDx(long value) {
        offDx = value;
    }

    /**
     * Characters to draw
     */
    public final String getStringBuffer() {
        return stringBuffer;
    }

    public final void setStringBuffer(String value) {
        stringBuffer = value;
    }

    /**
     * Buffer of bytes of data
     */

    public final void setBuffer(byte[] value) {
        buffer = value;
    }

    /**
     * DX values
     */
    public final long[] getDxBuffer() {
        return dxBuffer;
    }

    public final void setDxBuffer(long[] value) {
        dxBuffer = value;
    }

    public String toString() {
        // Options is shown through EnumUtils.formatEnum as StringFormatFlags names rather than as
        // a raw number.
        return StringUtils.format(
                "[Reference: {0}, Chars: {1}, OffString: {2}, Options: {3}, Rectangle: {4}, OffDx: {5}, StringBuffer: {6}, DxBuffer: {7}]",
                getReference(), getCharCount(), getOffString(), EnumUtils.formatEnum(StringFormatFlags.class, getOptions()),
                getRectangle(), getOffDx(), getStringBuffer(), getDxBuffer());
    }

    protected final boolean isDrawStringEqual(DrawStringRecord rec) {
        // Compares the eight fields in order and stops at the first mismatch; the string goes
        // through StringUtils.equalsNullSafe and the dx values through
        // ArrayEquality.longArrayEquals instead of ==.
        return ObjectHelper.objectEquals(reference, rec.reference)
                && charCount == rec.charCount
                && offString == rec.offString
                && options == rec.options
                && ObjectHelper.objectEquals(rectangle, rec.rectangle)
                && offDx == rec.offDx
                && StringUtils.equalsNullSafe(stringBuffer, rec.stringBuffer)
                && ArrayEquality.longArrayEquals(dxBuffer, rec.dxBuffer);
    }

    public boolean equals(Object fontRecord) {
        if (ObjectHelper.referenceEquals(null, fontRecord)) return false;
        if (ObjectHelper.referenceEquals(this, fontRecord)) return true;
        // When the getType results differ, the check ends before any field is read, so a record
        // matches only one of the same kind.
        if (ObjectHelper.getType(fontRecord) != ObjectHelper.getType(this)) return false;
        return isDrawStringEqual((DrawStringRecord) fontRecord);
    }

    public int hashCode() {
        int result = reference != null ? reference.hashCode() : 0;
        // The long fields are cast to int, which keeps only their low 32 bits; a count of
        // 4294967301 (2^32 + 5) hashes as 5. Equal records still get equal hashes because equal
        // longs truncate alike.
        result = (result * 397) ^ ((int) charCount);
        result = (result * 397) ^ ((int) offString);
        result = (result * 397) ^ ((int) options);
        result = (result * 397) ^ (rectangle != null ? rectangle.hashCode() : 0);
        result = (result * 397) ^ ((int) offDx);
        result = (result * 397) ^ (stringBuffer != null ? stringBuffer.hashCode() : 0);
        // A null dx array contributes 0; otherwise the hash of its SystemArray wrapper is used.
        result = (result * 397) ^ (dxBuffer != null ? SystemArray.wrap(dxBuffer).hashCode() : 0);

        return result;
    }
}
