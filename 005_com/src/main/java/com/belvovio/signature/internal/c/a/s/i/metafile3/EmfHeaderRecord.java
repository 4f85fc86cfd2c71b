/*
 * Parses and writes the body of the EMF header record, then applies its device sizes to the
 * renderer. readBody checks the size and signature, reads the fixed fields, and locates an
 * optional UTF-16LE description through a stored offset. Bytes between the fixed fields and the
 * description are kept as preamble, and bytes after it up to the body end are kept as trailer.
 * write emits the fixed fields, then preamble, description and trailer, and rewrites the
 * description offset so that the layout survives a read and write round trip. processRecord sets
 * the renderer's page bounds, page size and pixel-per-millimetre scale.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile3;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Represents the EMF header file record.
 */
public class EmfHeaderRecord extends Record {

    public Rectangle bounds;
    public Rectangle frame;
    public int version;
    public int fileSize;
    public int recordCount;
    public short flags;
    public String description;
    public int pixelFormatCount;
    public Dimension devicePixels;
    public Dimension deviceMillimeters;

    // internal fields
    byte[] preamble = null;
    byte[] trailer = null;
    String[] auxiliaryStrings = new String[3];

    /**
     * Reads the record body from the data array from the specified offset.
     *
     * @param bytes  The full file data array.
     * @param offset Offset to the record body.
     * @param size   Record size in bytes.
     */
    @Override
    public void readBody(byte[] bytes, int offset, int size) throws MetafileException, IOException {
        // The description offset is counted from 8 bytes before the body, so this base is added to
        // offDesc to get an array index.
        int bodyOffset = offset - 8;
        // The fixed fields read below take 80 bytes, so a shorter body cannot hold them.
        if (size < 80) {
            throw new MetafileException("This is not EMF file");
        }
        int bodyEnd = offset + size;
        // With no usable description, preamble runs to the body end and offTrailr equals bodyEnd,
        // so all extra bytes become preamble and no trailer is kept.
        int offPreamble = bodyEnd;
        bounds = LittleEndianUtil.readRectangle(bytes, offset);
        offset += 16;
        frame = LittleEndianUtil.readRectangle(bytes, offset);
        offset += 16;
        int signature = LittleEndianUtil.readInt(bytes, offset);
        if (signature != 0x464D4520) {
            throw new MetafileException("This is not EMF file");
        }
        offset += 4;
        version = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        fileSize = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        recordCount = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        flags = LittleEndianUtil.readShort(bytes, offset);
        offset += 2;
        //** reserved
        offset += 2;
        int numDescChars = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        int offDesc = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        int offTrailr = offPreamble;
        // The description is kept only if it starts at or after 88 (80 fixed bytes plus 8) and
        // ends within size + 8. Example: size 100, offDesc 88, 10 chars gives 88 + 20 = 108, which
        // fits, so the text fills body bytes 80 to 100 with no preamble or trailer.
        if (numDescChars > 0 && offDesc >= 88 && offDesc + numDescChars * 2 <= size + 8) {
            description = new String(bytes, offDesc + bodyOffset, 2 * numDescChars, "UTF-16LE");
            offPreamble = offDesc + bodyOffset;
            offTrailr = offDesc + bodyOffset + numDescChars * 2;
        }
        pixelFormatCount = LittleEndianUtil.readInt(bytes, offset);
        offset += 4;
        devicePixels = LittleEndianUtil.readDimension(bytes, offset);
        offset += 8;
        deviceMillimeters = LittleEndianUtil.readDimension(bytes, offset);
        offset += 8;
        // Holds any gap between the fixed fields and the description, which write puts back before
        // the text.
        if (offset < offPreamble) {
            preamble = new byte[offPreamble - offset];
            System.arraycopy(bytes, offset, preamble, 0, preamble.length);
        }
        // Holds bytes after the description; with no description offTrailr is bodyEnd and this is
        // skipped.
        if (offTrailr < bodyEnd) {
            trailer = new byte[bodyEnd - offTrailr];
            System.arraycopy(bytes, offTrailr, trailer, 0, trailer.length);
        }
    }

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        return 1;
    }

    /**
     * Returns the record body size in bytes.
     *
     * @return The record size in bytes.
     */
    @Override
    public int getBodySize() {
        // UTF-16LE uses two bytes per char unit, so length() * 2 matches the bytes write emits for
        // the description.
        return 80 +
                (preamble != null ? preamble.length : 0) +
                (description != null ? description.length() * 2 : 0) +
                (trailer != null ? trailer.length : 0);
    }

    /**
     * Write record body to the data array starting from specified offset.
     *
     * @param bytes  The file data array.
     * @param offset The offset in the file data array.
     * @return The new offset in the data array after writing.
     */
    @Override
    public int write(byte[] bytes, int offset) {
        LittleEndianUtil.writeRectangle(bytes, offset, bounds);
        offset += 16;
        LittleEndianUtil.writeRectangle(bytes, offset, frame);
        offset += 16;
        LittleEndianUtil.writeInt(bytes, offset, 0x464D4520);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, version);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, fileSize);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, recordCount);
        offset += 4;
        LittleEndianUtil.writeShort(bytes, offset, flags);
        offset += 2;
        //** reserved
        LittleEndianUtil.writeShort(bytes, offset, (short) 0);
        offset += 2;
        byte[] descBuf = null;
        int preambleOffset = 0;
        if (description != null) {
            try {
                descBuf = description.getBytes("UTF-16LE");
                // The new description offset is 88 plus the preamble length, counted the same way
                // readBody reads offDesc. This places the text directly after the preamble that
                // write copies first.
                preambleOffset = 8 * 11 + (preamble != null ? preamble.length : 0);
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        LittleEndianUtil.writeInt(bytes, offset, descBuf != null ? description.length() : 0);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, descBuf != null ? preambleOffset : 0);
        offset += 4;
        LittleEndianUtil.writeInt(bytes, offset, pixelFormatCount);
        offset += 4;
        LittleEndianUtil.writeDimension(bytes, offset, devicePixels);
        offset += 8;
        LittleEndianUtil.writeDimension(bytes, offset, deviceMillimeters);
        offset += 8;
        // The order preamble, description, trailer must match the offset written above and the sum
        // in getBodySize.
        if (preamble != null) {
            System.arraycopy(preamble, 0, bytes, offset, preamble.length);
            offset += preamble.length;
        }
        if (description != null) {
            System.arraycopy(descBuf, 0, bytes, offset, descBuf.length);
            offset += descBuf.length;
        }
        if (trailer != null) {
            System.arraycopy(trailer, 0, bytes, offset, trailer.length);
            offset += trailer.length;
        }
        return offset;
    }

    /**
     * Processes the record.
     *
     * @param renderer The renderer.
     * @param metafile The metafile.
     * @param index    Record index.
     */
    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int index) throws MetafileException {
        // Page bounds start at the origin and take the device pixel size.
        renderer.getState().setBounds(new Rectangle(0, 0, devicePixels.width, devicePixels.height));
        // Sets a clone of the current clip so that the state holds its own rectangle object.
        renderer.getState().setClip((Rectangle) renderer.getState().getClip().clone());
        // Scales are pixels per millimetre as doubles. For example, 1920 pixels over 508
        // millimetres gives about 3.78.
        renderer.setScaleX(devicePixels.getWidth() / deviceMillimeters.getWidth());
        renderer.setScaleY(devicePixels.getHeight() / deviceMillimeters.getHeight());
        renderer.setPageSize(devicePixels);
        renderer.setFloatSizeValue(deviceMillimeters);
    }
}
