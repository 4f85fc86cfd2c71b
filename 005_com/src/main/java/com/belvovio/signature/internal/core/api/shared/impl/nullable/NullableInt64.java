/*
 * Holds a long that may be absent, keeping a separate presence flag so that "no value" is distinct
 * from zero. getValue throws InvalidOperationException2 when the value is absent. Equality,
 * hashing and text conversion all check the flag first. Copies carry both the flag and the value.
 */
package com.belvovio.signature.internal.core.api.shared.impl.nullable;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.shared.impl.values.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.api.shared.ms.System.Int64Convert;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

public class NullableInt64 extends ArrayEnumeratorBase {
    private boolean present;

    /**
     * Writing this public field directly does not set the presence flag, so getValue keeps
     * throwing until the flag is set by the long constructor or copyTo.
     */
    public long value;

    public NullableInt64() {
    }

    public NullableInt64(long value) {
        this.value = value;
        this.present = true;
    }

    public final boolean hasValue() {
        return present;
    }

    public final long getValue() {
        if (!hasValue()) {
            throw new InvalidOperationException2("NullableInt64 doesn't have a value.");
        }
        return value;
    }

    @Override
	public boolean equals(Object o) {
        // An absent instance equals null and any other absent NullableInt64; a present one never
        // equals null and otherwise defers to Int64Convert.equals with the raw object.
        if(!hasValue()) {
            return o == null || (o instanceof NullableInt64 && !((NullableInt64) o).hasValue());
        }

        if(o == null) {
            return false;
        }

        return Int64Convert.equals(value, o);
    }

    @Override
	public int hashCode() {
        if(!hasValue()) {
            // Every absent instance hashes to 0, which is consistent with all of them being equal.
            return 0;
        }

        return Int64Convert.hashCode(value);
    }

    @Override
	public String toString() {
        if(!hasValue()) {
            return StringUtils.Empty;
        }

        return Int64Convert.toString(value);
    }

    /**
     * Both fields of the target are overwritten, so copying an absent source clears the target's
     * value as well.
     */
    public void copyTo(NullableInt64 target) {
        target.present = this.present;
        target.value = this.value;
    }

    public NullableInt64 copy() {
        NullableInt64 target = new NullableInt64();
        this.copyTo(target);
        return target;
    }

    @Override
	public Object clone() {
        return this.copy();
    }

    @Override
	public Object Clone() {
        return this.copy();
    }
}
