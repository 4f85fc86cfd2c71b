package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.LogColorSpace;

public final class ColorSpaceRecord extends AbstractOffsetRecord {

    /**
     * Setters store values as given. cbData is not checked against data.length, and data stays
     * null when no color data is set.
     */
    private int ihCS;
    private LogColorSpace colorSpace;
    private int dwFlags;
    private int cbData;
    private byte[] data;

    /**
     * Builds from an existing RecordBase; the fields declared here start at 0 or null.
     */
    public ColorSpaceRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Gets index of the color space object.
     */
    public int getIhCS() {
        return this.ihCS;
    }

    public void setIhCS(int value) {
        this.ihCS = value;
    }

    /**
     * Gets logical color space.
     */
    public LogColorSpace getColorSpace() {
        return this.colorSpace;
    }

    public void setColorSpace(LogColorSpace value) {
        this.colorSpace = value;
    }

    /**
     * Sets 1 or more CSD_ enumeration.
     */
    public void setDwFlags(int value) {
        this.dwFlags = value;
    }

    /**
     * Gets optional.
     */
    public int getCbData() {
        return this.cbData;
    }

    public void setCbData(int value) {
        this.cbData = value;
    }

    /**
     * Sets optional one or more BYTES that specify an array of color data.
     */
    public void setData(byte[] value) {
        this.data = value;
    }
}
