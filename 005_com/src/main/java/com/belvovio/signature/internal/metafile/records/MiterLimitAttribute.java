/*
 * Holds a float miter limit on top of BaseRecord's fields, prints it in toString, and compares and
 * hashes it together with the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.metafile.types.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class MiterLimitAttribute extends BaseRecord {

    public MiterLimitAttribute(final MetaRecord record) {
        super(record);
    }

    private float miterLimit;

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, MiterLimit: {1}", super.toString(), getMiterLimit());
    }

    protected final boolean stateEquals(final MiterLimitAttribute u) {
        // The float == comparison treats 0.0f and -0.0f as equal and NaN as unequal to everything.
        // A record holding NaN therefore fails stateEquals against any record, itself included.
        // equals still returns true for the very same instance, because its identity check runs
        // before stateEquals.
        return super.equalsRecord(u) && miterLimit == u.miterLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((MiterLimitAttribute) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ TypeHelper.floatHashCode(miterLimit, 13);
        return hashCode;
    }

}
