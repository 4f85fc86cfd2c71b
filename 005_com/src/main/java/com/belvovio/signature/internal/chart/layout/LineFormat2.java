/*
 * Holds a line's stroke settings and turns them into a Stroke or a Pen for drawing. The settings
 * are width, compound style, dash, cap, join, begin and end arrowheads, and a ShapeFill. They can
 * come from a plain color, a copy, a LineFormat4, or a chain of LineFormatEntry values that
 * applyFrom and applyEntry merge in order, where -1 marks a setting as unset. The getters swap
 * unset values for defaults, and toStroke and toPen read settings only through those getters,
 * building arrowhead outlines with buildArrowhead and buildArrowPath. The fill is shared by the
 * copy constructor and by clone, while deepCopy gives the copy its own fill.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.support.drawing.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.support.drawing2d.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.chart.layout.support.graphics.Stroke;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

final class LineFormat2 implements Copyable, Cloneable {
    /**
     * Closed polyline with its tip at the origin, laid out in the space that buildArrowPath later
     * scales; used for arrow style 1.
     */
    private static PointF[] topArrowPoints = new PointF[]{new PointF(0.0f, 0.0f), new PointF(-5.0f, -10.0f), new PointF(5.0f, -10.0f), new PointF(0.0f, 0.0f)};
    /**
     * Closed five-point outline for arrow style 2, with its tip at the origin and a notch at (0,
     * -6).
     */
    private static PointF[] diamondArrowPoints = new PointF[]{new PointF(0.0f, -6.0f), new PointF(5.0f, -10.0f), new PointF(0.0f, 0.0f), new PointF(-5.0f, -10.0f), new PointF(0.0f, -6.0f)};
    /**
     * Closed four-point outline centred on the origin, used for arrow style 3.
     */
    private static PointF[] circleArrowPoints = new PointF[]{new PointF(-5.0f, 0.0f), new PointF(0.0f, -5.0f), new PointF(5.0f, 0.0f), new PointF(0.0f, 5.0f), new PointF(-5.0f, 0.0f)};
    /**
     * Indexed by the arrow width setting for style 5 only, so that setting must be 0, 1 or 2
     * there, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static float[] arrowHalfWidths = {1.25f, 1.75f, 2.5f};
    /**
     * Indexed by the arrow length setting for style 5, with the same 0 to 2 range as the half
     * widths.
     */
    private static float[] arrowHeights = {2.0f, 3.0f, 4.5f};
    /**
     * Resolution used by the no-argument toStroke and toPen. The width is scaled by this value
     * over 72, so a width of 1 becomes 8 at 576. The constructors that take a context or a
     * LineFormat4 reset it to 72.
     */
    float referenceDpi = 576.0f;
    /**
     * The byte and short fields below, and a negative width, mean "unset" when they hold -1. Read
     * them through the getters, which substitute defaults, rather than directly.
     */
    private double width;
    private byte style;
    /**
     * A negative value means visibility comes from the fill kind; 0 hides the line and any other
     * value shows it.
     */
    private short visibleFlag;
    ShapeFill fill;
    /**
     * Swaps compoundHigh and compoundLow for compound styles 2 and 3.
     */
    boolean flipped = false;
    private byte dashStyle;
    private byte beginArrowStyle;
    private byte endArrowStyle;
    private byte beginArrowLength;
    private byte endArrowLength;
    private byte beginArrowWidth;
    private byte endArrowWidth;
    /**
     * Assigned only when a source has dash style 11, and read by toStroke and toPen only under
     * that style. An earlier array stays here after the dash style changes but is then not read.
     */
    private float[] customDashPattern;
    private byte joinStyle;
    private byte capStyle;

    /**
     * Copies every setting, but the fill reference is shared with the source, so changing that
     * fill affects both; use deepCopy to get an independent fill. The dash pattern array is taken
     * only under dash style 11 and is otherwise left null.
     */
    public LineFormat2(LineFormat2 lineFormat) {
        this.referenceDpi = lineFormat.referenceDpi;
        this.width = lineFormat.width;
        this.style = lineFormat.style;
        this.visibleFlag = lineFormat.visibleFlag;
        this.joinStyle = lineFormat.joinStyle;
        this.capStyle = lineFormat.capStyle;
        this.fill = lineFormat.fill;
        this.flipped = lineFormat.flipped;
        this.dashStyle = lineFormat.dashStyle;
        this.beginArrowStyle = lineFormat.beginArrowStyle;
        this.endArrowStyle = lineFormat.endArrowStyle;
        this.beginArrowLength = lineFormat.beginArrowLength;
        this.endArrowLength = lineFormat.endArrowLength;
        this.beginArrowWidth = lineFormat.beginArrowWidth;
        this.endArrowWidth = lineFormat.endArrowWidth;
        if (lineFormat.getDashStyle() == 11) {
            this.customDashPattern = lineFormat.customDashPattern;
        }
    }

    /**
     * Builds a visible solid line of the given color with explicit defaults: cap style 2, every
     * other style 0, arrow sizes unset (read as 1), and referenceDpi left at 576.
     */
    public LineFormat2(ArgbColor color, float width) {
        this.endArrowLength = -1;
        this.beginArrowLength = -1;
        this.endArrowWidth = -1;
        this.beginArrowWidth = -1;
        this.width = width;
        this.fill = new ShapeFill(color.copyOf());
        this.style = 0;
        this.visibleFlag = 1;
        this.dashStyle = 0;
        this.endArrowStyle = 0;
        this.beginArrowStyle = 0;
        this.capStyle = 2;
        this.joinStyle = 0;
    }

    /**
     * Entries are merged in order, and later entries override earlier ones; see applyEntry.
     */
    public LineFormat2(LineFormatContext owner, LineFormatEntry... entries) {
        applyFrom(owner, entries);
    }

    /**
     * Takes every setting from the source as given, including -1 values, which the getters then
     * treat as unset. The stroke data must be a FillFormat2, or the cast throws
     * ClassCastException. Visibility stays derived from the fill.
     */
    public LineFormat2(LineFormatContext owner, LineFormat4 source) {
        this.visibleFlag = -1;
        this.referenceDpi = 72.0f;
        this.style = source.getStyle();
        this.beginArrowStyle = source.getBeginArrowheadStyle();
        this.endArrowStyle = source.getEndArrowheadStyle();
        this.beginArrowLength = source.getBeginArrowheadLength();
        this.endArrowLength = source.getEndArrowheadLength();
        this.beginArrowWidth = source.getBeginArrowheadWidth();
        this.endArrowWidth = source.getEndArrowheadWidth();
        this.capStyle = source.getCapStyle();
        this.joinStyle = source.getJoinStyle();
        this.dashStyle = source.getDashStyle();
        if (source.getDashStyle() == 11) {
            this.customDashPattern = source.getCustomDashPattern();
        }
        this.fill = new ShapeFill(owner, (FillFormat2) source.getStrokeData(), 0);
        this.width = source.getWidth();
    }

    private void applyFrom(LineFormatContext owner, LineFormatEntry[] entries) {
        // Everything starts unset so that partial entries fill in only what they define.
        this.width = -1.0;
        this.style = -1;
        this.capStyle = -1;
        this.joinStyle = -1;
        this.visibleFlag = -1;
        this.fill = new ShapeFill(owner);
        this.endArrowStyle = -1;
        this.beginArrowStyle = -1;
        this.endArrowLength = -1;
        this.beginArrowLength = -1;
        this.endArrowWidth = -1;
        this.beginArrowWidth = -1;
        this.dashStyle = -1;
        this.referenceDpi = 72.0f;
        // One-element array, so a color override recorded by a StyleLink stays in effect for every
        // later entry in the loop until another StyleLink replaces it.
        FloatColor[] override = {null};
        for (LineFormatEntry entry : entries) {
            applyEntry(owner, override, entry);
        }
    }

    /**
     * Null entries are ignored, as are entry types other than the three handled below.
     */
    private void applyEntry(LineFormatContext owner, FloatColor[] override, LineFormatEntry entry) {
        if (entry != null) {
            // A readable entry is partial: each setting is copied only when it is not -1, and the
            // width only when it is not NaN, so unset values leave earlier ones in place.
            if (TypeHelper.isInstanceOf(entry, LineFormatReadable.class)) {
                LineFormatReadable readable = (LineFormatReadable) entry;
                if (readable.getStyle() != -1) {
                    this.style = readable.getStyle();
                }
                if (readable.getBeginArrowheadStyle() != -1) {
                    this.beginArrowStyle = readable.getBeginArrowheadStyle();
                }
                if (readable.getEndArrowheadStyle() != -1) {
                    this.endArrowStyle = readable.getEndArrowheadStyle();
                }
                if (readable.getBeginArrowheadLength() != -1) {
                    this.beginArrowLength = readable.getBeginArrowheadLength();
                }
                if (readable.getEndArrowheadLength() != -1) {
                    this.endArrowLength = readable.getEndArrowheadLength();
                }
                if (readable.getBeginArrowheadWidth() != -1) {
                    this.beginArrowWidth = readable.getBeginArrowheadWidth();
                }
                if (readable.getEndArrowheadWidth() != -1) {
                    this.endArrowWidth = readable.getEndArrowheadWidth();
                }
                if (readable.getCapStyle() != -1) {
                    this.capStyle = readable.getCapStyle();
                }
                if (readable.getJoinStyle() != -1) {
                    this.joinStyle = readable.getJoinStyle();
                }
                if (readable.getDashStyle() != -1) {
                    this.dashStyle = readable.getDashStyle();
                    // The custom pattern is taken only with style 11; for other styles an older
                    // pattern is kept but not used.
                    if (readable.getDashStyle() == 11) {
                        this.customDashPattern = readable.getCustomDashPattern();
                    }
                }
                // The fill is merged for every readable entry, using any override color collected
                // so far.
                this.fill.applyFillShape(owner, override, readable.getFillData());
                if (!DoubleUtil.isNaN(readable.getWidth())) {
                    this.width = readable.getWidth();
                }
            } else if (TypeHelper.isInstanceOf(entry, LineFormat.class)) {
                // A full LineFormat replaces every setting, -1 values included, so it can reset
                // what earlier entries set.
                LineFormat fmt = (LineFormat) entry;
                this.width = fmt.getWidth();
                this.style = fmt.getStyle();
                this.beginArrowStyle = fmt.getBeginArrowheadStyle();
                this.endArrowStyle = fmt.getEndArrowheadStyle();
                this.beginArrowLength = fmt.getBeginArrowheadLength();
                this.endArrowLength = fmt.getEndArrowheadLength();
                this.beginArrowWidth = fmt.getBeginArrowheadWidth();
                this.endArrowWidth = fmt.getEndArrowheadWidth();
                this.capStyle = fmt.getCapStyle();
                this.joinStyle = fmt.getJoinStyle();
                this.dashStyle = fmt.getDashStyle();
                if (fmt.getDashStyle() == 11) {
                    this.customDashPattern = fmt.getCustomDashPattern();
                }
                this.fill.applyFillShape(owner, override, fmt.getStrokeData());
            } else if (TypeHelper.isInstanceOf(entry, StyleLink.class)) {
                StyleLink link = (StyleLink) entry;
                // A null override leaves any earlier one in place. The wrapped entry is then
                // applied recursively and may itself be another StyleLink.
                if (link.styleOverride != null) {
                    override[0] = link.styleOverride;
                }
                applyEntry(owner, override, link.inner);
            }
        }
    }

    /**
     * Any negative width, including the -1 unset marker, reads as 1.0.
     */
    public final double getWidth() {
        if (this.width < 0.0d) {
            return 1.0d;
        }
        return this.width;
    }

    public final void setWidth(double value) {
        this.width = value;
    }

    public final byte getStyle() {
        if (this.style == -1) {
            return 0;
        }
        return this.style;
    }

    public final byte getDashStyle() {
        if (this.dashStyle == -1) {
            return 0;
        }
        return this.dashStyle;
    }

    public final void setDashStyle(byte value) {
        this.dashStyle = value;
    }

    /**
     * An unset cap style defaults to 2, matching the color constructor.
     */
    public final byte getCapStyle() {
        if (this.capStyle != -1) {
            return this.capStyle;
        }
        return 2;
    }

    public final void setCapStyle(byte value) {
        this.capStyle = value;
    }

    public final byte getJoinStyle() {
        if (this.joinStyle != -1) {
            return this.joinStyle;
        }
        return 0;
    }

    /**
     * For example, an unset flag with a fill whose kind is 0 gives an invisible line. The color
     * constructor sets the flag to 1, so its lines are always visible.
     */
    public final boolean isVisible() {
        if (this.visibleFlag < 0) {
            return this.fill.getFillKind() != 0;
        }
        return this.visibleFlag != 0;
    }

    public final ArgbColor getLineData() {
        return this.fill.getSolidColor();
    }

    /**
     * Replaces the whole fill with a solid one built from value.copyOf(), discarding any fill
     * merged from entries; the visibility flag is not touched.
     */
    public final void setColor(ArgbColor value) {
        this.fill = new ShapeFill(value.copyOf());
    }

    public final byte getBeginArrowStyle() {
        if (this.beginArrowStyle != -1) {
            return this.beginArrowStyle;
        }
        return 0;
    }

    public final void setBeginArrowStyle(byte value) {
        this.beginArrowStyle = value;
    }

    public final byte getEndArrowStyle() {
        if (this.endArrowStyle != -1) {
            return this.endArrowStyle;
        }
        return 0;
    }

    public final void setEndArrowStyle(byte value) {
        this.endArrowStyle = value;
    }

    /**
     * Unset arrow lengths and widths read as 1, which buildArrowPath turns into a multiplier of 3.
     */
    public final byte getBeginArrowLength() {
        if (this.beginArrowLength != -1) {
            return this.beginArrowLength;
        }
        return 1;
    }

    public final byte getEndArrowLength() {
        if (this.endArrowLength != -1) {
            return this.endArrowLength;
        }
        return 1;
    }

    public final byte getBeginArrowWidth() {
        if (this.beginArrowWidth != -1) {
            return this.beginArrowWidth;
        }
        return 1;
    }

    public final byte getEndArrowWidth() {
        if (this.endArrowWidth != -1) {
            return this.endArrowWidth;
        }
        return 1;
    }

    final Stroke toStroke() {
        return toStroke(this.referenceDpi);
    }

    /**
     * The width is converted by dpi/72, so a width of 2.0 at 144 dpi gives a 4.0 stroke. Cap style
     * 0 maps to 2 and every other cap maps to 0. The join style is looked up in dashCountMap,
     * which has entries only for 0, 1 and 2.
     */
    final Stroke toStroke(float dpi) {
        ShapeRenderer3 renderer = new ShapeRenderer3(this.fill);
        Brush2 brush2 = renderer.getDefaultShape();
        Stroke stroke = new Stroke(brush2, ((float) getWidth()) * dpi / 72.0f);
        stroke.setStartCap(getCapStyle() == 0 ? 2 : 0);
        stroke.setDashCap(dashCountMap.get(getJoinStyle()).intValue());
        // Set first as the base value; the default dash branch below overwrites it with
        // getDashSegmentCount.
        stroke.setDashStyle(5);
        // Styles other than 1 to 4 leave the compound array unset.
        switch (getStyle()) {
            case 1:
                stroke.setCompoundArray(compoundThird);
                break;
            case 2:
                stroke.setCompoundArray(this.flipped ? compoundLow : compoundHigh);
                break;
            case 3:
                stroke.setCompoundArray(this.flipped ? compoundHigh : compoundLow);
                break;
            case 4:
                stroke.setCompoundArray(compoundSix);
                break;
        }
        // Cases 1 to 6 use fixed on/off patterns and 11 uses the stored custom pattern. Styles 0
        // and 7 to 10 fall to the default branch, which passes the segment count instead (0 for
        // style 0).
        switch (getDashStyle()) {
            case 1:
                stroke.setDashArray(new float[]{1.0f, 3.0f});
                break;
            case 2:
                stroke.setDashArray(new float[]{4.0f, 3.0f});
                break;
            case 3:
                stroke.setDashArray(new float[]{8.0f, 3.0f});
                break;
            case 4:
                stroke.setDashArray(new float[]{4.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 5:
                stroke.setDashArray(new float[]{8.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 6:
                stroke.setDashArray(new float[]{8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 11:
                stroke.setDashArray(this.customDashPattern);
                break;
            default:
                stroke.setDashStyle(getDashSegmentCount());
                break;
        }
        // Here the arrowheads are built only to test whether each end has one; unlike toPen, the
        // paths are not attached to the stroke.
        PathPair beginArrowhead = getBeginArrowhead();
        PathPair endArrowhead = getEndArrowhead();
        if (beginArrowhead != null) {
            stroke.setEndCap(255);
        } else {
            stroke.setEndCap(16);
        }
        if (endArrowhead != null) {
            stroke.setJoinStyle(255);
        } else {
            stroke.setJoinStyle(16);
        }
        return stroke;
    }

    final Pen toPen() {
        return toPen(this.referenceDpi);
    }

    /**
     * Mirrors toStroke, with three differences: it paints with the renderer's mask, it sets the
     * cap through setDashCap and the join through setLineJoin, and it attaches arrowhead paths as
     * custom caps.
     */
    final Pen toPen(float dpi) {
        ShapeRenderer3 renderer = new ShapeRenderer3(this.fill);
        TransformedPaint transformedPaint = renderer.getMask();
        Pen pen = new Pen(transformedPaint, ((float) getWidth()) * dpi / 72.0f);
        pen.setDashCap(getCapStyle() == 0 ? 2 : 0);
        pen.setLineJoin(dashCountMap.get(getJoinStyle()).intValue());
        pen.setDashStyle(5);
        switch (getStyle()) {
            case 1:
                pen.setCompoundArray(compoundThird);
                break;
            case 2:
                pen.setCompoundArray(this.flipped ? compoundLow : compoundHigh);
                break;
            case 3:
                pen.setCompoundArray(this.flipped ? compoundHigh : compoundLow);
                break;
            case 4:
                pen.setCompoundArray(compoundSix);
                break;
        }
        switch (getDashStyle()) {
            case 1:
                pen.setDashPattern(new float[]{1.0f, 3.0f});
                break;
            case 2:
                pen.setDashPattern(new float[]{4.0f, 3.0f});
                break;
            case 3:
                pen.setDashPattern(new float[]{8.0f, 3.0f});
                break;
            case 4:
                pen.setDashPattern(new float[]{4.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 5:
                pen.setDashPattern(new float[]{8.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 6:
                pen.setDashPattern(new float[]{8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f});
                break;
            case 11:
                pen.setDashPattern(this.customDashPattern);
                break;
            default:
                pen.setDashStyle(getDashSegmentCount());
                break;
        }
        PathPair beginArrowhead = getBeginArrowhead();
        PathPair endArrowhead = getEndArrowhead();
        // A non-null arrowhead sets cap 255 together with the custom path; without one the cap is
        // 16.
        if (beginArrowhead != null) {
            pen.setStartCap(255);
            pen.setCustomStartCap(beginArrowhead);
        } else {
            pen.setStartCap(16);
        }
        if (endArrowhead != null) {
            pen.setEndCap(255);
            pen.setCustomEndCap(endArrowhead);
        } else {
            pen.setEndCap(16);
        }
        return pen;
    }

    /**
     * Returns null for style 0 or any style outside 1 to 5. Style 5 puts the path in the second
     * slot of the pair with 2 and a 2-by-2 sample, while the other styles put it in the first slot
     * with 3. The inset is the scaled length reported by buildArrowPath.
     */
    static PathPair buildArrowhead(byte arrowStyle, byte arrowLength, byte arrowWidth) {
        float[] outerArrowLength = {0.0f};
        DrawingPath arrowPath = buildArrowPath(arrowStyle, arrowLength, arrowWidth, outerArrowLength);
        float inset = outerArrowLength[0];
        if (arrowPath == null) {
            return null;
        }
        PathPair pathPair;
        if (arrowStyle == 5) {
            pathPair = new PathPair(null, arrowPath, 2, inset);
            pathPair.setSample(2, 2);
        } else {
            pathPair = new PathPair(arrowPath, null, 3, inset);
        }
        return pathPair;
    }

    // Builds the arrowhead outline in a 10-unit box, then scales it by the length and width settings.
    static DrawingPath buildArrowPath(byte arrowStyle, byte arrowLength, byte arrowWidth, float[] outerArrowLength) {
        // Cleared first so that callers see 0 when no path is returned.
        outerArrowLength[0] = 0.0f;
        if (arrowStyle == 0) {
            return null;
        }
        DrawingPath drawingPath = new DrawingPath(1);
        // Computed from the length setting and used below as the y scale; settings 0, 1 and 2 give
        // 2, 3 and 5.
        float lineWidthMultiplier = 1.0f + ((float) (1 << arrowLength));
        // Computed from the width setting and used as the x scale; the default setting of 1 gives
        // 3.
        float lineLengthMultiplier = 1.0f + ((float) (1 << arrowWidth));
        float arrowLengthMultiplier;
        switch (arrowStyle) {
            case 1:
                // With the defaults, both multipliers are 3. Scaling by 0.3 puts the back corners
                // at (-1.5, -3) and (1.5, -3), and the reported length is 3 × 0.9 = 2.7.
                drawingPath.appendPolyline(topArrowPoints);
                drawingPath.closeOpenSubpath();
                arrowLengthMultiplier = 0.9f;
                break;
            case 2:
                drawingPath.appendPolyline(diamondArrowPoints);
                drawingPath.closeOpenSubpath();
                arrowLengthMultiplier = 0.55f;
                break;
            case 3:
                drawingPath.appendPolyline(circleArrowPoints);
                drawingPath.closeOpenSubpath();
                arrowLengthMultiplier = 0.3f;
                break;
            case 4:
                drawingPath.appendEllipse(-5.0f, -5.0f, 10.0f, 10.0f);
                drawingPath.closeOpenSubpath();
                arrowLengthMultiplier = 0.3f;
                break;
            case 5: {
                float arrowHeight = arrowHeights[arrowLength];
                float arrowHalfWidth = arrowHalfWidths[arrowWidth];
                float halfHyp = (float) (MathUtils.sqrt((arrowHalfWidth * arrowHalfWidth) + (arrowHeight * arrowHeight)) / 2.0d / arrowHalfWidth);
                // Coordinates are divided by the multipliers in advance, so the final scale
                // cancels them and style 5 ends in absolute units. With length 1 and width 1,
                // halfHyp ≈ 0.992, and the two lines run from (-1.75, -3.99) to (0, -0.99) and on
                // to (1.75, -3.99).
                drawingPath.appendLine(-arrowHalfWidth * 10.0f / lineLengthMultiplier, (-halfHyp - arrowHeight) * 10.0f / lineWidthMultiplier, 0.0f, -halfHyp * 10.0f / lineWidthMultiplier);
                drawingPath.appendLine(0.0f, -halfHyp * 10.0f / lineWidthMultiplier, arrowHalfWidth * 10.0f / lineLengthMultiplier, (-halfHyp - arrowHeight) * 10.0f / lineWidthMultiplier);
                // Chosen so that the reported length, multiplier × this value, equals halfHyp for
                // style 5.
                arrowLengthMultiplier = halfHyp / lineWidthMultiplier;
                break;
            }
            default:
                return null;
        }
        // The reported length is in the same scaled units as the path, and buildArrowhead uses it
        // as the inset.
        outerArrowLength[0] = lineWidthMultiplier * arrowLengthMultiplier;
        Matrix matrix = new Matrix();
        matrix.scale(lineLengthMultiplier / 10.0f, lineWidthMultiplier / 10.0f);
        drawingPath.transform(matrix);
        return drawingPath;
    }

    final PathPair getBeginArrowhead() {
        return buildArrowhead(getBeginArrowStyle(), getBeginArrowLength(), getBeginArrowWidth());
    }

    final PathPair getEndArrowhead() {
        return buildArrowhead(getEndArrowStyle(), getEndArrowLength(), getEndArrowWidth());
    }

    /**
     * Maps a dash style to the count used by the default dash branch: 1 and 8 give 2; 2, 3 and 7
     * give 1; 4, 5 and 9 give 3; 6 and 10 give 4; anything else gives 0.
     */
    final int getDashSegmentCount() {
        switch (getDashStyle()) {
            case 1:
            case 8:
                return 2;
            case 2:
            case 3:
            case 7:
                return 1;
            case 4:
            case 5:
            case 9:
                return 3;
            case 6:
            case 10:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * The clone shares every array and the fill with this object. Only the fill is replaced, so
     * the custom dash array stays shared.
     */
    public final LineFormat2 deepCopy() {
        LineFormat2 format = (LineFormat2) copyShallow();
        format.fill = this.fill.copyShape();
        return format;
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here; the wrap only satisfies
     * the checked exception.
     */
    protected Object copyShallow() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Cloning through Copyable always yields a deep copy with its own fill.
     */
    @Override
    public Object cloneT() {
        return deepCopy();
    }

    /**
     * Maps a join style to the value passed to setDashCap in toStroke and setLineJoin in toPen: 0
     * maps to 2, 1 to 1, and 2 to 0.
     */
    static final BidirectionalMap<Byte, Integer> dashCountMap = new BidirectionalMap<>();
    /**
     * Each compound array lists ascending band boundaries from 0 to 1 across the line width; this
     * one has boundaries at sixths, skipping one half.
     */
    static final float[] compoundSix = {0.0f, 0.16666667f, 0.33333334f, 0.6666667f, 0.8333333f, 1.0f};
    /**
     * Boundaries lean toward one side, and compoundLow is its mirror; the flipped field swaps the
     * two.
     */
    static final float[] compoundHigh = {0.0f, 0.6f, 0.8f, 1.0f};
    static final float[] compoundLow = {0.0f, 0.2f, 0.4f, 1.0f};
    static final float[] compoundThird = {0.0f, 0.33333334f, 0.6666667f, 1.0f};

    static {
        dashCountMap.add((byte) 1, 1);
        dashCountMap.add((byte) 2, 0);
        dashCountMap.add((byte) 0, 2);
    }
}
