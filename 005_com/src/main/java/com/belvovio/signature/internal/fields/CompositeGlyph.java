package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.SizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Represents 2D chart axis.
 */
public class CompositeGlyph implements FormatHolder2, ChartTitleAccessor, Cloneable {
    private com.belvovio.signature.internal.pdf.Options extraFormat;

    /**
     * Link to owner chart.
     */
    private ChartSeries3 chart;

    /**
     * Link to cross axis.
     */
    private CompositeGlyph crossAxis;

    private int type;

    private AxisScaleBase categoryStrategy;

    /**
     * Link to upper axis container.
     */
    private SeriesGroup axisCollection;

    private EmfPlusPoint area;

    private RenderContext5 context;

    private boolean markedFlag;

    private boolean lockedFlag;

    private boolean dirtyFlag;

    private boolean cachedFlag;

    /**
     * Cached label height, NaN until measured.
     */
    private float fontHeight;

    private ShapeElement title;

    /**
     * Axis attributes.
     */
    private AxisProperties attributes;

    private CssBase cache;

    /**
     * Initializes a new axis.
     */
    CompositeGlyph(int type, ChartSeries3 chart) {
        attributes = new AxisProperties();
        // NaN marks the label height as not yet measured.
        fontHeight = Float.NaN;
        this.type = type;
        this.chart = chart;
    }

    /**
     * Gets axis type.
     *
     * @return Returns AxisType enumerator based on type of the object.
     */
    public int getType() {
        return type;
    }

    /**
     * Gets and sets category axis type.
     *
     * @return Returns type of the category axis.
     */
    public int getCategoryType() {
        // Property 1 is checked first, so it wins over property 2 when both are true.
        if ((boolean) attributes.getProperty(1)) {
            return 0;
        }
        if ((boolean) attributes.getProperty(2)) {
            return 2;
        }
        return 1;
    }

    public void setCategoryType(int value) {
        switch (value) {
            case 0:
                // Leaves property 2 untouched. The getter still returns 0 because it tests
                // property 1 first.
                attributes.setProperty(1, true);
                break;
            case 1:
                attributes.setProperty(1, false);
                attributes.setProperty(2, false);
                break;
            case 2:
                attributes.setProperty(1, false);
                attributes.setProperty(2, true);
                break;
            default:
                // Only 0, 1 and 2 are accepted.
                throw new IllegalArgumentException(StringHelper.format("Wrong value is specified: {0}.", value));
        }
    }

    /**
     * Gets or sets the crosses position.
     *
     * @return Returns the crosses position.
     */
    public int getCrosses() {
        return (int) attributes.getProperty(5);
    }

    public void setCrosses(int value) {
        attributes.setProperty(5, value);
    }

    /**
     * Sets the value on the crossing axis at which the axis crosses.
     *
     * @return Returns the value on the crossing axis at which the axis crosses.
     */
    public double getCrossesAt() {
        return (double) attributes.getProperty(6);
    }

    public void setCrossesAt(double value) {
        attributes.setProperty(6, value);
    }

    /**
     * Calculates and returns if the axis values reversed.
     *
     * @return Returns true, if the axis values reversed.
     */
    public boolean getReverseOrder() {
        // Orientation 0 is the reversed one here.
        return getScaling().getOrientation() == 0;
    }

    /**
     * Returns or sets the type of major tick mark for this axis.
     *
     * @return Returns the type of major tick mark for this axis.
     */
    public int getMajorTickMark() {
        return (int) attributes.getProperty(16);
    }

    public void setMajorTickMark(int value) {
        attributes.setProperty(16, value);
    }

    /**
     * Returns or sets the type of minor tick mark for this axis.
     *
     * @return Returns the type of minor tick mark for this axis.
     */
    public int getMinorTickMark() {
        return (int) attributes.getProperty(17);
    }

    public void setMinorTickMark(int value) {
        attributes.setProperty(17, value);
    }

