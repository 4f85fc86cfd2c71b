/*
 * Holds one image component's frame and scan settings: id, quantization table id, sampling
 * factors, size and edge bounds. Sampling factors and DC/AC Huffman table ids are each packed as
 * two nibbles in one value, and the getters and setters below read and write those nibbles. The
 * six-argument constructor fills them through the setters, starting from zero.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.numeric.ArrayConverter;

public class ComponentInfo {

    public int originX;
    public byte tableIds;
    public int originY;
    public int count;
    private int samplingFactors;
    private int width;
    private byte componentId;
    private int height;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private byte quantTableId;

    public ComponentInfo() {
    }

    /**
     * Vertical sampling ends up in bits 4–7 and horizontal sampling in bits 0–3 of
     * samplingFactors. The DC id goes in the high nibble and the AC id in the low nibble of
     * tableIds.
     */
    public ComponentInfo(byte cId, byte dcTab, byte acTab,
                         byte quantTableId, byte vSamp, byte hSamp) {
        componentId = cId;
        setDcTableId(dcTab);
        setAcTableId(acTab);
        this.quantTableId = quantTableId;
        setVerticalSampling(vSamp);
        setHorizontalSampling(hSamp);
    }

    public byte getHorizontalSampling() {
        return ArrayConverter.toByte(getSamplingFactors() & 0xF, 9);
    }

    /**
     * Keeps the high (vertical) nibble and ORs the value into the low nibble, e.g. factors 0x20
     * with value 2 give 0x22.
     */
    public void setHorizontalSampling(byte value) {
        this.setSamplingFactors((ArrayConverter.toUnsigned(
                (ArrayConverter.toByte(getSamplingFactors() & 0xF0 | (ArrayConverter.toUnsigned(value, 6)), 9)), 6)));
    }

    /**
     * Shifts away the low nibble to give the vertical factor, e.g. 0x21 gives 2.
     */
    public byte getVerticalSampling() {
        return ArrayConverter.toByte((getSamplingFactors() >> 4), 9);
    }

    /**
     * ORs value shifted left 4 into the current factors; the constructor calls it while they are
     * zero, so vertical 2 gives 0x20 before horizontal sampling is added.
     */
    public void setVerticalSampling(byte value) {
        this.setSamplingFactors((ArrayConverter.toUnsigned(
                ((ArrayConverter.toByte((getSamplingFactors() | ((ArrayConverter.toUnsigned(value, 6)) << 4)), 9))), 6)));
    }

    public int getSamplingFactors() {
        return samplingFactors;
    }

    public void setSamplingFactors(int samplingFactors) {
        this.samplingFactors = samplingFactors;
    }

    /**
     * The DC id is the high nibble of tableIds, taken from the unsigned value so a set top bit
     * does not sign-extend.
     */
    public byte getDcTableId() {
        return ArrayConverter.toByte((ArrayConverter.toUnsigned(tableIds, 6) >> 4), 9);
    }

    /**
     * ORs value shifted left 4 into tableIds, e.g. tableIds 0x01 with value 1 gives 0x11.
     */
    public void setDcTableId(byte value) {
        tableIds = ArrayConverter.toByte(
                ((ArrayConverter.toUnsigned(this.tableIds, 6)) | ((ArrayConverter.toUnsigned(value, 6)) << 4)), 9);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public byte getComponentId() {
        return componentId;
    }

    public void setComponentId(byte componentId) {
        this.componentId = componentId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public byte getQuantTableId() {
        return quantTableId;
    }

    public void setQuantTableId(byte quantTableId) {
        this.quantTableId = quantTableId;
    }

    /**
     * The AC id is the low nibble of tableIds.
     */
    public byte getAcTableId() {
        return ArrayConverter.toByte((ArrayConverter.toUnsigned(tableIds, 6) & 0xF), 9);
    }

    /**
     * Keeps the DC nibble (mask 240) and ORs in the value.
     */
    public void setAcTableId(byte value) {
        tableIds = ArrayConverter.toByte(
                (ArrayConverter.toUnsigned(this.tableIds, 6) & 240) | (ArrayConverter.toUnsigned(value, 6)), 9);
    }
}
