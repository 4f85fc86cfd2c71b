/*
 * Writes EMF+ records to the stream of an EmfPlusStreamContext. Most methods write a complete
 * record with fixed total and data sizes, such as 16 and 4 for a 4-byte payload or 12 and 0 for
 * none, so the bytes written after them must match those sizes. Variable-length records go through
 * beginRecord and endRecord, which write placeholder sizes and patch them once the body is known;
 * only one such record can be open at a time.
 */
package com.belvovio.signature.internal.pdf;

final class EmfPlusRecordWriter {
    private EmfPlusStreamContext stream;
    private long recordStart;
    private boolean inRecord;

    EmfPlusRecordWriter(EmfPlusStreamContext stream) {
        this.stream = stream;
    }

    /**
     * Declares 28 bytes in total with 16 bytes of data; resolutions are truncated to int.
     */
    public final void writeHeader() throws Exception {
        stream.getWriter().writeShort((short) 16385);
        stream.getWriter().writeFlags((short) 0);
        stream.getWriter().writeInt(28);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeVersion();
        stream.getWriter().writeInt(1);
        stream.getWriter().writeInt((int) stream.getHorizontalResolution());
        stream.getWriter().writeInt((int) stream.getVerticalResolution());
    }

    /**
     * A 12-byte record with no data.
     */
    public final void writeFooter() throws Exception {
        stream.getWriter().writeShort((short) 16386);
        stream.getWriter().writeFlags((short) 0);
        stream.getWriter().writeInt(12);
        stream.getWriter().writeInt(0);
    }

    /**
     * A second call while a record is open is ignored, so the first start position is kept.
     */
    public final void beginRecord(int v, short flags) throws Exception {
        if (inRecord) {
            return;
        }
        inRecord = true;

        recordStart = stream.getStream().getPosition();
        stream.getWriter().writeShort((short) v);
        stream.getWriter().writeFlags(flags);
        // size placeholders, filled in by endRecord
        stream.getWriter().writeInt(0);
        stream.getWriter().writeInt(0);
    }

    /**
     * Patches the placeholders past the 2-byte type and 2-byte flags. Starting at 200 and ending
     * at 240 gives size 40 and data size 28; the position is then restored so later writes append
     * rather than overwrite.
     */
    public final void endRecord() throws Exception {
        if (!inRecord) {
            return;
        }
        inRecord = false;

        final long pos = stream.getStream().getPosition();
        final int size = (int) (pos - recordStart);
        stream.getStream().seek(recordStart + 4);
        stream.getWriter().writeInt(size);
        stream.getWriter().writeInt(size - 12);
        stream.getStream().seek(pos);
    }

    public final void writePenRecord(int penIndex, int penId) throws Exception {
        stream.getWriter().writeShort((short) 16405);
        stream.getWriter().writeByte((byte) penIndex);
        // -128 sets bit 0x80 in the high byte of the flags word.
        stream.getWriter().writeByte((byte) -128);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeInt(penId);
    }

    public final void writeBrushRecord(int penIndex, int brushId) throws Exception {
        stream.getWriter().writeShort((short) 16404);
        stream.getWriter().writeByte((byte) penIndex);
        stream.getWriter().writeByte((byte) 0);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeInt(brushId);
    }

    /**
     * Same record type as writeBrushRecord, but with the 0x80 flag set and a color payload instead
     * of an id.
     */
    public final void writeObjectRecord(int penId, Brush2 brush) throws Exception {
        stream.getWriter().writeShort((short) 16404);
        stream.getWriter().writeByte((byte) penId);
        stream.getWriter().writeByte((byte) -128);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeColor(brush);
    }

    public final void writeFloatProperty(int propertyId, float val) throws Exception {
        stream.getWriter().writeShort((short) 16432);
        stream.getWriter().writeByte((byte) propertyId);
        stream.getWriter().writeByte((byte) 0);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeFloat(val);
    }

    /**
     * The flags are written as one 16-bit zero rather than two bytes.
     */
    public final void writeSizeRecord(int brushSize) throws Exception {
        stream.getWriter().writeShort((short) 16421);
        stream.getWriter().writeShort((short) 0);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeInt(brushSize);
    }

    public final void writeSetRecord(int propertyId) throws Exception {
        stream.getWriter().writeShort((short) 16422);
        stream.getWriter().writeShort((short) 0);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeInt(propertyId);
    }

