/*
 * Converts EMF+ brush objects into drawing fill formats by switching on the brush type: 0 solid, 1
 * hatch, 2 texture, 3 path gradient and 4 linear gradient, with any other type rejected by
 * ArgumentException2. For gradients, optional blend settings supply a transform that is multiplied
 * into the new brush's own transform. They also supply either color stops built by
 * createColorBlends or paired factor and position arrays. getBrushColor reads a single ARGB value
 * from the same objects, for callers that need one color instead of a full brush.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusBitmapData;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusBlend;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusColorBlend;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusHatchBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusImageData;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusLinearGradientBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusPathData;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusPathGradientBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusPointData;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusSolidBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusTextureBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.bridge.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.geometry.BezierCurves;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.ArgbColor;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.ColorStop;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.FillFormat;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.HatchBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.LinearGradientBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.PathGradientBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.SolidBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TextureBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.runtime.TypeHelper;

/**
 * Factory for the Brush objects.
 */
public class EmfPlusBrushFactory {

    /// <summary>
    /// Creates instance of <see cref="FillFormat"/> depending on brush type.
    /// </summary>
    /// <param name="emfPlusBrush">The <see cref="EmfPlusBrush"/> brush object.</param>
    /// <returns>Brush instance.</returns>
    public static FillFormat createEmfPlusBrush(EmfPlusBrush emfPlusBrush) {
        // Stays null when a texture brush holds an image whose type is not 1.
        FillFormat result = null;

        // Each case casts getBrushData to the class its type code implies; a mismatch raises
        // ClassCastException.
        switch (emfPlusBrush.getType()) {
            case 1: {
                EmfPlusHatchBrush emfPlusHatchBrush = (EmfPlusHatchBrush) emfPlusBrush.getBrushData();
                // Both hatch colors come from the record itself, not from the drawing context as
                // in the EMF path of BrushFactory.
                result = new HatchBrush(emfPlusHatchBrush.getHatchStyle(),
                        new ArgbColor(emfPlusHatchBrush.getForeArgb32Color()),
                        new ArgbColor(emfPlusHatchBrush.getBackArgb32Color()));
                break;
            }
            case 4: {
                TransformMatrix transform = null;
                ColorStop[] colorBlends = null;
                float[] blendFactors = null;
                float[] blendPositions = null;

                EmfPlusLinearGradientBrush emfPlusLinearGradientBrush =
                        (EmfPlusLinearGradientBrush) emfPlusBrush.getBrushData();

                // Without blend settings the gradient keeps only its two end colors and gets no
                // extra transform.
                if (emfPlusLinearGradientBrush.getBlendSettings() != null) {
                    transform = MatrixConverter.toMatrix(
                            emfPlusLinearGradientBrush.getBlendSettings().getTransformData());

                    // A color blend takes precedence over a float blend, so at most one of
                    // colorBlends or the factor and position pair is filled.
                    EmfPlusColorBlend colorBlend = emfPlusLinearGradientBrush.getBlendSettings().getColorBlend();
                    if (colorBlend != null) {
                        colorBlends = createColorBlends(colorBlend);
                    } else {
                        EmfPlusBlend blend = emfPlusLinearGradientBrush.getBlendSettings().getFloatBlend();
                        if (blend != null) {
                            // Factors and positions are paired by index, so both arrays must have
                            // the same length.
                            Check.AssertTrue(
                                    blend.getBlendFactors().length == blend.getBlendPositions().length);
                            blendFactors = blend.getBlendFactors();
                            blendPositions = blend.getBlendPositions();
                        }
                    }
                }

                // The source rectangle is converted to float form and reduced to its bounds, and
                // the start and end colors become the two ends of the gradient.
                result = new LinearGradientBrush(
                        RectConverter.toRectangleF(emfPlusLinearGradientBrush.getRectangleSource().getRectangle()).getBounds(),
                        new ArgbColor(emfPlusLinearGradientBrush.getStartArgb32Color()),
                        new ArgbColor(emfPlusLinearGradientBrush.getEndArgb32Color()));
                ((LinearGradientBrush) result).setWrapMode(emfPlusLinearGradientBrush.getWrapMode());
                ((LinearGradientBrush) result).setColorBlends(colorBlends);
                ((LinearGradientBrush) result).setBlendPositions(blendPositions);
                ((LinearGradientBrush) result).setBlendFactors(blendFactors);
                // The decoded transform is composed into the brush's existing transform rather
                // than replacing it.
                if (transform != null)
                    ((LinearGradientBrush) result).getTransform().multiply(transform);
                break;
            }
            case 3: {
                EmfPlusPathGradientBrush emfPlusPathGradient = (EmfPlusPathGradientBrush) emfPlusBrush.getBrushData();

                EmfRecord path = null;
                // The gradient boundary comes either from full path data or from a bare point
                // list; any other source makes the whole method return null.
                if (TypeHelper.isInstanceOf(emfPlusPathGradient.getPathSource(), EmfPlusPathData.class)) {
                    EmfPlusPathData pathData = (EmfPlusPathData) emfPlusPathGradient.getPathSource();
                    path = PathConverter.toPath(pathData.getPath());
                } else if (TypeHelper.isInstanceOf(emfPlusPathGradient.getPathSource(), EmfPlusPointData.class)) {
                    EmfPlusPointData pointData = (EmfPlusPointData) emfPlusPathGradient.getPathSource();
                    // Bare points are turned into Bezier curves and wrapped in a fresh EmfRecord,
                    // so both branches yield the same path type for the constructor.
                    PixelUtils pathData = PixelUtils.fromCurves(BezierCurves.toBezierCurves(PointConverter.convertAll(pointData.getPoints()), true, 0.5F));
                    path = new EmfRecord();
                    path.setPathData(pathData);
                } else {
                    // Unsupported path source.
                    return null;
                }

                ArgbColor[] surroundColors = null;
                int[] emfPlusSurroundColors = emfPlusPathGradient.getSurroundingArgb32Colors();
                // An absent or empty surround list leaves surroundColors null instead of a
                // zero-length array; three ARGB values give three ArgbColors in the same order.
                if (emfPlusSurroundColors != null && emfPlusSurroundColors.length > 0) {
                    surroundColors = new ArgbColor[emfPlusSurroundColors.length];
                    for (int i = 0; i < emfPlusSurroundColors.length; i++)
                        surroundColors[i] = new ArgbColor(emfPlusSurroundColors[i]);
                }
                // The converted point data is passed to the constructor together with the path.
                BezierPoint pts = PointConverter.convert(emfPlusPathGradient.getPointData());

                PathGradientBrush p = new PathGradientBrush(path, pts);
                p.setCenterColor(new ArgbColor(emfPlusPathGradient.getCenterArgb32Color()));
                p.setWrapMode(emfPlusPathGradient.getWrapMode());
                p.setSurroundColors(surroundColors);

                ColorStop[] blendColors = null;
                float[] blendPositions = null;
                float[] blendFactors = null;
                TransformMatrix matrix = null;

                if (emfPlusPathGradient.getBlendSettings() != null) {
                    // A missing transform leaves matrix null, so the brush transform is left
                    // unchanged further down.
                    if (emfPlusPathGradient.getBlendSettings().getTransformData() != null) {
                        matrix = MatrixConverter.toMatrix(emfPlusPathGradient.getBlendSettings().getTransformData());
                    }

                    // The blend data may be either kind, so tryCast chooses between color stops
                    // and a factor and position pair; a value of neither type leaves all three
                    // arrays null.
                    EmfPlusColorBlend colorBlend = TypeHelper.tryCast(emfPlusPathGradient.getBlendSettings().getColorBlendData(), EmfPlusColorBlend.class);
                    if (colorBlend != null) {
                        blendColors = createColorBlends(colorBlend);
                    } else {
                        EmfPlusBlend blend = TypeHelper.tryCast(emfPlusPathGradient.getBlendSettings().getColorBlendData(), EmfPlusBlend.class);
                        if (blend != null) {
                            Check.AssertTrue(
                                    blend.getBlendFactors().length == blend.getBlendPositions().length);
                            blendFactors = blend.getBlendFactors();
                            blendPositions = blend.getBlendPositions();
                        }
                    }
                }

                // These setters run in every case, even when the values are null.
                p.setColorBlends(blendColors);
                p.setBlendPositions(blendPositions);
                p.setBlendFactors(blendFactors);
                if (matrix != null)
                    p.getTransform().multiply(matrix);
                result = p;
                break;
            }
            case 0: {
                EmfPlusSolidBrush emfPlusSolidBrush = (EmfPlusSolidBrush) emfPlusBrush.getBrushData();
                result = new SolidBrush(new ArgbColor(emfPlusSolidBrush.getSolidArgb32Color()));
                break;
            }
            case 2: {
                EmfPlusTextureBrush emfPlusTextureBrush = (EmfPlusTextureBrush) emfPlusBrush.getBrushData();
                // Only image type 1 produces a brush; any other image type leaves result null.
                switch (emfPlusTextureBrush.getImageSource().getImage().getType()) {
                    case 1: {
                        EmfPlusImageData imageData = (EmfPlusImageData) emfPlusTextureBrush.getImageSource().getImage().getImageData();
                        byte[] compressedImageData = null;
                        // Only image data type 1 supplies bytes; any other type reaches the
                        // TextureBrush constructor with null data.
                        switch (imageData.getType()) {
                            case 1:
                                EmfPlusBitmapData bitmapData = (EmfPlusBitmapData) imageData.getBitmapData();
                                compressedImageData = bitmapData.getCompressedImageData();
                                break;
                        }
                        TextureBrush brush = new TextureBrush(
                                compressedImageData, emfPlusTextureBrush.getWrapMode());
                        result = brush;
                        break;
                    }
                }
                break;
            }
            default:
                // Unknown brush types throw instead of returning null, unlike an unsupported path
                // source or texture image.
                throw new ArgumentException2("emfPlusBrush");
        }
        return result;
    }

