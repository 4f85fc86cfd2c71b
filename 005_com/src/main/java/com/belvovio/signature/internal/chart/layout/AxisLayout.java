/*
 * Builds the layout state of one chart axis from its Axis model and draws the axis line, end arrow
 * and grid lines. The constructor copies rotation, label offset, the number-format flag, cross
 * point, bounds, units and tick label spacing from the axis, then creates the DisplayUnitFormatter
 * with this instance. On logarithmic axes the scaled getters map the bounds and cross point
 * through the axis log base, and clampToRange keeps values inside those scaled bounds. The drawing
 * methods take their colour from the chart's first theme colour and pass a cloned path to the
 * chart context's layout info.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class AxisLayout {
    private ChartTitle titleLayout;
    private Axis axis;
    private boolean autoRotate;
    private int rotation;
    private int tickMarkLength;
    private int labelOffset;
    private boolean generalNumberFormat;
    private float crossAt;
    private double minValue;
    private double maxValue;
    private int majorUnitScale;
    private int minorUnitScale;
    private int axisPosition;
    private boolean autoMajorUnit;
    private boolean autoMinorUnit;
    private double minorUnit;
    private double majorUnit;
    private int tickLabelSpacing;
    private boolean autoTickLabelSpacing;
    private int tickLabelDigits;
    private DisplayUnitFormatter tickLayout;
    private float labelXOffset;
    private float labelYOffset;
    private final ChartPlotLayout chartContext;
    float offsetX;
    float offsetY;
    float width;
    float height;
    float innerWidth;
    float innerHeight;
    GenericList<Object> userData;
    int tickIndex;
    boolean labelsVisible;
    /**
     * The getter and setter both go through copy() instead of sharing the stored instance
     * directly.
     */
    private Size fillBrush;

    /**
     * With a null axis the constructor stops after the defaults, so axis, titleLayout and
     * tickLayout stay null. isAxisBetweenCategories then reports true, but the methods that read
     * the axis need a non-null axis.
     */
    AxisLayout(final Axis axis, final ChartPlotLayout chartContext, final int axisPosition) {
        super();
        this.autoRotate = true;
        this.autoMajorUnit = true;
        this.autoMinorUnit = true;
        this.tickLabelSpacing = 1;
        this.autoTickLabelSpacing = true;
        this.tickLabelDigits = 1;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.width = 0.0f;
        this.height = 0.0f;
        this.innerWidth = 0.0f;
        this.innerHeight = 0.0f;
        this.userData = new GenericList<Object>();
        this.tickIndex = 0;
        this.labelsVisible = true;
        this.fillBrush = new Size();
        this.chartContext = chartContext;
        if (axis == null) {
            return;
        }
        this.axisPosition = axisPosition;
        this.axis = axis;
        // titleLayout is built only when the axis has a title, so getTitleLayout returns null
        // otherwise.
        if (this.axis.hasTitle()) {
            this.titleLayout = new ChartTitle((ShapeFrame) this.axis.getScaleFormat(), chartContext, false);
        }
        final TextFrameFormat2 textProps = (TextFrameFormat2) this.axis.getShadowFormat().getFormat();
        final float textAngle = textProps.getRotationAngle();
        // -1000 marks an unset rotation angle.
        if (!DoubleUtils.isNaN(textAngle) && textAngle != -1000.0f) {
            this.autoRotate = false;
            this.setRotation(TypeHelper.convertToInt(((TextFrameFormat2) this.axis.getShadowFormat().getFormat()).getRotationAngle(), 13) * -1);
        }
        // Vertical types 1, 3, 4 and 5 add 90 to the current rotation and type 2 adds 270. With
        // angle 30 and type 2 the rotation becomes -30 + 270 = 240. Any other type leaves rotation
        // and autoRotate unchanged.
        switch (textProps.getEffectiveVerticalType()) {
            case 1:
            case 3:
            case 4:
            case 5: {
                this.autoRotate = false;
                this.setRotation(this.getRotation() + 90);
                break;
            }
            case 2: {
                this.autoRotate = false;
                this.setRotation(this.getRotation() + 270);
                break;
            }
        }
        // The mask keeps the low 16 bits as an unsigned value, so an offset of -1 becomes 65535.
        this.setLabelOffset(axis.getLabelOffset() & '\uffff');
        // generalNumberFormat keeps its default of false unless the format string is empty, is
        // "General", or is linked to the source.
        if ((("".equals(axis.getNumberFormat()) || "General".equals(axis.getNumberFormat())) || axis.isNumberFormatLinkedToSource())) {
            this.generalNumberFormat = true;
        }
        this.setCrossAt(axis.getCrossAt());
        this.setMinValue(axis.getMinValue());
        this.setMaxValue(axis.getMaxValue());
        this.setMajorUnitScale(axis.getMajorUnitScale());
        this.setMinorUnitScale(axis.getMinorUnitScale());
        if (!axis.isAutomaticMajorUnit()) {
            // On a log axis, a manual major unit smaller than the log base is dropped in favour of
            // the automatic unit. With base 10, a unit of 5 stays automatic while 100 becomes a
            // manual unit of 100.
            if (axis.isLogarithmic() && axis.getMajorUnit() < axis.getLogBase()) {
                this.setAutoMajorUnit(true);
            }
            else {
                this.setAutoMajorUnit(false);
                this.setMajorUnit(axis.getMajorUnit());
            }
        }
        if (!axis.isAutomaticMinorUnit()) {
            this.setAutoMinorUnit(false);
            this.setMinorUnit(axis.getMinorUnit());
        }
        // The cast truncates the value, and the setter ignores anything below 1. A spacing of 0.5
        // becomes 0 and is rejected, so the default of 1 remains.
        this.setTickLabelSpacing((int)axis.getTickLabelSpacing());
        this.setAutoTickLabelSpacing(axis.isAutomaticTickLabelSpacing());
        // The formatter is created last, so the instance it receives already holds every value set
        // above.
        this.tickLayout = new DisplayUnitFormatter(this);
    }

    public final FontSpec getTextStyle() {
        return this.chartContext.getChart().getFont(this.axis.getShadowFormat());
    }

    public final FontSpec getRotatedTextStyle() {
        // The font size is scaled by 0.75 and divided by the default scale, so size 12 becomes 9
        // divided by that scale.
        final float size = this.getTextStyle().getSize() * 0.75f / ShapeRenderer2.getDefaultScale();
        return FontSpec.create(this.getTextStyle().getFamily(), size, this.getTextStyle().getStyle());
    }

    public final ArgbColor getBorderBrush() {
        final Chart chart = this.chartContext.getChart();
        // Styles of 40 and above (getStyle() + 1 > 40) start from theme colour 1 and lower styles
        // from theme colour 0. The result is then passed through applyFill with the axis shadow
        // format.
        final byte idx = (byte)(chart.getStyle() + 1 > 40 ? 1 : 0);
        ArgbColor borderBrush = chart.getThemeColor(idx).copyOf();
        borderBrush = chart.applyFill(this.axis.getShadowFormat(), borderBrush.copyOf());
        return borderBrush;
    }

    public final Size getFillBrush() {
        return this.fillBrush.copy();
    }

    public final void setFillBrush(final Size value) {
        this.fillBrush = value.copy();
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final void setRotation(final int value) {
        this.rotation = value;
    }

    final ChartTitle getTitleLayout() {
        return this.titleLayout;
    }

    final Axis getAxis() {
        return this.axis;
    }

    final boolean isAutoRotate() {
        return this.autoRotate;
    }

    final void setAutoRotate(final boolean value) {
        this.autoRotate = value;
    }

    final int getTickMarkLength() {
        return this.tickMarkLength;
    }

    final void setTickMarkLength(final int value) {
        this.tickMarkLength = value;
    }

    public final int getLabelOffset() {
        return this.labelOffset;
    }

    public final void setLabelOffset(final int value) {
        this.labelOffset = value;
    }

    public final boolean isGeneralNumberFormat() {
        return this.generalNumberFormat;
    }

    public final int getAxisPosition() {
        return this.axisPosition;
    }

    /**
     * toLogScale and fromLogScale are inverses. With base 10, toLogScale(1000) is 3 and
     * fromLogScale(3) is 1000.
     */
    final double toLogScale(final double value) {
        return MathUtils.logBase(value, this.getAxis().getLogBase());
    }

    final double fromLogScale(final double value) {
        return MathUtils.pow(this.getAxis().getLogBase(), value);
    }

    /**
     * On log axes the bounds and cross point are returned as exponents, which clampToRange and any
     * other scaled arithmetic rely on.
     */
    final double getMaxValueScaled() {
        if (this.getAxis().isLogarithmic()) {
            return this.toLogScale(this.getMaxValue());
        }
        return this.getMaxValue();
    }

    final double getMinValueScaled() {
        if (this.getAxis().isLogarithmic()) {
            return this.toLogScale(this.getMinValue());
        }
        return this.getMinValue();
    }

    final double getCrossAtScaled() {
        if (this.getAxis().isLogarithmic()) {
            return this.toLogScale(this.getCrossAt());
        }
        return this.getCrossAt();
    }

    /**
     * The value is compared against the scaled bounds. With base 10 and bounds 10..1000, the range
     * is 1..3 and 5 clamps to 3. The minimum is checked second, so it wins if min exceeds max.
     */
    final double clampToRange(double value) {
        if (value > this.getMaxValueScaled()) {
            value = this.getMaxValueScaled();
        }
        if (value < this.getMinValueScaled()) {
            value = this.getMinValueScaled();
        }
        return value;
    }

    final float getCrossAt() {
        return this.crossAt;
    }

    final void setCrossAt(final float value) {
        this.crossAt = value;
    }

    final double getMinValue() {
        return this.minValue;
    }

    final void setMinValue(final double value) {
        this.minValue = value;
    }

    final double getMaxValue() {
        return this.maxValue;
    }

    final void setMaxValue(final double value) {
        this.maxValue = value;
    }

    final int getMajorUnitScale() {
        return this.majorUnitScale;
    }

    final void setMajorUnitScale(final int value) {
        this.majorUnitScale = value;
    }

    final int getMinorUnitScale() {
        return this.minorUnitScale;
    }

    final void setMinorUnitScale(final int value) {
        this.minorUnitScale = value;
    }

    public final boolean isAutoMajorUnit() {
        return this.autoMajorUnit;
    }

    public final void setAutoMajorUnit(final boolean value) {
        this.autoMajorUnit = value;
    }

    public final boolean isAutoMinorUnit() {
        return this.autoMinorUnit;
    }

    public final void setAutoMinorUnit(final boolean value) {
        this.autoMinorUnit = value;
    }

    public final double getMinorUnit() {
        return this.minorUnit;
    }

    /**
     * Setting a minor unit always turns the automatic minor unit off, whatever the value.
     */
    public final void setMinorUnit(final double value) {
        this.minorUnit = value;
        this.setAutoMinorUnit(false);
    }

    public final double getMajorUnit() {
        return this.majorUnit;
    }

    /**
     * Only a positive value turns the automatic major unit off; zero or a negative value leaves
     * the flag as it was.
     */
    public final void setMajorUnit(final double value) {
        this.majorUnit = value;
        if (value > 0.0) {
            this.autoMajorUnit = false;
        }
    }

    public final int getTickLabelSpacing() {
        return this.tickLabelSpacing;
    }

    /**
     * Zero and negative values are ignored, so the previous spacing is kept.
     */
    public final void setTickLabelSpacing(final int value) {
        if (value > 0) {
            this.tickLabelSpacing = value;
        }
    }

    public final boolean isAutoTickLabelSpacing() {
        return this.autoTickLabelSpacing;
    }

    public final void setAutoTickLabelSpacing(final boolean value) {
        this.autoTickLabelSpacing = value;
    }

    public final int getTickLabelDigits() {
        return this.tickLabelDigits;
    }

    final DisplayUnitFormatter getTickLayout() {
        return this.tickLayout;
    }

    /**
     * A missing axis counts as between categories.
     */
    public final boolean isAxisBetweenCategories() {
        if (this.getAxis() == null) {
            return true;
        }
        return this.getAxis().getAxisBetweenCategories();
    }

    public final ChartPlotLayout getChartContext() {
        return this.chartContext;
    }

    final float getLabelXOffset() {
        return this.labelXOffset;
    }

    final void setLabelXOffset(final float value) {
        this.labelXOffset = value;
    }

    final float getLabelYOffset() {
        return this.labelYOffset;
    }

    final void setLabelYOffset(final float value) {
        this.labelYOffset = value;
    }

    /**
     * Both branches pass the bounds truncated to int. When the axis is not between categories and
     * the chart has no data table, the difference is used as is, with 0 raised to 1. Otherwise the
     * difference gets 1 added, so a difference of 4 gives 4 in the first case and 5 in the second.
     */
    final int calcTickIndex(final int index) {
        int result;
        if (!this.isAxisBetweenCategories() && !this.getChartContext().getChart().hasDataTable()) {
            result = AxisRenderer.getDateDifference(index, TypeHelper.convertToInt(this.getMaxValue(), 14), TypeHelper.convertToInt(this.getMinValue(), 14), false);
            if (result == 0) {
                result = 1;
            }
        }
        else {
            result = AxisRenderer.getDateDifference(index, TypeHelper.convertToInt(this.getMaxValue(), 14), TypeHelper.convertToInt(this.getMinValue(), 14), false) + 1;
        }
        return result;
    }

    final int getBaseTickIndex() {
        return this.calcTickIndex(this.getAxis().getBaseUnitScale());
    }

    /**
     * This mirrors the two branches of calcTickIndex for a plain index. In the first branch, index
     * 3 gives 2 and index 1 gives 0, which is raised to 1. In the second branch, the index is
     * returned unchanged.
     */
    static int getTickIndex(final AxisLayout axis, final int index) {
        int result;
        if (!axis.isAxisBetweenCategories() && !axis.getChartContext().getChart().hasDataTable()) {
            result = index - 1;
            if (result == 0) {
                result = 1;
            }
        }
        else {
            result = index;
        }
        return result;
    }

    /**
     * The result is 10 raised to -(displayUnit + 1), or 1 when the display unit is 0. For example,
     * a display unit of 2 gives 10^-3 = 0.001.
     */
    final double getDisplayUnitScale() {
        final int displayUnit = 0;
        return MathUtils.pow(10.0, -(this.getAxis().getDisplayUnit() == 0 ? 0 : (this.getAxis().getDisplayUnit() + 1)));
    }

    /**
     * The line uses theme colour 0 at brightness 0.75, made fully opaque, together with the axis
     * line style.
     */
    public final void drawAxisLine(final float x1, final float y1, final float x2, final float y2) {
        ArgbColor borderColor = ArgbColor.empty.copyOf();
        this.chartContext.getChart().getThemeColor((byte) 0).copyTo(borderColor);
        ShapeRenderer2.adjustBrightness(borderColor.copyOf(), 0.75).copyTo(borderColor);
        ArgbColor.withAlpha(255, borderColor.copyOf()).copyTo(borderColor);
        final LineFormat2 border = ShapeRenderer2.createShapeBrush(borderColor.copyOf(), (LineFormat5) this.getAxis().getLineFormat().getLineStyle(), this.chartContext, 1.0f);
        // Positions 0 and 1 keep the begin and end arrowheads as stored, while every other
        // position swaps them.
        if (this.axisPosition == 0 || this.axisPosition == 1) {
            border.setEndArrowStyle(this.getAxis().getLineFormat().getLineStyle().getEndArrowheadStyle());
            border.setBeginArrowStyle(this.getAxis().getLineFormat().getLineStyle().getBeginArrowheadStyle());
        }
        else {
            border.setEndArrowStyle(this.getAxis().getLineFormat().getLineStyle().getBeginArrowheadStyle());
            border.setBeginArrowStyle(this.getAxis().getLineFormat().getLineStyle().getEndArrowheadStyle());
        }
        DrawingPath path = new DrawingPath();
        try {
            path.appendLine(new PointF(x1, y1), new PointF(x2, y2));
            // The clone is what gets drawn, and the original path is disposed in the finally block
            // even if drawing throws.
            final DrawingPath clonedPath = (DrawingPath)path.deepClone();
            this.chartContext.getLayoutInfo().drawPath(clonedPath, border, new ShapeFill(ArgbColor.empty.copyOf()));
        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }

    /**
     * This uses the same colour as the axis line, but with the minor gridline line style and cap
     * style 2.
     */
    public final void drawEndArrow(final float x1, final float y1, final float x2, final float y2) {
        ArgbColor border = ArgbColor.empty.copyOf();
        this.chartContext.getChart().getThemeColor((byte) 0).copyTo(border);
        ShapeRenderer2.adjustBrightness(border.copyOf(), 0.75).copyTo(border);
        ArgbColor.withAlpha(255, border.copyOf()).copyTo(border);
        final LineFormat2 brush = ShapeRenderer2.createShapeBrush(border.copyOf(), (LineFormat5) this.getAxis().getMinorGridLines().getLineStyle(), this.chartContext, 1.0f);
        brush.setCapStyle((byte)2);
        DrawingPath path = new DrawingPath();
        try {
            path.appendLine(new PointF(x1, y1), new PointF(x2, y2));
            final DrawingPath clonedPath = (DrawingPath)path.deepClone();
            this.chartContext.getLayoutInfo().drawPath(clonedPath, brush, new ShapeFill(ArgbColor.empty.copyOf()));
        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }

    public final void drawGridLine(final float x1, final float y1, final float x2, final float y2) {
        ArgbColor color = ArgbColor.empty.copyOf();
        final Chart chart = this.chartContext.getChart();
        // Styles below 40 darken theme colour 0 to brightness 0.5, and the rest use 0.9. Either
        // way the colour is made opaque and drawn with the major gridline line style.
        if (this.chartContext.getChart().getStyle() + 1 <= 40) {
            chart.getThemeColor((byte) 0).copyTo(color);
            ShapeRenderer2.adjustBrightness(color.copyOf(), 0.5).copyTo(color);
            ArgbColor.withAlpha(255, color.copyOf()).copyTo(color);
        }
        else {
            chart.getThemeColor((byte) 0).copyTo(color);
            ShapeRenderer2.adjustBrightness(color.copyOf(), 0.9).copyTo(color);
            ArgbColor.withAlpha(255, color.copyOf()).copyTo(color);
        }
        ShapeRenderer2.fillShape(new PointF(x1, y1), new PointF(x2, y2), color.copyOf(), (LineFormat5) this.getAxis().getMajorGridLines().getLineStyle(), this.chartContext);
    }
}
