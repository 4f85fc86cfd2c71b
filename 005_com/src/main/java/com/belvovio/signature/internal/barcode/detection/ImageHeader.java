/*
 * Abstract description that subclasses supply for an image: pixel format, size, channel count,
 * type, resolution per axis, bit depth, row count, and whether it is indexed or compressed.
 */
package com.belvovio.signature.internal.barcode.detection;

public abstract class ImageHeader
{
    public abstract Surface getPixelFormat();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getChannelCount();

    public abstract com.belvovio.signature.internal.barcode2.BarCodeTypeBase getType();

    public abstract int getDpiX();

    public abstract int getDpiY();

    public abstract int getBitDepth();

    public abstract boolean isIndexed();

    public abstract int getRowCount();

    public abstract boolean isCompressed();
}
