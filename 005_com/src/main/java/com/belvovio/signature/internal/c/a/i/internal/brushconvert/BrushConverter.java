/*
 * Maps a FillFormat to a drawing brush by its fill type code, and supplies default and checked
 * blend settings. convertBrush casts the fill to the subtype that matches its code and hands it to
 * one private converter. That converter builds the brush and copies over transform, wrap mode and
 * colors through GeometryConverter. convertTextureBrush and convertLinearGradientBrush turn
 * optional gradient stops into a ColorBlend through createBlendFromStops. convertImageBrush loads
 * raster bytes and attaches color remap and opacity effects. Every method is static and no state
 * is kept between calls.
 */
package com.belvovio.signature.internal.c.a.i.internal.brushconvert;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.Blend;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorBlend;
import com.belvovio.signature.internal.drawing.ColorMatrix;
import com.belvovio.signature.internal.drawing.ColorPair;
import com.belvovio.signature.internal.drawing.ImageEffects;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.brushes.GraphicsPathGradientBrush;
import com.belvovio.signature.internal.drawing.brushes.HatchBrush;
import com.belvovio.signature.internal.drawing.brushes.LinearBlendBrush;
import com.belvovio.signature.internal.drawing.brushes.TextureBrush2;
import com.belvovio.signature.internal.drawing.brushes.TwoPointGradientBrush;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.AssignmentList;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.BaseGraphics;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.BorderSource2;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.FillFormat;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.IFormattable;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.NodeContainer;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.fills.StopsSource;
import com.belvovio.signature.internal.c.a.i.internal.render.PathRecorder;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Converts fill formats to drawing brushes and builds blend settings.
 */
public class BrushConverter {

    /**
     * Builds a one-entry Blend whose only factor, 1.0, sits at position 1.0, so the falloff stays
     * at full strength; each call returns a new instance.
     */
    public static Blend createSolidBrush() {
        final Blend blend = new Blend();
        blend.setFactors(new float[]{1.0f});
        blend.setPositions(new float[]{1.0f});
        return blend;
    }

    /**
     * Returns a two-stop ColorBlend with one known color at position 0 and another at position 1,
     * which meets every rule that validateBlend checks.
     */
    public static ColorBlend createColorBlend() {
        final ColorBlend colorBlend = new ColorBlend();
        colorBlend.setColors(new Color2[]{Color2.ofKnownId35(), Color2.ofKnownId164()});
        colorBlend.setPositions(new float[]{0f, 1f});
        return colorBlend;
    }

    /**
     * Checks run in a fixed order and the first failure throws: null name, null blend, fewer than
     * two colors or positions, unequal lengths, then the two endpoints. For example, positions {0,
     * 0.5, 1} with three colors pass, while {0, 1} with three colors fail the length check.
     * Interior positions are not checked for order, and the exact float comparison rejects a last
     * position of 0.99999.
     */
    public static void validateBlend(final ColorBlend blend, final String blendParameterName) {
        if (blendParameterName == null) throw new ArgumentNullException2("blendParameterName");
        if (blend == null) throw new ArgumentNullException2("blend");
        if (blend.getColors().length < 2)
            throw new InvalidValueException("The colors array should contain at least 2 elements.");
        if (blend.getPositions().length < 2)
            throw new InvalidValueException("The positions array should contain at least 2 elements.");
        if (blend.getPositions().length != blend.getColors().length)
            throw new InvalidValueException("The positions and colors arrays should contain the same number of elments.");
        if (blend.getPositions()[0] != 0.0f)
            throw new InvalidValueException("The first element in the positions array should be 0.");
        if (blend.getPositions()[blend.getPositions().length - 1] != 1.0f)
            throw new InvalidValueException("The last element in the positions array should be 1.0.");
    }

