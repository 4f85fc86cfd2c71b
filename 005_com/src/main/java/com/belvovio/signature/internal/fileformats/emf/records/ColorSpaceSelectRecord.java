package com.belvovio.signature.internal.fileformats.emf.records;

public final class ColorSpaceSelectRecord extends AbstractHandleRecord {

    /**
     * Stored unchecked. It may name a created slot or a reserved default value, and both pass
     * through unchanged.
     */
    private int ihCS;

    public ColorSpaceSelectRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Index that identifies a color space that was created by a preceding
     * color space creation record, or a reserved value for a default color space
     */
    public int getIhCS() {
        return this.ihCS;
    }

    public void setIhCS(int value) {
        this.ihCS = value;
    }
}
