/*
 * Converts parsed brush records into paint objects. convertBrush checks the runtime class of an
 * Effect's target and hands it to one of five builders; each builder creates a paint and copies
 * colors, wrap mode, blends and transforms onto it. Colors go through ValueConverter.toEnumValue,
 * matrices through ValueConverter.convertMatrix, outlines through PathDataConverter and textures
 * through ImageConverter. convertColorStop and convertColorBlend turn sample arrays into
 * ColorStops and GradientBlend objects, and both the linear and the path gradient builders use
 * them.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.AbstractRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.BrushedShapeRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.FillRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.FloatSamples;
import com.belvovio.signature.internal.c.a.s.i.drawing.GraphicPath;
import com.belvovio.signature.internal.c.a.s.i.drawing.HeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.IntSamples;
import com.belvovio.signature.internal.c.a.s.i.drawing.LayerGroup;
import com.belvovio.signature.internal.c.a.s.i.drawing.RectBounds;
import com.belvovio.signature.internal.c.a.s.i.drawing.Samples;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.i.drawing.SolidColorRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.TextureBinding;
import com.belvovio.signature.internal.c.a.s.i.drawing.TimeRange;
import com.belvovio.signature.internal.c.a.s.i.drawing.Transform;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBlend;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.c.a.s.i.imaging2.FloatPoint;

public class BrushConverter
{
    public static TransformedPaint convertBrush( Effect record )
    {
        AbstractRecord brush = record.getTarget();

        // The checks run in this order and the first match wins; a target of any other class, null
        // included, falls through to the IllegalArgumentException.
        if ( brush instanceof BrushedShapeRecord) return convertLinearGradientBrush((BrushedShapeRecord)brush);
        if ( brush instanceof GraphicPath)  return convertPathGradientBrush((GraphicPath)brush);
        if ( brush instanceof SolidColorRecord) return convertSolidBrush((SolidColorRecord)brush);
        if ( brush instanceof TimeRange) return convertHatchBrush((TimeRange)brush);
        if ( brush instanceof RectBounds) return convertImageBrush((RectBounds)brush);

        throw new IllegalArgumentException("Unknown type of EMF+ brush");
    }

    public static SolidBrush2 convertSolidBrush( SolidColorRecord record )
    {
        return new SolidBrush2(ValueConverter.toEnumValue(record.getSize()));
    }

    private static LinearGradientBrush2 convertLinearGradientBrush(BrushedShapeRecord brushShape)
    {
        // The rectangle comes from the record's matrix and the two colors from getDepth and
        // getTop; the last argument is always the constant 0.
        LinearGradientBrush2 brush = LinearGradientBrush2.createLinear(RectangleConverter.toRectangle(brushShape.getMatrix()),
              ValueConverter.toEnumValue(brushShape.getDepth()),
              ValueConverter.toEnumValue(brushShape.getTop()),
              0);
        // The wrap mode is read from getAlpha and passed on unchanged.
        brush.setWrapMode(brushShape.getAlpha());

        FillRecord fill = brushShape.getBrush();
        if(fill != null)
        {
            Samples[] fills = fill.getFills();
            if(fills != null && fills.length > 0)
            {
                // Each entry is applied in array order: IntSamples go to setColorBlend,
                // FloatSamples go to setFactors, and entries of any other Samples class are
                // skipped.
                for(Samples fillComponent : fills)
                    if(fillComponent instanceof IntSamples)
                        brush.setColorBlend(convertColorStop((IntSamples) fillComponent));
                    else if(fillComponent instanceof FloatSamples)
                        brush.setFactors(convertColorBlend((FloatSamples) fillComponent));
            }

            // setTransform is only called when the fill has a matrix; otherwise the brush keeps
            // whatever transform createLinear gave it.
            if(fill.getMatrix() != null)
                brush.setTransform(ValueConverter.convertMatrix(fill.getMatrix()));
        }

        return brush;
    }

    private static GradientBrush convertPathGradientBrush(GraphicPath pathGradient)
    {
        GradientBrush brush;

        // A HeaderRecord clip path supplies a full path outline. Anything else is cast to
        // LayerGroup, so another class throws ClassCastException, and a null clip path gets past
        // the cast but fails at getLayers.
        if ( pathGradient.getClipPath() instanceof HeaderRecord)
        {
            HeaderRecord path = (HeaderRecord)pathGradient.getClipPath();
            brush = new GradientBrush(PathDataConverter.convertPath(path.getHeader()));
        }
        else
        {

            LayerGroup ellipse = (LayerGroup)pathGradient.getClipPath();
            FloatPoint[] points = ellipse.getLayers();

            // All layer points from index 0 to points.length are converted, with both boolean
            // options false.
            brush = new GradientBrush(PointConverter.convertFloatPoints(points, 0, points.length, false, false));
        }

        brush.setWrapMode(pathGradient.getEndIndex());
        brush.setColor(ValueConverter.toEnumValue(pathGradient.getFlags()));

        // The start point comes from getTransform, and the surrounding colors are one ArgbColor
        // per int in getIndices.
        brush.setStartPoint(PointConverter.convertPoint(pathGradient.getTransform()));
        brush.setColors(ValueConverter.toEnumValues(pathGradient.getIndices()));

        // Without a fill style the brush keeps only the wrap mode, the colors and the start point
        // set above.
        if(pathGradient.getFillStyle() != null)
        {
            ShapeStyle fillStyle = pathGradient.getFillStyle();

            if(fillStyle.getMatrix() != null)
                brush.setTransform(ValueConverter.convertMatrix(fillStyle.getMatrix()));

            if(fillStyle.getSamples() != null)
            {
                // The samples object is read up to three times, so the value returned must not
                // change between calls; a Samples of any other class is ignored.
                if(fillStyle.getSamples() instanceof IntSamples)
                    brush.setInterpolationColors(convertColorStop((IntSamples) fillStyle.getSamples()));
                else if(fillStyle.getSamples() instanceof FloatSamples)
                    brush.setBlend(convertColorBlend((FloatSamples) fillStyle.getSamples()));
            }

            if(fillStyle.getTransform() != null)
            {
                Transform size = fillStyle.getTransform();
                // The end point is built from the transform's scaleX and scaleY, not from its
                // translation.
                brush.copyEndPointTo(new PointF(size.getScaleX(), size.getScaleY()));
            }
        }

        return brush;
    }

    private static SymbolPaint convertHatchBrush( TimeRange pattern)
    {
        // The step is passed first, then the color from getEnd, then the color from getStart, in
        // that order.
        return new SymbolPaint(pattern.getStep(), ValueConverter.toEnumValue(pattern.getEnd()), ValueConverter.toEnumValue(pattern.getStart()));
    }

    private static TextureBrush2 convertImageBrush( RectBounds imageBrush)
    {
        TextureBinding componentImage = imageBrush.getFillBrush();
        // getFillBrush must not be null; its texture is converted through
        // ImageConverter.convertImage, which throws for unknown image classes.
        ImageSaver image = ImageConverter.convertImage(componentImage.getTexture());

        // getTop is passed to the TextureBrush2 constructor as its second argument.
        TextureBrush2 brush = new TextureBrush2(image, imageBrush.getTop());

        if(componentImage.getTransform() != null)
            brush.setTransform(ValueConverter.convertMatrix(componentImage.getTransform()));

        return brush;
    }

    public static ColorStops convertColorStop(IntSamples colorStop)
    {
        // The ColorStops is sized by getCount, while the colors and factors come from separate
        // arrays. getCount, getIndices and getFactors are expected to describe the same number of
        // stops.
        ColorStops brush = new ColorStops(colorStop.getCount());
        brush.setColors(ValueConverter.toEnumValues(colorStop.getIndices()));
        brush.setFactors(colorStop.getFactors());
        return brush;
    }

    private static GradientBlend convertColorBlend(FloatSamples colorBlend)
    {
        GradientBlend blend = new GradientBlend(colorBlend.getCount());
        blend.setPositions(colorBlend.getCoefficients());

        // factors must hold at least one entry, since the last index is read. Only the last factor
        // is snapped: 1.0000001 and 0.999995 become 1, while 0.9999 is kept because its difference
        // of 0.0001 exceeds the 0.00001 tolerance.
        float[] factors = colorBlend.getFactors();
        // convert value 1.00000011920929 to 1
        if(Math.abs(factors[factors.length-1] - 1) < 0.00001)
            factors[factors.length-1] = 1;

        blend.setFactors(factors);

        return blend;
    }
}
