/*
 * Holds a metafile header's device mapping and converts between device and logical units with a
 * dpi-over-logical-width scale. Size and bounds are stored in logical units: setters copy into
 * instances the object owns, and getters return those instances. getScaledSize turns the stored
 * size back to device units. computeChecksum XORs the header fields, and isChecksumValid compares
 * the result with the value held as device width in millimetres.
 */
package com.belvovio.signature.internal.c.a.i.internal.header;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;

public class DeviceMapping {
    /**
     * Created once and never reassigned; setSize writes into it and getSize returns it, so a
     * caller that mutates the returned object changes this mapping.
     */
    private Size deviceSize = new Size();
    /**
     * isChecksumValid compares this field with computeChecksum, so it doubles as the stored
     * checksum.
     */
    private int deviceWidthMm;
    private int deviceHeightMm;
    private int logicalWidth;
    private int logicalHeight;
    private Rectangle2 bounds = new Rectangle2();
    private int dpi;

    public int getDeviceWidthMm() {
        return deviceWidthMm;
    }

    public void setDeviceWidthMm(int deviceWidthMm) {
        this.deviceWidthMm = deviceWidthMm;
    }

    public int getDeviceHeightMm() {
        return deviceHeightMm;
    }

    public void setDeviceHeightMm(int deviceHeightMm) {
        this.deviceHeightMm = deviceHeightMm;
    }

    public int getLogicalWidth() {
        return logicalWidth;
    }

    public void setLogicalWidth(int logicalWidth) {
        this.logicalWidth = logicalWidth;
    }

    public int getLogicalHeight() {
        return logicalHeight;
    }

    public void setLogicalHeight(int logicalHeight) {
        this.logicalHeight = logicalHeight;
    }

    public Rectangle2 getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle2 rect) {
        rect.copyTo(bounds);
    }

    public Size getSize() {
        return deviceSize;
    }

    public void setSize(Size size) {
        size.copyTo(deviceSize);
    }

    /**
     * Each stored logical dimension goes through toRoundedDevice, so with dpi 96 and logical width
     * 1440 a stored width of 195 comes back as 13.
     */
    public Size getScaledSize() {
        return new Size(toRoundedDevice(deviceSize.getWidth()),
                toRoundedDevice(deviceSize.getHeight()));
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    /**
     * The result starts from two fixed constants, then takes in the height, the four bounds edges
     * and the logical width and height. The device width is left out, since isChecksumValid
     * compares the result against it.
     */
    public long computeChecksum() {
        long checksum = 0;

        checksum ^= (long) 0xCDD7;
        checksum ^= (long) 0x9AC6;

        checksum ^= getDeviceHeightMm();
        // Each bounds edge is masked to its low 16 bits, so a negative edge adds only its low
        // half.
        checksum ^= (long) (0xFFFF & getBounds().getLeft());
        checksum ^= (long) (0xFFFF & getBounds().getTop());
        checksum ^= (long) (0xFFFF & getBounds().getRight());
        checksum ^= (long) (0xFFFF & getBounds().getBottom());
        checksum ^= getLogicalWidth();
        // The logical height is folded in as its low and high 16-bit halves. Example: 0x00010002
        // XORs in 0x0002 and then 0x0001.
        checksum ^= (long) (getLogicalHeight() & 0xFFFF);
        checksum ^= (getLogicalHeight() & 0xFFFF0000L) >> 16;

        return checksum;
    }

    public boolean isChecksumValid() {
        return (computeChecksum() == getDeviceWidthMm());
    }

    /**
     * Scales through toDeviceFloat and rounds with HalfEvenRounding. Example: value 192, dpi 96,
     * logical width 1440 gives 12.8, which rounds to 13.
     */
    public int toRoundedDevice(int value) {
        return HalfEvenRounding.roundHalfEvenToInt(toDeviceFloat(value));
    }

    public float toDeviceFloat(int value) {
        // A logical width of zero leaves the value unscaled, so a mapping that has no logical
        // width acts as the identity.
        double result = value;
        if (getLogicalWidth() != 0)
            result = (double) value * getDpi() / getLogicalWidth();
        return (float) result;
    }

    /**
     * Inverse of toRoundedDevice, computed as value times logical width over dpi. Example: 13 with
     * 1440 and 96 gives 195. A zero logical width returns the input unchanged.
     */
    public int toLogical(int value) {
        int result = value;

        if (getLogicalWidth() != 0) {
            result = HalfEvenRounding.roundHalfEvenToInt(
                    (double) value * getLogicalWidth() / getDpi());
        }

        return result;
    }

    /**
     * All four components, including width and height, go through toLogical on their own, so each
     * is rounded separately.
     */
    public Rectangle2 scaleRect(Rectangle2 rect) {
        return new Rectangle2(toLogical(rect.getLeft()),
                toLogical(rect.getTop()), toLogical(rect.getWidth()),
                toLogical(rect.getHeight()));
    }

}
