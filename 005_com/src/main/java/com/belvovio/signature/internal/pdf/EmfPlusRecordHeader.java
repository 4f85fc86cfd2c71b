/*
 * Reads the common header of one EMF+ record, a 16-bit type, a property list, a total size and a
 * data size, and remembers where the record ends so skipRecord can seek there.
 */
package com.belvovio.signature.internal.pdf;

final class EmfPlusRecordHeader {

    public EmfPlusRecordHeader(EmfPlusInput reader) {
        this.input = reader;
    }

    public final void readHeader() throws Exception {
        final long position = input.getStream().getPosition();

        /*WORD*/
        type = input.readInt16();

        /*Properties*/
        properties.read(input);

        /*DWORD*/
        size = input.readInt32();
        /*DWORD*/
        dataSize = input.readInt32();

        // Size counts from the header's first byte: a record starting at 100 with size 28 ends at
        // 128, and skipRecord seeks there however much of the body was read.
        endPosition = position + size;
    }

    public final void skipRecord() throws Exception {
        input.getStream().seek(endPosition);
    }

    public final EmfPlusPropertyList getProperties() {
        return properties;
    }

    public final int getDataSize() {
        return dataSize;
    }

    public final int getType() {
        return type;
    }

    public final int getSize() {
        return size;
    }

    private EmfPlusInput input;
    private long endPosition;

    private EmfPlusPropertyList properties = new EmfPlusPropertyList();
    private int type;
    private int size;
    private int dataSize;
}
