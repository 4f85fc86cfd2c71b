/*
 * Holds the private data bytes of a comment record, built from an existing CommentRecord. Equality
 * combines the inherited comparison from sameAs with a byte-by-byte comparison of the arrays, and
 * the hash mixes the private data into the inherited hash.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.SystemArray;

//
// <summary>
//Private Comment Record</summary>
//
public class PrivateCommentRecord extends CommentRecord {
    //
    // <summary>
    //The private data.</summary>
    //
    private byte[] privateData;

    public PrivateCommentRecord(CommentRecord record) {
        super(record);
        // Copies the source record's data size onto this record.
        setDataSize(record.getDataSize());
    }

    //
    // <summary>
    //Sets the private data.</summary>
    //
    public final void setPrivateData(byte[] value) {
        privateData = value;
    }

    //
    // <summary>
    //Returns a <see cref="T:System.String"/> that represents this instance.</summary>
    // <returns>
    // A <see cref="T:System.String"/> that represents this instance.
    // </returns>
    //
    @Override
    public String toString() {
        return StringUtils.format("{0}, PrivateData: {1}", super.toString(), privateData);
    }

    protected final boolean equalsFields(PrivateCommentRecord other) {
        // Compares array contents rather than references.
        return super.sameAs(other) && ArrayEquality.byteArrayEquals(privateData, other.privateData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Requires exactly the same runtime type, so an instance of a subclass never equals a
        // plain PrivateCommentRecord.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFields((PrivateCommentRecord) obj);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Multiplies by 397 and XORs in the private data's hash, and a null array adds 0. For
        // example, if super.hashCode() is 1 and the data is null, the result is 397.
        return result * 397 ^ (this.privateData != null ? SystemArray.wrap(this.privateData).hashCode() : 0);
    }
}
