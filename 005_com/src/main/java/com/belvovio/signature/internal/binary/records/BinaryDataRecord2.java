package com.belvovio.signature.internal.binary.records;

/**
 * Abstract base whose body is an opaque byte array sized by the header's data length; subclasses
 * supply only the record type.
 */
public abstract class BinaryDataRecord2 extends RecordBase implements BinaryDataProvider {
    BinaryDataRecord2(int type) {

        // The record type is set in the header at construction, so each subclass's type is fixed
        // before any read or write.
        this.getHeader().setRecordType(type);
    }

    private byte[] data;

    /**
     * Reads exactly the header's data length in bytes, so the header must already be parsed before
     * this runs.
     */
    @Override
    protected void readBody( com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.data = reader.readBytes(this.getHeader().getDataLength());
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        // A null array writes no bytes, which matches the zero that getBodySize reports for null.
        if (data != null) {
            writer.writeBytes(this.data);
        }
    }


    @Override
    public int getBodySize() {
        return this.data == null ? 0 : this.data.length;
    }

    @Override
    public final byte[] getBytes() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;

        // After the array is replaced, an attached observer is told to rebuild its items; with no
        // observer only the field changes.
        if (null != this.observer) {
            observer.populateItems();
        }
    }

    private VisibleItemList observer;
}
