package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayComparer;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.HashHelper;

/**
 * A record holding a block of raw bytes.
 */
class DataRecord implements Cloneable {
    private byte[] data;

    //  An empty data record
    DataRecord() {
    }

    //  A data record with the specified data.
    DataRecord(byte[] data) {
        // The array is kept by reference, so later changes to the caller's array show through this
        // record.
        this.data = data;
    }

    //  Construct a data record by reading a specific number of bytes from a
    //  binary reader.
    DataRecord(BinaryReader reader, int size) throws Exception {
        data = reader.readBytes(size);
    }

    //  Calculate a hash-code for the data value.
    @Override
    public int hashCode() {
        // The casts keep the low 32 bits of the helper's hash. An empty record passes null data to
        // the helper.
        return (int) (long) HashHelper.hash(data);
    }

    //  Compares the data in one data record to another.
    final boolean equalsData(DataRecord other) {
        // other must be non-null. The comparison is between the byte arrays themselves.
        return ArrayComparer.areEqual(this.data, other.data);
    }

    //  The data field.
    final byte[] getData() {
        return data;
    }

    //  The data field.
    final void setData(byte[] data) {
        this.data = data;
    }
}
