/*
 * Holds a JPEG scan header, the segment behind marker 0xFF 0xDA. It carries the component ids in
 * the scan, spectral start and end, and the successive-approximation byte, plus scan counters that
 * only have accessors here. read parses the segment, checks each component id against the frame's
 * components and stores that component's table-selector byte on the frame. write emits the segment
 * from a frame and a scan.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.core.lib.shared.imaging.bits.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class ScanComponents {
    public byte header;
    public int[] componentIds;
    /**
     * The default 63 is the last coefficient index of an 8x8 block, so a scan made with the
     * no-argument constructor spans the whole block.
     */
    public byte spectralEnd = 63;
    public byte spectralStart;
    private int[] coefficients;
    private int restartValue;
    private int blockCount;
    private int mcuCount;

    public ScanComponents(byte spectralStart, byte spectralEnd, int successiveHigh, int successiveLow, int componentCount) {
        // Allocates componentCount ids, all zero, for the caller to fill.
        this(spectralStart, spectralEnd, successiveHigh, successiveLow, new int[componentCount]);
    }

    public ScanComponents(byte spectralStart, byte spectralEnd, int successiveHigh, int successiveLow,
                          int[] componentsIds) {
        this();
        setHigh(successiveHigh);
        setLow(successiveLow);
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;

        this.componentIds = componentsIds;
    }

    public ScanComponents() {
        coefficients = new int[10];
    }

    /**
     * The successive-approximation high and low values share header: setHigh shifts its value by
     * 4, and setLow keeps the bits under 0xF0 and puts its value in the lower four.
     */
    public int getSuccessive() {
        return (int) TypeHelper.clampBits(TypeHelper.wrapBits(TypeHelper.clampBits(this.header, 6) >> 4, 9), 6);
    }

    public void setHigh(int value) {
        this.header = (byte) TypeHelper.wrapBits(TypeHelper.clampBits(this.header, 6) | (value << 4), 9);
    }

    public int getLow() {
        return (int) TypeHelper.clampBits(TypeHelper.wrapBits(TypeHelper.clampBits(this.header, 6) & 0xF, 9), 6);
    }

    public void setLow(int value) {
        this.header = (byte) TypeHelper.wrapBits((TypeHelper.clampBits(this.header, 6) & 0xF0) | value, 9);
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    public void setCoefficients(int[] value) {
        coefficients = value;
    }

    public int getRestartValue() {
        return restartValue;
    }

    public void setRestartValue(int value) {
        restartValue = value;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int value) {
        blockCount = value;
    }

    public int getMcuCount() {
        return mcuCount;
    }

    public void setMcuCount(int value) {
        mcuCount = value;
    }

    public static ScanComponents read(JpegScanReader reader, FrameHeader frame) {
        // Skips the two-byte segment length, then reads the fields one by one.
        reader.skipBytes(2);
        int[] componentsValue = new int[1];
        reader.readUInt8(componentsValue);
        int noOfComponents = componentsValue[0];

        ScanComponents result = new ScanComponents();
        result.componentIds = new int[noOfComponents];
        int componentId = 0;
        boolean componentFound = false;
        int ss;
        int sse;
        int approximation;
        int componentIndex = 0;
        int tableCode;
        int[] valueI = new int[1];
        for (ss = 0; ss < noOfComponents; ss++) {
            valueI[0] = 0;
            reader.readUInt8(valueI);
            componentId = valueI[0];
            componentFound = false;

            // Searches the frame's components by id; if no component matches, the scan is rejected
            // with a ValidationException.
            for (int i = 0; i < frame.getComponents().length; i++) {
                if ((frame.getComponents()[i].getId() & 0xFF) == componentId) {
                    componentFound = true;
                    componentIndex = i;
                    break;
                }
            }

            if (!componentFound)
                throw new SignatureException(StringUtils.EMPTY,
                        new ValidationException("Corrupted Jpeg scan component id definition. Cannot load image."));

            // Stores the component id read from the stream, not its index in the frame's component
            // array.
            result.componentIds[ss] = componentId;

            valueI[0] = 0;
            reader.readUInt8(valueI);
            tableCode = valueI[0];

            // The selector byte is stored whole on the matching frame component; write later
            // splits the tables as DC in the high nibble and AC in the low.
            frame.getComponents()[componentIndex].setTableSelector((byte) tableCode & 0xFF);
        }

        valueI[0] = 0;
        reader.readUInt8(valueI);
        ss = valueI[0];

        valueI[0] = 0;
        reader.readUInt8(valueI);
        sse = valueI[0];

        valueI[0] = 0;
        reader.readUInt8(valueI);
        approximation = valueI[0];

        result.spectralStart = (byte) ss;
        result.spectralEnd = (byte) sse;
        // The approximation byte becomes header, which the getters split into high and low
        // nibbles.
        result.header = (byte) approximation;


        return result;
    }

    public static void write(JpegStream stream, FrameHeader frame, ScanComponents component) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xDA);

        // The length covers 2 length bytes, 1 count byte and 3 trailing bytes, plus an id and a
        // table byte per component; three components give 6 + 6 = 12.
        stream.writeShort((int) ((6 + 2 * component.componentIds.length) & 0xffff));
        stream.writeByte((byte) component.componentIds.length);

        for (int i1 = 0; i1 < component.componentIds.length; i1++) {
            // Here each componentIds entry is used as an index into frame.getComponents().
            stream.writeByte(frame.getComponents()[component.componentIds[i1]].getId());
            // DC table goes in the high nibble and AC in the low, so DC 0 with AC 1 writes 0x01.
            stream.writeByte((byte) (((frame.getComponents()[component.componentIds[i1]].getDcTable() & 0xFF) << 4)
                    + (frame.getComponents()[component.componentIds[i1]].getAcTable() & 0xFF)));

        }

        stream.writeByte((byte) component.spectralStart);
        stream.writeByte((byte) component.spectralEnd);
        stream.writeByte((byte) component.header);
    }
}