    /**
     * Represents the possibility to set the position of tick-mark labels.
     *
     * @return Returns the position of tick-mark labels.
     */
    public int getTickLabelPosition() {
        return (int) attributes.getProperty(24);
    }

    public void setTickLabelPosition(int value) {
        attributes.setProperty(24, value);
    }

    /**
     * Represents the possibility to set the major units.
     *
     * @return Returns the major units.
     */
    public double getMajorUnit() {
        return getMajorUnitData().getValue();
    }

    public void setMajorUnit(double value) {
        // The value goes through Adapters.checkFinite before it is stored.
        Adapters.checkFinite(value, "value");
        getMajorUnitData().setValue(value);
    }

    /**
     * Gets  a value that determines whether major increment is automatically computed.
     *
     * @return Returns true if major increment is automatically computed.
     */
    public boolean getMajorUnitIsAuto() {
        return getMajorUnitData().isSpecified();
    }

    public void setMajorUnitIsAuto(boolean value) {
        getMajorUnitData().isAuto(value);
    }

    /**
     * Represents the possibility to set the major unit scale.
     *
     * @return Returns the major unit scale.
     */
    public int getMajorUnitScale() {
        return (int) attributes.getProperty(13);
    }

    public void setMajorUnitScale(int value) {
        attributes.setProperty(13, value);
    }

    /**
     * Represents the possibility to set the minor units.
     *
     * @return Returns the minor units.
     */
    public double getMinorUnit() {
        return getMinorUnitData().getValue();
    }

    public void setMinorUnit(double value) {
        Adapters.checkFinite(value, "value");
        getMinorUnitData().setValue(value);
    }

    /**
     * Gets a value that determines whether minor increment is automatically computed.
     *
     * @return Returns true if minor increment is automatically computed.
     */
    public boolean getMinorUnitIsAuto() {
        return getMinorUnitData().isSpecified();
    }

    /**
     * Represents the possibility to set the minor unit scale.
     *
     * @return Returns the minor unit scale.
     */
    public int getMinorUnitScale() {
        return (int) attributes.getProperty(15);
    }

    public void setMinorUnitScale(int value) {
        attributes.setProperty(15, value);
    }

    /**
     * Represents the base unit of the axis.
     *
     * @return Returns the base unit of the axis.
     */
    public int getBaseTimeUnit() {
        return (int) attributes.getProperty(4);
    }

    public void setBaseTimeUnit(int value) {
        attributes.setProperty(4, value);
    }

    /**
     * Gets the tick-label offset value.
     *
     * @return Returns the tick-label offset value.
     */
    public int getTickLabelOffset() {
        return (int) attributes.getProperty(11);
    }

    /**
     * Represents the axis display unit, created on first access.
     *
     * @return Returns the axis display unit.
     */
    public AxisDisplayUnit getDisplayUnit() {
        // Created on first read and stored, so later reads return the same unit, bound to this
        // axis.
        AxisDisplayUnit unit;
        if ((unit = (AxisDisplayUnit) attributes.getProperty(9)) == null) {
            (unit = new AxisDisplayUnit()).setAxis(this);
            attributes.setProperty(9, unit);
        }
        return unit;
    }

    /**
     * Determines category crossing strategy.
     *
     * @return Returns true if axis is between categories.
     */
    public boolean getAxisBetweenCategories() {
        return getCrossBetween() == 0;
    }

    /**
     * Returns the scaling of the axis.
     *
     * @return Returns the scaling of the axis.
     */
    public AxisScale getScaling() {
        return (AxisScale) attributes.getProperty(22);
    }

    /**
     * Gets the interval between the axis labels.
     *
     * @return Returns the interval between the label marks.
     */
    public int getTickLabelSpacing() {
        return (int) attributes.getProperty(25);
    }

    public boolean getTickLabelSpacingIsAuto() {
        return (boolean) attributes.getProperty(26);
    }

    public void setTickLabelSpacingIsAuto(boolean value) {
        attributes.setProperty(26, value);
    }

