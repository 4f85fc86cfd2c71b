package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.PixelFormatRecord;

/// <summary>
/// Represents ExtendedHeaderRecord object.
/// </summary>
public class ExtendedHeaderRecord extends HeaderRecord {
    /**
     * Starts as a fresh PixelFormatRecord, so a header built from a plain HeaderRecord has a
     * non-null pixel format.
     */
    private PixelFormatRecord pixelFormat = new PixelFormatRecord();
    private byte[] emfPixelFormatBuffer;

    /// <summary>
    /// Initializes a new instance of the <see cref="ExtendedHeaderRecord"/> class.
    /// </summary>
    /// <param name="record"><see cref="HeaderRecord"/> object to clone.</param>
    public ExtendedHeaderRecord(HeaderRecord record) {
        // Takes the header fields only; the pixel format keeps its default instance and the
        // pixel-format buffer stays null.
        super(record);
    }

    /**
     * @param record ExtendedHeaderRecord object.
     */
    public ExtendedHeaderRecord(ExtendedHeaderRecord record) {
        // The pixel format object and its buffer are shared by reference with the source record,
        // not duplicated.
        super(record);
        setPixelFormat(record.getPixelFormat());
        setEmfPixelFormatBuffer(record.getEmfPixelFormatBuffer());
    }

    /**
     * Gets the PixelFormat.
     */
    public PixelFormatRecord getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * Sets the PixelFormat.
     */
    public void setPixelFormat(PixelFormatRecord value) {
        this.pixelFormat = value;
    }

    /**
     * Gets the EmfPixelFormatBuffer.
     */
    public byte[] getEmfPixelFormatBuffer() {
        return this.emfPixelFormatBuffer;
    }

    /**
     * Sets the EmfPixelFormatBuffer.
     */
    public void setEmfPixelFormatBuffer(byte[] value) {
        this.emfPixelFormatBuffer = value;
    }

}
