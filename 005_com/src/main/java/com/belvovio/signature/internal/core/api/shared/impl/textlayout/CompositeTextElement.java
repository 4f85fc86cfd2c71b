/*
 * Groups several text portions into one layout element that is positioned, drawn and outlined as a
 * unit. Callers add portions with their offsets, which grows the shared width. Positioning then
 * combines that width and the first portion's length with the context's margins and format flags.
 * Drawing and shape building place each portion at the element's position plus the portion's own
 * base offset, swapping and negating the axes for vertical layouts.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textlayout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtils;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

public class CompositeTextElement extends LayoutElement {
    /**
     * Kept in insertion order; the first portion supplies the length used for positioning.
     */
    private List<TextPortion> portions = new ArrayList<TextPortion>();
    private float width = 0;
    private final int lineHeight;
    private final int length;
    private String text;

    public CompositeTextElement(TextBlockLayout context, int lineHeight, int length, String text) {
        super(context);
        this.lineHeight = lineHeight;
        this.length = length;
        this.text = text;
    }

    /**
     * Widens the element only when the new portion reaches past the current right edge: portions
     * at offset 0 with width 30 and at offset 25 with width 10 give 35, and a later one at offset
     * 5 with width 10 leaves it at 35.
     */
    public void addPortion(TextPortion portion, float offset) {
        portions.add(portion);
        width = Math.max(width, offset + portion.getWidth());
    }

    @Override
    public float getWidth() {
        return width;
    }

    /**
     * At least one portion must have been added; with none, the list lookup throws
     * IndexOutOfBoundsException.
     */
    public float getFirstLength() {
        return portions.get(0).getLength();
    }

    /**
     * Starts from the context's left margin, with NaN treated as 0, then picks a formula from the
     * vertical, end-aligned and single-line flags and the alignment code; for alignment 1 with
     * margin 100 and width 40 the result is (100 - 40) / 2 = 30.
     */
    public float getXPosition() {
        float xPosition = context.getLeftMargin();
        if (DoubleUtils.isNaN(xPosition)) {
            xPosition = 0;
        }

        // Vertical layouts return here and never reach the alignment switch.
        if (context.getFormat().isVerticalLayout()) {
            if (context.getFormat().isEndAligned()) {
                return xPosition - getFirstLength() - getLeftMargin();
            } else {
                if (context.getFormat().isSingleLine()) {
                    return getFirstLength() + getRightMargin() + getTopMargin();
                } else {
                    return getFirstLength() + getRightMargin() + computeSpacing();
                }
            }
        }

        switch (context.getFormat().getAlignment()) {
            case 1:
                xPosition = (xPosition - getMaxWidth()) / 2.0f;
                break;
            case 2:
                if (context.getFormat().isEndAligned()) {
                    xPosition = computeEnd();
                } else {
                    xPosition = xPosition - getMaxWidth() - computeStart();
                }
                break;
            default:
                if (context.getFormat().isEndAligned()) {
                    xPosition = xPosition - getMaxWidth() - computeStart();
                } else {
                    xPosition = computeStart();
                }
        }
        return xPosition;
    }

    /**
     * Same value as getWidth, so alignment uses the running maximum built by addPortion.
     */
    private float getMaxWidth() {
        return getWidth();
    }

    /**
     * Vertical layouts align the context's right margin, with NaN treated as 0, against the width;
     * other layouts ignore alignment and return the first portion's length plus the context
     * ascent.
     */
    public float getYPosition() {
        if (context.getFormat().isVerticalLayout()) {
            float yPosition = context.getRightMargin();
            if (DoubleUtils.isNaN(yPosition)) {
                yPosition = 0.0f;
            }

            switch (context.getFormat().getAlignment()) {
                case 1:
                    yPosition = (yPosition - getMaxWidth()) / 2.0f;
                    break;
                case 2:
                    yPosition = yPosition - getMaxWidth();
                    break;
                default:
                    yPosition = computeStart();
            }
            return yPosition;
        }

        return getFirstLength() + getLeftMargin();
    }

    @Override
    public void draw(GraphicsRenderer renderer, float x, float y) {
        if (context.getFormat().isVerticalLayout()) {
            drawPortions(renderer, y + getYPosition(), -(x + getXPosition()));
        } else {
            drawPortions(renderer, x + getXPosition(), y + getYPosition());
        }
    }

    /**
     * Every portion shares the same y and is shifted along x by its own base offset.
     */
    private void drawPortions(GraphicsRenderer renderer, float x, float y) {
        for (TextPortion portion : portions) {
            portion.drawAt(renderer, x + portion.getBaseOffset(), y);
        }
    }

    @Override
    public Shape createShape(float x, float y, FontSpec fontSpecs) {
        GeneralPath path = new GeneralPath();
        for (TextPortion portion : portions) {
            AffineTransform shapeTransform = (AffineTransform) context.getTransform().clone();

            if (context.getFormat().isVerticalLayout()) {
                shapeTransform.translate(y + getYPosition() + portion.getBaseOffset(), -(x + getXPosition()));
            } else {
                shapeTransform.translate(x + getXPosition() + portion.getBaseOffset(), y + getYPosition());
            }
            // Unlike getOutline, a shear follows the translation, moving each point along x by
            // -0.17 times its y in the translated space.
            shapeTransform.shear(-0.17, 0);

            Shape shape = portion.toShape(Matrix.wrap(shapeTransform));
            path.append(shape, false);
        }

        return path;
    }

    @Override
    public Shape getOutline(float x, float y) {
        GeneralPath path = new GeneralPath();
        for (TextPortion portion : portions) {
            AffineTransform shapeTransform = (AffineTransform) context.getTransform().clone();

            if (context.getFormat().isVerticalLayout()) {
                shapeTransform.translate(y + getYPosition() + portion.getBaseOffset(), -(x + getXPosition()));
            } else {
                shapeTransform.translate(x + getXPosition() + portion.getBaseOffset(), y + getYPosition());
            }

            Shape shape = portion.toShape(Matrix.wrap(shapeTransform));
            path.append(shape, false);
        }

        return path;
    }
}