    /**
     * Represents the interval between ticks in the axis.
     *
     * @return Returns the interval between ticks in the axis.
     */
    public int getTickMarkSpacing() {
        return (int) attributes.getProperty(28);
    }

    /**
     * Gets or sets whether the axis is hidden.
     *
     * @return Returns true if the axis is hidden.
     */
    public boolean getHidden() {
        return (boolean) attributes.getProperty(32);
    }

    public void setHidden(boolean value) {
        attributes.setProperty(32, value);
    }

    final boolean isMultiLevelCategory() {
        return getType() == 0 && (boolean) attributes.getProperty(2);
    }

    /**
     * Gets the attributes.
     */
    final AxisProperties getAttributes() {
        return attributes;
    }

    final int getLabelDistance() {
        return (int) attributes.getProperty(10);
    }

    final void setLabelDistance(int value) {
        attributes.setProperty(10, value);
    }

    final int getBaseIndex() {
        return (int) attributes.getProperty(0);
    }

    final void setBaseIndex(int value) {
        attributes.setProperty(0, value);
    }

    final int getPosition() {
        return (int) attributes.getProperty(3);
    }

    final void setPosition(int value) {
        attributes.setProperty(3, value);
    }

    final int getCrossAxisId() {
        return (int) attributes.getProperty(7);
    }

    final void setCrossAxisId(int value) {
        attributes.setProperty(7, value);
    }

    final int getCrossBetween() {
        return (int) attributes.getProperty(8);
    }

    final void setCrossBetween(int value) {
        attributes.setProperty(8, value);
    }

    final PropsHolder getMajorGridlines() {
        Object value;
        if ((value = attributes.getProperty(18)) != null) {
            return (PropsHolder) value;
        }
        return null;
    }

    final void setMajorGridlines(PropsHolder value) {
        attributes.setProperty(18, value);
    }

    final PropsHolder getMinorGridlines() {
        Object value;
        if ((value = attributes.getProperty(19)) != null) {
            return (PropsHolder) value;
        }
        return null;
    }

    final void setMinorGridlines(PropsHolder value) {
        attributes.setProperty(19, value);
    }

    final void setLineVisible(boolean value) {
        attributes.setProperty(20, value);
    }

    final StyleSet2 getLineFormat() {
        return (StyleSet2) attributes.getProperty(23);
    }

    final NumberState getMajorUnitData() {
        return (NumberState) attributes.getProperty(12);
    }

    final NumberState getMinorUnitData() {
        return (NumberState) attributes.getProperty(14);
    }

    final boolean isTickMarkSpacingAuto() {
        // Auto means peekProperty finds no value for property 28.
        return attributes.peekProperty(28) == null;
    }

    final NumberFormat getPlotFormat() {
        Object format;
        if ((format = attributes.getProperty(21)) != null) {
            return (NumberFormat) format;
        }
        return null;
    }

    final void setPlotFormat(NumberFormat value) {
        attributes.setProperty(21, value);
    }

    final TextFormat getFont() {
        return (TextFormat) attributes.getProperty(31);
    }

    /**
     * Visible maps to position 2 and hidden to 3, matching isTickLabelsLow and isTickLabelsHigh.
     */
    final void setTickLabelsVisible(boolean value) {
        setTickLabelPosition(value ? 2 : 3);
    }

    /**
     * Gets the source linked format.
     */
    final Options getSourceLinkedFormat() {
        return (Options) attributes.getProperty(27);
    }

    final void setSourceLinkedFormat(Options value) {
        attributes.setProperty(27, value);
    }

    /**
     * Backward compatible body.
     *
     * @param context visual context
     */
    @Override
    @Deprecated
    public TextSource createTextBody(RenderContext5 context) {
        // Null when the axis has no title. A title without its own text gets the placeholder "Axis
        // Title".
        TextSource cache = null;
        if (title != null) {
            cache = title.getTextSource() == null ? LayoutHelper.parseTextLines("Axis Title") : title.getTextSource();
        }
        return cache;
    }

