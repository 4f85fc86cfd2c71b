package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.MicrometersRecord;

/**
 * Represents ExtendedHeaderDetailRecord object.
 */
public final class ExtendedHeaderDetailRecord extends ExtendedHeaderRecord {
    /**
     * Starts as a fresh MicrometersRecord and has no setter, so callers fill it through the
     * returned instance.
     */
    private MicrometersRecord colorInfo = new MicrometersRecord();

    /**
     * Initializes a new instance of the <see cref="ExtendedHeaderDetailRecord"/> class.
     *
     * @param record ExtendedHeaderRecord object to copy.
     */
    public ExtendedHeaderDetailRecord(ExtendedHeaderRecord record) {
        super(record);
        // Leaves this header sharing the source's pixel format object by reference.
        setPixelFormat(record.getPixelFormat());
    }

    /**
     * Gets the ColorInfo.
     */
    public MicrometersRecord getColorInfo() {
        return this.colorInfo;
    }
}