    /**
     * Dispatches on the fill type code and casts to the matching subtype, so a FillFormat whose
     * code does not match its class fails with a ClassCastException. Codes outside 0 to 4 throw
     * ArgumentException3.
     */
    public static AbstractStream convertBrush(FillFormat fillFormat) {
        switch (fillFormat.getFillType()) {
            case 0:
                return convertSolidBrush((BorderSource2) fillFormat);
            case 1:
                return convertHatchBrush((NodeContainer) fillFormat);
            case 2:
                return convertImageBrush((IFormattable) fillFormat);
            case 3:
                return convertLinearGradientBrush((AssignmentList) fillFormat);
            case 4:
                return convertTextureBrush((BaseGraphics) fillFormat);
            default:
                throw new ArgumentException3("Unknown brush type.");
        }
    }

    /**
     * Replays the fill geometry into a PathRecorder, and the recorded path becomes the outline of
     * a GraphicsPathGradientBrush. The fill transform is multiplied into the brush transform, not
     * set directly.
     */
    private static AbstractStream convertTextureBrush(final BaseGraphics brush) {
        final PathRecorder recorder = new PathRecorder();
        brush.getGeometry().accept(recorder);
        final GraphicsPathGradientBrush graphicsBrush = new GraphicsPathGradientBrush(recorder.getPath());
        graphicsBrush.multiplyTransform(GeometryConverter.toMatrix(brush.getTransform()));
        graphicsBrush.setWrapMode(brush.getWrapMode());
        // Gradient stops are optional; with none, the brush keeps whatever blend it was
        // constructed with.
        if (brush.getGradientStops() != null)
            graphicsBrush.setWrapMode3(createBlendFromStops(brush, true));
        return graphicsBrush;
    }

    private static AbstractStream convertLinearGradientBrush(final AssignmentList brush) {
        final TwoPointGradientBrush graphicsBrush;
        // If either endpoint is empty, the gradient is defined by the bounds rectangle, the angle
        // and the angle-scaling flag instead of by two points; the angle is narrowed to float.
        if (brush.getStartPoint().isEmpty() || brush.getEndPoint().isEmpty()) {
            graphicsBrush = new TwoPointGradientBrush(
                    GeometryConverter.toRectangle(brush.getBounds()), (float) brush.getAngle(), brush.isAngleScalable());
        } else {
            graphicsBrush = new TwoPointGradientBrush(
                    GeometryConverter.toPoint(brush.getStartPoint()),
                    GeometryConverter.toPoint(brush.getEndPoint()));
        }
        graphicsBrush.multiplyTransform(GeometryConverter.toMatrix(brush.getTransform()));
        graphicsBrush.setWrapMode(brush.getWrapMode());
        // Stops, when present, become the brush's color blend through setWrapMode2.
        if (brush.getGradientStops() != null)
            graphicsBrush.setWrapMode2(createBlendFromStops(brush, false));
        return graphicsBrush;
    }

    /**
     * Builds parallel color and position arrays with one entry per stop, in stop order; zero stops
     * give two empty arrays. Positions are copied as given and not checked here, so a result may
     * not pass validateBlend.
     */
    private static ColorBlend createBlendFromStops(final StopsSource source, final boolean reverseColors) {
        // the factory fills the array with color instances so they can be copied into
        final Color2[] colors = (Color2[]) ArrayFactory.toArray(
                ArrayFactory.createInstance(TypeHelper.typeOf(Color2.class), source.getGradientStops().length));
        final float[] positions = new float[source.getGradientStops().length];
        for (int i = 0; i < source.getGradientStops().length; i++) {
            // Each converted color is copied into the instance already in its slot rather than
            // stored in the array directly.
            GeometryConverter.toColor(source.getGradientStops()[i].getColor()).copyTo(colors[i]);
            positions[i] = source.getGradientStops()[i].getPosition();
        }
        final ColorBlend colorBlend = new ColorBlend();
        colorBlend.setColors(colors);
        colorBlend.setPositions(positions);
        return colorBlend;
    }

