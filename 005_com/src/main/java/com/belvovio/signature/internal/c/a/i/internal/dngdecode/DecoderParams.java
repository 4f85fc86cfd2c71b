/*
 * Bundles the numeric settings of a decode as plain fields with accessors and no checks or derived
 * values. Some fields have only a setter, some only a getter, and channelValues has neither. All
 * values start at zero until a caller sets them.
 */
package com.belvovio.signature.internal.c.a.i.internal.dngdecode;

public class DecoderParams {    
    /**
     * A short, so anything stored here must fit the signed 16-bit range.
     */
    private short bitDepth;
    /**
     * Four ints, all zero. No accessor reaches this array.
     */
    private int[] channelValues = new int[4];
    /**
     * Starts as three zeros. setMultipliers stores the caller's array reference rather than
     * copying its elements, so later changes to that array show up here.
     */
    private int[] multipliers = new int[3];
    private long minValue;
    private long maxValue;
    private long rowOffset;
    private long colStride;
    private long startX;
    private long endX;
    private long tileHeight;
    private long pitch;
    private long sampleCount;
    private long lineStride;
    private long blockCount;
    private long bufferSize;
    private long checksum;
    private int bitCount;
    /**
     * No setter assigns this field, so getTileWidth returns 0.
     */
    private long tileWidth;

    /**
     * All longs start at 0 and both arrays hold zeros.
     */
    public DecoderParams() {
    }
    
    public short getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(short bitDepth) {
        this.bitDepth = bitDepth;
    }
        
    public void setMultipliers(int[] multipliers) {
        this.multipliers = multipliers;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }
    
    public long getRowOffset() {
        return rowOffset;
    }

    public void setRowOffset(long rowOffset) {
        this.rowOffset = rowOffset;
    }

    public long getColStride() {
        return colStride;
    }

    public void setColStride(long colStride) {
        this.colStride = colStride;
    }

    public void setStartX(long startX) {
        this.startX = startX;
    }

    public long getEndX() {
        return endX;
    }

    public void setEndX(long endX) {
        this.endX = endX;
    }
    
    public long getTileWidth() {
        return tileWidth;
    }

    public long getTileHeight() {
        return tileHeight;
    }

    public void setTileHeight(long tileHeight) {
        this.tileHeight = tileHeight;
    }

    public long getPitch() {
        return pitch;
    }

    public void setPitch(long pitch) {
        this.pitch = pitch;
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(long sampleCount) {
        this.sampleCount = sampleCount;
    }

    public long getLineStride() {
        return lineStride;
    }

    public void setLineStride(long lineStride) {
        this.lineStride = lineStride;
    }

    public long getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(long blockCount) {
        this.blockCount = blockCount;
    }
    
    public long getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(long value) {
        this.bufferSize = value;
    }
    
    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public int getBitCount() {
        return bitCount;
    }

    public void setBitCount(int bitCount) {
        this.bitCount = bitCount;
    }
}
