package com.belvovio.signature.internal.fileformats.emf.records;

public final class ObjectHandleRecord extends RecordBase {

    /**
     * Stored unchecked; the same handle serves for adding and removing.
     */
    private int objectHandle;

    public ObjectHandleRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * The no-arg form passes the fixed code 40 to RecordBase directly.
     */
    public ObjectHandleRecord() {
        super(40);
    }

    /**
     * Gets index that defines the handle of the object that will be
     * added to or removed from the EMF Objects Table
     */
    public int getObjectHandle() {
        return this.objectHandle;
    }

    public void setObjectHandle(int value) {
        this.objectHandle = value;
    }
}
