/*
 * Groups drawable children under a pen, a fill brush, its own transform matrix and a parent link,
 * for both simple figures and text turned into outlines. The small factories each wrap one
 * PathShape. fromText looks up each character's glyph outline and gives it the shared brush and
 * pen and a matrix that scales it and shifts it along the line. These glyphs are collected as
 * child TextLines. accept wraps the children between enterPath and leavePath, which
 * TransformWalker uses to push this line's matrix and half pen width.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

public class TextLine extends GraphicsGroup implements Parented {
    private static float defaultWidth;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Pen fontStyle;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush;
    private TextLine parentField;
    private com.belvovio.signature.internal.c.a.s.i.matrix.Matrix effectField;
    private int padding;
    private ShapeStyle clip;
    private int charCount = 13;

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Pen getFontStyle() {
        return this.fontStyle;
    }

    public final void setFontStyle(com.belvovio.signature.internal.c.a.s.i.matrix.Pen value) {
        this.fontStyle = value;
    }

    public final com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 getBrush() {
        return brush;
    }

    public final void setBrush(com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 value) {
        brush = value;
    }

    @Override
    public final TextLine getChild() {
        return this.parentField;
    }

    public final void setParent(TextLine value) {
        this.parentField = value;
    }

    @Override
    public final com.belvovio.signature.internal.c.a.s.i.matrix.Matrix getStyle() {
        return effectField;
    }

    public final void setEffect(com.belvovio.signature.internal.c.a.s.i.matrix.Matrix value) {
        this.effectField = value;
    }

    public final int getCharCount() {
        return this.charCount;
    }

    public final void setCharCount(int value) {
        this.charCount = value;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setPadding(int value) {
        padding = value;
    }

    /**
     * Only the last child decides. An empty line is unfilled, a closed PathShape makes the line
     * filled, a nested TextLine is asked recursively, and any other element kind gives false.
     */
    public final boolean isFilled() {
        if (this.getChildCount() == 0) {
            return false;
        }

        GraphicsElement last = this.getChild(this.getChildCount() - 1);
        PathShape s1 = com.belvovio.signature.internal.vendor.lib.runtime.imaging.types.TypeHelper.asType(last, PathShape.class);
        if (s1 != null) {
            return s1.isClosed();
        } else {
            TextLine s2 = com.belvovio.signature.internal.vendor.lib.runtime.imaging.types.TypeHelper.asType(last, TextLine.class);
            if (s2 != null) {
                return s2.isFilled();
            }
        }


        return false;
    }

    public final ShapeStyle getClip() {
        return clip;
    }

    public final void setClip(ShapeStyle value) {
        clip = value;
    }


    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.enterPath(this);
        super.accept(visitor);
        visitor.leavePath(this);
    }

    public static TextLine ofSegments(com.belvovio.signature.internal.c.a.s.i.codec.PointF[] points, boolean closed) {

        TextLine retval = new TextLine();
        retval.addChild(PathShape.ofPoints(points, closed));
        return retval;
    }

    public static TextLine fromRect(FloatRectangle rect) {
        TextLine retval = new TextLine();
        retval.addChild(PathShape.ofRect(rect.copy()));
        return retval;
    }

    public static TextLine fromPoints(com.belvovio.signature.internal.c.a.s.i.codec.PointF first, com.belvovio.signature.internal.c.a.s.i.codec.PointF second) {
        TextLine retval = new TextLine();
        retval.addChild(PathShape.ofLine(first.copy(), second.copy()));

        return retval;
    }

    /**
     * The element's location, font size, padding and dash pattern are not passed on, so the glyphs
     * start at shift 0.
     */
    public static TextLine fromElement(TextElement element) {
        return fromText(element.getText(),
                element.getFont(),
                element.getBrush(),
                element.getStyle3(),
                element.getAdvance());
    }

    public static TextLine fromText(String text,
                                    com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics font,
                                    com.belvovio.signature.internal.c.a.s.i.matrix.Brush2 brush,
                                    com.belvovio.signature.internal.c.a.s.i.matrix.Pen style,
                                    float advance) {
        // Glyph outlines are scaled by font size over this constant, so a font size of 10240 gives
        // a scale of 0.5. The same constant is also every glyph's vertical shift.
        float size = 20480.0F;
        float scale = font.getFontSize() / size;

        // A pen whose solid brush has an empty color is dropped, so nothing outlines the glyphs.
        if ((style != null) && com.belvovio.signature.internal.vendor.lib.runtime.imaging.types.TypeHelper.isType(style.getBrush(), com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2.class) && ((com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2) style.getBrush()).getColor().isEmpty()) {
            style = null;
        }

        // The caller's pen object is changed in place, putting its width into the glyphs' unscaled
        // units: width 2 at scale 0.5 becomes 4. A width of exactly 1 is left unchanged.
        if ((style != null) && (style.getWidth() != 1.0f)) {
            style.setWidth(style.getWidth() / scale);
        }

        FontInfo fi = font.getFont();
        com.belvovio.signature.internal.font.CharacterMap cm = new com.belvovio.signature.internal.font.CharacterMap(fi, false);
        // Every character is looked up once before buildGlyphMap, and the map built afterwards is
        // read with the same glyph indices.
        for (int i = 0; i < text.length(); i++) {
            cm.getGlyphIndex(text.charAt(i));
        }
        com.belvovio.signature.internal.vendor.lib.runtime.collections.Generic.Dictionary2<Integer, com.belvovio.signature.internal.font.GlyphPathBuilder> glyphs = cm.buildGlyphMap();

        TextLine retval = new TextLine();
        float shift = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Spaces add no outline but still advance the shift below.
            if (c != ' ') {
                TextLine tl = glyphs.get_Item(cm.getGlyphIndex(c)).buildPath();
                tl.setBrush(brush);
                tl.setFontStyle(style);
                // Each glyph gets a new matrix, scaled by scale and then translated by shift
                // horizontally and by the constant vertically, so glyphs never share transforms.
                tl.setEffect(new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix());
                tl.getStyle().scale(scale, scale, 0);
                tl.getStyle().translate(shift, size, 0);
                retval.addChild(tl);
            }

            // shift accumulates in unscaled glyph units. An advance below 0.005 in magnitude is
            // ignored; otherwise it is divided by scale, so advance 1 at scale 0.5 adds 2 per
            // character.
            shift += (float) com.belvovio.signature.internal.c.a.s.i.common.UnitConverter.toTwips(fi.getGlyphMap().getGlyph(c).getAdvanceWidth() * 1024 / fi.getDescent());
            if (com.belvovio.signature.internal.vendor.lib.runtime.ms.System.MathUtils.abs(advance) > 0.005) {
                shift += advance / scale;
            }
        }
        retval.setBrush(brush);
        retval.setFontStyle(style);

        return retval;
    }

    /**
     * Each child must be a PathShape, otherwise the cast throws ClassCastException.
     */
    public final void applyEffect(com.belvovio.signature.internal.c.a.s.i.matrix.Matrix effect) {
        for (int i = 0; i < getChildCount(); i++) {
            ((PathShape)this.getChild(i)).applyEffect(effect);
        }
    }

    /**
     * The copy shares pen, brush, parent and matrix with the original, so scaling the copy's
     * matrix in place also moves the original. The children are copied through PathShape.copy, so
     * every child must be a PathShape.
     */
    public final TextLine copy() {
        TextLine retval = new TextLine();
        retval.fontStyle = this.fontStyle;
        retval.brush = this.brush;
        retval.parentField = this.parentField;
        retval.effectField = this.effectField;
        retval.setPadding(this.padding);
        for (int i = 0; i < this.getChildCount(); i++) {
            retval.addChild(((PathShape)this.getChild(i)).copy());
        }

        return retval;
    }
}