    /**
     * Gets text format element.
     */
    @Override
    @Deprecated
    public ShapeElement getTitleFormat() {
        return title;
    }

    @Override
    @Deprecated
    public void setTitleFormat(ShapeElement value) {
        title = value;
    }

    /**
     * Mapped position.
     */
    @Override
    @Deprecated
    public int getTitlePosition() {
        // Maps the effective position to the title position as 0 to 1, 1 to 2, 2 to 3 and 3 to 0.
        // Any other value also gives 0.
        switch (getEffectivePosition()) {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 0;

            default:
                return 0;
        }
    }

    @Override
    @Deprecated
    public boolean getTitleDeleted() {
        return false;
    }

    @Override
    @Deprecated
    public boolean isChartTitle() {
        return false;
    }

    /**
     * Deep copies axis.
     */
    final CompositeGlyph deepCopy() {
        // Shallow clone first, then replace every member that must not be shared. Clearing
        // categoryStrategy makes the next call build a fresh strategy bound to the copy; the
        // original's values are then copied into it.
        CompositeGlyph copy;
        (copy = (CompositeGlyph) memberwiseClone()).categoryStrategy = null;
        getCategoryStrategy().copyValuesTo(copy.getCategoryStrategy());
        if (attributes != null) {
            copy.attributes = attributes.deepCopy();
            AxisDisplayUnit unit;
            // The display unit inside the copied attributes still points at this axis, so it is
            // rebound to the copy.
            if ((unit = (AxisDisplayUnit) copy.attributes.peekProperty(9)) != null) {
                unit.setAxis(copy);
            }
        }
        if (title != null) {
            copy.title = title.deepCopy();
            // Reattached so the copied title belongs to the copy rather than to this axis.
            copy.title.attachTo(copy);
        }
        // Cleared so the copy resolves its cross axis lazily by id instead of sharing this axis's
        // reference.
        copy.crossAxis = null;
        copy.cache = null;
        if (extraFormat != null) {
            copy.extraFormat = ExtensionListHolder.copyExtensions(extraFormat);
        }
        return copy;
    }

    /**
     * Measures the widest and the tallest visible tick label in range and returns both packed into
     * one long by SizeUtil.packSize. Both maxima start at the font descent, so a range whose
     * points are all hidden still yields that size. Needs context and area to be set.
     */
    final long measureTickLabels(DataPoint[] range, int level) throws Exception {
        float maxWidth;
        float maxHeight;
        maxHeight = maxWidth = LayoutHelper.measureDescent(getFont(), context, false);
        RunProperties3 baseFormat = context.getTextMetrics().getFormatting().getRunProperties();
        ParagraphProperties2 block = context.getTextMetrics().getFormatting().getParagraphProperties();
        float width = area.getWidth();
        AxisLabelStyles labelStyles = context.getTextMetrics().getLabelStyles();
        // Horizontal value axes on the first level are measured with a fixed sample label
        boolean shortLabel;
        // Only level 0 of a non-vertical axis of type 2 can use the sample label. Every other case
        // measures each point's own text. Only the sample-label branch reads the end points, and
        // there range must not be empty.
        if (level > 0) {
            shortLabel = false;
        } else if (getType() != 2) {
            shortLabel = false;
        } else if (isVertical()) {
            shortLabel = false;
        } else {
            DataPoint first = range[0];
            DataPoint last = range[range.length - 1];
            FormattedNumberValue lastNumber;
            // The sample label is used only when neither end point has a value, the ends are not
            // exactly 0 and 10, and the last point is a FormattedNumberValue no greater than
            // 999999.
            shortLabel = !first.hasValue() && !last.hasValue()
                    && !(MathHelper.isZero(first.getValue()) && MathHelper.equals(last.getValue(), 10.0))
                    && (lastNumber = Adapters.castTo(last, FormattedNumberValue.class)) != null
                    && !(lastNumber.getValue() > 999999.0);
        }

        for (DataPoint dp : range) {
            if (dp.isVisible()) {
                // The sample text depends only on the first run's Latin font name, not on the
                // point.
                String borderLabel = "Arial Narrow".equals(getFont().getFirstRunBody().getLatinFont().getFontName()) ? "0.0\u00a0" : "000.0\u00a0\u00a0\u00a0";
                String text = shortLabel ? borderLabel : dp.getStringValue();
                TextLayout3 layout = TextLayout3.layoutRun(LayoutHelper.parseTextLines(text),
                        new LayoutInput(
                                getFont(),
                                getLineFormat(),
                                baseFormat,
                                block,
                                labelStyles,
                                width
                        ),
                        context,
                        true);
                maxWidth = Math.max(layout.getBounds().getWidth(), maxWidth);
                maxHeight = Math.max(layout.getBounds().getHeight(), maxHeight);
            }
        }
        return SizeUtil.packSize(maxWidth, maxHeight);
    }

