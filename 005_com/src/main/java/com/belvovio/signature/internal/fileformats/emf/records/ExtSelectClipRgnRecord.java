package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;

public final class ExtSelectClipRgnRecord extends BaseDrawRecord {

    /**
     * transform is created once and only filled through copyTransform. rgnDataSize is not checked
     * against the stored regionData.
     */
    private Rectangle2 transform = new Rectangle2();
    private int rgnDataSize;
    /**
     * ihBrush is stored unchecked; regionData is null until setRegionData.
     */
    private int ihBrush;
    private RegionData regionData;

    public ExtSelectClipRgnRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public ExtSelectClipRgnRecord() {
        // Passes the record type 71 to BaseDrawRecord.
        super(71);
    }

    /**
     * Sets the {@link Rectangle2} of this record by copying the given one.
     */
    public void copyTransform(Rectangle2 value) {
        value.copyTo(this.transform);
    }

    /**
     * Gets number of bytes in the RgnData field.
     */
    public int getRgnDataSize() {
        return this.rgnDataSize;
    }

    /**
     * Sets number of bytes in the RgnData field.
     */
    public void setRgnDataSize(int value) {
        this.rgnDataSize = value;
    }

    /**
     * Gets the brush index.
     */
    public int getIhBrush() {
        return this.ihBrush;
    }

    /**
     * Sets the brush index.
     */
    public void setIhBrush(int value) {
        this.ihBrush = value;
    }

    /**
     * Gets {@link RegionData} object of this record.
     */
    public RegionData getRegionData() {
        return this.regionData;
    }

    /**
     * Sets {@link RegionData} object of this record.
     */
    public void setRegionData(RegionData value) {
        this.regionData = value;
    }
}
