/*
 * Abstract base for one image's channel pixel buffer. The constructor fixes the size and bit
 * depth, and a row stride computed from both. Subclasses supply the byte transport through
 * writeFrom and readInto. setPixelData is the checked write path: it demands exactly rowStride
 * times height bytes, then hands the buffer to writeFrom. It clones the buffer first when
 * needsCopy returns true, so a subclass that rewrites its input in place leaves the caller's array
 * unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

public abstract class ChannelData {
    private int bitDepth;
    private int rowStride;
    private com.belvovio.signature.internal.drawing.Size image = new com.belvovio.signature.internal.drawing.Size();

    protected ChannelData(com.belvovio.signature.internal.drawing.Size size, int bitDepth) {
        setImage(size.copy());
        setBitDepth(bitDepth);
        // The stride depends on both width and bit depth, so it is computed once here and never
        // recomputed.
        setRowStride(com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.computeRowStride(size.copy(),
                bitDepth));
    }

    public int getBitDepth() {
        return bitDepth;
    }

    private void setBitDepth(int value) {
        bitDepth = value;
    }

    public int getRowStride() {
        return rowStride;
    }

    private void setRowStride(int value) {
        rowStride = value;
    }

    public com.belvovio.signature.internal.drawing.Size getImage() {
        return image.copy();
    }

    private void setImage(com.belvovio.signature.internal.drawing.Size value) {
        image = value.copy();
    }

    abstract protected boolean needsCopy();

    abstract public byte[] getPixelData();

    public void setPixelData(byte[] buffer) {
        // The product is taken as a long so a large stride times height cannot overflow int before
        // the comparison; for example, stride 400 and height 300 require exactly 120000 bytes.
        long length = ((long) getRowStride()) * getImage().getHeight();

        if (buffer.length != length) {
            throw new com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.InvalidValueException("Array " +
                    "length is" +
                    " not equal to image length.", "array");
        }
        byte[] buf = !needsCopy() ? buffer
                : (byte[]) (buffer.clone());
        writeFrom(buf);
    }

    abstract public void writeFrom(byte buffer[]);

    abstract public void readInto(byte buffer[]);
}
