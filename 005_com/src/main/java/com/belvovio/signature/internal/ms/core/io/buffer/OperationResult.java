package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.vendor.engine.ms.types.ValueType;

/**
 * Represents the operation result.
 */
public class OperationResult extends ValueType {
    /**
     * Gets the value indicating whether operation was done successfully.
     */
    public boolean Success;
    /**
     * Gets the value associated with result.
     */
    public int Value;
    /**
     * Gets the error message if operation failed.
     */
    public String ErrorMessage;

    /**
     * The copy is field by field. The ErrorMessage reference is shared, which is harmless because
     * strings are immutable.
     */
    public void copyTo(OperationResult target) {
        target.Success = Success;
        target.Value = Value;
        target.ErrorMessage = ErrorMessage;
    }

    public OperationResult copy() {
        OperationResult tmp = new OperationResult();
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
    private boolean matches(OperationResult obj) {
        // Compares the same three fields that hashCode folds in.
        return ((obj.Success == Success)
                && (obj.Value == Value)
                && ObjectHelper.equals(obj.ErrorMessage, ErrorMessage));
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
        // Active only when assertions are enabled. Otherwise a null argument reaches the next
        // check and returns false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof OperationResult)) {
            return false;
        }

        res = matches((OperationResult) obj);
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
        // Boolean is folded as 1 or 0. Fields are combined in the same order as in matches.
        res = 31 * res + (Success ? 1 : 0);
        res = 31 * res + Value;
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
