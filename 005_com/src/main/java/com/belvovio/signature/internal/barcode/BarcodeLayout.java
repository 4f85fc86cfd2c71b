/*
 * Holds the measurements a barcode generator works with: float size, margins, paddings, minimum
 * and maximum sizes and spacings, three SizeF bounds, and integer module size, quiet zone,
 * offsets, angle index and rotation angle. Nearly every member is a plain accessor, and rotate is
 * the only computation. rotate rounds the current width and height, passes them through
 * rotatePoint to get the axis-aligned box of the turned rectangle, and caches that box in
 * rotatedWidth and rotatedHeight. Until rotate is called, the rotated getters fall back to the
 * rounded width and height. rotate therefore has to run after width and height are final, because
 * later changes do not refresh the cached box.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.Size;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.SizeF;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.barcode.core.runtime.util.IntBits;

public class BarcodeLayout {
    /**
     * Sentinel meaning the rotated size has not been computed yet; rotate overwrites it, and both
     * rotated getters compare against it.
     */
    private final int noValue = -1;
    private int rotatedWidth = noValue;
    private int rotatedHeight = noValue;
    private float width;
    private float height;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    private float leftPadding;
    private float rightPadding;
    private float minWidth;
    private float minHeight;
    private float maxWidth;
    private float spacing;
    private float textOffset;
    private float barSpacing;
    private float guardWidth;
    private float guardHeight;
    private float checkWidth;
    private float checkHeight;
    /**
     * These start as zero-size objects and are never reassigned, so the bound getters never return
     * null.
     */
    private SizeF topBounds = new SizeF(0f, 0f);
    private SizeF middleBounds = new SizeF(0f, 0f);
    private SizeF bottomBounds = new SizeF(0f, 0f);
    /**
     * Size of one module in whole units; UpcA and UpcE multiply it by module counts to place
     * printed digits and filled areas.
     */
    private int moduleSize = 0;
    private int quietZone = 0;
    private int angleIndex;
    private int leftOffset = 0;
    private int rightOffset = 0;
    private float rotationAngle = 0f;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public float getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public float getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public float getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * getGuardHeight and setGuardHeight both use the textOffset field, so a value stored through
     * the setter comes back from this getter.
     */
    public float getGuardHeight() {
        return textOffset;
    }

    public void setGuardHeight(float guardHeight) {
        this.textOffset = guardHeight;
    }

    public float getBarSpacing() {
        return barSpacing;
    }

    public void setBarSpacing(float barSpacing) {
        this.barSpacing = barSpacing;
    }

    /**
     * getGuardWidth and setGuardWidth both use the guardHeight field.
     */
    public float getGuardWidth() {
        return guardHeight;
    }

    public void setGuardWidth(float guardWidth) {
        this.guardHeight = guardWidth;
    }

    /**
     * getCheckWidth and setCheckWidth both use the guardWidth field.
     */
    public float getCheckWidth() {
        return guardWidth;
    }

    public void setCheckWidth(float checkWidth) {
        this.guardWidth = checkWidth;
    }

    /**
     * getCheckHeight and setCheckHeight both use the checkWidth field.
     */
    public float getCheckHeight() {
        return checkWidth;
    }

    public void setCheckHeight(float checkHeight) {
        this.checkWidth = checkHeight;
    }

    /**
     * getTextOffset and setTextOffset both use the checkHeight field, so each getter returns what
     * its matching setter stored.
     */
    public float getTextOffset() {
        return checkHeight;
    }

    public void setTextOffset(float textOffset) {
        this.checkHeight = textOffset;
    }

    /**
     * Returns the width cached by rotate, or the rounded width when rotate has not run; the cache
     * is not refreshed if width changes after rotate.
     */
    public int getRotatedWidth() {
        return rotatedWidth != noValue ? rotatedWidth : this.getRoundedWidth();
    }

    public int getRotatedHeight() {
        return rotatedHeight != noValue ? rotatedHeight : this.getRoundedHeight();
    }

    public SizeF getTopBounds() {
        return topBounds;
    }

    public void setTopBounds(SizeF topBounds) {
        topBounds.copyFrom(this.topBounds);
    }

    public SizeF getMiddleBounds() {
        return middleBounds;
    }

    public void setMiddleBounds(SizeF middleBounds) {
        middleBounds.copyFrom(this.middleBounds);
    }

    public SizeF getBottomBounds() {
        return bottomBounds;
    }

    public void setBottomBounds(SizeF bottomBounds) {
        bottomBounds.copyFrom(this.bottomBounds);
    }

    public int getModuleSize() {
        return moduleSize;
    }

    public void setModuleSize(int moduleSize) {
        this.moduleSize = moduleSize;
    }

    public int getQuietZone() {
        return quietZone;
    }

    public void setQuietZone(int quietZone) {
        this.quietZone = quietZone;
    }

    public int getAngleIndex() {
        return angleIndex;
    }

    public void setAngleIndex(int angleIndex) {
        this.angleIndex = angleIndex;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    public int getRightOffset() {
        return rightOffset;
    }

    public void setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Math.round rounds half up, so a width of 10.5 gives 11 and 10.4 gives 10.
     */
    public int getRoundedWidth() {
        return Math.round(this.width);
    }

    public int getRoundedHeight() {
        return Math.round(this.height);
    }

    /**
     * Rotates the rounded size, not the float size, so 99.6 by 50.2 goes in as 100 by 50. A copy
     * of the result is kept, and for a zero angle that result is the very Size passed in.
     */
    public void rotate(float angle) {
        Size rotatedSize = rotatePoint(angle, new Size(this.getRoundedWidth(), this.getRoundedHeight())).copy();
        this.rotatedWidth = rotatedSize.getWidth();
        this.rotatedHeight = rotatedSize.getHeight();
    }

    // Computes the bounding size of the given size rotated by the angle in degrees.
    private static Size rotatePoint(float angle, Size pt) {
        // Only an exact zero returns early; 360 or -360 normalizes to 0 below and yields the same
        // width and height after rounding.
        if (angle == 0.000000f) {
            return pt;
        }
        // Java's % keeps the sign of the dividend, so -90 stays -90 here and is then shifted to
        // 270, while 450 becomes 90.
        float floatAngle = angle % 360f;
        if (floatAngle < 0) {
            floatAngle = floatAngle + 360f;
        }

        double x = pt.getWidth();
        double y = pt.getHeight();
        double rotatedX = 0;
        double rotatedY = 0;

        double angle_x1 = 0;
        double angle_y1 = 0;
        double angle_x2 = 0;
        double angle_y2 = 0;

        double radians = (Math.PI * floatAngle) / 180.0;
        // Equals π/2, the end of the first quadrant.
        double divisor = 1.5707963267948966;

        while (radians < 0) {
            radians += 2 * Math.PI;
        }

        // Separates the first and third quadrants from the second and fourth. Both branches
        // produce the same sums: width |cos|·w + |sin|·h and height |sin|·w + |cos|·h, which is
        // the bounding box of a w by h rectangle turned by the angle.
        if ((radians >= 0 && radians < divisor) || (radians >= Math.PI && radians < 1.5 * Math.PI)) {
            angle_x1 = MathHelper.abs(MathHelper.cos(radians)) * x;
            angle_y1 = MathHelper.abs(MathHelper.sin(radians)) * x;
            angle_x2 = MathHelper.abs(MathHelper.cos(radians)) * y;
            angle_y2 = MathHelper.abs(MathHelper.sin(radians)) * y;
        } else {
            angle_x1 = MathHelper.abs(MathHelper.sin(radians)) * y;
            angle_y1 = MathHelper.abs(MathHelper.cos(radians)) * y;
            angle_x2 = MathHelper.abs(MathHelper.sin(radians)) * x;
            angle_y2 = MathHelper.abs(MathHelper.cos(radians)) * x;
        }

        // Example: 100 by 50 at 90 degrees gives about 50 by 100; at 45 degrees both sums are
        // about 0.7071 × 150 = 106.07, which rounds to 106 by 106.
        rotatedX = angle_x1 + angle_y2;
        rotatedY = angle_x2 + angle_y1;

        int widthRoundTo = 14;
        int rotatedXR = IntBits.roundToInt(MathHelper.roundToEven(rotatedX), widthRoundTo);
        int rotatedYR = IntBits.roundToInt(MathHelper.roundToEven(rotatedY), widthRoundTo);
        Size rotatedAngleSize = new Size(rotatedXR, rotatedYR);
        return rotatedAngleSize;
    }
}
