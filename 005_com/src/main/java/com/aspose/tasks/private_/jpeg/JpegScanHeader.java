/*
 * Holds the parameters of one JPEG start-of-scan segment: the component list, the spectral
 * selection range and the successive approximation byte. It also carries mutable per-scan decoding
 * state: DC predictors, an end-of-band run, a restart interval and a block count. readScanHeader
 * parses the segment body from a JpegMarkerReader and matches component ids against the
 * FrameHeader. writeScanHeader emits the whole segment, marker included, to a JpegWriter.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors.RangeError;

public class JpegScanHeader {
    /**
     * readScanHeader fills this with raw component ids, while writeScanHeader uses each entry as
     * an index into the frame's component array.
     */
    public int[] componentIds;
    public byte spectralEnd;
    public byte spectralStart;
    /**
     * The upper nibble holds the successive approximation high value and the lower nibble the low
     * value; for example, high 2 and low 1 give 0x21.
     */
    public byte successiveBits;

    public JpegScanHeader(byte spectralStart, byte spectralEnd, int successiveHigh, int successiveLow, int componentCount) {
        // Delegates with a zero-filled array of componentCount ids.
        this(spectralStart, spectralEnd, successiveHigh, successiveLow, new int[componentCount]);
    }

    public JpegScanHeader(byte spectralStart, byte spectralEnd, int successiveHigh, int successiveLow, int[] componentIds) {
        // 63 is the last coefficient index of an 8x8 block; here it is overwritten by the
        // spectralEnd argument below.
        this.spectralEnd = (byte) 63;
        this.dcPredictors = new int[10];
        // Both setters OR into successiveBits, which is still 0 at this point. The high nibble is
        // set first, and setSuccessiveLow keeps it by masking with 0xf0.
        this.setSuccessiveHigh(successiveHigh);
        this.setSuccessiveLow(successiveLow);
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.componentIds = componentIds;
    }

    public JpegScanHeader() {
        this.spectralEnd = (byte) 63;
        this.dcPredictors = new int[10];
    }

    public int getSuccessiveHigh() {
        return ArrayConverter.castToInt(Byte.valueOf(ArrayConverter.castToByte(
                Integer.valueOf(ArrayConverter.castToInt(Byte.valueOf(successiveBits), 6) >> 4), 9)), 6);
    }

    public void setSuccessiveHigh(int value) {
        this.successiveBits = ArrayConverter.castToByte(
                Integer.valueOf(ArrayConverter.castToInt(Byte.valueOf(successiveBits), 6) | value << 4), 9);
    }

    public int getSuccessiveLow() {
        return ArrayConverter.castToInt(Byte.valueOf(ArrayConverter.castToByte(
                Integer.valueOf(ArrayConverter.castToInt(Byte.valueOf(successiveBits), 6) & 0xf), 9)), 6);
    }

    public void setSuccessiveLow(int value) {
        this.successiveBits = ArrayConverter.castToByte(
                Integer.valueOf(ArrayConverter.castToInt(Byte.valueOf(successiveBits), 6) & 0xf0 | value), 9);
    }

    private int[] dcPredictors;

    public int[] getDcPredictors() {
        return this.dcPredictors;
    }

    public void setDcPredictors(int[] dcPredictors) {
        this.dcPredictors = dcPredictors;
    }

    private int eobRun;

    public int getEobRun() {
        return this.eobRun;
    }

    public void setEobRun(int eobRun) {
        this.eobRun = eobRun;
    }

    private int restartInterval;

    public int getRestartInterval() {
        return this.restartInterval;
    }

    public void setRestartInterval(int restartInterval) {
        this.restartInterval = restartInterval;
    }

    private int blockCount;

    public int getBlockCount() {
        return this.blockCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public static JpegScanHeader readScanHeader(JpegMarkerReader reader, FrameHeader frame) {
        JpegScanHeader header = new JpegScanHeader();
        // Skips the two-byte segment length, which is never compared with the bytes actually read.
        reader.skipBytes(2);
        int[] outRef = new int[1];

        outRef[0] = 0;
        // The results of readUByte are ignored; at end of data it sets out to 0, so missing bytes
        // read as zero.
        reader.readUByte(outRef);
        int componentCount = outRef[0];
        header.componentIds = new int[componentCount];

        for (int i = 0; i < componentCount; ++i) {
            outRef[0] = 0;
            reader.readUByte(outRef);
            int componentId = outRef[0] & 255;

            boolean found = false;
            int componentIndex = 0;

            // Finds the frame component whose id, compared as unsigned, equals the scan's id; if
            // none matches, a FormatError is raised.
            for (int j = 0; j < frame.getComponents().length; ++j) {
                if ((frame.getComponents()[j].getComponentId() & 255) == componentId) {
                    found = true;
                    componentIndex = j;
                    break;
                }
            }

            if (!found) {
                throw new FormatError(StringHelper.empty,
                        new RangeError("Corrupted Jpeg scan component id definition. Cannot load image."));
            }

            header.componentIds[i] = componentId;
            outRef[0] = 0;
            reader.readUByte(outRef);
            int tableSelector = outRef[0];
            // The table selector byte is stored on the matched frame component through
            // setSamplingFactors.
            frame.getComponents()[componentIndex].setSamplingFactors((byte) tableSelector & 255);
        }

        int start = 0;

        int end = 0;

        int approximation = 0;

        outRef[0] = start;
        reader.readUByte(outRef);
        start = outRef[0];

        outRef[0] = end;
        reader.readUByte(outRef);
        end = outRef[0];

        outRef[0] = approximation;
        reader.readUByte(outRef);
        approximation = outRef[0];

        header.spectralStart = (byte) start;
        header.spectralEnd = (byte) end;
        header.successiveBits = (byte) approximation;
        return header;
    }

    public static void writeScanHeader(JpegWriter output, FrameHeader frame, JpegScanHeader header) {
        // 0xFF 0xDA is the JPEG start-of-scan marker.
        output.writeByte((byte) -1);
        output.writeByte((byte) -38);
        // The length counts itself (2), the count byte (1), two bytes per component and the three
        // trailing bytes, so 3 components give 12.
        output.writeUInt16(6 + 2 * header.componentIds.length & '\uffff');
        output.writeByte((byte) header.componentIds.length);

        for (int i = 0; i < header.componentIds.length; ++i) {
            output.writeByte(frame.getComponents()[header.componentIds[i]].getComponentId());
            // Packs vertical sampling into the high nibble and horizontal sampling into the low
            // nibble; for example, 2 and 1 give 0x21.
            output.writeByte((byte) (((frame.getComponents()[header.componentIds[i]].getVerticalSampling() & 255) << 4)
                    + (frame.getComponents()[header.componentIds[i]].getHorizontalSampling() & 255)));
        }
        output.writeByte(header.spectralStart);
        output.writeByte(header.spectralEnd);
        output.writeByte(header.successiveBits);

    }
}
