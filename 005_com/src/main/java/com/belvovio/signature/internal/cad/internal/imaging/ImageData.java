package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.lang.Assignment;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.lang.ObjectExt;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.text.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.runtime.NodeContainer;

/// <summary>
/// Represents the image width and height, and the (x,y) coordinate from the 
/// upper-left corner of the rectangular region  
/// </summary>
@NodeContainer
public class ImageData extends Assignment {
    /**
     * Shared all-zero instance. It is only ever handed out through copy(), so the setters on a
     * returned value cannot alter it.
     */
    private static final ImageData EMPTY = new ImageData();

    //region Fields
    //
    // Summary:
    //     Height of the rectangular region.
    private int height;
    //
    // Summary:
    //     Width of the rectangular region.
    private int width;
    //
    // Summary:
    //     X-coordinate of the upper-left corner of the rectangular region.
    private int x;
    //
    // Summary:
    //     Y-coordinate of the upper-left corner of the rectangular region.
    private int y;
    //endregion

    //region Constructors
    public ImageData() {
    }

    //
    // Summary:
    //     Initializes a new instance with the specified location and size.
    public ImageData(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    //
    // Summary:
    //     Initializes a new instance with the specified location and size.
    public ImageData(ImagePoint location, Size size) {
        // Both arguments must be non-null. Their values are copied into the int fields, and no
        // reference is kept.
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }
    //endregion

    public static ImageData createEmpty() {
        // Returns a new copy each call because ImageData is mutable.
        return EMPTY.copy();
    }

    //region Properties
    //
    // Summary:
    //     Gets the coordinates of the upper-left corner of the rectangular region represented
    //     by this rectangle.
    public ImagePoint getLocation() {
        // Builds a new point each call, so changing the returned point does not move this
        // rectangle.
        return new ImagePoint(getX(), getY());
    }

    //
    // Summary:
    //     Gets or sets the x-coordinate of the upper-left corner of the rectangular region
    //     defined by this rectangle.
    public int getX() {
        return x;
    }

    public void setX(int value) {
        this.x = value;
    }

    //
    // Summary:
    //     Gets or sets the y-coordinate of the upper-left corner of the rectangular region
    //     defined by this rectangle.
    public int getY() {
        return y;
    }

    public void setY(int value) {
        this.y = value;
    }

    //
    // Summary:
    //     Gets or sets the width of the rectangular region defined by this rectangle.
    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    //
    // Summary:
    //     Gets or sets the height of the rectangular region defined by this rectangle.
    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    //
    // Summary:
    //     Gets the x-coordinate of the left edge of the rectangular region defined by
    //     this rectangle.
    public int getLeft() {
        return this.x;
    }

    //
    // Summary:
    //     Gets the y-coordinate of the top edge of the rectangular region defined by
    //     this rectangle.
    public int getTop() {
        return this.y;
    }

    //
    // Summary:
    //     Gets the x-coordinate that is the sum of the X and Width properties of this rectangle.
    public int getRight() {
        // The right edge is exclusive. For x=10 and width=5 this gives 15, and contains(15, y) is
        // false.
        return this.getX() + this.getWidth();
    }

    //
    // Summary:
    //     Gets the y-coordinate that is the sum of the Y and Height properties of this rectangle.
    public int getBottom() {
        return this.getY() + this.getHeight();
    }
    //endregion

    //region Methods
    //
    // Summary:
    //     Gets the intersection of two rectangles.
    public static ImageData intersect(ImageData a, ImageData b) {
        // Overlap is computed edge by edge. For a=(0,0,10,10) and b=(5,5,10,10) the result is
        // (5,5,5,5).
        final int x = MathUtils.max(a.getX(), b.getX());
        final int num2 = MathUtils.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        final int y = MathUtils.max(a.getY(), b.getY());
        final int num4 = MathUtils.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

        // Using >= means rectangles that only touch give a zero-size region instead of the empty
        // value. For a=(0,0,5,5) and b=(5,0,5,5) the result is (5,0,0,5).
        if ((num2 >= x) && (num4 >= y)) {
            return new ImageData(x, y, num2 - x, num4 - y);
        }

        // Disjoint inputs yield a fresh all-zero rectangle.
        return EMPTY.copy();
    }

    //
    // Summary:
    //     Tests whether two rectangles have equal location and size.
    public static boolean areEqual(ImageData a, ImageData b) {
        return ((a.getX() == b.getX())
                && (a.getY() == b.getY())
                && (a.getWidth() == b.getWidth())
                && (a.getHeight() == b.getHeight()));
    }

    //
    // Summary:
    //     Tests whether two rectangles differ in location or size.
    public static boolean areNotEqual(ImageData a, ImageData b) {
        return !areEqual(a, b);
    }

    //
    // Summary:
    //     Creates a rectangle with upper-left corner and lower-right
    //     corner at the specified locations.
    public static ImageData fromLTRB(int left, int top, int right, int bottom) {
        // Nothing is checked here, so right < left or bottom < top produces a negative width or
        // height.
        return new ImageData(
                left,
                top,
                right - left,
                bottom - top
        );
    }

    //
    // Summary:
    //     Determines if the specified point is contained within the rectangular region
    //     defined by this rectangle.
    public boolean contains(int x, int y) {
        // Half-open test: the left and top edges are inside, the right and bottom edges are
        // outside.
        return ((this.getX() <= x) && (x < (this.getX() + this.getWidth()))
                && (this.getY() <= y) && (y < (this.getY() + this.getHeight())));
    }

    //
    // Summary:
    //     Determines if the rectangular region represented by rect intersects
    //     with the rectangular region represented by this rectangle.
    public boolean intersectsWith(ImageData rect) {
        // The comparisons are strict, so rectangles that only share an edge do not intersect here,
        // although intersect() returns a zero-size region for them.
        return ((rect.getX() < (this.getX() + this.getWidth()))
                && (this.getX() < (rect.getX() + rect.getWidth()))
                && (rect.getY() < (this.getY() + this.getHeight()))
                && (this.getY() < (rect.getY() + rect.getHeight())));
    }

    //
    // Summary:
    //     Adjusts the location of this rectangle by the specified amount.
    public void offset(ImagePoint pos) {
        offset(pos.getX(), pos.getY());
    }

    //
    // Summary:
    //     Adjusts the location of this rectangle by the specified amount.
    public void offset(int x, int y) {
        setX(getX() + x);
        setY(getY() + y);
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not an ImageData compares unequal.
        if (!ObjectExt.is(obj, ImageData.class))
            return false;

        ImageData comp = ObjectExt.cast(obj, ImageData.class).copy();
        return comp.getX() == getX() &&
                comp.getY() == getY() &&
                comp.getWidth() == getWidth() &&
                comp.getHeight() == getHeight();
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal rectangles hash equally. Shifting y, width
        // and height keeps equal values in different fields from cancelling under XOR.
        return getX() ^ (getY() << 13 | getY() >> 19) ^ (getWidth() << 26 | getWidth() >> 6) ^
                (getHeight() << 7 | getHeight() >> 25);
    }

    @Override
    public String toString() {
        // Doubled braces give literal braces, so the output reads {X=1, Y=2, Width=3, Height=4}.
        return StringUtil.format(DefaultEncoding.getInstance(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", new Object[]{
                ObjectExt.box(x),
                ObjectExt.box(y),
                ObjectExt.box(width),
                ObjectExt.box(height)
        });
    }
    //endregion

    //region Cloning
    public void copyTo(ImageData target) {
        // target must be non-null. All four fields are overwritten.
        target.height = this.height;
        target.width = this.width;
        target.x = this.x;
        target.y = this.y;
    }

    public ImageData copy() {
        ImageData clone = new ImageData();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        try {
            // If the shallow clone is refused, a field copy is equivalent because every field is
            // an int.
            return (ImageData) super.clone();
        } catch (CloneNotSupportedException e) {
            return this.copy();
        }
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when target is not an ImageData.
        copyTo((ImageData) target);
    }

    //endregion
}