    /**
     * Effects are collected before the image is loaded: remap pairs first, then the opacity
     * matrix. The image is decoded from the fill's bytes at offset 0 with a RenderState marked
     * dirty. The texture brush gets the image, a copy of the bounds and the effects before its
     * transform is set and its wrap mode is applied.
     */
    private static AbstractStream convertImageBrush(final IFormattable brush) {
        final ImageEffects effects = new ImageEffects();
        applyColorRemap(brush, effects);
        applyColorMatrix(brush, effects);

        final RasterImage image = RasterImage.loadAtOffset(new MemoryStream(brush.getImageData()), 0L,
                new RenderState() {{
                    setDirty(true);
                }});
        final RectangleF brushBounds = getBrushBounds(brush, image).copy();
        final TextureBrush2 textureBrush = new TextureBrush2(image, brushBounds.copy(), effects);
        textureBrush.setTransform(GeometryConverter.toMatrix(brush.getTransform()));
        textureBrush.setWrapMode(brush.getWrapMode());
        return textureBrush;
    }

    private static void applyColorRemap(final IFormattable brush, final ImageEffects effects) {
        // A null remap list means no remap effect is added.
        if (brush.getRemapColors() == null) return;
        // The list holds colors in pairs, so its length is halved: with five entries, two pairs
        // are built and the last color is ignored. In each pair, the even entry goes to the second
        // slot and the odd entry to the first.
        final ColorPair[] pairs = new ColorPair[brush.getRemapColors().length / 2];
        for (int i = 0; i < pairs.length; i++) {
            final ColorPair pair = new ColorPair();
            pair.copySecondTo(GeometryConverter.toColor(brush.getRemapColors()[i * 2]).duplicate());
            pair.copyFirstTo(GeometryConverter.toColor(brush.getRemapColors()[i * 2 + 1]).duplicate());
            pairs[i] = pair;
        }
        effects.applyAll(pairs);
    }

    private static void applyColorMatrix(final IFormattable brush, final ImageEffects effects) {
        // An opacity of -Float.MAX_VALUE marks it as unset, and then no matrix is added.
        if (brush.getOpacity() == -Float.MAX_VALUE) return;
        final ColorMatrix matrix = new ColorMatrix();
        // Only the [3, 3] entry is set, to the opacity (for example 0.5); the other entries keep
        // the ColorMatrix defaults.
        matrix.set_Item(3, 3, brush.getOpacity());
        effects.applyAt(matrix, 0, 1);
    }

    private static RectangleF getBrushBounds(final IFormattable brush, final RasterImage image) {
        // An empty bounds rectangle stands for the whole image, so a 200 x 100 image yields (0, 0,
        // 200, 100); otherwise the fill's own bounds are converted and used.
        return RectangleF.areEqual(GeometryConverter.toRectangle(brush.getBounds().getRectangle()), RectangleF.empty())
                ? new RectangleF(0.0F, 0.0F, image.getWidth(), image.getHeight())
                : GeometryConverter.toRectangle(brush.getBounds().getRectangle());
    }

    private static AbstractStream convertHatchBrush(final NodeContainer brush) {
        final HatchBrush graphicsBrush = new HatchBrush();
        // The hatch foreground becomes the start color and the background the end color, each
        // passed as a duplicate of the converted color.
        graphicsBrush.setHatchStyle(brush.getHatchStyle());
        graphicsBrush.copyStartColorTo(GeometryConverter.toColor(brush.getForegroundColor()).duplicate());
        graphicsBrush.copyEndColorTo(GeometryConverter.toColor(brush.getBackgroundColor()).duplicate());
        return graphicsBrush;
    }

    private static AbstractStream convertSolidBrush(final BorderSource2 source) {
        // A solid fill carries only one color, which is converted, duplicated and given to a
        // LinearBlendBrush.
        return new LinearBlendBrush(GeometryConverter.toColor(source.getColor()).duplicate());
    }
}
