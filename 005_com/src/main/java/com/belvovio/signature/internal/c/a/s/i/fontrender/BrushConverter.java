/*
 * Turns a Brush2 into a TransformedPaint by switching on its kind code and casting to the matching
 * brush class, with one converter for each kind. Each converter copies colors into native form
 * and, where the source has them, carries over the transform through MatrixConverter and the wrap
 * mode. Gradient stops and sample weights become ColorStops and GradientBlend objects through two
 * shared helpers. Image-backed brushes gather a color remap table and an optional color-matrix
 * value into a FrameData before the TextureBrush2 is built from it.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBlend;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidPaint;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.imaging.codec.ColorMatrix;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.MatrixPair;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientFill;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.c.a.s.i.matrix.ShadowEffect;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.chart.layout.core.imaging.rendering.PathRecorder;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Converts Brush2 instances to rendering paints.
 */
public class BrushConverter {

    /**
     * The kind code alone picks the cast, so a brush whose getKind disagrees with its class fails
     * with a ClassCastException. Codes outside 0 to 4 throw InvalidOperationException2.
     */
    public static TransformedPaint convertBrush(Brush2 brush) {
        switch (brush.getKind()) {

            case 0:
                return convertSolidBrush((SolidBrush2) brush);
            case 1:
                return convertLinearBrush((Connector) brush);
            case 2:
                return convertPathBrush((BinaryElement) brush);
            case 3:
                return convertHatchBrush((GradientPen) brush);
            case 4:
                return convertTextureBrush((ShadowEffect) brush);
            default:
                throw new InvalidOperationException2("Unknown brush type.");
        }
    }

    /**
     * Records the target's path by visiting it with a PathRecorder and builds a GradientBrush from
     * that path. It then sets the color point, prepends the brush transform and sets the wrap
     * mode. Interpolation colors are applied only when gradient stops exist.
     */
    private static TransformedPaint convertTextureBrush(ShadowEffect b) {
        PathRecorder recorder = new PathRecorder();
        b.getTarget().accept(recorder);
        GradientBrush brush = new GradientBrush(recorder.getPathBuilder());

        brush.setColor(b.getColorFormat().toPointF());
        brush.prependTransform(MatrixConverter.toDescriptor(b.getTransform()));

        brush.setWrapMode(b.getWrapMode());

        if (null != b.getGradientStops())
            brush.setInterpolationColors(convertGradientStops(b, true));

        return brush;
    }

    /**
     * Chooses the constructor from the two caps. If either cap is empty, the gradient spans the
     * brush bounds and also takes the width and enabled flag; otherwise it runs between the two
     * cap points. Factors are set only for non-null sample weights and a color blend only for
     * non-null stops, so null lists leave the brush defaults.
     */
    private static TransformedPaint convertHatchBrush(GradientPen b) {
        LinearGradientBrush2 brush;

        if (b.getFirstCap().isEmpty() || b.getLastCap().isEmpty())
            brush = new LinearGradientBrush2(b.getBounds().copy(),
                    b.getStartColor().toNative().copyOf(),
                    b.getEndColor().toNative().copyOf(),
                    (float) b.getWidth(),
                    b.isEnabled());
        else
            brush = new LinearGradientBrush2(b.getFirstCap().toPointF(), b.getLastCap().toPointF(),
                    b.getStartColor().toNative().copyOf(),
                    b.getEndColor().toNative().copyOf());


        brush.prependTransform(MatrixConverter.toDescriptor(b.getTransform()));
        brush.setWrapMode(b.getWrapMode());

        if (null != b.getSampleWeights())
            brush.setFactors(convertGradientColors(b));

        if (null != b.getGradientStops())
            brush.setColorBlend(convertGradientStops(b, false));
        return brush;
    }

