/*
 * Holds an operation outcome as a success flag and an error message, compared and hashed by both
 * fields; copy, clone and Clone each return a new instance filled by copyTo.
 */
package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.thirdparty.platform.ms.lang.ValueType;

public class OperationResult2 extends ValueType {
    public boolean Success;
    public String ErrorMessage;

    public void copyTo(OperationResult2 target) {
        target.Success = Success;
        target.ErrorMessage = ErrorMessage;
    }

    public OperationResult2 copy() {
        OperationResult2 target = new OperationResult2();
        copyTo(target);

        return target;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(OperationResult2 value) {
        return value.Success == Success &&
                ObjectHelper.equals(value.ErrorMessage, ErrorMessage);
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled a null argument fails here with an AssertionError; otherwise the
        // next check returns false for null.
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof OperationResult2))
            return false;
        return isEqualTo((OperationResult2) obj);
    }

    @Override
    public int hashCode() {
        // For Success true and a null message the hash is 31 * 1 + 0 = 31.
        int result = Success ? 1 : 0;
        result = 31 * result + (ErrorMessage != null ? ErrorMessage.hashCode() : 0);
        return result;
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
