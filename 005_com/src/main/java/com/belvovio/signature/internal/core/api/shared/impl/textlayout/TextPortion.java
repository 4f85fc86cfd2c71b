/*
 * Places one glyph run at a base offset within a text block, positioned from the context's margins
 * and format flags. The width seen by containers comes from the TextMeasure over the start and end
 * indices, while the alignment formulas use the glyph run's own advance; each value is computed
 * once and cached. Drawing and outlines delegate to the glyph run, and CompositeTextElement calls
 * drawAt and toShape directly with coordinates it resolved itself.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textlayout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.textlayout.GlyphRun;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.core.api.shared.impl.textmeasure.TextMeasure;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtils;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class TextPortion extends LayoutElement {
    private final GlyphRun renderer;
    private final TextMeasure measure;
    private final float baseOffset;
    private final float length;
    private final int startIndex;
    private final int endIndex;
    private final String text;

    /**
     * -1 marks a value not yet measured; any result of 0 or more is reused on later calls.
     */
    private float cachedAdvance = -1;
    private float cachedWidth = -1;

    public TextPortion(TextBlockLayout context, GlyphRun renderer, TextMeasure measure, float offset, float length,
                       int startIndex, int endIndex, String text) {
        super(context);
        this.renderer = renderer;
        this.measure = measure;
        this.baseOffset = offset;
        this.length = length;

        // Preformatted text keeps its text and both indices as given.
        if (context.getFormat().isPreformatted()) {
            this.text = text;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        } else {
            this.text = TabWidthCalculator.normalizeTabs(text);
            // Example: a 10-character text that normalizes to 8 characters turns end index 10 into
            // 8.
            this.startIndex = startIndex;
            // the normalized text may be shorter, so the end index moves back by the difference
            this.endIndex = endIndex - (text.length() - this.text.length());
        }
    }

    protected float getBaseOffset() {
        return baseOffset;
    }

    @Override
    public float getWidth() {
        // This cached measure-based width is what addPortion and the context padding helpers see.
        if (cachedAdvance < 0) {
            cachedAdvance = measure.getAdvance(startIndex, endIndex);
        }
        return cachedAdvance;
    }

    /**
     * Taken from the glyph run rather than the TextMeasure; only the alignment formulas use it.
     */
    private float measureWidth() {
        if (cachedWidth < 0) {
            cachedWidth = renderer.advance();
        }
        return cachedWidth;
    }

    public float getLength() {
        return length;
    }

    /**
     * Same flag and alignment rules as CompositeTextElement, but with this portion's length and
     * glyph run advance; the base offset is added only after the switch, so the vertical branches
     * return without it.
     */
    public float getXPosition() {
        float xPosition = context.getLeftMargin();
        if (DoubleUtils.isNaN(xPosition)) {
            xPosition = 0.0f;
        }

        if (context.getFormat().isVerticalLayout()) {
            if (context.getFormat().isEndAligned()) {
                return xPosition - getLength() - getLeftMargin();
            }
            if (context.getFormat().isSingleLine()) {
                return getLength() + getRightMargin();
            }
            return getLength() + getRightMargin() + computeSpacing();
        }

        switch (context.getFormat().getAlignment()) {
            case 1:
                xPosition = (xPosition - measureWidth()) / 2.0f;
                break;
            case 2:
                if (context.getFormat().isEndAligned()) {
                    xPosition = computeEnd();
                } else {
                    xPosition = xPosition - measureWidth() - computeStart();
                }
                break;
            default:
                if (context.getFormat().isEndAligned()) {
                    xPosition = xPosition - measureWidth() - computeStart();
                } else {
                    xPosition = computeStart();
                }
        }

        // Example: alignment 1 with margin 100, run advance 40 and base offset 5 gives (100 - 40)
        // / 2 + 5 = 35.
        return xPosition + baseOffset;
    }

    /**
     * Vertical layouts align the context's right margin and add the base offset, and alignment 2
     * also subtracts computeEnd; other layouts return length plus ascent with no offset.
     */
    public float getYPosition() {
        if (context.getFormat().isVerticalLayout()) {
            float yPosition = context.getRightMargin();
            if (DoubleUtils.isNaN(yPosition)) {
                yPosition = 0.0f;
            }

            switch (context.getFormat().getAlignment()) {
                case 1:
                    yPosition = (yPosition - measureWidth()) / 2.0f;
                    break;
                case 2:
                    yPosition = yPosition - measureWidth() - computeEnd();
                    break;
                default:
                    yPosition = computeStart();
            }
            return yPosition + baseOffset;
        }

        return getLength() + getLeftMargin();
    }

    @Override
    public void draw(GraphicsRenderer renderer, float offsetX, float offsetY) {
        if (context.getFormat().isVerticalLayout()) {
            drawAt(renderer, offsetY + getYPosition(), -(offsetX + getXPosition()));
        } else {
            drawAt(renderer, offsetX + getXPosition(), offsetY + getYPosition());
        }
    }

    @Override
    public Shape createShape(float offsetX, float offsetY, FontSpec fontSpecs) {
        AffineTransform shapeTransform = (AffineTransform) context.getTransform().clone();

        if (context.getFormat().isVerticalLayout()) {
            shapeTransform.translate(offsetY + getYPosition(), -(offsetX + getXPosition()));
        } else {
            shapeTransform.translate(offsetX + getXPosition(), offsetY + getYPosition());
        }

        shapeTransform.shear(-0.17, 0);
        return toShape(Matrix.wrap(shapeTransform));
    }

    @Override
    public Shape getOutline(float offsetX, float offsetY) {
        AffineTransform outlineTransform = (AffineTransform) context.getTransform().clone();

        if (context.getFormat().isVerticalLayout()) {
            outlineTransform.translate(offsetY + getYPosition(), -(offsetX + getXPosition()));
        } else {
            outlineTransform.translate(offsetX + getXPosition(), offsetY + getYPosition());
        }

        return toShape(Matrix.wrap(outlineTransform));
    }

    /**
     * Lets CompositeTextElement draw at coordinates it already resolved, bypassing this portion's
     * own positioning.
     */
    void drawAt(GraphicsRenderer graphics, float x, float y) {
        renderer.draw2(graphics, x, y);
    }

    Shape toShape(Matrix transform) {
        return renderer.outline(transform);
    }
}
