/*
 * Turns chart line and fill formats into pens and fill brushes, and draws lines, rectangles and
 * paths with them. Each drawing helper ends in a single drawPath call on the layout context.
 * Callers that pass a rectangle get a fresh DrawingPath. createShapeBrush builds the pen, and
 * createBrush or createFillBrush builds the brushes, both for the fill and for the pen's lineData.
 * Scheme colours are resolved against the chart theme, or its override, by resolveSchemeColor
 * before any scaling. The class also holds sRGB brightness and stepwise darkening helpers, a
 * lazily cached DPI scale and a marker-size estimate. Instances carry no state, so any two compare
 * equal.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.impl.geometry.ShapeGeometry;
import com.belvovio.signature.internal.chart.layout.impl.lang.Operators;
import com.belvovio.signature.internal.chart.layout.impl.lang.StructBase;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectUtil;

class ShapeRenderer2 extends StructBase {
    /**
     * A value of 0 means the scale has not been computed yet; getDpiScale fills it on its first
     * call and reuses it afterwards.
     */
    private static float cachedDpiScale;

    public ShapeRenderer2() {}

    /**
     * Draws the segment from start to end with a pen built from the line format, and draws nothing
     * when the format state's fill type is 0. The pen width falls back to 1 unless the format
     * gives a non-NaN width.
     */
    static void fillShape(PointF start, PointF end, ArgbColor shapeColor, LineFormat5 brush, ChartContext layoutContext) {
        if (brush.getFormatState().getFillType() == 0)
            return;

        LineFormat2 pen = createShapeBrush(shapeColor.copyOf(), brush, layoutContext, 1f);

        final DrawingPath path = new DrawingPath();
        try {
            path.appendLine(start.copy(), end.copy());
            // The lineData brush is sized from the path bounds when the fill type is 2 to 4, so
            // the line must be appended to the path before this call.
            pen.lineData = createFillBrush(shapeColor.copyOf(), (FillFormat) brush.getFormatState(), layoutContext, 1f, path);

            // drawPath receives a deep clone, so the original can be disposed in the finally block
            // without affecting the path that was drawn.
            DrawingPath pathCopy = (DrawingPath) path.deepClone();

            layoutContext.getLayoutInfo().drawPath(pathCopy, pen, new ShapeFill(ArgbColor.empty.copyOf()));
        } finally {
            if (path != null)
                path.dispose();
        }
    }

    /**
     * Takes the line and fill formats from the style context by cast; formats of any other type
     * fail with ClassCastException.
     */
    static void strokeShapeWithStyle(ArgbColor shapeColor, ArgbColor fixtureColor, ChartContext layoutContext, FloatRectangle rect, StyleContext fillControl) {
        strokeShapeWithBrush(shapeColor.copyOf(), fixtureColor.copyOf(), layoutContext, rect.copy(), (LineFormat5) fillControl.getLineFormat(), (FillFormat4) fillControl.getFillFormat());
    }

    /**
     * Outlines and fills the rectangle, with a colour factor of 1 for both the pen and the fill
     * brushes.
     */
    static void strokeShapeWithBrush(ArgbColor shapeColor, ArgbColor fixtureColor, ChartContext layoutContext, FloatRectangle rect, LineFormat5 lineFormat, FillFormat4 fillFormat) {
        DrawingPath path = new DrawingPath();
        path.addRectangle(rect.copy());

        strokePathWithBrushScaled(shapeColor.copyOf(), fixtureColor.copyOf(), layoutContext, path, lineFormat, fillFormat, 1f);
    }

    /**
     * Fills the rectangle from the fill format only; the pen passed on has the empty colour and
     * width 0.
     */
    static void strokeSingleBrush(ArgbColor fixtureColor, ChartContext layoutContext, FloatRectangle rect, FillFormat4 fillFormat) {
        DrawingPath path = new DrawingPath();
        path.addRectangle(rect.copy());

        strokePathWithBrushScale(fixtureColor.copyOf(), layoutContext, path, fillFormat, 1f);
    }

    /**
     * Outlines the rectangle from the line format only, using the 0.75 fallback width unless the
     * format sets a non-NaN width.
     */
    static void strokeShapeBrushItem(ArgbColor fixtureColor, ChartContext layoutContext, FloatRectangle rect, LineFormat5 penItem) {
        DrawingPath path = new DrawingPath();
        path.addRectangle(rect.copy());

        strokePathWithShapeStyle(fixtureColor.copyOf(), layoutContext, path, penItem);
    }

    static void strokePathWithStyle(ArgbColor penColor, ArgbColor fixtureColor, ChartContext layoutContext, DrawingPath path, StyleContext fillControl) {
        strokePathWithBrush(penColor.copyOf(), fixtureColor.copyOf(), layoutContext, path, (LineFormat5) fillControl.getLineFormat(), (FillFormat4) fillControl.getFillFormat());
    }

    static void strokePathWithBrush(ArgbColor penColor, ArgbColor fixtureColor, ChartContext layoutContext, DrawingPath path, LineFormat5 lineFormat, FillFormat4 fillFormat) {
        strokePathWithBrushScaled(penColor.copyOf(), fixtureColor.copyOf(), layoutContext, path, lineFormat, fillFormat, 1f);
    }

    /**
     * lineFormat must be non-null because its cached format and format state are read directly.
     * The cached width is passed only as a fallback; createShapeBrush replaces it with the
     * format's own width when that is not NaN. scale multiplies the RGB of the solid brushes, not
     * the pen width.
     */
    static void strokePathWithBrushScaled(ArgbColor penColor, ArgbColor fixtureColor, ChartContext layoutContext, DrawingPath path, LineFormat5 lineFormat, FillFormat4 fillFormat, float scale) {
        LineFormat2 pen = createShapeBrush(penColor.copyOf(), lineFormat, layoutContext, (float) lineFormat.getCachedFormat().getWidth());
        pen.lineData = createFillBrush(penColor.copyOf(), (FillFormat) lineFormat.getFormatState(), layoutContext, scale, path);

        ShapeFill brush = createBrush(fixtureColor.copyOf(), fillFormat, layoutContext, scale, path);
        layoutContext.getLayoutInfo().drawPath(path, pen, brush);
    }

    /**
     * Here scale is the fallback pen width rather than a colour factor. The pen's lineData brush
     * uses factor 1, and drawPath gets null as its fill brush.
     */
    static void strokePathWithShapeBrush(ArgbColor penColor, ArgbColor shapeColor, ChartContext layoutContext, DrawingPath shapePath, LineFormat5 lineFormat, float scale) {
        LineFormat2 pen = createShapeBrush(penColor.copyOf(), lineFormat, layoutContext, scale);
        pen.lineData = createFillBrush(penColor.copyOf(), (FillFormat) lineFormat.getFormatState(), layoutContext, 1f, shapePath);

        layoutContext.getLayoutInfo().drawPath(shapePath, pen, null);
    }

    static void strokePathWithBrushScale(ArgbColor shapeColor, ChartContext layoutContext, DrawingPath path, FillFormat4 fillFormat, float scale) {
        ShapeFill brush = createBrush(shapeColor.copyOf(), fillFormat, layoutContext, scale, path);
        // The outline pen has the empty colour and width 0, so only the brush carries data from
        // the format.
        layoutContext.getLayoutInfo().drawPath(path, new LineFormat2(ArgbColor.empty.copyOf(), 0f), brush);
    }

    static void strokePathWithShapeStyle(ArgbColor shapeColor, ChartContext layoutContext, DrawingPath path, LineFormat5 lineFormat) {
        LineFormat2 pen = createShapeBrush(shapeColor.copyOf(), lineFormat, layoutContext, 0.75f);
        layoutContext.getLayoutInfo().drawPath(path, pen, new ShapeFill(ArgbColor.empty.copyOf()));
    }

    /**
     * The brush is sized from the bounds of path2 but is used to fill path. For fill types 2 to 4,
     * this lets the brush area differ from the drawn shape.
     */
    static void strokeTwoPathsWithBrush(ArgbColor shapeColor, ChartContext layoutContext, DrawingPath path, DrawingPath path2, FillFormat4 fillFormat, float scale) {
        ShapeFill brush = createBrush(shapeColor.copyOf(), fillFormat, layoutContext, scale, path2);
        layoutContext.getLayoutInfo().drawPath(path, new LineFormat2(ArgbColor.empty.copyOf(), 0f), brush);
        brush.setGradientDirection(1);
    }

    /**
     * Chooses the colour the same way as createShapeBrush but returns a Pen. Fill type 0 gives the
     * empty colour, 1 gives the resolved scheme colour, and any other value gives shapeColor. With
     * a null format, shapeColor and scale are used unchanged and only the dash cap is set.
     */
    static Pen resolveFillColor(ArgbColor shapeColor, LineFormat5 lineFormat, ChartContext layoutContext, float scale) {
        ArgbColor resultColor = shapeColor.copyOf();

        if (lineFormat != null) {
            scale = DoubleUtil.isNaN(lineFormat.getWidth()) ? scale : (float) lineFormat.getWidth();

            switch (lineFormat.getFormatState().getFillType()) {
                case 0:
                    ArgbColor.empty.copyTo(resultColor);
                    break;
                case 1:
                    // Fill type 1 expects the gradient fill to be a SolidColorFormat; any other
                    // type fails the cast.
                    resolveSchemeColor((SolidColorFormat) lineFormat.getFormatState().getGradientFill(), layoutContext.getChart()).copyTo(resultColor);
                    break;
                case 2:
                    shapeColor.copyTo(resultColor);
                    break;
                default:
                    shapeColor.copyTo(resultColor);
                    break;
            }
        }

        Pen result = new Pen(resultColor.copyOf(), scale);
        applyLineStyle(result, lineFormat);

        return result;
    }

    /**
     * Colour type 3 takes the scheme path. When the colour mapping is overridden and the owner
     * part enables its theme override, the scheme index is remapped and looked up in the
     * override's colour scheme. Otherwise the parent part supplies the scheme colour. The source
     * colour's transforms are then set on the resolved base before toColor. Other colour types
     * convert directly.
     */
    static ArgbColor resolveSchemeColor(SolidColorFormat color, Chart chart) {
        if (color.getColorType() == 3) {
            new SolidColorFormat(chart);
            SolidColorFormat resolved;
            if (chart.getColorMapping().isOverridden() && chart.getOwnerPart().isOverrideThemeEnabled()) {
                byte mappedIndex = chart.getColorMapping().getMappedIndex(color.getSchemeColor());
                resolved = new SolidColorFormat(chart, ((SolidColorFormat) chart.getOwnerPart().getThemeOverride().getColorScheme().getItem(mappedIndex)).toColor().copyOf());
            } else {
                resolved = new SolidColorFormat(chart, ((ColorSchemeProvider) chart.getParentPart()).getSchemeColorFormat(color.getSchemeColor()).toColor().copyOf());
            }
            ((ColorData) resolved.getColorData()).transforms = ((ColorData) color.getColorData()).transforms;
            return resolved.toColor();
        }

        return color.toColor();
    }

    /**
     * Dash cap 2 is set before the null check, so it applies even without a format. Dash codes 2
     * to 7 select custom style 5 with the patterns below, given as dash and gap lengths; for
     * example, code 4 gives dash 4, gap 3, dot 1, gap 3. Codes 0 and 8 pick built-in styles, and
     * any other code leaves the pen's dash style as it was.
     */
    private static void applyLineStyle(Pen pen, LineStyleFormat lineStyle) {
        pen.setDashCap(2);
        if (lineStyle == null)
            return;

        switch (lineStyle.getDashStyle()) {
            case 0:
                pen.setDashStyle(0);
                break;
            case 2:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{4.0F, 3.0F});
                break;
            case 3:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{8.0F, 3.0F});
                break;
            case 4:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
                break;
            case 5:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
                break;
            case 6:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
                break;
            case 7:
                pen.setDashStyle(5);
                pen.setDashPattern(new float[]{3.0F, 1.0F});
                break;
            case 8:
                pen.setDashStyle(2);
                pen.setDashCap(2);
                break;
            default:
                break;
        }

        // Join code 1 stays 1, code 2 becomes 0, and every other code, including 0, becomes 2.
        switch (lineStyle.getJoinStyle()) {
            case 1:
                pen.setLineJoin(1);
                break;
            case 2:
                pen.setLineJoin(0);
                break;
            default:
                pen.setLineJoin(2);
                break;
        }
    }

    /**
     * Works in linear light: each of R, G and B is converted from sRGB, adjusted, clamped to 0..1
     * and converted back. For factor ≤ 0 the linear value is multiplied by 2 − factor, so factor 0
     * doubles it. For factor > 0 it becomes linear·factor + 1 − factor, a blend toward white in
     * which factor 1 leaves the channel unchanged.
     */
    static ArgbColor adjustBrightness(ArgbColor color, double factor) {
        int[] channels = new int[3];
        channels[0] = color.getR() & 0xff;
        channels[1] = color.getG() & 0xff;
        channels[2] = color.getB() & 0xff;
        for (int i = 0; i < 3; i++) {
            double linear = toLinear(channels[i]);
            double adjusted = linear * (1.0 + (1.0 - factor));
            if (factor > 0.0) {
                // Example: channel 128 is about 0.216 in linear light. With factor 0.5 it becomes
                // 0.108 + 0.5 = 0.608, which toSrgb maps back to about 205.
                adjusted = linear * (1.0 - (1.0 - factor)) + (1.0 - factor);
            }
            channels[i] = toSrgb(adjusted);
        }
        return ArgbColor.fromRgb(channels[0], channels[1], channels[2]);
    }

    // Converts a linear intensity back to an sRGB channel value (0..255).
    private static int toSrgb(double value) {
        double result;
        // Inputs below 0 clamp to 0 and inputs at or above 1 clamp to 1. Up to 0.0031308 the curve
        // is the linear segment; above that it is the 1/2.4 power curve.
        if (value < 0.0) {
            result = 0.0;
        } else if (value <= 0.0031308) {
            result = value * 12.92;
        } else if (value < 1.0) {
            result = 1.055 * MathUtil.pow(value, 0.4166666666666667) - 0.055;
        } else {
            result = 1.0;
        }
        // Because result lies in 0..1, the rounded product always lies in 0..255.
        return Operators.castToInt(MathUtil.round(result * 255.0, 0, (short) 1), 14);
    }

    // Converts an sRGB channel value (0..255) to a linear intensity.
    private static double toLinear(int channel) {
        double value = channel / 255.0;
        double unused = 0.0;
        double result;
        if (value < 0.0) {
            result = 0.0;
        } else if (value <= 0.04045) {
            // Example: channel 10 gives 0.0392, which is at most 0.04045, so the linear segment
            // returns about 0.00303.
            result = value / 12.92;
        } else if (value <= 1.0) {
            result = MathUtil.pow((value + 0.055) / 1.055, 2.4);
        } else {
            result = 1.0;
        }
        return result;
    }

    /**
     * Lowers the channels in small steps and returns the colour unchanged if any channel is 0. The
     * sort reorders only the list; the red, green and blue objects are changed in place, so the
     * result keeps each value in its own channel. Each offset is the first sorted value minus that
     * channel's value, so an offset of 0 marks a channel equal to the first. Nothing changes when
     * the sum is 30 or less.
     */
    static ArgbColor darkenColor(ArgbColor color) {
        ColorChannel red = new ColorChannel("r", color.getR() & 0xff);
        ColorChannel green = new ColorChannel("g", color.getG() & 0xff);
        ColorChannel blue = new ColorChannel("b", color.getB() & 0xff);
        if (red.getValue() != 0 && green.getValue() != 0 && blue.getValue() != 0) {
            GenericList channels = new GenericList<>();
            channels.addItem(red);
            channels.addItem(green);
            channels.addItem(blue);
            channels.sort();
            ColorChannel first = (ColorChannel) channels.get_Item(0);
            ColorChannel second = (ColorChannel) channels.get_Item(1);
            ColorChannel third = (ColorChannel) channels.get_Item(2);
            int baseValue = first.getValue();
            Iterator iterator = channels.iterator();
            try {
                while (iterator.hasNext()) {
                    ColorChannel channel = (ColorChannel) iterator.next();
                    channel.setOffset(baseValue - channel.getValue());
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            int divisor = 42;
            int valueSum = first.getValue() + second.getValue() + third.getValue();
            int offsetSum = first.getOffset() + second.getOffset() + third.getOffset();
            // Float division before the ceiling: a sum of 350 gives 8.33, so steps is 9.
            int steps = MathHelper.ceilingToInt((float) valueSum / divisor);
            if (valueSum > 30) {
                if (third.getOffset() == 0) {
                    // steps / 3 is integer division, done before rounding. A grey of 100, 100, 100
                    // gives a sum of 300, steps 8 and a step of 2, so the result is 98, 98, 98.
                    // Sums from 31 to 84 give steps of 1 or 2, a step of 0, and no change.
                    int step = MathHelper.roundToInt(steps / 3);
                    first.setValue(first.getValue() - step);
                    second.setValue(second.getValue() - step);
                    third.setValue(third.getValue() - step);
                } else {
                    // Otherwise the first channel always drops by 1 and uses up one step. The
                    // second channel drops by 1 when it equals the first; otherwise it drops by
                    // its share of the offset sum.
                    first.setValue(first.getValue() - 1);
                    steps--;
                    if (second.getOffset() == 0) {
                        second.setValue(second.getValue() - 1);
                        if (--steps > 0) {
                            third.setValue(third.getValue() - steps);
                        } else {
                            third.setValue(third.getValue() - 1);
                        }
                    } else {
                        // Example: sorted values 50, 100 and 200 have offsets 0, −50 and −150, an
                        // offset sum of −200, and 9 steps. The first channel becomes 49 and 8
                        // steps remain. The second channel drops by round(0.25 × 8) = 2 to 98, and
                        // the third drops by the remaining 6 to 194.
                        int step = MathHelper.roundToInt((float) second.getOffset() / offsetSum * steps);
                        second.setValue(second.getValue() - step);
                        int remaining = steps - step;
                        if (remaining > 0) {
                            third.setValue(third.getValue() - remaining);
                        } else {
                            // When no steps remain, the third channel still drops by 1.
                            third.setValue(third.getValue() - 1);
                        }
                    }
                }
            }
        }
        return ArgbColor.fromRgb(red.getValue(), green.getValue(), blue.getValue());
    }

    /**
     * Builds the LineFormat2 that the draw helpers use, choosing its colour the same way as
     * resolveFillColor. scale is only the fallback width, replaced by a non-NaN format width. The
     * resolution is set to 72 before the line style is applied.
     */
    static LineFormat2 createShapeBrush(ArgbColor shapeColor, LineFormat5 lineFormat, ChartContext layoutContext, float scale) {
        ArgbColor resultColor = shapeColor.copyOf();

        if (lineFormat != null) {
            scale = DoubleUtil.isNaN(lineFormat.getWidth()) ? scale : (float) lineFormat.getWidth();

            switch (lineFormat.getFormatState().getFillType()) {
                case 0:
                    ArgbColor.empty.copyTo(resultColor);
                    break;
                case 1:
                    resolveSchemeColor((SolidColorFormat) lineFormat.getFormatState().getGradientFill(), layoutContext.getChart()).copyTo(resultColor);
                    break;
                case 2:
                    shapeColor.copyTo(resultColor);
                    break;
                default:
                    shapeColor.copyTo(resultColor);
                    break;
            }
        }

        LineFormat2 pen = new LineFormat2(resultColor.copyOf(), scale);
        pen.resolution = 72.0F;
        applyLineStyle(pen, lineFormat);
        return pen;
    }

    static float getDpiScale() {
        if (cachedDpiScale == 0.0F) {
            // Divides the horizontal resolution of a fresh 1×1 bitmap by 96, so 96 dpi gives 1 and
            // 144 dpi gives 1.5. A result of 0 would not be cached and would be recomputed on
            // every call.
            cachedDpiScale = new Bitmap(1, 1).getHorizontalResolution() / 96.0F;
        }
        return cachedDpiScale;
    }

    /**
     * Cap style 0 is the default and is set before the null check. The format's dash code is
     * copied unchanged, and its cap style replaces the default unless it is −1.
     */
    private static void applyLineStyle(LineFormat2 pen, LineStyleFormat lineStyle) {
        pen.setCapStyle((byte) 0);
        if (lineStyle == null)
            return;

        pen.setDashStyle(lineStyle.getDashStyle());
        if (lineStyle.getCapStyle() != -1) {
            pen.setCapStyle(lineStyle.getCapStyle());
        }
    }

    /**
     * A null format or an unknown fill type gives a solid brush (type 1) of shapeColor, keeping
     * its alpha and multiplying R, G and B by scale; for example, R 200 with scale 0.5 becomes
     * 100. Type 0 keeps the empty-colour brush. Type 1 resolves the scheme colour and scales it
     * the same way. Types 2 to 4 build a brush from the path bounds and the chart's parent part.
     */
    public static ShapeFill createBrush(ArgbColor shapeColor, FillFormat4 fillFormat, ChartContext layoutContext, float scale, DrawingPath path) {
        ShapeFill brush = new ShapeFill(ArgbColor.empty.copyOf());
        if (fillFormat == null) {
            brush.setFillType((byte) 1);
            brush.setColor(ArgbColor.fromArgb(shapeColor.getA() & 0xff,
                    Operators.castToInt(Float.valueOf((shapeColor.getR() & 0xff) * scale), 13),
                    Operators.castToInt(Float.valueOf((shapeColor.getG() & 0xff) * scale), 13),
                    Operators.castToInt(Float.valueOf((shapeColor.getB() & 0xff) * scale), 13))
                    .copyOf());
            return brush;
        }

        brush.setFillType(fillFormat.getFillType());
        switch (fillFormat.getFillType()) {
            case 0:
                break;
            case 1: {
                ArgbColor color = resolveSchemeColor((SolidColorFormat) fillFormat.getGradientFill(), layoutContext.getChart()).copyOf();
                ArgbColor.fromArgb(color.getA() & 0xff,
                        Operators.castToInt((color.getR() & 0xff) * scale, 13),
                        Operators.castToInt((color.getG() & 0xff) * scale, 13),
                        Operators.castToInt((color.getB() & 0xff) * scale, 13)).copyTo(color);
                brush.setColor(color.copyOf());
                break;
            }
            case 2:
            case 3:
            case 4: {
                // path is dereferenced only for types 2 to 4, so callers may pass null for the
                // other fill types.
                FloatRectangle bounds = path.getBounds().copy();
                // This replaces the brush, so the fill type set on the old brush above does not
                // carry over to the returned one.
                brush = new ShapeFill(new RenderContext(new BoundsInfo(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeGeometry(), null, layoutContext.getChart().getParentPart(), null), fillFormat);
                break;
            }
            default:
                brush.setFillType((byte) 1);
                brush.setColor(ArgbColor.fromArgb(shapeColor.getA() & 0xff,
                        Operators.castToInt(Float.valueOf((shapeColor.getR() & 0xff) * scale), 13),
                        Operators.castToInt(Float.valueOf((shapeColor.getG() & 0xff) * scale), 13),
                        Operators.castToInt(Float.valueOf((shapeColor.getB() & 0xff) * scale), 13))
                        .copyOf());
                break;
        }
        return brush;
    }

    /**
     * Follows the same rules as createBrush but takes a FillFormat, the type read from a line
     * format's state, so a pen's lineData gets the same solid, scheme or bounds-based fill.
     */
    static ShapeFill createFillBrush(ArgbColor shapeColor, FillFormat fillFormat, ChartContext layoutContext, float scale, DrawingPath path) {
        ShapeFill brush = new ShapeFill(ArgbColor.empty.copyOf());
        if (fillFormat == null) {
            brush.setFillType((byte) 1);
            brush.setColor(ArgbColor.fromArgb(shapeColor.getA() & 0xff,
                    Operators.castToInt(Float.valueOf((shapeColor.getR() & 0xff) * scale), 13),
                    Operators.castToInt(Float.valueOf((shapeColor.getG() & 0xff) * scale), 13),
                    Operators.castToInt(Float.valueOf((shapeColor.getB() & 0xff) * scale), 13))
                    .copyOf());
            return brush;
        }

        brush.setFillType(fillFormat.getFillType());
        switch (fillFormat.getFillType()) {
            case 0:
                break;
            case 1: {
                ArgbColor color = resolveSchemeColor((SolidColorFormat) fillFormat.getGradientFill(), layoutContext.getChart()).copyOf();
                ArgbColor.fromArgb(color.getA() & 0xff,
                        Operators.castToInt((color.getR() & 0xff) * scale, 13),
                        Operators.castToInt((color.getG() & 0xff) * scale, 13),
                        Operators.castToInt((color.getB() & 0xff) * scale, 13)).copyTo(color);
                brush.setColor(color.copyOf());
                break;
            }
            case 2:
            case 3:
            case 4: {
                FloatRectangle bounds = path.getBounds().copy();
                brush = new ShapeFill(new RenderContext(new BoundsInfo(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (byte) 0, (byte) 0, 0.0F),
                        new ShapeGeometry(), null, layoutContext.getChart().getParentPart(), null), fillFormat);
                break;
            }
            default:
                brush.setFillType((byte) 1);
                brush.setColor(ArgbColor.fromArgb(shapeColor.getA() & 0xff,
                        Operators.castToInt(Float.valueOf((shapeColor.getR() & 0xff) * scale), 13),
                        Operators.castToInt(Float.valueOf((shapeColor.getG() & 0xff) * scale), 13),
                        Operators.castToInt(Float.valueOf((shapeColor.getB() & 0xff) * scale), 13))
                        .copyOf());
                break;
        }
        return brush;
    }

    /**
     * The size is a multiple of the width of glyph 0 from the marker's glyph cache for the empty
     * colour. Styles from 8 to 23 and above 31 use 5×, styles 24 to 31 use 7×, and styles of 7 or
     * below use 3×. For example, a glyph width of 2 and style 26 give 14.
     */
    static float getMarkerSize(MarkerFormat marker) {
        double width = marker.getContext().getTextMetrics().getGlyphCache()
                .forColor(ArgbColor.toArgb(ArgbColor.empty.copyOf()))
                .getGlyph(0).getWidth();
        double size;
        if (marker.getStyle() > 31) {
            size = width * 5.0;
        } else if (marker.getStyle() > 23) {
            size = width * 7.0;
        } else if (marker.getStyle() > 7) {
            size = width * 5.0;
        } else {
            size = width * 3.0;
        }
        return (float) size;
    }

    /**
     * Empty because the class has no instance fields, so a clone carries nothing.
     */
    public void copyTo(ShapeRenderer2 target) {}

    public ShapeRenderer2 cloneInstance() {
        ShapeRenderer2 copy = new ShapeRenderer2();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return cloneInstance();
    }

    /**
     * With no instance state, any two ShapeRenderer2 objects count as equal.
     */
    private boolean equalsInstance(ShapeRenderer2 other) {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (ObjectUtil.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, o)) {
            return true;
        }
        if (!(o instanceof ShapeRenderer2)) {
            return false;
        }
        return equalsInstance((ShapeRenderer2) o);
    }

    /**
     * Returns the same fresh instance as clone, for callers that use this capitalised name.
     */
    @Override
    public Object Clone() {
        return cloneInstance();
    }
}
