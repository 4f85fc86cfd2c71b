/*
 * Reads and writes a fixed 36-byte picture header (compression and filter bytes, a 16-byte uid,
 * sizes and dimensions, four trailing bytes) that may be followed by one nested record. readBody
 * parses the nested record through RecordFactory only when the header length exceeds 36. writeBody
 * first recomputes uncompressedSize from that nested record, then emits the fields in the order
 * they were read. getBodySize adds the nested body plus its 8-byte header to the 36 fixed bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.helpers.ArrayHelperExt;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.vendor.office.slides.impl.types.TypeHelper;

public class BitmapBlipRecord extends EscherRecordBase {
    public BitmapBlipRecord() {
        super(61447, (byte) 2);
    }

    private byte compressionMode;
    private byte filterType;
    private byte[] uid;
    private int size;
    private long uncompressedSize;
    private long width;
    private long height;
    private byte brightness;
    private byte contrast;
    private byte alphaMode;
    private byte transparency;

    public final void setCompressionMode(byte value) {
        compressionMode = value;
    }

    public final void setFilterType(byte value) {
        filterType = value;
    }

    public final byte[] getUid() {
        return uid;
    }

    public final void setUid(byte[] value) {
        uid = value;
    }

    public final int getSize() {
        return ArrayHelperExt.intToUnsigned(size);
    }

    public final void setSize(int value) {
        size = value;
    }

    public final long getUncompressedSize() {
        return uncompressedSize;
    }

    public final void setUncompressedSize(long value) {
        uncompressedSize = value;
    }

    public final void setWidth(long value) {
        width = value;
    }

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    /**
     * Set only by readBody; a record built in code has none, so writeBody and getBodySize cover
     * just the fixed fields.
     */
    private BinaryRecordBase innerBlip;

    @Override
    protected void readBody(BinaryReader binaryReader) {
        compressionMode = binaryReader.readByte();
        filterType = binaryReader.readByte();
        uid = binaryReader.readBytes(16);
        size = binaryReader.readUInt16();
        uncompressedSize = binaryReader.readUInt32();
        width = binaryReader.readUInt32();
        height = binaryReader.readUInt32();
        brightness = binaryReader.readByte();
        contrast = binaryReader.readByte();
        alphaMode = binaryReader.readByte();
        transparency = binaryReader.readByte();
        // A nonzero contrast byte stops the read with a BaseException after all 36 fixed bytes
        // have been consumed.
        if ((contrast & 0xff) > 0) {
            throw new BaseException("Found a BLIP with a name and this is not yet supported.");
        }
        // The 36 fixed bytes are 1+1+16+2+4+4+4+1+1+1+1; any longer record length is taken to hold
        // a nested record right after them.
        if (getHeader().getRecordLength() > 36) {
            innerBlip = TypeHelper.cast(RecordFactory.read(binaryReader), BinaryRecordBase.class);
        }
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        if (innerBlip != null) {
            // Keeps the stored size in step with what is written below, e.g. a nested body of 1000
            // bytes gives 1008, counting its 8-byte header.
            uncompressedSize = innerBlip.getBodySize() + 8 & 0xFFFFFFFFL;
        }
        binaryWriter.writeByte(compressionMode);
        binaryWriter.writeByte(filterType);
        binaryWriter.writeBytes(uid);
        binaryWriter.writeUInt16(ArrayHelperExt.intToUnsigned(size));
        binaryWriter.writeUInt32(uncompressedSize & 0xFFFFFFFFL);
        binaryWriter.writeUInt32(width & 0xFFFFFFFFL);
        binaryWriter.writeUInt32(height & 0xFFFFFFFFL);
        binaryWriter.writeByte(brightness);
        binaryWriter.writeByte(contrast);
        binaryWriter.writeByte(alphaMode);
        binaryWriter.writeByte(transparency);
        final int zero = 0x00;
        if (innerBlip != null) {
            // The nested record is written with its own header by writeRecord, which is why
            // getBodySize adds 8 for it.
            innerBlip.writeRecord(binaryWriter);
        }
    }

    @Override
    public int getBodySize() {
        // 2 + 16 + 18 = 36 with a 16-byte uid, matching what readBody consumes; uid must be
        // non-null here.
        int size = 2 + uid.length + 18;
        if (innerBlip != null) {
            size += innerBlip.getBodySize() + 8; // add inner record header size
        }
        return size;
    }
}