    final void setType(int value) {
        type = value;
    }

    /**
     * Null clears the display unit. A non-null unit is first bound to this axis.
     */
    final void setDisplayUnit(AxisDisplayUnit unit) {
        if (unit != null) {
            unit.setAxis(this);
        }
        attributes.setProperty(9, unit);
    }

    final void setChart(ChartSeries3 value) {
        chart = value;
    }

    final SeriesGroup getAxisCollection() {
        return axisCollection;
    }

    final void setAxisCollection(SeriesGroup value) {
        axisCollection = value;
    }

    final EmfPlusPoint getArea() {
        return area;
    }

    final void setArea(EmfPlusPoint value) {
        area = value;
    }

    final RenderContext5 getContext() {
        return context;
    }

    final void setContext(RenderContext5 value) {
        context = value;
    }

    final float measureDefaultHeight() throws Exception {
        return LayoutHelper.measureDescent(new TextFormat(), context, false);
    }

    /**
     * Built once from the type and scaling at first use and then cached. A later setType or
     * scaling change does not rebuild it.
     */
    final AxisScaleBase getCategoryStrategy() {
        if (categoryStrategy == null) {
            AxisScaleBase strategy;
            switch (getType()) {
                case 0: {
                    strategy = this.isMultiLevelCategory() ? new DateAxisScale(this) : new DefaultCategoryStrategy(this);
                    break;
                }
                case 2: {
                    strategy = this.isDateType() ? new LogScaleTicks(this) : new LinearAxisScale(this);
                    break;
                }
                default: {
                    strategy = new DefaultCategoryStrategy(this);
                    break;
                }
            }
            categoryStrategy = strategy;
        }
        return categoryStrategy;
    }

    final boolean isVertical() {
        // Positions 1 and 2 are the vertical ones.
        return getPosition() == 1 || getPosition() == 2;
    }

    /**
     * Resolved once by id from the axis collection, which must be set by then. A later
     * setCrossAxisId has no effect until setCrossAxis(null) clears the cached axis.
     */
    final CompositeGlyph getCrossAxis() {
        if (crossAxis == null) {
            crossAxis = axisCollection.getAxis(getCrossAxisId());
        }
        return crossAxis;
    }

    final void setCrossAxis(CompositeGlyph value) {
        crossAxis = value;
    }

    final boolean isBetweenCategories() {
        if (getCrossAxis().getAxisBetweenCategories() && type == 0) {
            return true;
        }
        return false;
    }

