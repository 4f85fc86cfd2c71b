/*
 * Draws text that has an explicit position for each character, either as text pieces or as filled
 * glyph outlines. handle reads bit flags from getOffsetY: bit value 2 marks vertical text, bit
 * value 1 picks drawTextPieces over drawGlyphOutlines, and bit value 4 makes both paths anchor at
 * the first point only. If the record carries a frame, the renderer source's matrix is replaced
 * for the drawing and restored in a finally block. The fill is a solid colour or a brush object,
 * chosen by isFlag15.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.graphics.RenderContext;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordTable;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.nio.charset.StandardCharsets;

public class ShowTextGlyphs extends ShowTextBase {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metaFile) throws MetafileException {
        RecordTable specificRecord = (RecordTable) record;
        boolean vertical = (specificRecord.getOffsetY() & 2) != 0;
        FontSpec font = ValueConverter.convertRectangle((FontInfo) renderer.getObject2(specificRecord.getFontIndex() & 0xFF), vertical);
        TransformedPaint fillSource = resolveFillSource(renderer, specificRecord);
        Matrix oldTransform = null;
        try {
            // The current matrix is copied before setTransform so it can be put back later.
            // oldTransform stays null when there is no frame, and the finally block then leaves
            // the matrix alone.
            if (specificRecord.getFrame() != null) {
                oldTransform = renderer.getSource().getMatrixState().copy();
                renderer.getSource().setTransform(ValueConverter.convertMatrix(specificRecord.getFrame()));
            }

            // Every segment is converted into a point, from index 0 through the full array length,
            // with both trailing converter flags false.
            PointF[] points = PointConverter.convertFloatPoints(specificRecord.getSegments(), 0, specificRecord.getSegments().length, false, false);
            String text = specificRecord.getLabel();
            if ((specificRecord.getOffsetY() & 1) != 0) {
                drawTextPieces(renderer, specificRecord, fillSource, font, vertical, text, points);
            } else {
                drawGlyphOutlines(renderer, specificRecord, fillSource, font, text, points);
            }
        } finally {
            // Restoring in finally keeps the frame's transform from carrying over to later
            // records, even when drawing throws.
            if (oldTransform != null) {
                renderer.getSource().restoreMatrixState(oldTransform);
            }
        }
    }

    /**
     * When isFlag15 is true, getOffsetX is an ARGB colour. Otherwise getOffsetX is an unmasked
     * index into the object table, and the object there must be an Effect.
     */
    private TransformedPaint resolveFillSource(EmfRenderer renderer, RecordTable specificRecord) {
        if (specificRecord.isFlag15()) {
            return new SolidBrush2(ArgbColor.fromInt(specificRecord.getOffsetX()));
        }
        return BrushConverter.convertBrush((Effect) renderer.getObject2(specificRecord.getOffsetX()));
    }

    /**
     * Draws characters as text, with each drawing Y taken as the point's Y minus the scaled ascent
     * from getFontScale. With bit value 4 set, the whole string is drawn once at the first point.
     * Otherwise one character is drawn per point for getLength() characters, so both the points
     * and the text need at least that many entries, or the indexing or substring call throws.
     */
    private void drawTextPieces(RenderContext renderer, RecordTable specificRecord, TransformedPaint fillSource, FontSpec font, boolean vertical, String text, PointF[] points) {
        float fontHeight = getFontScale(font);
        if ((specificRecord.getOffsetY() & 4) != 0) {
            PointF point = new PointF(points[0].getX(), points[0].getY());
            point.setY(point.getY() - fontHeight);
            renderer.getSource().drawTextAt(text, font, fillSource, point);
            return;
        }

        GraphicsRenderer source = renderer.getSource();
        // computeShift with scaleY 0 and GDI mode off returns the adjusted size times -0.16666667.
        // For an adjusted size of 12, each character therefore moves by -2.
        float adjustedSize = computeShift(source, font, 0.0f, false);
        for (int i = 0; i < specificRecord.getLength(); i++) {
            // Each character starts at its own point with Y reduced by the scaled ascent. It is
            // then shifted along Y for vertical text, or along X otherwise.
            PointF point = new PointF(points[i].getX(), points[i].getY() - fontHeight);
            if (vertical) {
                point.setY(point.getY() + adjustedSize);
            } else {
                point.setX(point.getX() + adjustedSize);
            }
            source.drawTextAt(text.substring(i, i + 1), font, fillSource, point);
        }
    }

    /**
     * Builds one GlyphVector from the whole string and fills each glyph outline as a path
     * translated by a point. GlyphVector outlines already sit at their default layout positions.
     * With bit value 4 set, every outline is translated by the first point, so the glyphs keep
     * their natural spacing. Otherwise glyph i also gets point i added to its layout offset. No
     * ascent correction is applied here, unlike drawTextPieces.
     */
    private void drawGlyphOutlines(RenderContext renderer, RecordTable specificRecord, TransformedPaint fillSource, FontSpec font, String text, PointF[] points) {
        int[] codes = toCharCodes(text);
        // The int[] overload of Font.createGlyphVector takes its values as glyph codes, so the
        // ISO-8859-1 byte values are used directly as glyph indices in the font.
        GlyphVector glyphVector = FontSpec.toFont(font).createGlyphVector(renderer.getGraphics().getFontRenderContext(), codes);
        GraphicsRenderer source = renderer.getSource();
        if ((specificRecord.getOffsetY() & 4) != 0) {
            PointF point = new PointF(points[0].getX(), points[0].getY());
            for (int i = 0; i < specificRecord.getLength(); i++) {
                Shape glyphOutline = glyphVector.getGlyphOutline(i);
                source.fillPath(fillSource, DrawingPath.fromShape(AffineTransform.getTranslateInstance(point.getX(), point.getY()).createTransformedShape(glyphOutline)));
            }
            return;
        }

        // Glyph i is read for every i below getLength(), so the glyph vector and the points array
        // need at least that many entries.
        for (int i = 0; i < specificRecord.getLength(); i++) {
            PointF point = new PointF(points[i].getX(), points[i].getY());
            Shape glyphOutline = glyphVector.getGlyphOutline(i);
            source.fillPath(fillSource, DrawingPath.fromShape(AffineTransform.getTranslateInstance(point.getX(), point.getY()).createTransformedShape(glyphOutline)));
        }
    }

    /**
     * Maps each character to the unsigned byte at the same index of its ISO-8859-1 encoding, one
     * byte per character on every platform, so a byte of -23 becomes 233. The result holds exactly
     * one code per character.
     */
    private int[] toCharCodes(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        int[] charCodes = new int[text.length()];
        for (int i = 0; i < text.length(); i++) {
            charCodes[i] = bytes[i] & 0xFF;
        }
        return charCodes;
    }

    /**
     * Returns the scaled ascent: the family's ascent for the style times the font size, divided by
     * the units per em. Example: an ascent of 1536, size 16 and 2048 units per em give 12.
     */
    private float getFontScale(FontSpec font) {
        FontFamily fontFamily = font.getFamily();
        int style = font.getStyle();
        return (fontFamily.getAscent2(style) * font.getSize()) / fontFamily.getUnitsPerEm(style);
    }
}
