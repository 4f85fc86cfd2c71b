package com.belvovio.signature.internal.fileformats.emf.records;

public final class EscapeDataRecord extends EscapeBaseRecord {

    /**
     * Same fields as ExtEscapeRecord. cjIn is not checked against data.length, and data has no
     * getter.
     */
    private int cjIn;
    private byte[] data;

    public EscapeDataRecord(RecordBase baseRecord) {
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
