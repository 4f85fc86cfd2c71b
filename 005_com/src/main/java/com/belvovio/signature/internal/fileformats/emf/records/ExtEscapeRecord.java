package com.belvovio.signature.internal.fileformats.emf.records;

public final class ExtEscapeRecord extends EscapeBaseRecord {

    /**
     * cjIn is not checked against data.length. data is stored by reference and has no getter here.
     */
    private int cjIn;
    private byte[] data;

    public ExtEscapeRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Gets number of bytes in the input data of the enhanced metafile escape
     * record
     */
    public int getCjIn() {
        return this.cjIn;
    }

    /**
     * Sets number of bytes in the input data of the enhanced metafile escape
     * record
     */
    public void setCjIn(int value) {
        this.cjIn = value;
    }

    /**
     * Sets array of input data of the enhanced metafile escape record
     */
    public void setData(byte[] value) {
        this.data = value;
    }
}