    /**
     * Builds two parallel arrays, each as long as the stop list, with colors[i] and factors[i]
     * taken from stop i. A zero-length stop list yields two empty arrays.
     */
    private static ColorStops convertGradientStops(GradientFill b, boolean flip) {
        ArgbColor[] colors = (ArgbColor[]) SystemArray.unwrap(
                SystemArray.createInstance(TypeHelper.typeOf(ArgbColor.class), b.getGradientStops().length));
        float[] factors = new float[b.getGradientStops().length];
        for (int i = 0; i < b.getGradientStops().length; i++) {
            b.getGradientStops()[i].getColor().toNative().copyTo(colors[i]);
            factors[i] = b.getGradientStops()[i].getPosition();
        }
        ColorStops rt = new ColorStops();
        rt.setColors(colors);
        rt.setFactors(factors);
        return rt;
    }

    /**
     * Positions and weights are passed through as they are, with no check that their lengths
     * match.
     */
    private static GradientBlend convertGradientColors(GradientFill b) {
        GradientBlend rt = new GradientBlend();
        rt.setPositions(b.getSamplePositions());
        rt.setFactors(b.getSampleWeights());
        return rt;
    }

    private static TransformedPaint convertSolidBrush(SolidBrush2 b) {
        return new SolidPaint(b.getColor().toNative().copyOf());
    }

    /**
     * The index and both colors go straight to SymbolPaint, with the colors passed as native
     * copies.
     */
    private static TransformedPaint convertLinearBrush(Connector b) {
        return new SymbolPaint(b.getIndex(), b.getStart().toNative().copyOf(),
                b.getEnd().toNative().copyOf());
    }

    /**
     * The FrameData is filled first because TextureBrush2 receives it in its constructor. The
     * bounds come from resolveBrushBounds, and the transform and wrap mode are set afterwards.
     */
    private static TransformedPaint convertPathBrush(BinaryElement b) {
        FrameData attributes = new FrameData();
        applyPathPoints(b, attributes);
        applyPathTransform(b, attributes);

        ImageSaver stream = b.getStream();
        FloatRectangle bounds = resolveBrushBounds(b, stream).copy();


        TextureBrush2 textureBrush2 = new TextureBrush2(stream, bounds.copy(), attributes);
        textureBrush2.setTransform(MatrixConverter.toDescriptor(b.getTransform()));
        textureBrush2.setWrapMode(b.getWrapMode());
        return textureBrush2;
    }

    /**
     * Reads items in consecutive pairs: the even-indexed item becomes the secondary color and the
     * odd one the primary. With 5 items the table has 2 entries and item 4 is dropped. Null items
     * leave the FrameData without a remap table.
     */
    private static void applyPathPoints(BinaryElement path, FrameData surface) {
        if (path.getItems() == null)
            return;

        MatrixPair[] renderData = new MatrixPair[path.getItems().length / 2];

        for (int i = 0; i < renderData.length; i++) {
            MatrixPair point = new MatrixPair();
            point.setSecondary(path.getItems()[i * 2].toNative().copyOf());
            point.setPrimary(path.getItems()[i * 2 + 1].toNative().copyOf());
            renderData[i] = point;
        }

        surface.setRemapTable(renderData);
    }

    private static void applyPathTransform(BinaryElement path, FrameData surface) {
        // -3.4028235E+38f equals -Float.MAX_VALUE, the lowest finite float. A path holding exactly
        // that value gets no color matrix.
        if (path.getMinValue() == -3.4028235E+38f /* Float.MinValue */)
            return;

        ColorMatrix colorTransform = new ColorMatrix();
        // Only cell (3,3) is set from the path's value; every other cell keeps the ColorMatrix
        // default.
        colorTransform.setCell(3, 3, path.getMinValue());
        surface.setTransform(colorTransform, 0, 1);
    }

    private static FloatRectangle resolveBrushBounds(BinaryElement path, ImageSaver stream) {
        // An empty rectangle stands for the whole image, so a 200 by 100 image gives bounds (0, 0,
        // 200, 100). Any other bounds are used unchanged.
        return FloatRectangle.areEqual(path.getBounds(), FloatRectangle.EMPTY) ?
                new FloatRectangle(0.0F, 0.0F, stream.getWidth(), stream.getHeight()) :
                path.getBounds();
    }
}
