/*
 * Holds one positioned run of text with its font, fill brush, outline pen, size, padding and
 * spacing advance, plus an optional transform matrix and dash pattern. Every constructor funnels
 * into the nine-argument brush-and-pen constructor. That constructor rejects a null font or text
 * and copies location and padding into the element's own instances. Setting the brush or the pen
 * also derives the solid colors returned by getFontInfo and getFontInfoAlt. TransformWalker
 * measures it through visitFill, taking getBounds under the matrix from getStyle.
 * TextLine.fromElement turns its text, font, brush, pen and advance into glyph outlines.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

public class TextElement extends GraphicsElement implements Parented {
    private Object tag;
    private final com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fontInfo;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fontInfoAlt;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Pen style;
    private float fontSize;
    /**
     * Owned instance: constructors and setLocation copy into it rather than keeping the caller's
     * point, but getLocation hands out this same object.
     */
    private com.belvovio.signature.internal.c.a.s.i.codec.PointF location = com.belvovio.signature.internal.c.a.s.i.codec.PointF.empty.copy();
    /**
     * Owned like location; its width and height become the size of getBounds.
     */
    private com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding = com.belvovio.signature.internal.c.a.s.i.codec.SizeF.EMPTY.copy();
    private String text;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Matrix effectValue;
    private TextLine parentLine;
    private ShapeStyle clipValue;
    /**
     * Extra spacing between glyphs, applied by TextLine.fromText only when its magnitude exceeds
     * 0.005.
     */
    private final float advance;
    private PathData lineMetrics;
    private float[] dashArray;

    /**
     * Without an explicit size the text gets font size 0.5. The fill and stroke colors are wrapped
     * in a SolidBrush2 and a Pen by the color constructor this one delegates to.
     */
    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fillColor, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 strokeColor, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance) {
        this(font, fillColor, strokeColor, 0.5F, location.copy(), text, padding.copy(), advance);
    }

    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fillColor, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 strokeColor, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance, float[] dashArray) {
        this(font, fillColor, strokeColor, 0.5F, location.copy(), text, padding.copy(), advance, dashArray);
    }

    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush, com.belvovio.signature.internal.c.a.s.i.matrix.Pen style, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance) {
        this(font, brush, style, 0.5F, location.copy(), text, padding.copy(), advance);
    }

    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush, com.belvovio.signature.internal.c.a.s.i.matrix.Pen style, float fontSize, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance) {
        this(font, brush, style, fontSize, location.copy(), text, padding.copy(), advance, null);
    }

    /**
     * A null brush or pen is accepted and yields Color2.Empty for the matching derived color.
     * dashArray is kept by reference, so later changes to the caller's array show through.
     */
    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush, com.belvovio.signature.internal.c.a.s.i.matrix.Pen style, float fontSize, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance, float[] dashArray) {
        if (font == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("font");
        }

        if (text == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("text");
        }

        this.font = font;
        this.setBrush(brush);
        this.setStyle(style);
        this.fontSize = fontSize;
        location.copyTo(this.location);
        this.text = text;
        padding.copyTo(this.padding);
        this.advance = advance;
        this.dashArray = dashArray;
    }

    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fillColor, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 strokeColor, float fontSize, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance) {
        this(font, fillColor, strokeColor, fontSize, location.copy(), text, padding.copy(), advance, null);
    }

    public TextElement(com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 fillColor, com.belvovio.signature.internal.c.a.s.i.matrix.Color2 strokeColor, float fontSize, com.belvovio.signature.internal.c.a.s.i.codec.PointF location, String text, com.belvovio.signature.internal.c.a.s.i.codec.SizeF padding, float advance, float[] dashArray) {
        this(font, new com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2(fillColor), new com.belvovio.signature.internal.c.a.s.i.matrix.Pen(strokeColor), fontSize, location.copy(), text, padding.copy(), advance, dashArray);
    }

    /**
     * Text is a leaf: the visitor gets a single visitFill call and nothing below it is walked.
     */
    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.visitFill(this);
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics getFont() {
        return this.font;
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Color2 getFontInfo() {
        return fontInfo;
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 getBrush() {
        return brush;
    }

    /**
     * Only a brush of kind 0 yields a color, and that brush is cast to SolidBrush2 to read it. Any
     * other kind, or a null brush, leaves fontInfo as Color2.Empty.
     */
    public final void setBrush(com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 value) {
        brush = value;
        if (brush != null) {
            fontInfo = (brush.getKind() == 0) ? ((com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2) brush).getColor() : com.belvovio.signature.internal.c.a.s.i.matrix.Color2.Empty;
        } else {
            fontInfo = com.belvovio.signature.internal.c.a.s.i.matrix.Color2.Empty;
        }
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Color2 getFontInfoAlt() {
        return this.fontInfoAlt;
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Pen getStyle3() {
        return style;
    }

    /**
     * A null pen sets fontInfoAlt to Color2.Empty, and a pen with a kind-0 brush supplies its
     * color. A pen without a brush leaves fontInfoAlt at whatever it held before.
     */
    public final void setStyle(com.belvovio.signature.internal.c.a.s.i.matrix.Pen value) {
        style = value;
        if (style == null) {
            fontInfoAlt = com.belvovio.signature.internal.c.a.s.i.matrix.Color2.Empty;
            return;
        }
        if (style.getBrush() != null) {
            fontInfoAlt = (style.getBrush().getKind() == 0) ? ((com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2) style.getBrush()).getColor() : com.belvovio.signature.internal.c.a.s.i.matrix.Color2.Empty;
        }
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.PointF getLocation() {
        return location;
    }

    /**
     * Copies the coordinates into the owned point, so the caller may reuse value afterwards; a
     * null value throws NullPointerException.
     */
    public final void setLocation(com.belvovio.signature.internal.c.a.s.i.codec.PointF value) {
        value.copyTo(this.location);
    }

    public String getText() {
        return this.text;
    }

    /**
     * Returns the element's own transform matrix, not a pen. TransformWalker.pushState composes it
     * with the enclosing matrices and treats null as identity.
     */
    @Override
    public final com.belvovio.signature.internal.c.a.s.i.matrix.Matrix getStyle() {
        return effectValue;
    }

    public final void setEffectValue(com.belvovio.signature.internal.c.a.s.i.matrix.Matrix value) {
        effectValue = value;
    }

    @Override
    public final TextLine getChild() {
        return parentLine;
    }

    /**
     * Pairs the left x with the ascent-adjusted value from getWidth as one point.
     */
    public final com.belvovio.signature.internal.c.a.s.i.codec.PointF getRegion() {
        return new com.belvovio.signature.internal.c.a.s.i.codec.PointF(this.getX(), this.getWidth());
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getPadding() {
        return padding;
    }

    public final void setPadding(com.belvovio.signature.internal.c.a.s.i.codec.SizeF value) {
        value.copyTo(this.padding);
    }

    /**
     * Despite the name this is a vertical position: location y less the font ascent, so y 100 with
     * ascent 12 gives 88. getBounds and getRegion pass it as the rectangle's y.
     */
    public final float getWidth() {
        return this.location.getY() - this.font.getAscent();
    }

    public final float getX() {
        return this.location.getX();
    }

    public final ShapeStyle getClipValue() {
        return clipValue;
    }

    public final void setClipValue(ShapeStyle value) {
        clipValue = value;
    }

    public final float getAdvance() {
        return this.advance;
    }

    /**
     * Built fresh on each call from x, the getWidth value and the padding's width and height, so
     * it follows later changes to location or padding. TransformWalker.visitFill measures text
     * with it.
     */
    public final FloatRectangle getBounds() {
        return new FloatRectangle(this.getX(), this.getWidth(), this.getPadding().getWidth(), this.getPadding().getHeight());
    }

    public final Object getTag() {
        return this.tag;
    }

    public final PathData getLineMetrics() {
        return lineMetrics;
    }

    public final void setLineMetrics(PathData value) {
        lineMetrics = value;
    }

    public final float[] getDashArray() {
        return dashArray;
    }

    /**
     * Stored by reference, without copying.
     */
    public final void setDashArray(float[] value) {
        dashArray = value;
    }
}