    final boolean isTickLabelsHigh() {
        if (this.getTickLabelPosition() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Tick-label positions 0 and 1 swap meaning when the cross axis is reversed. The offset is
     * needed when the effective position is 0 or 1 and the labels are not at the start, or
     * whenever the labels are at the end.
     */
    final boolean needsLabelOffset() {
        boolean value = this.getEffectivePosition() == 1 || this.getEffectivePosition() == 0;
        boolean start = this.getCrossAxis().getReverseOrder() ? this.getTickLabelPosition() == 1 : this.getTickLabelPosition() == 0;
        boolean end = this.getCrossAxis().getReverseOrder() ? this.getTickLabelPosition() == 0 : this.getTickLabelPosition() == 1;
        return (value == true && start == false) || end == true;
    }

    /**
     * Resolves where the axis is drawn once the crossing setting and the cross axis orientation
     * are applied. For crosses 1 with orientation 1, or crosses 2 with orientation 0, positions 1
     * and 0 become 2 and 3. For the opposite pairings, positions 2 and 3 become 1 and 0. Example:
     * crosses 1, cross orientation 1 and position 1 give 2. Needs a resolvable cross axis.
     */
    final int getEffectivePosition() {
        if ((this.getCrosses() == 1
                && this.getCrossAxis().getScaling().getOrientation() == 1)
                || (this.getCrosses() == 2
                && this.getCrossAxis().getScaling().getOrientation() == 0)) {
            if (this.getPosition() == 1) {
                return 2;
            } else if (this.getPosition() == 0) {
                return 3;
            }
        }

        if (this.getCrosses() == 2
                && this.getCrossAxis().getScaling().getOrientation() == 1
                || this.getCrosses() == 1
                && this.getCrossAxis().getScaling().getOrientation() == 0) {
            if (this.getPosition() == 2) {
                return 1;
            } else if (this.getPosition() == 3) {
                return 0;
            }
        }

        // With crosses 0, only position 2 over a cross axis of orientation 1 is moved, to 1.
        if (this.getCrosses() == 0
                && this.getPosition() == 2
                && this.getCrossAxis().getScaling().getOrientation() == 1) {
            return 1;
        }

        return this.getPosition();
    }

    final boolean isTickLabelsLow() {
        // Reads with peekProperty, so a null result counts as not low.
        Object value = attributes.peekProperty(24);
        if (value != null && (int) value == 2)
            return true;
        return false;
    }

    final boolean isMarkedFlag() {
        return markedFlag;
    }

    final void setMarkedFlag(boolean value) {
        markedFlag = value;
    }

    final boolean isDirtyFlag() {
        return dirtyFlag;
    }

    final void setDirtyFlag(boolean value) {
        dirtyFlag = value;
    }

    final boolean isCachedFlag() {
        return cachedFlag;
    }

    final void setCachedFlag(boolean value) {
        cachedFlag = value;
    }

    /**
     * NaN marks the height as not measured. It is measured once with the current font and context
     * and kept even if the font changes later.
     */
    final float getFontHeight() throws Exception {
        if (Float.isNaN(fontHeight)) {
            fontHeight = LayoutHelper.measureDescent(getFont(), context, false);
        }
        return fontHeight;
    }

    final float getTickUnitHeight() throws Exception {
        return getFontHeight() / 4;
    }

    /**
     * A quarter of the font height plus the font height scaled by offset/200. The 200f keeps the
     * division in floating point. Example: height 20 and offset 100 give 5 + 20 * 0.5 = 15.
     */
    final float getLabelOffsetHeight() throws Exception {
        return getFontHeight() / 4 + getFontHeight() * (getTickLabelOffset() / 200f);
    }

    final boolean isDateType() {
        if (getScaling().getType() == 1)
            return true;
        return false;
    }

    final boolean isLockedFlag() {
        return lockedFlag;
    }

    final void setLockedFlag(boolean value) {
        lockedFlag = value;
    }

    final ChartSeries3 getChart() {
        return chart;
    }

    @Override
    @Deprecated
    public com.belvovio.signature.internal.pdf.Options getFormat() {
        return extraFormat;
    }

    @Override
    @Deprecated
    public void setFormat(com.belvovio.signature.internal.pdf.Options value) {
        extraFormat = value;
    }

    /**
     * Cloneable is implemented, so the checked exception is not expected. It is rethrown
     * unchecked.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
