/*
 * Groups four arrays into one value with equality and hashing: clip paths as IntValuesRecord, fill
 * patterns as FontVersion, stroke patterns as LongTripleRecord, and raw bytes. Unlike the record
 * attributes it extends nothing, so fieldsEqual and hashCode depend only on these arrays. Setters
 * keep the caller's array references, so later edits to those arrays alter equals and hashCode.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontVersion;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.IntValuesRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.LongTripleRecord;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class PropertyBundle {
    
    private IntValuesRecord[] clipPaths;
    
    public final void setClipPaths(IntValuesRecord[] value) {
        clipPaths = value;
    }
    
    private FontVersion[] fillPatterns;
    
    public final void setFillPatterns(FontVersion[] value) {
        fillPatterns = value;
    }
    
    private LongTripleRecord[] strokePatterns;
    
    public final void setStrokePatterns(LongTripleRecord[] value) {
        strokePatterns = value;
    }
    
    private byte[] rawData;
    
    public final void setRawData(byte[] value) {
        rawData = value;
    }
    
    /**
     * The arrays are compared through ArrayEquality in declaration order, stopping at the first
     * mismatch. Null arrays are passed unchanged, so ArrayEquality decides how null compares.
     */
    protected final boolean fieldsEqual(final PropertyBundle o) {
        return ArrayEquality.objectArrayEquals(clipPaths, o.clipPaths)
                && ArrayEquality.objectArrayEquals(fillPatterns, o.fillPatterns)
                && ArrayEquality.objectArrayEquals(strokePatterns, o.strokePatterns)
                && ArrayEquality.byteArrayEquals(rawData, o.rawData);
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

        return fieldsEqual((PropertyBundle) obj);
    }
    
    @Override
    public int hashCode() {
        // With no base hash, the first array's hash is the seed, and each later array is folded in
        // with 397. If all four arrays are null, every step yields 0, so the result is 0.
        int hashCode = (clipPaths != null) ? SystemArray.<IntValuesRecord>wrap(clipPaths).hashCode() : 0;
        hashCode = (hashCode * 397) ^ ((fillPatterns != null) ? SystemArray.<FontVersion>wrap(fillPatterns).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((strokePatterns != null) ? SystemArray.<LongTripleRecord>wrap(strokePatterns).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((rawData != null) ? SystemArray.<Byte>wrap(rawData).hashCode() : 0);
        return hashCode;
    }
    
}
