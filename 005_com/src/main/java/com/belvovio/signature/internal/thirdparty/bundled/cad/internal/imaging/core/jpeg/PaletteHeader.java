/*
 * Holds header values for an encoded image and serializes them. The compression byte and component
 * array are fixed at construction, bitsPerSample defaults to 8, and the size and position fields
 * are set afterwards. writeHeader emits a 0xFF marker, the compression byte, a length,
 * bitsPerSample, dpi, offsetY, the component count and three bytes per component.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.helpers.Operations;

public class PaletteHeader {
    private ComponentInfo[] samples;
    /**
     * Stays at 8 bits per sample until set.
     */
    private byte bitsPerSample = 8;
    private byte compression;
    private int pixelWidth;
    private int pixelHeight;
    private int offsetX;
    private int offsetY;
    private int dpi;

    public PaletteHeader(byte compression, ComponentInfo[] samples) {
        this.compression = compression;
        this.samples = samples;
    }

    public byte getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(byte bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public ComponentInfo[] getSamples() {
        return samples;
    }

    public byte getCompression() {
        return compression;
    }

    public int getPixelWidth() {
        return pixelWidth;
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public int getPixelHeight() {
        return pixelHeight;
    }

    public void setPixelHeight(int pixelHeight) {
        this.pixelHeight = pixelHeight;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public static void writeHeader(OutputStreamWrapper writer, PaletteHeader header) {
        writer.writeByte((byte) 0xFF);
        writer.writeByte(header.getCompression());
        // The length counts 8 bytes of fixed fields after the compression byte (2 for the length,
        // 1 for the bit depth, 4 for two shorts, 1 for the count) plus 3 per component, so 3
        // components give 17.
        writer.writeShort(Operations.castTo(Integer.valueOf(header.getSamples().length * 3 + 8), 9));
        writer.writeByte(header.bitsPerSample);

        // These are the two 16-bit values that ChannelPixelWriter masks with 0xffff to derive
        // padded height and stride.
        writer.writeShort(header.getDpi());
        writer.writeShort(header.getOffsetY());

        writer.writeByte((byte) header.getSamples().length);
        // Each component adds its id, sampling factor and quantization table byte, matching the 3
        // per component counted in the length.
        for (ComponentInfo component : header.getSamples()) {
            writer.writeByte(component.getId());
            writer.writeByte(component.samplingFactor);
            writer.writeByte(component.getQuantTable());
        }
    }
}
