/*
 * Describes one scan: the indices of its components within the frame, the spectral start and end
 * (end defaults to 63), and an approximation byte with a high and a low nibble. writeHeader emits
 * the 0xFF 0xDA header, turning each index into a component id and DC/AC table byte through
 * PaletteHeader.getSamples(). The values array and range fields are plain storage.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

public class ScanInfo {
    public byte approximation;
    public int[] componentIndices;
    public byte spectralEnd = 63;
    public byte spectralStart;
    private int[] values = new int[10];
    private int rangeStart;
    private int rangeEnd;

    public ScanInfo(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int scanComponentCount) {
        // The index array starts zero-filled, so every slot points at component 0 until the caller
        // fills it.
        this(spectralStart, spectralEnd, approxHigh, approxLow, new int[scanComponentCount]);
    }

    public ScanInfo(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int[] componentIndexes) {
        // High is set first: setApproxHigh ORs into the byte and setApproxLow keeps the high
        // nibble, so high 1 and low 0 give 0x10.
        this.setApproxHigh(approxHigh);
        this.setApproxLow(approxLow);
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.componentIndices = componentIndexes;
    }

    public ScanInfo() {
    }

    public int getApproxHigh() {
        // Masking with 0xFF first stops sign extension of the byte.
        return (this.approximation & 0xFF) >> 4;
    }

    public void setApproxHigh(int value) {
        this.approximation = (byte) (((this.approximation & 0xFF)) | (value << 4));
    }

    public int getApproxLow() {
        return (this.approximation & 0xFF) & 0xF;
    }

    public void setApproxLow(int value) {
        // value is not masked, so it must be 0–15 to leave the high nibble intact.
        this.approximation = (byte) (((this.approximation & 0xFF) & 0xF0) | value);
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public static void writeHeader(OutputStreamWrapper output, PaletteHeader frameHeader,
                                   ScanInfo scanInfo) {
        output.writeByte((byte) 0xFF);
        output.writeByte((byte) 0xDA);
        // The length is 2 length bytes, 1 count byte, 2 bytes per component and 3 trailing bytes:
        // 3 components give 12.
        output.writeShort((6 + 2 * scanInfo.componentIndices.length) & 0xFFFF);
        output.writeByte((byte) scanInfo.componentIndices.length);
        for (int i = 0; i < scanInfo.componentIndices.length; i++) {
            int index = scanInfo.componentIndices[i];
            // Each index must be valid in the frame's samples array.
            ComponentInfo si = frameHeader.getSamples()[index];
            // DC id in the high nibble, AC in the low: DC 1 and AC 1 give 0x11.
            byte huffTblId = (byte) ((((si.getDcTable() & 0xFF)) << 4) | (si.getAcTable() & 0xFF));
            output.writeByte(si.getId());
            output.writeByte(huffTblId);
        }
        output.writeByte(scanInfo.spectralStart);
        output.writeByte(scanInfo.spectralEnd);
        output.writeByte(scanInfo.approximation);
    }
}
