/*
 * Carries a transform matrix for type code 16428 as a plain field, while flag 13, reported by
 * isPostMultipliedMatrix, lives in the record flags. Equality and hashing depend only on the
 * matrix, so two records that differ only in that flag compare equal.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class MatrixRecord2
    extends ObjectRecord {
    private TransformMatrix matrixData;

    public MatrixRecord2() {
        super();
        setType((short) 16428);
    }

    public MatrixRecord2(MetafileRecord source) {
        super(source);
    }

    public final boolean isPostMultipliedMatrix() {
        return hasFlag(13);
    }

    public final TransformMatrix getMatrixData() {
        return matrixData;
    }

    public final void setMatrixData(TransformMatrix value) {
        matrixData = value;
    }

    @Override
    public String toString() {
        // Both the flag and the matrix appear in the text, even though only the matrix affects
        // equality.
        return StringUtils
            .format("{0}, PostMultipledMatrix: {1}, MatrixData: {2}", super.toString(), isPostMultipliedMatrix(), getMatrixData());
    }

    protected final boolean isEqualTo(MatrixRecord2 other) {
        // Only the matrix is compared, with ObjectHelper.objectEquals; flag 13 and other header
        // state play no part.
        return ObjectHelper.objectEquals(getMatrixData(), other.getMatrixData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isEqualTo((MatrixRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Returns 0 when no matrix is set, else the matrix's own hash.
        return getMatrixData() != null ? getMatrixData().hashCode() : 0;
    }
}
