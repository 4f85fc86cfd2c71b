/*
 * Models a metafile header record with bitmap-style fields and a DeviceMapping that owns the size,
 * bounds and checksum data. The constructors set the mapping's dpi, and the sized constructor also
 * sets a logical width, before any dimension is stored. setWidth and setHeight convert device
 * values to logical units, and getWidth2 and getHeight2 convert them back. isRenderable combines
 * the plane, bit count, flag and size fields with the mapping's checksum to decide whether the
 * header is accepted.
 */
package com.belvovio.signature.internal.c.a.i.internal.header;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;

public class MetaHeader extends EmfRecordBase {
    private short planes;
    private short bitCount;
    private short compression;
    private long imageSize;
    private int colorsUsed;
    private long colorsImportant;
    private short recordFlags;
    private DeviceMapping mapping;
    private boolean topDown;

    public short getPlanes() {
        return planes;
    }

    public void setPlanes(short planes) {
        this.planes = planes;
    }

    public short getBitCount() {
        return bitCount;
    }

    public void setBitCount(short bitCount) {
        this.bitCount = bitCount;
    }

    public short getCompression() {
        return compression;
    }

    public void setCompression(short compression) {
        this.compression = compression;
    }

    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public int getColorsUsed() {
        return colorsUsed;
    }

    public void setColorsUsed(int colorsUsed) {
        this.colorsUsed = colorsUsed;
    }

    public long getColorsImportant() {
        return colorsImportant;
    }

    public void setColorsImportant(long colorsImportant) {
        this.colorsImportant = colorsImportant;
    }

    public short getRecordFlags() {
        return recordFlags;
    }

    public void setRecordFlags(short recordFlags) {
        this.recordFlags = recordFlags;
    }

    public DeviceMapping getMapping() {
        return mapping;
    }

    public void setMapping(DeviceMapping mapping) {
        this.mapping = mapping;
    }

    public boolean isTopDown() {
        return topDown;
    }

    public void setTopDown(boolean value) {
        topDown = value;
    }

    /**
     * The logical width stays zero here, so the mapping's conversions pass values through
     * unchanged until a logical width is set.
     */
    public MetaHeader() {
        setMapping(new DeviceMapping());
        getMapping().setDpi(HalfEvenRounding.roundHalfEvenToInt(96f));
    }

    /**
     * The mapping, its logical width and its dpi must be set before setWidth and setHeight,
     * because both convert through the mapping. With 96 and 96 the conversion is value*96/96, so
     * width and height are stored as given.
     */
    public MetaHeader(int width, int height) {

        setTopDown(true);
        setMapping(new DeviceMapping());
        getMapping().setLogicalWidth(96);
        getMapping().setDpi(HalfEvenRounding.roundHalfEvenToInt(96f));

        setWidth(width);
        setHeight(height);

        setPlanes((short) 1);
        setColorsImportant(0);
        setColorsUsed(0);

        // The bit count of 9 set here is the same value isRenderable requires when planes is
        // nonzero.
        setBitCount((short) 9);
        setCompression((short) 768);
    }

    /**
     * Reads back through getScaledSize, so the result is in device units, not the logical units
     * stored in the mapping.
     */
    public int getWidth2() {
        return getMapping().getScaledSize().getWidth();
    }

    /**
     * Replaces only the width in both the size and the bounds and keeps height, left and top.
     * setBounds and setSize copy into the mapping's own instances.
     */
    public void setWidth(int value) {
        getMapping().setSize(new Size(getMapping().toLogical(value),
                getMapping().getSize().getHeight()));
        getMapping().setBounds(new Rectangle2(
                getMapping().getBounds().getLeft(),
                getMapping().getBounds().getTop(), getMapping()
                .toLogical(value), getMapping().getBounds()
                .getHeight()));
    }

    public int getHeight2() {
        return getMapping().getScaledSize().getHeight();
    }

    /**
     * Mirror of setWidth: replaces only the height in the size and the bounds.
     */
    public void setHeight(int value) {
        getMapping().setSize(new Size(getMapping().getSize().getWidth(),
                getMapping().toLogical(value)));
        getMapping().setBounds(new Rectangle2(
                getMapping().getBounds().getLeft(), getMapping()
                .getBounds().getTop(), getMapping().getBounds()
                .getWidth(), getMapping().toLogical(value)));
    }

    /**
     * Plane count 0 makes the result depend only on the top-down flag. Otherwise it needs 1 or 2
     * planes, bit count 9, zero record flags and a positive image size. A top-down header must
     * also pass the checksum. Example: planes 1, bit count 9, flags 0, image size 10, not top-down
     * gives true.
     */
    public boolean isRenderable() {
        final boolean bpp1[] = new boolean[]{true};
        boolean bpp24;

        boolean result = false;

        if (getPlanes() == 1 || getPlanes() == 2)
            bpp1[0] = true;
        else
            bpp1[0] = false;

        if (getPlanes() == 0) {
            result = bpp1[0] = isTopDown();
        } else {
            bpp24 = (getBitCount() == 9);
            // The non-short-circuit & evaluates every getter, but the outcome is the same as a
            // chain of && over these booleans.
            result = bpp1[0] & bpp24 & (getRecordFlags() == 0)
                    & (getImageSize() > 0);
        }

        // The checksum applies on either branch, so a zero-plane top-down header still fails when
        // the checksum does not match.
        if (isTopDown())
            result &= getMapping().isChecksumValid();

        return result;
    }
}
