/*
 * Glyph run over characters startIndex to endIndex, backed by a java.awt TextMeasurer. Drawing and
 * outlines use a TextLayout that is built on first use and then cached. advance uses the layout's
 * visible advance, or the font measure when no measurer was given. draw2 and outline require a
 * non-null measurer.
 */
package com.belvovio.signature.internal.textlayout;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;

public class MeasuredTextRun implements GlyphRun {

    private final com.belvovio.signature.internal.core.api.shared.impl.textmeasure.TextMeasure font;
    private final TextMeasurer measurer;
    private TextLayout layout;
    private final int startIndex;
    private final int endIndex;

    public MeasuredTextRun(com.belvovio.signature.internal.core.api.shared.impl.textmeasure.TextMeasure font, TextMeasurer measurer, int startIndex, int endIndex) {
        this.font = font;
        this.measurer = measurer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void draw2(GraphicsRenderer graphics, float x, float y) {
        ensureLayout().draw(graphics.getGraphics2(), x, y);
    }

    @Override
    public Shape outline(Matrix transform) {
        return ensureLayout().getOutline(transform.toAffineTransform());
    }

    @Override
    public float advance() {
        if (this.measurer != null) {
            // getVisibleAdvance excludes trailing whitespace, so a run ending in spaces reports
            // less than its full width.
            return ensureLayout().getVisibleAdvance();
        }
        return font.getAdvance(startIndex, endIndex);
    }

    /**
     * Stores the layout in the non-final field, so later draw, outline and advance calls reuse the
     * same TextLayout.
     */
    private TextLayout ensureLayout() {
        if (layout == null) {
            layout = measurer.getLayout(startIndex, endIndex);
        }
        return layout;
    }
}
