/*
 * Extends XmlTextWriter with helpers that turn numbers, colors, points, rectangles and matrices
 * into single attribute strings, each written through writeEncodedAttribute. Floats go through
 * FormatHelper.formatFloatPrecise and doubles through FormatHelper.formatDouble. Compound values
 * are joined with commas and no spaces, which is the text XamlBrushWriter emits for attributes
 * such as Viewbox, Viewport and Transform.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class XamlAttributeWriter extends XmlTextWriter {
    public XamlAttributeWriter(RandomAccessStream stream, boolean flag) {
        super(stream, flag);
    }

    public final void writeDouble(String name, double value) {
        super.writeEncodedAttribute(name, FormatHelper.formatDouble(value));
    }

    public final void writeFloat(String name, float value) {
        super.writeEncodedAttribute(name, FormatHelper.formatFloatPrecise(value));
    }

    public final void writeColor(String name, Color2 color) {
        // Writes '#' followed by the color's ARGB integer as formatted by FormatHelper.formatHex8.
        super.writeEncodedAttribute(name, StringUtils.format("#{0}", FormatHelper.formatHex8(color.toArgb())));
    }

    public final void writePoint(String name, float x, float y) {
        super.writeEncodedAttribute(name, StringUtils.format("{0},{1}", FormatHelper.formatFloatPrecise(x), FormatHelper.formatFloatPrecise(y)));
    }

    public final void writeRect(String name, FloatRectangle rect) {
        // Width and height are written, not the right and bottom edges.
        super.writeEncodedAttribute(name, StringUtils.format("{0},{1},{2},{3}", FormatHelper.formatFloatPrecise(rect.getX()), FormatHelper.formatFloatPrecise(rect.getY()), FormatHelper.formatFloatPrecise(rect.getWidth()), FormatHelper.formatFloatPrecise(rect.getHeight())));
    }

    public final void writeMatrix(String name, Matrix matrix) {
        // The order matters: scaleX, shearY, shearX, scaleY, then the two translations. Swapping
        // the shear arguments would write a different matrix.
        super.writeEncodedAttribute(name, StringUtils.format("{0},{1},{2},{3},{4},{5}", FormatHelper.formatFloatPrecise(matrix.getScaleX()), FormatHelper.formatFloatPrecise(matrix.getShearY()), FormatHelper.formatFloatPrecise(matrix.getShearX()), FormatHelper.formatFloatPrecise(matrix.getScaleY()), FormatHelper.formatFloatPrecise(matrix.getTranslateX()), FormatHelper.formatFloatPrecise(matrix.getTranslateY())));
    }
}
