/*
 * Turns a signature's position, size, margin, stretch and alignment settings into a rectangle on a
 * page. The public constructors copy these values from SignOptions when the options implement
 * IRectangle or IAlignment, and always take the scale from getPointsPerMillimeter. computeLayout
 * scales margin, location and size by their measure type: 0 as given, 1 as percent of the page, 2
 * multiplied by customScale. It then applies stretch and places the rectangle by horizontal and
 * vertical alignment, flipping Y when bottomUp is set. getRectangle converts that result to
 * integers.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.domain.interfaces.IAlignment;
import com.belvovio.signature.domain.interfaces.IRectangle;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.a.drawing.IntRect;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.SignOptions;

public class PlacementSettings implements IAlignment, IRectangle {
    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public void setLeft(int left) {
        this.left = left;
    }

    private int left;

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public void setTop(int top) {
        this.top = top;
    }

    private int top;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    private int width;

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    private int height;

    @Override
    public int getLocationMeasureType() {
        return locationMeasureType;
    }

    @Override
    public void setLocationMeasureType(int locationMeasureType) {
        this.locationMeasureType = locationMeasureType;
    }

    private int locationMeasureType;

    @Override
    public int getSizeMeasureType() {
        return sizeMeasureType;
    }

    @Override
    public void setSizeMeasureType(int sizeMeasureType) {
        this.sizeMeasureType = sizeMeasureType;
    }

    private int sizeMeasureType;

    @Override
    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    @Override
    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    private int horizontalAlignment;

    @Override
    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    @Override
    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    private int verticalAlignment;

    @Override
    public Padding getMargin() {
        return margin;
    }

    @Override
    public void setMargin(Padding margin) {
        this.margin = margin;
    }

    private Padding margin;

    @Override
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    public void setMarginMeasureType(int marginMeasureType) {
        this.marginMeasureType = marginMeasureType;
    }

    private int marginMeasureType;

    @Override
    public int getStretch() {
        return stretch;
    }

    @Override
    public void setStretch(int stretch) {
        this.stretch = stretch;
    }

    private int stretch;

    public boolean isBottomUp() {
        return bottomUp;
    }

    public void setBottomUp(boolean bottomUp) {
        this.bottomUp = bottomUp;
    }

    /**
     * When true, computeLayout measures Y upward from the page bottom instead of downward from the
     * top.
     */
    private boolean bottomUp;

    public double getCustomScale() {
        return customScale;
    }

    public void setCustomScale(double customScale) {
        this.customScale = customScale;
    }

    /**
     * The factor applied to values of measure type 2; the public constructors overwrite the
     * default with the options' value.
     */
    private double customScale;
    /**
     * Initializes a new instance of the {@link PlacementSettings} class.
     */
    private PlacementSettings() {
        // These defaults stay in place when the options implement neither interface; left and top
        // start at 1, not 0.
        setLeft(1);
        setTop(1);
        setWidth(0);
        setHeight(0);
        setLocationMeasureType(0);
        setSizeMeasureType(0);
        setStretch(0);
        setHorizontalAlignment(0);
        setVerticalAlignment(0);
        setMarginMeasureType(0);
        setMargin(new Padding());
        setBottomUp(false);
        setCustomScale(2.8346457481384277);
    }

    /**
     * Initializes a new instance of the {@link PlacementSettings} class.
     *
     * @param options
     *            The signature options.
     */
    public PlacementSettings(SignOptions options) {
        this();
        if (TypeConverter.is(options, IRectangle.class)) {
            IRectangle rectangle = TypeConverter.as(options, IRectangle.class);
            setLeft(rectangle.getLeft());
            setTop(rectangle.getTop());
            setWidth(rectangle.getWidth());
            setHeight(rectangle.getHeight());
            setLocationMeasureType(rectangle.getLocationMeasureType());
            setSizeMeasureType(rectangle.getSizeMeasureType());
            setStretch(rectangle.getStretch());
        }
        if (TypeConverter.is(options, IAlignment.class)) {
            IAlignment alignment = TypeConverter.as(options, IAlignment.class);
            setHorizontalAlignment(alignment.getHorizontalAlignment());
            setVerticalAlignment(alignment.getVerticalAlignment());
            setMarginMeasureType(alignment.getMarginMeasureType());
            // The margin is stored as a deepClone of the options' margin, not as the same
            // reference.
            setMargin((Padding) alignment.getMargin().deepClone());
        }
        // Runs for every options object, so options must not be null; it replaces the default
        // scale set by the private constructor.
        setCustomScale(options.getPointsPerMillimeter());
    }

    /**
     * Initializes a new instance of the {@link PlacementSettings} class.
     *
     * @param options
     *            The signature options.
     * @param defaultWidth
     *            The default width.
     * @param defaultHeight
     *            The default height.
     */
    public PlacementSettings(SignOptions options, int defaultWidth, int defaultHeight) {
        this(options);
        // A zero width or height is filled from the defaults, and the size measure type is reset
        // to 0. That also makes a kept non-zero dimension absolute: width 50 in percent with
        // height 0 becomes width 50 in plain units, with the default height.
        if (getWidth() == 0 || getHeight() == 0) {
            setWidth((getWidth() == 0) ? defaultWidth : getWidth());
            setHeight((getHeight() == 0) ? defaultHeight : getHeight());
            setSizeMeasureType(0);
        }
    }

    /**
     * Gets the width factor.
     *
     * @param page
     *            The page.
     * @param measureType
     *            Type of the measure.
     * @return The width factor.
     */
    double getWidthFactor(SizeF page, int measureType)
    {
        // Measure type 1 gives one percent of the page width (a page 600 wide gives 6), and type 2
        // gives customScale; any other type gives 1, which leaves values unscaled.
        double widthFactor = 1;

        if (measureType == 1)
        {
            // Percents
            widthFactor = page.getWidth() / 100;
        }

        if (measureType == 2)
        {
            // Millimeters
            widthFactor = getCustomScale();
        }

        return widthFactor;
    }

    /**
     * Gets the height factor.
     *
     * @param page
     *            The page.
     * @param measureType
     *            Type of the measure.
     * @return The height factor.
     */
    double getHeightFactor(SizeF page, int measureType)
    {
        // Mirrors getWidthFactor using the page height: a page 800 high gives 8 per percent.
        double heightFactor = 1;

        if (measureType == 1)
        {
            // Percents
            heightFactor = page.getHeight() / 100;
        }

        if (measureType == 2)
        {
            // Millimeters
            heightFactor = getCustomScale();
        }

        return heightFactor;
    }

    /**
     * Rounds to pixels.
     *
     * @param value
     *            The value.
     * @return The rounded value.
     */
    int roundToPixels(double value)
    {
        // Rounds with MathHelper.round, then converts to int through TypeConverter.
        return TypeConverter.castToInt32(MathHelper.round(value), 14);
    }

    /**
     * Computes the layout rectangle using the specified page size.
     *
     * @param pageSize
     *            Size of the page.
     * @return RectangleF.
     */
    public com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF computeLayout(SizeF pageSize) {
        // Starts from an empty rectangle; the code below assigns every coordinate.
        com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF result = com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF.fromRectangle(new com.belvovio.signature.internal.c.a.ms.a.drawing.IntRect())
                .copy();

        double widthFactorMargin = getWidthFactor(pageSize, this.getMarginMeasureType());
        double heightFactorMargin = getHeightFactor(pageSize, getMarginMeasureType());
        // #region Margin
        Padding margin = (Padding) getMargin().deepClone();

        // Margins are scaled on the clone, so the stored margin keeps its original units. With
        // percent margins on a 600 by 800 page, a left margin of 5 becomes 30 and a top margin of
        // 2 becomes 16.
        if (getMarginMeasureType() != 0) {
            margin.setTop(roundToPixels(margin.getTop() * heightFactorMargin));
            margin.setBottom(roundToPixels(margin.getBottom() * heightFactorMargin));
            margin.setLeft(roundToPixels(margin.getLeft() * widthFactorMargin));
            margin.setRight(roundToPixels(margin.getRight() * widthFactorMargin));
        }
        // Compute asymmetric offset.
        int marginOffsetX = ((margin.getLeft() - margin.getRight()));
        // Left 30 and right 10 give an X offset of 20; top 16 and bottom 4 give a Y offset of 12.
        // Center alignment adds the Y offset, or subtracts it when bottomUp is set.
        int marginOffsetY = ((margin.getTop() - margin.getBottom()));

        // #endregion

        // #region Location
        double widthFactorLocation = getWidthFactor(pageSize, getLocationMeasureType());
        double heightFactorLocation = getHeightFactor(pageSize, getLocationMeasureType());
        int top = getTop();

        // In percent on a page 800 high, top 10 becomes roundToPixels(8 × 10) = 80; measure type 0
        // keeps the raw value.
        if (getLocationMeasureType() != 0) {
            top = roundToPixels(heightFactorLocation * top);
        }
        int left = getLeft();

        if (getLocationMeasureType() != 0) {
            left = roundToPixels(widthFactorLocation * left);
        }

        // #endregion

        // #region Size
        double sizeFactorWidth = getWidthFactor(pageSize, getSizeMeasureType());
        double sizeFactorHeight = getHeightFactor(pageSize, getSizeMeasureType());
        int width = getWidth();

        if (getSizeMeasureType() != 0) {
            width = roundToPixels(sizeFactorWidth * width);
        }

        // Width stretch fills the page between the scaled margins and moves left to the left
        // margin, overriding any explicit width: page width 600 with margins 30 and 10 gives width
        // 560 at left 30.
        if (getStretch() == 1 /* Stretch.Width */ || getStretch() == 3 /* Stretch.WidthAndHeight */) {
            width = ((TypeConverter.castToInt32(pageSize.getWidth(), 13)
                    - ((margin.getLeft() + margin.getRight()))));
            left = margin.getLeft();
        }
        int height = getHeight();

        if (getSizeMeasureType() != 0) {
            height = roundToPixels(sizeFactorHeight * height);
        }

        // Height stretch works the same way on the vertical axis, replacing both height and top.
        if (getStretch() == 2 /* Stretch.Height */ || getStretch() == 3 /* Stretch.WidthAndHeight */) {
            // Stretch height.
            height = ((TypeConverter.castToInt32(pageSize.getHeight(), 13)
                    - ((margin.getTop() + margin.getBottom()))));
            // The top is measured from the page top in both modes. Bottom-up Y is derived from it
            // below.
            top = margin.getTop();
        }

        // Width and height are final here; alignment below sets only X and Y.
        result.setWidth(width);
        result.setHeight(height);
        // #endregion

        // #region Alignment
        switch (getHorizontalAlignment()) {
            // Unknown alignment values fall into this branch and use the computed left.
            default: // None
                result.setX(left);
               break;
            case 1: // Near
                result.setX(margin.getLeft());
                break;
            // Page width 600, width 200 and offset 20 give X = 300 - 100 + 20 = 220. width / 2 is
            // integer division, so width 201 also subtracts 100.
            case 2: // Center
                result.setX((pageSize.getWidth() / 2) - (width / 2) + marginOffsetX);
                break;
            // Keeps one right margin between the rectangle's right edge and the page edge: 600 -
            // 200 - 10 = 390.
            case 3: // Far
                result.setX(((pageSize.getWidth() - width) - margin.getRight()));
                break;
        }

        switch (getVerticalAlignment()) {
            // With bottomUp, a rectangle of height 100 at top 50 on a page 800 high gets Y = 800 -
            // 100 - 50 = 650; without it, Y is 50.
            default: // None
                if (isBottomUp())
                    result.setY((pageSize.getHeight() - height) - top);
                else
                    result.setY(top);
                break;
            case 1: // Near
                if (isBottomUp())
                    result.setY((pageSize.getHeight() - height) - margin.getTop());
                else
                    result.setY(margin.getTop());
                break;
            case 2: // Center
                if (isBottomUp())
                    result.setY((pageSize.getHeight() / 2) - (height / 2) - marginOffsetY);
                else
                    result.setY((pageSize.getHeight() / 2) - (height / 2) + marginOffsetY);
                break;
            // With bottomUp, Y is just the bottom margin; otherwise a page 800 high, height 100
            // and bottom 4 give 800 - 100 - 4 = 696.
            case 3: // Far
                if (isBottomUp())
                    result.setY(margin.getBottom());
                else
                    result.setY(((pageSize.getHeight() - height) - margin.getBottom()));
                break;
        }

        // #endregion

        return result;
    }

    /**
     * Gets the rectangle.
     *
     * @param pageSize
     *            Size of the page.
     * @return The rectangle.
     */
    public IntRect getRectangle(SizeF pageSize) {
        // Converts each float coordinate of computeLayout's result to int through TypeConverter.
        RectangleF boundingBox = computeLayout(pageSize);
        return new IntRect(
                TypeConverter.castToInt32(Float.valueOf(boundingBox.getX()), 13),
                TypeConverter.castToInt32(Float.valueOf(boundingBox.getY()), 13),
                TypeConverter.castToInt32(Float.valueOf(boundingBox.getWidth()), 13),
                TypeConverter.castToInt32(Float.valueOf(boundingBox.getHeight()), 13));
    }

    /**
     * Gets the default layout.
     *
     * @param pageSize
     *            Size of the page.
     * @return RectangleF.
     */
    public com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF getDefaultLayout(SizeF pageSize, int selectedMeasure) {
        // Builds a band 100 high at Y 0 spanning the page width, with X derived from the page
        // height: a 600 by 800 page gives X 350.
        final float desiredHeight = 100;
        final float vOffset = 0;

        com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF rect = RectangleF.fromRectangle(new IntRect());
        rect.setY(vOffset);
        rect.setX((pageSize.getHeight() - desiredHeight) / 2);
        rect.setHeight(desiredHeight);
        rect.setWidth(pageSize.getWidth());
        return rect;
    }

    @Override
    public String toString() {
        // Reports the raw stored values with their measure types, not the scaled layout.
        return com.belvovio.signature.internal.c.a.ms.convert.Strings.format(
                "Location.{0}:[{1},{2}]. Size.{3}:[{4}-{5}]. Padding.{6}:[{7}]",
                TypeConverter.boxing(getLocationMeasureType()), TypeConverter.boxing(getLeft()), TypeConverter.boxing(
                        getTop()),
                TypeConverter.boxing(getSizeMeasureType()), TypeConverter.boxing(getWidth()), TypeConverter.boxing(
                        getHeight()),
                TypeConverter.boxing(getMarginMeasureType()),
                getMargin());
    }

}
