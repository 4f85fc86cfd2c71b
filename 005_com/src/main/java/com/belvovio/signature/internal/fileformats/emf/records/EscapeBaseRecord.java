package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class EscapeBaseRecord extends RecordBase {

    /**
     * Stored unchecked; it is shared by the escape record subclasses, and no getter exists here.
     */
    private int iEscape;

    protected EscapeBaseRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Sets type of the escape function for this record
     */
    public void setIEscape(int value) {
        this.iEscape = value;
    }
}
