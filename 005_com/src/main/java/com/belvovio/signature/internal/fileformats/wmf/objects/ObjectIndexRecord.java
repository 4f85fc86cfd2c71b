package com.belvovio.signature.internal.fileformats.wmf.objects;

public class ObjectIndexRecord extends WmfRecord {
    private IndexRecord indexRecord;
    private int objectIndex;

    /**
     * Basic Constructor
     */
    public ObjectIndexRecord(IndexRecord indexRecord) {
        this.indexRecord = indexRecord;
    }

    public ObjectIndexRecord() {

    }

    /**
     * Gets the object index number
     *
     * @return the object index number
     */
    public int getObjectIndex() {
        // A linked IndexRecord takes precedence, so setObjectIndex has no visible effect once one
        // is given; otherwise the stored index is used, 0 by default.
        return indexRecord != null ? indexRecord.getIndex() : this.objectIndex;
    }

    /**
     * Sets the object index number
     *
     * @param objectIndex The object index number to set
     */
    public void setObjectIndex(int objectIndex) {
        this.objectIndex = objectIndex;
    }
}
