/*
 * Turns EMF brush records into drawing fill formats. createBrush maps a BrushObject's style and
 * hatch code to a solid or hatch brush, falling back to the caller's context foreground and
 * background colors where the code asks for them. createImageBrush builds a texture brush from
 * image data, and applyTransform composes a matrix into gradient brushes. Some hatch codes snap a
 * color to the nearest entry of a palette, which is created once on first use and then kept in a
 * static field shared by all calls.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.shaded.vendor.imaging.BorderSource2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.ArgbColor;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.FillFormat;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.GradientBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.HatchBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.SolidBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TextureBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.images.ImageSource;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.runtime.TypeHelper;

/**
 * Factory for the Brush instances.
 */
public class BrushFactory {

    /**
     * Filled lazily by getPalette on first need and reused by every later call; null until then.
     */
    private static ColorPalette colorPalette;

    /**
     * Creates brush depending on brush type.
     * @param brushObject The {@link BrushObject} object.
     * @param contextForeColor the foreground color
     * @param contextBackColor the background color
     * @return Brush instance.
     */
    public static FillFormat createBrush(BrushObject brushObject, int contextForeColor, int contextBackColor) {
        // A null record yields null rather than an exception, so callers must handle a null fill.
        if (brushObject == null)
            return null;

        // Stays null for brush style 1, for any style other than 0, 1 and 2, and for hatch codes
        // outside 0 to 11, so all of those produce no fill.
        FillFormat fillFormat = null;
        switch (brushObject.getBrushStyle()) {
            case 0:
                // Create solid brush
                ArgbColor solidColor = new ArgbColor(brushObject.getArgb32ColorRef());
                fillFormat = new SolidBrush(solidColor);
                break;
            case 1:
                // null brush
                break;
            case 2:
                //create brush depending on hatch style
                switch (brushObject.getBrushHatch()) {
                    // Hatch codes 0 to 5 pass through unchanged as the hatch style, drawn with the
                    // brush color as the first color and the context foreground as the second.
                    case 0:
                        fillFormat = new HatchBrush(0,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;
                    case 1:
                        fillFormat = new HatchBrush(1,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;
                    case 2:
                        fillFormat = new HatchBrush(2,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;
                    case 3:
                        fillFormat = new HatchBrush(3,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;
                    case 4:
                        fillFormat = new HatchBrush(4,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;
                    case 5:
                        fillFormat = new HatchBrush(5,
                                new ArgbColor(brushObject.getArgb32ColorRef()),
                                new ArgbColor(contextForeColor));
                        break;

                    case 6: {
                        //fill with BrushColor
                        fillFormat = new SolidBrush(new ArgbColor(brushObject.getArgb32ColorRef()));
                        break;
                    }
                    // Same source color as case 6, but replaced by the value nearestColorBrush
                    // derives from the palette.
                    case 7: {
                        ArgbColor backColor = nearestColorBrush(brushObject.getArgb32ColorRef());
                        fillFormat = new SolidBrush(backColor);
                        break;
                    }
                    case 8: {
                        //fill with BackgroundColor
                        fillFormat = new SolidBrush(new ArgbColor(contextBackColor));
                        break;
                    }
                    // Palette-snapped variant of case 8, using the context background color.
                    case 9: {
                        ArgbColor backColor = nearestColorBrush(contextBackColor);
                        fillFormat = new SolidBrush(backColor);
                        break;
                    }
                    case 10: {
                        //fill with ForegroundColor
                        fillFormat = new SolidBrush(new ArgbColor(contextForeColor));
                        break;
                    }
                    // Palette-snapped variant of case 10, using the context foreground color.
                    case 11: {
                        ArgbColor foreColor = nearestColorBrush(contextForeColor);
                        fillFormat = new SolidBrush(foreColor);
                        break;
                    }
                }
                break;
        }
        return fillFormat;
    }

    /**
     * Creates image brush.
     * @param imageSource Image source.
     * @param matrix      Matrix for image prepare.
     * @return Brush instance.
     */
    public static FillFormat createImageBrush(ImageSource imageSource, TransformMatrix matrix) {
        // The image bytes pass through WmfImageConverter.wmfToBytes before reaching the brush; the
        // second argument is the wrap mode, fixed at 0 here.
        TextureBrush brush = new TextureBrush(WmfImageConverter.wmfToBytes(imageSource.getData()), 0);
        // The brush transform is set to the given matrix, not composed with it.
        brush.setTransform(matrix);
        return brush;
    }

    /**
     * Apply matrix to brush
     *
     * @param brush    Brush for matrix preparing.
     * @param matrix   Transform matrix.
     */
    public static void applyTransform(FillFormat brush, TransformMatrix matrix) {
        // tryCast yields null for anything that is not a GradientBrush, so solid, hatch and
        // texture brushes are left untouched.
        GradientBrush gradientBrush = TypeHelper.tryCast(brush, GradientBrush.class);
        if (gradientBrush != null) {
            // A present, non-empty transform is multiplied by matrix in place; otherwise the
            // matrix becomes the transform, so repeated calls accumulate rather than reset.
            if (gradientBrush.getTransform() != null && !gradientBrush.getTransform().isEmpty()) {
                gradientBrush.getTransform().multiply(matrix);
            } else {
                gradientBrush.setTransform(matrix);
            }
        }
    }

    private static ColorPalette getPalette() {
        if (colorPalette == null) {
            colorPalette = BorderSource2.createPalette(false);
        }

        return colorPalette;
    }

    private static ArgbColor nearestColorBrush(int argb32Color) {
        // The palette's nearest index for the color is passed straight to the ArgbColor
        // constructor as its color value.
        return new ArgbColor(getPalette().getNearestColorIndex(argb32Color));
    }
}
