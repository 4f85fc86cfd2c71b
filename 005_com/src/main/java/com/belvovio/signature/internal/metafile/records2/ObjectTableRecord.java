/*
 * Reads an object table record: an id, a skipped 16-bit field, then a signed 16-bit count of
 * 32-bit handles.
 */
package com.belvovio.signature.internal.metafile.records2;

/**
 * Object table record.
 */
public class ObjectTableRecord implements GdiObject {

    private ObjectHandle[] objects;

    private int id;

    public final void readFromReader(RecordReader r) {
        id = r.readInt32();
        r.readInt16();
        // The count is signed, so a negative value makes the array allocation throw
        // NegativeArraySizeException.
        short numObjects = r.readInt16();
        objects = new ObjectHandle[numObjects];
        for (int i = 0; i < numObjects; i++) {
            objects[i] = new ObjectHandle(r.readInt32());
        }
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final void setId(int value) {
        id = value;
    }

    @Override
    public final int getType() {
        return 10;
    }

}
