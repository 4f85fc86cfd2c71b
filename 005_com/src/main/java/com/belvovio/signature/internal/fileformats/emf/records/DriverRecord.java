package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Setters store values as given; cjDriver and cjIn are not checked against the driver name or data
 * length.
 */
public final class DriverRecord extends EscapeBaseRecord {
    private int cjDriver;
    private int cjIn;
    private String driverName;
    private byte[] data;

    /**
     * @param record Base record object.
     */
    public DriverRecord(RecordBase record) {
        super(record);
    }

    /**
     * Gets the CjDriver.
     */
    public int getCjDriver() {
        return this.cjDriver;
    }

    /**
     * Sets the CjDriver.
     */
    public void setCjDriver(int value) {
        this.cjDriver = value;
    }

    /**
     * Gets the CjIn.
     */
    public int getCjIn() {
        return this.cjIn;
    }

    /**
     * Sets the CjIn.
     */
    public void setCjIn(int value) {
        this.cjIn = value;
    }

    /**
     * Sets the DriverName.
     */
    public void setDriverName(String value) {
        this.driverName = value;
    }

    /**
     * Sets the Data.
     */
    public void setData(byte[] value) {
        // The array is kept by reference, not copied; null is accepted.
        this.data = value;
    }

}
