/*
 * Maps the drawing layer's brush objects onto the imaging layer's fill types. createBrush tests
 * the input against each brush family in a fixed order and builds the matching fill, converting
 * colors, rectangles, paths, points, matrices and blends through the sibling converters;
 * PenConverter relies on it for a pen's brush. Hatch, linear gradient, path gradient, texture and
 * linear blend brushes are handled, and anything else yields null.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.brushes.GraphicsPathGradientBrush;
import com.belvovio.signature.internal.drawing.brushes.HatchBrush;
import com.belvovio.signature.internal.drawing.brushes.LinearBlendBrush;
import com.belvovio.signature.internal.drawing.brushes.LinearGradientBrush2;
import com.belvovio.signature.internal.drawing.brushes.LinearGradientBrushBase;
import com.belvovio.signature.internal.drawing.brushes.PathGradientBrush;
import com.belvovio.signature.internal.drawing.brushes.PathGradientBrushBase;
import com.belvovio.signature.internal.drawing.brushes.TextureBrush2;
import com.belvovio.signature.internal.drawing.brushes.TwoPointGradientBrush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.Brush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.ImageRect;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.SolidBrush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.StyleFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.TextureBrush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.HatchFill;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.LinearGradientFill;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.PathGradient;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.converters.BitmapConverter;
import com.belvovio.signature.internal.drawing.bridge.BlendConverter;
import com.belvovio.signature.internal.drawing.bridge.ColorConverter;
import com.belvovio.signature.internal.drawing.bridge.PathConverter;
import com.belvovio.signature.internal.drawing.bridge.PointConverter;

public class BrushConverter
{
    /**
     * Returns null when the brush matches none of the tested types, and also for a
     * LinearGradientBrushBase that is neither a LinearGradientBrush2 nor a TwoPointGradientBrush.
     * The checks run as an else-if chain, so a brush that passed two checks would take the earlier
     * branch.
     */
    public static Brush createBrush(AbstractStream brush)
    {
        Brush result = null;

        if (TypeHelper.isOfType(brush, HatchBrush.class))
        {
            HatchBrush hatch = TypeHelper.cast(brush, HatchBrush.class);
            result = new HatchFill(hatch.getHatchStyle(), ColorConverter.convert(hatch.getStartColor()),
                    ColorConverter.convert(hatch.getEndColor()));
        }
        else if (TypeHelper.isOfType(brush, LinearGradientBrushBase.class))
        {
            LinearGradientBrushBase linear = TypeHelper.cast(brush, LinearGradientBrushBase.class);
            LinearGradientFill fill = null;

            // Subtype-specific construction comes first; the settings shared by every linear brush
            // are applied afterward, and only once a fill exists.
            if (TypeHelper.isOfType(brush, LinearGradientBrush2.class))
            {
                LinearGradientBrush2 b1 = TypeHelper.cast(brush, LinearGradientBrush2.class);
                ImageRect rect = com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter.convertRectangleF(b1
                        .getRectangle());
                // An empty dimension is widened to one unit
                if (rect.getWidth() == 0) rect.setWidth(1);
                if (rect.getHeight() == 0) rect.setHeight(1);
                // Colors, angle and scaling flag come straight from the brush, and the blend is
                // built from getGammaTable by BlendConverter.
                fill = new LinearGradientFill(rect, ColorConverter.convert(b1.getStartColor()),
                        ColorConverter.convert(b1.getEndColor()), b1.getAngle(), b1.isAngleScalable());
                fill.setBlend(BlendConverter.convert(b1.getGammaTable()));
            }
            else if (TypeHelper.isOfType(brush, TwoPointGradientBrush.class))
            {
                TwoPointGradientBrush d1 = TypeHelper.cast(brush, TwoPointGradientBrush.class);
                // Both end colors are set to StyleFactory.defaultColor(); the only colors and
                // positions set here come from the blend that PathGradientConverter builds from
                // getWrapMode2.
                fill = new LinearGradientFill(
                        com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter.convertRectangleF(d1.getRectangle()),
                        StyleFactory.defaultColor(), StyleFactory.defaultColor(), d1.getAngle(), d1.isAngleScalable());
                fill.setBlend(PathGradientConverter.createPathGradient(d1.getWrapMode2()));
            }

            // fill stays null for a linear brush of neither subtype, so result is left null.
            if (fill != null)
            {
                fill.setGammaCorrection(linear.getGammaCorrection());

                // The transform is copied only when the brush reports it changed; otherwise the
                // fill keeps the transform it was constructed with.
                if (linear.isTransformChanged())
                {
                    fill.setTransform(com.belvovio.signature.internal.core.api.imaging.internal.converters.MatrixConverter.convert(linear
                            .getTransform()));
                }

                fill.setWrapMode(linear.getWrapMode());
                result = fill;
            }
        }
        else if (TypeHelper.isOfType(brush, PathGradientBrushBase.class))
        {
            PathGradientBrushBase pathBrush = TypeHelper.cast(brush, PathGradientBrushBase.class);
            PathGradient pathFill = null;

            // A brush with a path builds the gradient from the converted path; without one, the
            // gradient is built from getSurroundColors passed through PointConverter.convertAll.
            if (pathBrush.getPath() != null)
            {
                pathFill = new PathGradient(PathConverter.convert(pathBrush.getPath()));
            }
            else
            {
                pathFill = new PathGradient(PointConverter.convertAll(pathBrush.getSurroundColors()));
            }

            // Center, focus, transform and wrap mode are copied for every path gradient brush,
            // before the subtype-specific settings below.
            pathFill.setCenterPoint(PointConverter.convert(pathBrush.getCenterPoint()));
            pathFill.setFocusPoint(PointConverter.convert(pathBrush.getFocusPoint()));
            pathFill.setTransform(com.belvovio.signature.internal.core.api.imaging.internal.converters.MatrixConverter.convert(pathBrush.getTransform()));
            pathFill.setWrapMode(pathBrush.getWrapMode());

            // A PathGradientBrush also supplies a blend from getGammaTable, a center color taken
            // from its end color, and surround colors converted element by element;
            // ColorArrayConverter returns null for a null color array.
            if (TypeHelper.isOfType(brush, PathGradientBrush.class))
            {
                PathGradientBrush pathGradient = TypeHelper.cast(brush, PathGradientBrush.class);
                pathFill.setBlend(BlendConverter.convert(pathGradient.getGammaTable()));
                pathFill.setCenterColor(ColorConverter.convert(pathGradient.getEndColor()));
                pathFill.setSurroundColors(ColorArrayConverter.convertColors(pathGradient.getColors()));
            }
            else if (TypeHelper.isOfType(brush, GraphicsPathGradientBrush.class))
            {
                // A GraphicsPathGradientBrush contributes only a blend, built by
                // PathGradientConverter from getWrapMode3.
                pathFill.setBlend(PathGradientConverter
                        .createPathGradient(TypeHelper.cast(brush, GraphicsPathGradientBrush.class)
                                .getWrapMode3()));
            }

            result = pathFill;
        }
        else if (TypeHelper.isOfType(brush, TextureBrush2.class))
        {
            TextureBrush2 textureBrush = TypeHelper.cast(brush, TextureBrush2.class);
            // The texture combines the converted bitmap, the image rectangle and the BrushImage
            // from the brush's image attributes; ImageConverter gives null when there are no
            // attributes.
            TextureBrush texture = new TextureBrush(BitmapConverter.convertToBitmap(textureBrush.getImage()),
                    com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter.convertRectangleF(textureBrush.getImageRect()),
                    ImageConverter.getBrushImage(textureBrush.getImageAttributes()));

            texture.setTransform(com.belvovio.signature.internal.core.api.imaging.internal.converters.MatrixConverter.convert(textureBrush.getTransform()));
            texture.setWrapMode(textureBrush.getWrapMode());

            result = texture;
        }
        else if (TypeHelper.isOfType(brush, LinearBlendBrush.class))
        {
            LinearBlendBrush blend = TypeHelper.cast(brush, LinearBlendBrush.class);

            // A LinearBlendBrush becomes a solid brush of its start color alone, and its end color
            // is not used.
            result = new SolidBrush(ColorConverter.convert(blend.getStartColor()));
        }

        return result;
    }

}
