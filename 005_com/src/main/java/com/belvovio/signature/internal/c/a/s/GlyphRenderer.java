/*
 * Records text instead of painting it. Each drawText call builds one glyph DrawingPath for a line,
 * moves it and its bounds through the base matrix, and appends path, bounds and layout to three
 * parallel lists at the same index. Callers read these lists back through the getters. Stroking
 * and image drawing throw NotImplementedException. The constructor calls initialize with a fresh
 * Matrix, so baseMatrix exists before the first line is drawn.
 */
package com.belvovio.signature.internal.c.a.s;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.TransformHelper;

class GlyphRenderer extends AbstractElementRenderer {
    private GenericList<DrawingPath> glyphPaths;
    private GenericList<FloatRectangle> glyphBounds;
    private GenericList<ScanIterator> glyphScans;

    public GlyphRenderer(int typeId, int variant, float width, float height) {
        super(typeId, variant, width, height);
        // This runs before the three list fields are assigned, so anything initialize reaches
        // through updateLayout sees them still null.
        initialize(new Matrix());
        this.glyphPaths = new GenericList<DrawingPath>();
        this.glyphBounds = new GenericList<FloatRectangle>();
        this.glyphScans = new GenericList<ScanIterator>();
    }

    @Override
    public void strokePath(DrawingPath drawingPath, LineFormat2 lineStyle, ShapeFill brush) {
        throw new NotImplementedException();
    }

    @Override
    public void drawText(String textLine, FloatRectangle boundRect, ScanIterator layout) {
        FontSpec font = layout.createFontObject().getFontSpec();
        int fontStyle = font.getStyle();
        FontFamily fontFamily = font.getFamily();
        float fontSize = layout.getFontSize();
        // The ascent is taken as a share of line height and scaled by the font's measured height:
        // an ascent of 800 in a 1000-unit line with a measured height of 20 gives 16.
        float ascentHeight = (float) fontFamily.getAscent2(fontStyle)
                / fontFamily.getLineHeight(fontStyle) * font.measureHeight(referenceMeasure);
        // Escapement counts as a percentage of font size, so 30 at size 10 adds 3 to the offset. Y
        // is then reduced by the whole offset.
        float baselineOffset = ascentHeight + fontSize * layout.getEscapementUnits() / 100.0f;
        boundRect.setY(boundRect.getY() - baselineOffset);
        // raised or lowered text is drawn at a reduced size
        if (layout.getEscapementUnits() != 0) {
            fontSize *= 0.66f;
        }
        DrawingPath path = new DrawingPath();
        path.appendText(textLine, font.getFamily(), fontStyle, fontSize, boundRect.getLocation().toComponent(),
                layoutOptions);
        if (baseMatrix != null) {
            path.transform(TransformHelper.toTransform(baseMatrix));
            // The rectangle is overwritten with the transformed bounds of a copy, so the stored
            // bounds lie in the same space as the transformed path.
            baseMatrix.transformBounds(boundRect.copy()).setBoundsAndReset(boundRect);
        }
        glyphPaths.addItem(path);
        glyphBounds.addItem(boundRect.copy());
        glyphScans.addItem(layout);
    }

    @Override
    public void drawImage(PictureData srcImage, FloatRectangle srcRect, FloatRectangle dstRect, ClipRegion clip) {
        throw new NotImplementedException();
    }

    public final GenericList<DrawingPath> getGlyphPaths() {
        return glyphPaths;
    }

    public final GenericList<FloatRectangle> getGlyphBounds() {
        return glyphBounds;
    }

    @Override
    FloatRectangle createBounds() {
        return new FloatRectangle();
    }

    @Override
    void resetBounds(FloatRectangle bounds) {
    }

    public final GenericList<ScanIterator> getGlyphScans() {
        return glyphScans;
    }
}
