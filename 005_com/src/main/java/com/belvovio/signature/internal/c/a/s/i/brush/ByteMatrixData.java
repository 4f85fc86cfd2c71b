/*
 * Pairs a palette header with a two-dimensional byte array and gives both value equality. equals
 * accepts any ByteMatrixData instance, compares the header through ObjectHelper.objectEquals and
 * compares the rows through ArrayEquality.objectArrayEquals. hashCode combines the header hash
 * with a hash of the wrapped array, using 0 for either one when it is null.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class ByteMatrixData extends MetafileBase {
    private PaletteData header;
    private byte[][] bytes;

    public final void setHeader(PaletteData value) {
        this.header = value;
    }

    public final void setBytes(byte[][] value) {
        this.bytes = value;
    }

    private boolean sameValuesAs(ByteMatrixData other) {
        return ObjectHelper.objectEquals(this.header, other.header) &&
                ArrayEquality.objectArrayEquals(this.bytes, other.bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, ByteMatrixData.class) && this.sameValuesAs((ByteMatrixData) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = (this.header != null) ? this.header.hashCode() : 0;
        // The rows go through SystemArray.wrapWithRank with rank 1 before hashing. A null array
        // contributes 0.
        return (hashCode * 397) ^ ((this.bytes != null) ? SystemArray.wrapWithRank(this.bytes, 1, true).hashCode() : 0);
    }
}
