/*
 * Holds the settings for one JPEG component and packs two 4-bit values into each of two fields.
 * samplingFactors keeps vertical sampling in its high nibble and horizontal sampling in its low
 * one. nibblePair keeps the setHighNibble value above the approximation value. Each nibble setter
 * reads the current packed value and keeps the other nibble, so the setters can be called in any
 * order.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class ComponentInfo {

    private int quantIndex;
    private byte componentId;
    private int mcuCount;
    private int sampleCount;
    private int lineCount;
    private int restartInterval;
    private int startOfScan;
    /**
     * Packed as vertical << 4 | horizontal, so vertical 2 and horizontal 1 give 0x21, which is 33.
     */
    private int samplingFactors;
    private byte spectralEnd;
    public int blocksWide;
    public int blocksHigh;
    /**
     * The high nibble comes from setHighNibble and the low nibble from setApproximation.
     */
    public byte nibblePair;
    public int horizontalSampling;
    
    public ComponentInfo() {}

    /**
     * Both packed fields start at zero, so the nibble setters fill them in without disturbing each
     * other. htId lands in the high nibble of nibblePair and spectralStart in its low nibble.
     */
    public ComponentInfo(byte componentId, byte htId, byte spectralStart, byte spectralEnd, byte verticalSampling, byte horizontalSampling) {
        this.componentId = componentId;
        setHighNibble(htId);
        setApproximation(spectralStart);
        this.spectralEnd = spectralEnd;
        setVerticalSampling(verticalSampling);
        setHorizontalSampling(horizontalSampling);
    }
    
    public byte getHorizontalSampling() {
        return TypeHelper.toByte(getSamplingFactors() & 0x0F, 9);
    }
    
    public void setHorizontalSampling(byte value) {
        // The value is ORed in without a 4-bit mask, so callers must pass 0 to 15; otherwise its
        // upper bits land in the vertical nibble.
        this.setSamplingFactors(TypeHelper.toUnsigned(TypeHelper.toByte((getSamplingFactors() & 0xF0) | TypeHelper.toUnsigned(value, 6), 9), 6 ));
    }
    
    public byte getVerticalSampling() {
        // Shifting right by 4 leaves only the vertical nibble, so 0x21 gives 2.
        return TypeHelper.toByte(getSamplingFactors() >> 4, 9);
    }
    
    public void setVerticalSampling(byte value) {
        // Masking with 0x0F keeps the horizontal nibble, and the new value is shifted into bits 4
        // to 7.
        this.setSamplingFactors(TypeHelper.toUnsigned(TypeHelper.toByte((getSamplingFactors() & 0x0F) | (TypeHelper.toUnsigned(value, 6) << 4), 9), 6));
    }

    public int getSamplingFactors() {
        return samplingFactors;
    }

    public void setSamplingFactors(int value) {
        samplingFactors = value;
    }
    
    public byte getHighNibble() {
        return TypeHelper.toByte(TypeHelper.toUnsigned(nibblePair, 6) >> 4, 9);
    }
    
    public void setHighNibble(byte value) {
        // Keeps the low nibble and places value in bits 4 to 7, so nibblePair 0x03 with value 1
        // becomes 0x13.
        nibblePair = TypeHelper.toByte((TypeHelper.toUnsigned(nibblePair, 6) & 0x0F) | (TypeHelper.toUnsigned(value, 6) << 4), 9);
    }
    
    public int getQuantIndex() {
        return quantIndex;
    }

    public void setQuantIndex(int value) {
        quantIndex = value;
    }

    public byte getComponentId() {
        return componentId;
    }

    public void setComponentId(byte value) {
        componentId = value;
    }

    public void setMcuCount(int value) {
        mcuCount = value;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(int value) {
        sampleCount = value;
    }

    public int getMcuCount() {
        return lineCount;
    }

    public void setLineCount(int value) {
        lineCount = value;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int value) {
        restartInterval = value;
    }

    public int getLineCount() {
        return startOfScan;
    }

    public void setStartOfScan(int value) {
        startOfScan = value;
    }

    public byte getSpectralEnd() {
        return spectralEnd;
    }

    public void setSpectralEnd(byte value) {
        spectralEnd = value;
    }

    public byte getApproximation() {
        // Masking with 0xF returns only the low nibble, so 0x13 gives 3.
        return TypeHelper.toByte(TypeHelper.toUnsigned(nibblePair, 6) & 0xF, 9);
    }

    public void setApproximation(byte value) {
        nibblePair = TypeHelper.toByte((TypeHelper.toUnsigned(nibblePair, 6) & 0xF0) | TypeHelper.toUnsigned(value, 6), 9);
    }
}