    public final void writeImageRecord(Matrix matrix, int width) throws Exception {
        int unit = 0;
        // unit is fixed at 0, so the flags are always 0.
        short flags = toFlags(unit);

        stream.getWriter().writeShort((short) 16428);
        stream.getWriter().writeShort(flags);
        stream.getWriter().writeInt(36);
        stream.getWriter().writeInt(24);
        stream.getWriter().writeMatrix(matrix);
    }

    /**
     * Maps 1 to 0x2000 and every other value to 0.
     */
    private static short toFlags(int v) {
        return (short) (v == 1 ? 0x2000 : 0x000);
    }

    public final void writeClipRecord(int operation, int clipMode) throws Exception {
        stream.getWriter().writeShort((short) 16435);
        stream.getWriter().writeByte((byte) operation);
        // The flags word holds operation in its low byte and 1 in its high byte.
        stream.getWriter().writeByte((byte) 1);
        stream.getWriter().writeInt(12);
        stream.getWriter().writeInt(0);
    }

    public final void writeMatrixRecord(int matrixOrder, EmfPlusPoint scales, EmfPlusPoint sizes) throws Exception {
        stream.getWriter().writeShort((short) 16410);
        stream.getWriter().writeByte((byte) matrixOrder);
        stream.getWriter().writeByte((byte) 0);
        // 52 bytes in total: the 12-byte header, then 40 bytes of data starting with -1 and a
        // count of 2 followed by the two points.
        stream.getWriter().writeInt(52);
        stream.getWriter().writeInt(40);
        stream.getWriter().writeUInt(-1);
        stream.getWriter().writeInt(2);
        stream.getWriter().writePoint(scales);
        stream.getWriter().writePoint(sizes);
    }

    public final void writeStringRecord(int gctx,
                                        String text, Brush2 color, long location, int stringAlignment) throws Exception {
        short flags = (short) gctx;
        // Sets bit 0x8000 on top of the gctx value.
        flags |= 0x8000;
        beginRecord(16412 /*EmfPlusString*/, flags);

        final byte[] chars = BookmarkStart.getUnicodeEncoding().getBytes(text);
        stream.getWriter().writeColor(color);
        stream.getWriter().writeInt(stringAlignment);
        // Stores the character count by assuming two bytes per encoded character.
        stream.getWriter().writeInt(chars.length / 2);
        stream.getWriter().writePoint(new EmfPlusPoint(location, PageSizeUtil.create(0, 0)));
        stream.getWriter().writeBytes(chars);
        // Padding depends on the byte length so the body ends on the boundary writePadding keeps.
        stream.getWriter().writePadding(chars.length);

        endRecord();
    }

    public final void writeEndObjectRecord(int version) throws Exception {
        stream.getWriter().writeShort((short) 16415);
        // The flags word is fixed at 0x03 in its low byte.
        stream.getWriter().writeByte((byte) 0x03);
        stream.getWriter().writeByte((byte) 0);
        stream.getWriter().writeInt(12);
        stream.getWriter().writeInt(0);
    }

    public final void writeRecordSize(int version) throws Exception {
        stream.getWriter().writeShort((short) 16414);
        // Encodes version shifted left with bit 0 set, e.g. version 2 gives 5.
        final int ss = (version << 1) + 1;
        stream.getWriter().writeShort((short) ss);
        stream.getWriter().writeInt(12);
        stream.getWriter().writeInt(0);
    }

    public final void writeStateRecord(int gctx) throws Exception {
        stream.getWriter().writeShort((short) 16417);
        stream.getWriter().writeByte((byte) gctx);
        stream.getWriter().writeByte((byte) 0);
        stream.getWriter().writeInt(12);
        stream.getWriter().writeInt(0);
    }

    public final void writeFillRecord(Brush2 brush) throws Exception {
        stream.getWriter().writeShort((short) 16393);
        stream.getWriter().writeShort((short) 0);
        stream.getWriter().writeInt(16);
        stream.getWriter().writeInt(4);
        stream.getWriter().writeColor(brush);
    }

    public final void writePointRecord(float x, float y, int version) throws Exception {
        int unit = 0;
        short flags = toFlags(unit);

        stream.getWriter().writeShort((short) 16430);
        stream.getWriter().writeShort((short) flags);
        // 20 bytes in total, with 8 bytes of data for the two floats.
        stream.getWriter().writeInt(20);
        stream.getWriter().writeInt(8);
        stream.getWriter().writeFloat(x);
        stream.getWriter().writeFloat(y);
    }
}
