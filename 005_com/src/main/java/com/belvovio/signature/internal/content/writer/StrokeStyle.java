/*
 * Stroke description held in public fields, converted to and from a Pen. toPen and fromPen map the
 * fields onto Pen properties with different names, and the width is scaled by dpi/72 in one
 * direction and back in the other, so the two methods must change together. All three constructors
 * set every field to the same defaults except the colour or brush source and the width.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.ColorValue;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.Brush2;

public class StrokeStyle {
    public ColorValue source;
    public Brush2 fillSource;
    private Brush2 fill;
    public float width;
    public int cap;
    public int join;
    public int dashOffset;
    public int flags;
    public boolean visible = true;
    public int dashCount;
    private float[] dashes;
    public float scale;
    public int style;
    public float alpha;
    public float[] points;

    public Brush2 getFill() {
        return fill;
    }

    public void setFill(Brush2 value) {
        fill = value;
    }

    public static Pen toPen(StrokeStyle style) {
        return toPen(style, 72.0F);
    }

    public static Pen toPen(StrokeStyle style, float dpi) {
        Pen res = null;
        // style 0 selects a colour pen built from source; any other value uses the fillSource
        // brush.
        if (style.style == 0) {
            res = new Pen(style.source);
        } else {
            res = new Pen(style.fillSource);
        }

        // The width is stored in 72-dpi units: width 2 at dpi 144 gives a pen scale of 4.
        res.setScale(style.width * dpi / 72.0F);
        // The mapping mirrored in fromPen is cap to style, join to cap, dashOffset to lineCap,
        // alpha to width, dashCount to join, dashes to coords and points to dashes.
        res.setStyle(style.cap);
        res.setCap(style.join);
        res.setLineCap(style.dashOffset);
        res.setWidth(style.alpha);
        res.setJoin(style.dashCount);
        // Coordinates are passed only when dashCount is non-zero.
        if (style.dashCount != 0) {
            res.setCoords(style.getDashes());
        }

        if (style.points != null && style.points.length != 0) {
            res.setDashes(style.points);
        }

        return res;
    }

    public static StrokeStyle fromPen(Pen pen) {
        return fromPen(pen, 72.0F);
    }

    public static StrokeStyle fromPen(Pen pen, float dpi) {
        if (pen == null) {
            return null;
        } else {
            StrokeStyle strokeStyle = null;
            // This reverses toPen's scaling: a pen scale of 4 at dpi 144 gives width 2.
            float scale = pen.getScale() * 72.0F / dpi;

            // Any exception from the pen getters is caught below, so a partly filled style, or
            // null if construction threw, is returned instead of an exception.
            try {
                // Flags 0 builds the style from the pen colour, otherwise from the pen brush; the
                // flags also end up in the style field, which toPen reads to take the same branch
                // back.
                if (pen.getFlags() == 0) {
                    strokeStyle = new StrokeStyle(pen.getColor(), scale);
                } else {
                    strokeStyle = new StrokeStyle(pen.getSource(), scale);
                }

                if (pen.getSource() != null) {
                    strokeStyle.fillSource = pen.getSource();
                }

                if (pen.getFill() != null) {
                    strokeStyle.fill = pen.getFill();
                    strokeStyle.style = pen.getFlags();
                }

                strokeStyle.cap = pen.getStyle();
                strokeStyle.join = pen.getCap();
                strokeStyle.dashOffset = pen.getLineCap();
                strokeStyle.alpha = pen.getWidth();
                // dashCount is assigned after setDashes, so the pen's join value replaces the 5
                // that setDashes writes.
                if (pen.getJoin() != 0) {
                    strokeStyle.setDashes(pen.getCoords());
                }

                strokeStyle.dashCount = pen.getJoin();
                // flags and scale take the pen's count and miter, which toPen does not write back
                // to a pen.
                strokeStyle.flags = pen.getCount();
                strokeStyle.scale = pen.getMiter();
                strokeStyle.style = pen.getFlags();
                if (pen.getDashes() != null && pen.getDashes().length != 0) {
                    strokeStyle.points = pen.getDashes();
                }
            } catch (Exception ignored) {
            }

            return strokeStyle;
        }
    }

    public StrokeStyle(Brush2 fillSource, float width) {
        this.fillSource = fillSource;
        this.width = width;
        this.cap = 0;
        this.join = 0;
        this.dashOffset = 0;
        this.flags = 0;
        this.dashCount = 0;
        this.setDashes((float[])null);
        this.scale = 1.0F;
        this.style = 0;
        this.alpha = 0.0F;
        this.points = null;
    }

    public StrokeStyle(ColorValue source, float width) {
        this.source = source;
        this.width = width;
        this.cap = 0;
        this.join = 0;
        this.dashOffset = 0;
        this.flags = 0;
        this.dashCount = 0;
        this.setDashes((float[])null);
        this.scale = 1.0F;
        this.style = 0;
        this.fillSource = null;
        this.alpha = 0.0F;
        this.points = null;
    }

    public StrokeStyle(ColorValue source) {
        this.source = source;
        this.width = 1.0F;
        this.cap = 0;
        this.join = 0;
        this.dashOffset = 0;
        this.flags = 0;
        this.dashCount = 0;
        this.setDashes((float[])null);
        this.scale = 1.0F;
        this.style = 0;
        this.fillSource = null;
        this.alpha = 0.0F;
        this.points = null;
    }

    public float[] getDashes() {
        return this.dashes;
    }

    public void setDashes(float[] value) {
        // A null array leaves the earlier dashes and dashCount untouched, so the constructors'
        // setDashes(null) calls change nothing.
        if (value != null) {
            this.dashes = value;
            // Storing any array sets dashCount to 5, whatever the array's length.
            this.dashCount = 5;
        }

    }

    public void setLineStyle(int lineCap, int lineJoin, int dashCap) {
        this.cap = lineCap;
        this.join = lineJoin;
        this.dashOffset = dashCap;
    }
}
