/*
 * Reads and writes a metafile header record. The record has an 80-byte fixed block: two
 * rectangles, a signature, counts, a description length and offset, a palette count and two sizes.
 * An optional UTF-16LE description follows, found by an offset from the record start. Bytes
 * between the fixed block and the description, and bytes after the description, are kept raw so
 * write emits them again in the same order, and payloadSize counts exactly what write emits.
 * renderTo uses the device and millimeter sizes to set the render context's bounds, clip and
 * scale.
 */
package com.aspose.tasks.private_.emfcontrol;

import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class HeaderRecord extends Payload {
    public Rectangle bounds;
    public Rectangle frame;
    public int version;
    public int fileSize;
    public int recordCount;
    /**
     * Read from a four-byte slot; write stores it as a short followed by a zero short.
     */
    public short handleCount;
    /**
     * Set only when parse finds a description that fits inside the record.
     */
    public String description;
    public int paletteEntryCount;
    public Dimension deviceSize;
    public Dimension millimeters;
    /**
     * Raw bytes after the fixed block, up to the description or, when there is no description, up
     * to the record end.
     */
    byte[] preDescriptionData;
    /**
     * Raw bytes from the end of the description to the record end.
     */
    byte[] trailingData;
    String[] reservedStrings;

    public HeaderRecord() {
        this.preDescriptionData = null;
        this.trailingData = null;
        this.reservedStrings = new String[3];
    }

    @Override
    public void parse(final byte[] array, final int index, int size) throws ParsingException, IOException {
        // index sits just past the 8-byte record header, so this is the record start, from which
        // the description offset is measured.
        final int recordStart = index - 8;
        // 80 is the fixed block read below: 32 bytes of rectangles, 28 from the signature to the
        // description offset, then 4 for the palette count and 16 for the two sizes.
        if (size < 80) {
            throw new ParsingException("This is not EMF file");
        }
        final int recordEnd = index + size;
        // From here size holds an absolute end position, later narrowed to the description start
        // to bound the pre-description bytes.
        size = recordEnd;
        int offset = index;
        this.bounds = BinaryIO.readRectangle(array, offset);
        offset += 16;
        this.frame = BinaryIO.readRectangle(array, offset);
        offset += 16;
        // " EMF" signature
        if (BinaryIO.readInt(array, offset) != 1179469088) {
            throw new ParsingException("This is not EMF file");
        }
        offset += 4;
        this.version = BinaryIO.readInt(array, offset);
        offset += 4;
        this.fileSize = BinaryIO.readInt(array, offset);
        offset += 4;
        this.recordCount = BinaryIO.readInt(array, offset);
        offset += 4;
        this.handleCount = BinaryIO.readShort(array, offset);
        offset += 4;
        final int descriptionLength = BinaryIO.readInt(array, offset);
        offset += 4;
        final int descriptionOffset = BinaryIO.readInt(array, offset);
        offset += 4;
        int trailingStart = size;
        // A description is read only if it is non-empty, starts at 88 or later (record header plus
        // fixed block) and ends within the record, with its length counted in two-byte units.
        // Example: a record at 0 with payload size 108, length 10 and offset 88 puts the
        // description at 88 to 108, leaves no pre-description bytes and keeps 8 trailing bytes up
        // to 116.
        if (descriptionLength > 0 && descriptionOffset >= 88 && descriptionOffset + recordStart + descriptionLength * 2 <= size) {
            this.description = new String(array, descriptionOffset + recordStart, descriptionLength * 2, "UTF-16LE");
            size = descriptionOffset + recordStart;
            trailingStart = descriptionOffset + recordStart + descriptionLength * 2;
        }
        this.paletteEntryCount = BinaryIO.readInt(array, offset);
        offset += 4;
        this.deviceSize = BinaryIO.readDimension(array, offset);
        offset += 8;
        this.millimeters = BinaryIO.readDimension(array, offset);
        offset += 8;
        if (offset < size) {
            System.arraycopy(array, offset, this.preDescriptionData = new byte[size - offset], 0, this.preDescriptionData.length);
        }
        if (trailingStart < recordEnd) {
            System.arraycopy(array, trailingStart, this.trailingData = new byte[recordEnd - trailingStart], 0, this.trailingData.length);
        }
    }

    @Override
    public int recordType() {
        return 1;
    }

    @Override
    public int payloadSize() {
        // Must equal what write emits, counting two bytes per description char.
        return 80 + ((this.preDescriptionData != null) ? this.preDescriptionData.length : 0) + ((this.description != null) ? (this.description.length() * 2) : 0) + ((this.trailingData != null) ? this.trailingData.length : 0);
    }

    @Override
    public int write(final byte[] array, final int index) {
        int n = index;
        BinaryIO.writeRectangle(array, n, this.bounds);
        n += 16;
        BinaryIO.writeRectangle(array, n, this.frame);
        n += 16;
        BinaryIO.writeInt(array, n, 1179469088);
        n += 4;
        BinaryIO.writeInt(array, n, this.version);
        n += 4;
        BinaryIO.writeInt(array, n, this.fileSize);
        n += 4;
        BinaryIO.writeInt(array, n, this.recordCount);
        n += 4;
        BinaryIO.writeShort(array, n, this.handleCount);
        n += 2;
        BinaryIO.writeShort(array, n, (short) 0);
        n += 2;
        byte[] bytes = null;
        int value = 0;
        if (this.description != null) {
            try {
                bytes = this.description.getBytes("UTF-16LE");
                // The description follows the fixed header and any extra header data
                value = 88 + ((this.preDescriptionData != null) ? this.preDescriptionData.length : 0);
            } catch (UnsupportedEncodingException ex) {
            }
        }
        // Writes the char count and the record-relative offset; both are zero when no encoded
        // bytes exist, so parse reads no description back.
        BinaryIO.writeInt(array, n, (bytes != null) ? this.description.length() : 0);
        n += 4;
        BinaryIO.writeInt(array, n, (bytes != null) ? value : 0);
        n += 4;
        BinaryIO.writeInt(array, n, this.paletteEntryCount);
        n += 4;
        BinaryIO.writeDimension(array, n, this.deviceSize);
        n += 8;
        BinaryIO.writeDimension(array, n, this.millimeters);
        n += 8;
        if (this.preDescriptionData != null) {
            System.arraycopy(this.preDescriptionData, 0, array, n, this.preDescriptionData.length);
            n += this.preDescriptionData.length;
        }
        if (this.description != null) {
            System.arraycopy(bytes, 0, array, n, bytes.length);
            n += bytes.length;
        }
        if (this.trailingData != null) {
            System.arraycopy(this.trailingData, 0, array, n, this.trailingData.length);
            n += this.trailingData.length;
        }
        return n;
    }

    @Override
    protected void renderTo(final RenderContext context, final ProcessOptions options, final int index) throws ParsingException {
        // Bounds come from the device size; the clip gets a clone so the two are separate
        // Rectangle objects.
        context.getGraphicsState().setBounds(new Rectangle(0, 0, this.deviceSize.width, this.deviceSize.height));
        context.getGraphicsState().setClipBounds((Rectangle) context.getGraphicsState().getBounds().clone());
        // Scale is device units per millimeter: 1024 units over 270.93 mm gives about 3.78.
        context.setScaleX(this.deviceSize.getWidth() / this.millimeters.getWidth());
        context.setScaleY(this.deviceSize.getHeight() / this.millimeters.getHeight());
        context.setDeviceSize(this.deviceSize);
        context.setMillimeterSize(this.millimeters);
    }
}
