package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;

/**
 * Represents a RegionRecord2 Object of EMF file.
 */
public final class RegionRecord2 extends BaseDrawRecord {
    /**
     * Kept for the life of the record; writeTo copies into it, and no getter exposes it.
     */
    private Rectangle2 writer = new Rectangle2();
    private int rgnDataSize;
    private RegionData region;

    /// <summary>
    /// Initializes a new instance of <see cref="RegionRecord2"/>.
    /// </summary>
    /// <param name="record">Base record object.</param>
    public RegionRecord2(RecordBase record) {
        super(record);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle object.
     */
    public void writeTo(Rectangle2 rectangle) {
        rectangle.copyTo(this.writer);
    }

    /**
     * Gets the RgnDataSize.
     */
    public int getRgnDataSize() {
        return this.rgnDataSize;
    }

    /**
     * Stored as given; it is not checked against the region set by setRegion.
     */
    public void setRgnDataSize(int value) {
        this.rgnDataSize = value;
    }

    /**
     * Gets the Region.
     */
    public RegionData getRegion() {
        return this.region;
    }

    /**
     * Kept by reference; a null region is accepted.
     */
    public void setRegion(RegionData value) {
        this.region = value;
    }
}
