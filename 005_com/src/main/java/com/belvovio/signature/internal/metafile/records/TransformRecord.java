/*
 * Adds an optional Matrix transform to MetaRecord for records that carry one. It includes the
 * transform in toString, equality and hashing. The class is abstract and is used through
 * subclasses that do not override equals. Their equality is therefore the base record comparison
 * plus the transform, restricted to the same concrete type.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * Base class for records with transform
 */
public abstract class TransformRecord extends MetaRecord {
    /**
     * Initializes a new instance of the {@link TransformRecord} class.
     *
     * @param record Original record instance.
     */
    protected TransformRecord(MetaRecord record) {
        // The transform is not copied here. It stays null until setXform is called.
        super(record);
    }

    private Matrix xform;

    public final void setXform(Matrix value) {
        xform = value;
    }

    @Override
    public String toString() {
        // Appends the transform to the base text and prints null when none is set.
        return StringUtils.format("{0}, Xform: {1}", super.toString(), xform);
    }

    protected final boolean isEqualTo(TransformRecord record) {
        // Combines MetaRecord's equalsRecord with ObjectHelper.objectEquals on the transform.
        return super.equalsRecord(record) && ObjectHelper.objectEquals(xform, record.xform);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Compares concrete runtime types. Two different subclasses with the same base state and
        // transform are therefore never equal.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.TransformRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null transform contributes 0 to the 397 multiply-xor step.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (xform != null ? xform.hashCode() :
                0);
        return hashCode;
    }
}
