package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.vendor.engine.ms.types.ValueType;

import java.util.Arrays;

/**
 * Represents the operation result.
 */
public class BufferResult extends ValueType {
    /**
     * Gets the buffer.
     */
    public byte[] Buffer;
    /**
     * Gets the buffer length
     */
    public int BufferLength;
    /**
     * Gets the value associated with result.
     */
    public int Result;
    /**
     * Gets the error message if operation failed.
     */
    public String ErrorMessage;

    public void copyTo(BufferResult target) {
        // The copy is shallow: the Buffer array is shared with the original, so changes to its
        // bytes show in both.
        target.Buffer = Buffer;
        target.BufferLength = BufferLength;
        target.Result = Result;
        target.ErrorMessage = ErrorMessage;
    }

    public BufferResult copy() {
        BufferResult tmp = new BufferResult();
        copyTo(tmp);
        return tmp;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Determines whether the specified object matches by field values.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object matches; otherwise, <c>false</c>.
     */
    private boolean matches(BufferResult obj) {
        boolean res = false;
        // BufferLength is compared as its own field. It does not limit which Buffer bytes are
        // compared.
        res = (ObjectHelper.equals(obj.Buffer, Buffer)
                && obj.BufferLength == BufferLength
                && obj.Result == Result
                && ObjectHelper.equals(obj.ErrorMessage, ErrorMessage));
        return res;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object is equal to the current object; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        // Active only when assertions are enabled. Otherwise null returns false on the next check.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof BufferResult)) {
            return false;
        }

        res = matches((BufferResult) obj);
        return res;
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:System.Object" />.
     */
    @Override
    public int hashCode() {
        int res = 0;
        // Hashes every byte of Buffer by content, including bytes past BufferLength.
        res = 31 * res + (Buffer != null ? Arrays.hashCode(Buffer) : 0);
        res = 31 * res + BufferLength;
        res = 31 * res + Result;
        res = 31 * res + (ErrorMessage != null ? ErrorMessage.hashCode() : 0);
        return res;
    }

    /**
     * Both clone variants return copy(), so they behave the same.
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