    /**
     * Returns one ARGB value for a brush: the hatch foreground color for type 1, the solid color
     * for type 0, 0 for the gradient and texture types, and ArgumentException2 for anything else.
     * These are the same type codes createEmfPlusBrush accepts.
     */
    public static int getBrushColor(EmfPlusBrush emfPlusBrush) {
        int result = 0;
        switch (emfPlusBrush.getType()) {
            case 1: {
                EmfPlusHatchBrush emfPlusHatchBrush = (EmfPlusHatchBrush) emfPlusBrush.getBrushData();
                result = emfPlusHatchBrush.getForeArgb32Color();
                break;
            }
            case 0: {
                EmfPlusSolidBrush emfPlusSolidBrush = (EmfPlusSolidBrush) emfPlusBrush.getBrushData();
                result = emfPlusSolidBrush.getSolidArgb32Color();
                break;
            }
            case 4:
            case 3:
            case 2:
                result = 0;
                break;
            default:
                throw new ArgumentException2("emfPlusBrush");
        }
        return result;
    }

    /**
     * Pairs colors and positions index by index into ColorStops; for example, colors {red, blue}
     * with positions {0.0, 1.0} give a red stop at 0.0 and a blue stop at 1.0.
     */
    private static ColorStop[] createColorBlends(EmfPlusColorBlend colorBlend) {
        Check.AssertTrue(colorBlend.getBlendArgb32Colors().length == colorBlend.getBlendPositions().length);
        ColorStop[] result = new ColorStop[colorBlend.getBlendPositions().length];
        for (int i = 0; i < result.length; i++)
            result[i] = new ColorStop(new ArgbColor(colorBlend.getBlendArgb32Colors()[i]), colorBlend.getBlendPositions()[i]);
        return result;
    }

}
