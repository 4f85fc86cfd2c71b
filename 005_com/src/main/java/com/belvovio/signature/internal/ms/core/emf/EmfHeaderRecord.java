package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.UnsupportedEncodingException;

/**
 This class represents the EMF file header record.

 */
public class EmfHeaderRecord extends EmfRecord {
    /**
     Inclusive-inclusive bounds in device units in a Rectangle object.
     */
    public Rectangle bounds;
    /**
     Inclusive-inclusive Dimensions, in 0.01 millimeter units, of the picture frame.
     */
    public Rectangle frame;
    /**
     Version of EMF metafile.
     */
    public int version;
    /**
     Size of the metafile in bytes.
     */
    public int fileSize;
    /**
     Number of records in the metafile.
     */
    public int recordsCount;
    /**
     Number of handles in the handle table. Index zero is reserved.
     */
    public short handlesCount;
    /**
     Description of EMF metafile.
     */
    public String description;
    /**
     Size of the enhanced metafile palette.
     */
    public int paletteLength;
    /**
     Resolution of the device, in pixels.
     */
    public Dimension deviceSize;
    /**
     Resolution of the device, in millimeters.
     */
    public Dimension deviceSizeMM;
    byte[] prefixData;
    byte[] suffixData;

    /**
     Gets the record type identifier.
     @return The record type identifier.
     */
    @Override
    public int getId() {
        return EmfConstants.EMR_HEADER;
    }

    /**
     Gets the size of record data.
     @return The record size in bytes.
     */
    @Override
    public int getInheritedSize() {
        // The 80 bytes are the fixed fields that write() emits after the 8-byte type and size.
        // They are two 16-byte rectangles, four DWORDs, two WORDs, three DWORDs and two 8-byte
        // sizes. The description counts two bytes per char, which matches its UTF-16LE encoding.
        return 80 + ((prefixData != null) ? prefixData.length : 0) + ((description != null) ? description.length() * 2 : 0) + ((suffixData != null) ? suffixData.length : 0);
    }

    /**
     Writes the record to an array of bytes.
     @param buff Pointer on the buffer to write to.
     @param offset The offset in the byte array.
     @return The offset in the byte array after writing the record.
     */
    @Override
    public int write(byte[] buff, int offset) {
        /* bounds*/
        BinaryWriter.putRECTL(buff, offset, bounds);
        offset += 16;

        /* frame*/
        BinaryWriter.putRECTL(buff, offset, frame);
        offset += 16;

        /* signature*/
        BinaryWriter.putDWORD(buff, offset, 1179469088);
        // Fixed EMF header signature constant, written unchanged for every header.
        offset += 4;

        /* version*/
        BinaryWriter.putDWORD(buff, offset, version);
        offset += 4;

        /* bytes*/
        BinaryWriter.putDWORD(buff, offset, fileSize);
        offset += 4;

        /* records*/
        BinaryWriter.putDWORD(buff, offset, recordsCount);
        offset += 4;

        /* handles*/
        BinaryWriter.putWORD(buff, offset, handlesCount);
        // handlesCount is written as 16 bits.
        offset += 2;

        /* reserved*/
        BinaryWriter.putWORD(buff, offset, (short)0);
        offset += 2;

        /* desc.len*/
        /* desc.offset*/
        byte[] desc_buf = null;
        int desc_offset = 0;
        if (description != null) {
            try {
                // UTF-16LE is a standard charset on every Java platform, so the catch below is not
                // reached in practice.
                desc_buf = description.getBytes("UTF-16LE");
                desc_offset = 88 + ((prefixData != null) ? prefixData.length : 0);
            } catch (UnsupportedEncodingException __dummy__) {
            }
        }

        // The length field holds the number of chars, not bytes.
        BinaryWriter.putDWORD(buff, offset, ((desc_buf != null) ? description.length() : 0));
        offset += 4;

        // Offsets count from the start of the record: 8 bytes of type and size plus the 80 fixed
        // bytes give 88.
        BinaryWriter.putDWORD(buff, offset, ((desc_buf != null) ? desc_offset : 0));
        offset += 4;

        /* palette*/
        BinaryWriter.putDWORD(buff, offset, paletteLength);
        offset += 4;

        /* dev*/
        BinaryWriter.putSIZEL(buff, offset, deviceSize);
        offset += 8;

        /* millimeter*/
        BinaryWriter.putSIZEL(buff, offset, deviceSizeMM);
        offset += 8;

        /* prefix*/
        if (prefixData != null) {
            System.arraycopy(prefixData, 0, buff, offset, prefixData.length);
            offset += prefixData.length;
        }

        /* description*/
        if (description != null) {
            System.arraycopy(desc_buf, 0, buff, offset, desc_buf.length);
            offset += desc_buf.length;
        }

        /* suffix*/
        if (suffixData != null) {
            System.arraycopy(suffixData, 0, buff, offset, suffixData.length);
            offset += suffixData.length;
        }

        return offset;
    }

    /**
     Plays the record.
     @param context Context of EMF file processing.
     @param metafile The metafile the record is played in.
     @param recordIndex Index of record in the metafile.
     */
    @Override
    public void playRecord(RenderContext context, Metafile metafile, int recordIndex) throws RenderException {
        // The handle table is sized before any later record stores objects in it.
        context.handles.ensureCapacity(handlesCount);

        /* Initialize graphics for the metafile*/
        context.state.viewportRect = new Rectangle(0, 0, deviceSize.width, deviceSize.height);
        // The window starts as a copy of the viewport, so the initial mapping is one-to-one. The
        // clone keeps later changes to one rectangle from moving the other.
        context.state.windowRect = (Rectangle)context.state.viewportRect.clone();
        // Pixels per millimeter; for example 1920 px over 508 mm gives about 3.78. A zero
        // millimeter size yields infinity or NaN, not an exception.
        context.scaleX = deviceSize.getWidth() / deviceSizeMM.getWidth();
        context.scaleY = deviceSize.getHeight() / deviceSizeMM.getHeight();
        context.deviceSize = deviceSize;
        context.deviceSizeMM = deviceSizeMM;

        /* Finish initialization*/
        super.playRecord(context, metafile, recordIndex);
    }
}
