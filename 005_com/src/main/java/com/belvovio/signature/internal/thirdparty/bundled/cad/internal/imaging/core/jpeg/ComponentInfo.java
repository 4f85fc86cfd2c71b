/*
 * Holds the frame-level settings of one image component: an id, a quantization table id, geometry
 * (offsets, width, height, stride, count) and two packed pairs. Horizontal and vertical sampling
 * factors share the byte samplingFactors, horizontal in the high nibble and vertical in the low
 * one. The DC and AC Huffman table ids share the int huffmanTables in the same way, DC high and AC
 * low. The paired getters shift and mask these fields, and the paired setters combine one nibble
 * with the other.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

public class ComponentInfo {
    public int index;
    public byte samplingFactors;
    private int huffmanTables;
    private int count;
    private byte id;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;
    private int stride;
    private byte quantTableId;

    public ComponentInfo() {
    }

    /**
     * Each setter packs its nibble into a shared field. Horizontal 2 and vertical 1 give
     * samplingFactors 0x20 and then 0x21.
     */
    public ComponentInfo(byte id, byte samplingH, byte samplingV, byte quantTableId, byte dcHuffTableId, byte acHuffTableId) {
        this.id = id;
        this.setSamplingH(samplingH);
        this.setSamplingV(samplingV);
        this.quantTableId = quantTableId;
        this.setDcTable(dcHuffTableId);
        this.setAcTable(acHuffTableId);
    }

    public byte getAcTable() {
        // Low four bits hold the AC id. DC 1 and AC 0 pack to 0x10, which reads back AC 0.
        return (byte) (this.getHuffmanTables() & 0xF);
    }

    public void setAcTable(byte value) {
        // Bits 4–7 are kept and the new value is OR-ed in unmasked, so it must stay in 0–15 or it
        // spills into the DC nibble.
        this.setHuffmanTables((this.getHuffmanTables() & 0xF0) | (value & 0xFF));
    }

    public byte getDcTable() {
        // Bits 4 and up are returned, then cast to a byte.
        return (byte) (this.getHuffmanTables() >> 4);
    }

    public void setDcTable(byte value) {
        this.setHuffmanTables(this.getHuffmanTables() | ((value & 0xFF) << 4));
    }

    public int getHuffmanTables() {
        return huffmanTables;
    }

    public void setHuffmanTables(int huffmanTables) {
        this.huffmanTables = huffmanTables;
    }

    public byte getSamplingH() {
        // Masking with 0xFF first stops sign extension, so 0xF1 yields 15 rather than -1.
        return (byte) ((this.samplingFactors & 0xFF) >> 4);
    }

    public void setSamplingH(byte value) {
        this.samplingFactors = (byte) ((this.samplingFactors & 0xFF) | ((value & 0xFF) << 4));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public byte getId() {
        return id;
    }

    public void setOffsetX(int value) {
        this.offsetX = value;
    }

    public void setOffsetY(int value) {
        this.offsetY = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        this.stride = value;
    }

    public byte getQuantTableId() {
        return (byte) (quantTableId);
    }

    public byte getSamplingV() {
        // Vertical factor is the low nibble. 0x21 yields 1.
        return (byte) ((this.samplingFactors & 0xF));
    }

    public void setSamplingV(byte value) {
        // The high nibble is kept. The value is not masked, so it must be 0–15 to leave the
        // horizontal factor intact.
        this.samplingFactors = (byte) (((this.samplingFactors & 0xFF) & 0xF0) | (value & 0xFF));
    }
}
