/*
 * Holds a shape's formatting. It lazily creates the line format and the Annotation2 returned by
 * getLine. When no value of its own is set, fill style, line style and outline fall back to a
 * LazyFillResolver built from the shape's effects and its owner container's definition. copyShape
 * copies the set format members so the copy shares none of them, and clears the resolver.
 */
package com.belvovio.signature.internal.fields;

abstract class ShapeStyle extends ShapeProperties3 implements ShapeFormatHolder, ChartElementHolder
{
    private Annotation2 shadowFormat;
    private LazyFillResolver fallbackStyle;
    private com.belvovio.signature.internal.pdf.Options fillInfo;
    /**
     * Starts fully opaque at 255; setAlpha stores any int without a range check.
     */
    private int alpha = 255;

    boolean isFixed()
    {
        return false;
    }

    @Override
    AbstractShape copyShape(boolean copyChildren, CloneOptions options) {
        ShapeStyle copy = (ShapeStyle) super.copyShape(copyChildren, options);
        if (geometry != null) {
            copy.geometry = geometry.copy();
        }
        if (lineFormat != null) {
            copy.lineFormat = lineFormat.deepCopy();
        }
        if (shadowFormat != null) {
            copy.shadowFormat = shadowFormat.copy();
        }
        if (effects != null) {
            copy.effects = effects.copy();
        }
        if (fillStyle != null) {
            copy.fillStyle = fillStyle.copy();
        }
        if (lineStyle != null) {
            copy.lineStyle = lineStyle.copy();
        }
        // The resolver captured this shape's effects and container; clearing it makes the copy
        // build its own from its own state on first need.
        copy.fallbackStyle = null;
        if (fillInfo != null) {
            copy.fillInfo = BaseElement.copyExtensions(fillInfo);
        }
        return copy;
    }

    private ShapeGeometry2 lineFormat;

    @Override
    public final ShapeGeometry2 getLineFormat() {
        // Created on first read, so this getter never returns null, even after
        // setLineFormat(null).
        if (lineFormat == null) {
            lineFormat = new ShapeGeometry2();
        }
        return lineFormat;
    }

    @Override
    public final void setLineFormat(ShapeGeometry2 value) {
        lineFormat = value;
    }

    @Override
    public final Annotation2 getLine() {
        if (shadowFormat == null) {
            shadowFormat = new Annotation2();
        }
        return shadowFormat;
    }


    @Override
    public final void setLine(Annotation2 value) {
        shadowFormat = value;
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setAlpha(int value) {
        alpha = value;
    }

    private SeriesFormat fillStyle;

    @Override
    public final SeriesFormat getFillStyle() {
        // Its own value wins; otherwise the resolver's fill color is returned without being
        // stored, so a later setFillStyle still takes priority.
        if (fillStyle != null)
            return fillStyle;
        else {
            return getFallbackStyle().getFillColor();
        }
    }

    @Override
    public final void setFillStyle(SeriesFormat value) {
        fillStyle = value;
    }

    private ShapeLineFormat2 lineStyle;

    @Override
    public final ShapeLineFormat2 getLineStyle() {
        if (lineStyle != null)
            return lineStyle;
        else {
            return getFallbackStyle().getFillPattern();
        }
    }

    @Override
    public final void setLineStyle(ShapeLineFormat2 value) {
        lineStyle = value;
    }

    @Override
    public final EffectCollection getOutline() {
        // Unlike fill and line style, the resolver's gradient is stored in outline on first read,
        // and later reads return that stored value.
        if (outline == null && getFallbackStyle().getFillGradient() != null) {
            outline = getFallbackStyle().getFillGradient();
        }

        return outline;
    }

    @Override
    public final void setOutline(EffectCollection value) {
        outline = value;
    }

    private ShapeStyles effects;

    @Override
    public final ShapeStyles getShadow() {
        return effects;
    }

    public final void setEffects(ShapeStyles value) {
        effects = value;
    }

    @Override
    public final com.belvovio.signature.internal.pdf.Options getFillInfo() {
        return fillInfo;
    }

    @Override
    public final void setFillInfo(com.belvovio.signature.internal.pdf.Options value) {
        fillInfo = value;
    }

    private LazyFillResolver getFallbackStyle() {
        if (fallbackStyle == null) {
            // Built on first need through getContainer().getOwnerContainer(), so the shape must
            // already sit in a container. The resolver receives the effects reference held at that
            // moment, so a later setEffects does not reach an existing resolver.
            fallbackStyle = new LazyFillResolver(effects, getContainer().getOwnerContainer().getDefinition());
        }
        return fallbackStyle;
    }
}
