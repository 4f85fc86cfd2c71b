/*
 * Converts EMF pen records into Pen objects. createPen dispatches on the concrete pen class to
 * build the pen's color, width or brush. It then decodes the pen style bits into dash style (low 4
 * bits), line cap (bits 8 to 11) and line join (bits 12 to 15). scalePen later adjusts an existing
 * pen for a render transform by scaling its width and handing the matrix to
 * BrushFactory.applyTransform. Unknown pen classes, cap codes or join codes raise
 * ArgumentException2.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.GeometricPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PenBase;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.ArgbColor;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.HatchBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.Pen;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TextureBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.lang.StringHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.runtime.TypeHelper;

/**
 * Factory for the Pen objects.
 */
public class PenFactory {

    /// <summary>
    /// Creates pen instance.
    /// </summary>
    /// <param name="penBase">The <see cref="PenBase"/> object.</param>
    /// <param name="contextForeColor">Foreground color.</param>
    /// <returns>Pen instance.</returns>
    public static Pen createPen(PenBase penBase, int contextForeColor) {
        if (penBase == null)
            return null;

        // This writes into the caller's PenBase, so the zero color stays on that object after the
        // call; the test compares the whole style value, not just its low 4 bits.
        if (penBase.getPenStyle() == 5) {
            // Give pen style 5 a zero (transparent) color.
            penBase.setArgb32ColorRef(0);
        }

        // A GeometricPenObject goes to createExtPen and an ExtPenObject to createGeometricPen; the
        // checks run in this order, so the first match decides.
        GeometricPenObject geometricPenObject = TypeHelper.tryCast(penBase, GeometricPenObject.class);
        if (geometricPenObject != null)
            return createExtPen(geometricPenObject, contextForeColor);

        ExtPenObject extPenObject = TypeHelper.tryCast(penBase, ExtPenObject.class);
        if (extPenObject != null)
            return createGeometricPen(extPenObject);

        throw new ArgumentException2("pen", StringHelper.concat(new String[]{"Unknown pen type: ", ArrayHelper.getType(penBase).getName()}));
    }

    /// <summary>
    /// Scales pen with transform matrix.
    /// </summary>
    /// <param name="pen">Pen instance.</param>
    /// <param name="matrix">Rendering matrix instance.</param>
    public static void scalePen(Pen pen, TransformMatrix matrix) {
        // Width is multiplied by the matrix's single scale factor; for example, width 2 under
        // scale 1.5 becomes 3.
        pen.setWidth(pen.getWidth() * matrix.getScale());
        // Only gradient brushes actually take the matrix, since BrushFactory.applyTransform
        // ignores other brush kinds.
        if (pen.getBrush() != null)
            BrushFactory.applyTransform(pen.getBrush(), matrix);
    }

    /// <summary>
    /// Creates a pen from an ExtPenObject.
    /// </summary>
    /// <param name="source">Pen data.</param>
    /// <returns>Returns Pen instance.</returns>
    private static Pen createGeometricPen(ExtPenObject source) {
        if (source == null)
            return null;

        // The width comes from the X component of the style info.
        float width = toWidth(source.getStyleInfo().getX(), source.getPenStyle());
        Pen result = new Pen(new ArgbColor(source.getArgb32ColorRef()), width);
        // For style 0x1201 the masks give dash style 1, cap 0x200 (mapped to 0) and join 0x1000
        // (mapped to 1).
        setLineStyle(result, source.getPenStyle() & 0xf);
        setLineCap(result, source.getPenStyle() & 0xf00);
        setLineJoin(result, source.getPenStyle() & 0xf000);
        return result;
    }

    private static Pen createExtPen(GeometricPenObject source, int contextForeColor) {
        if (source == null)
            return null;

        int penStyle = source.getPenStyle();
        // A low nibble of 5 yields null even when cap or join bits are set.
        if ((penStyle & 0xf) == 5) {
            return null;
        }

        float width = toWidth(source.getWidth(), source.getPenStyle());
        Pen result;

        // Brush style 2 builds a hatch from the record color and the context foreground, style 6
        // builds a texture from the converted brush image, and any other style gives a plain
        // colored pen.
        if (source.getBrushStyle() == 2) {
            HatchBrush hatchBrush = new HatchBrush(source.getBrushHatch(),
                    new ArgbColor(source.getArgb32ColorRef()),
                    new ArgbColor(contextForeColor));
            result = new Pen(hatchBrush, width);
        } else if (source.getBrushStyle() == 6) {
            byte[] imageBytes = WmfImageConverter.wmfToBytes(source.getBrush());
            TextureBrush textureBrush = new TextureBrush(imageBytes, 0);
            result = new Pen(textureBrush, width);
        } else {
            result = new Pen(new ArgbColor(source.getArgb32ColorRef()), width);
        }

        setLineStyle(result, penStyle & 0xf);
        setLineCap(result, penStyle & 0xf00);
        setLineJoin(result, penStyle & 0xf000);

        return result;
    }

    /**
     * Returns the width unchanged as a float; penStyle has no effect on the result.
     */
    private static float toWidth(int width, int penStyle) {
        return width;
    }

    private static void setLineStyle(Pen pen, int dashStyle) {
        // Dash codes 0 to 4 pass through; any other value leaves the dash style the Pen
        // constructor set.
        switch (dashStyle) {
            case 0:
                pen.setDashStyle(0);
                break;
            case 1:
                pen.setDashStyle(1);
                break;
            case 2:
                pen.setDashStyle(2);
                break;
            case 3:
                pen.setDashStyle(3);
                break;
            case 4:
                pen.setDashStyle(4);
                break;
        }
    }

    private static void setLineCap(Pen pen, int style) {
        int lineCap;
        // Cap codes 0x200, 0x100 and 0 map to 0, 1 and 2, and the same cap is applied to both line
        // ends.
        switch (style) {
            case 512:
                lineCap = 0;
                break;
            case 256:
                lineCap = 1;
                break;
            case 0:
                lineCap = 2;
                break;
            default:
                throw new ArgumentException2("style", "Unknown pen end cap style.");
        }

        pen.setStartCap(lineCap);
        pen.setEndCap(lineCap);
    }

    private static void setLineJoin(Pen pen, int style) {
        int lineJoin;
        // Join codes 0x1000, 0x2000 and 0 map to 1, 0 and 2; any other code throws.
        switch (style) {
            case 4096:
                lineJoin = 1;
                break;
            case 8192:
                lineJoin = 0;
                break;
            case 0:
                lineJoin = 2;
                break;
            default:
                throw new ArgumentException2("style", "Unknown pen join style.");
        }

        pen.setLineJoin(lineJoin);
    }

}
