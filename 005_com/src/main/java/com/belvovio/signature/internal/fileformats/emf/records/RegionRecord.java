package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;

public final class RegionRecord extends ShapeRecordBase2 {

    /**
     * rgnDataSize and regionData are set separately; the byte count is not checked against the
     * region actually stored.
     */
    private int rgnDataSize;
    /**
     * regionMode is stored without checking it against the RGN_ values.
     */
    private int regionMode;
    private RegionData regionData;

    public RegionRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public RegionRecord() {
        // The no-arg form passes the fixed code 75 to the base.
        super(75);
    }

    /**
     * Gets number of bytes in the RgnData member of the {@link RegionData}.
     */
    public int getRgnDataSize() {
        return this.rgnDataSize;
    }

    /**
     * Sets number of bytes in the RgnData member of the {@link RegionData}.
     */
    public void setRgnDataSize(int value) {
        this.rgnDataSize = value;
    }

    /**
     * Gets RGN_AND, RGN_COPY, RGN_DIFF, RGN_OR, RGN_XOR.
     */
    public int getRegionMode() {
        return this.regionMode;
    }

    /**
     * Sets RGN_AND, RGN_COPY, RGN_DIFF, RGN_OR, RGN_XOR.
     */
    public void setRegionMode(int value) {
        this.regionMode = value;
    }

    /**
     * Gets {@link RegionData} object.
     */
    public RegionData getRegionData() {
        return this.regionData;
    }

    /**
     * Sets {@link RegionData} object.
     */
    public void setRegionData(RegionData value) {
        this.regionData = value;
    }
}
