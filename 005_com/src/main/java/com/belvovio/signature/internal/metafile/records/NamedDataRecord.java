package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.SystemArray;

//
// Named Data Record
//
public class NamedDataRecord extends FlaggedRecord {
    //
    // Identifier of the record
    //
    private long id;

    //
    // Size of the record data
    //
    private long size;

    //
    // Name of the record
    //
    private String name;

    //
    // Actual data, following after the structure
    //
    private byte[] data;

    // <summary>
    //Initializes a new instance of the NamedDataRecord class.
    // </summary>
    public NamedDataRecord(MetaRecord record) {
        // The base flagged record is built from the given record. The id, size, name and data stay
        // at their defaults until set.
        super(record);
    }

    //
    // Gets the identifier of the record
    //
    public final long getId() {
        return id;
    }

    //
    // <summary>
    //Sets the identifier of the record.</summary>
    //
    public final void setId(long value) {
        id = value;
    }

    //
    // Gets the size of the record data
    //
    public final long getSize() {
        return size;
    }

    //
    // Sets the size of the record data
    //
    public final void setSize(long value) {
        // The size is stored as given and is not derived from, or checked against, the length of
        // data.
        size = value;
    }

    //
    // <summary>
    //Sets the name of the record.</summary>
    //
    public final void setName(String value) {
        name = value;
    }

    //
    // <summary>
    //Sets the actual data, following after the structure.</summary>
    //
    public final void setData(byte[] value) {
        data = value;
    }

    protected final boolean equalsFields(NamedDataRecord other) {
        // The base part is compared through sameAs. The name is compared with the null-safe string
        // helper and the data through ArrayEquality.byteArrayEquals. hashCode must cover these
        // same fields.
        return super.sameAs(other)
                && id == other.id
                && size == other.size
                && StringUtils.equalsNullSafe(name, other.name)
                && ArrayEquality.byteArrayEquals(data, other.data);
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
        return equalsFields((NamedDataRecord) obj);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of id. For example, 0x100000007L hashes like 7.
        result = result * 397 ^ (int) this.id;
        result = result * 397 ^ (int) this.size;
        result = result * 397 ^ (this.name != null ? this.name.hashCode() : 0);
        // Null data contributes 0. Otherwise the array is wrapped by SystemArray before hashing.
        return result * 397 ^ (this.data != null ? SystemArray.wrap(this.data).hashCode() : 0);
    }
}
