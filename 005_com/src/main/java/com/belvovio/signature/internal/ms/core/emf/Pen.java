package com.belvovio.signature.internal.ms.core.emf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

/**
 Class representing the parameters of LOGPEN, EXTLOGPEN or LOGBRUSH.

 */
final class Pen {
    /**
     * Dash patterns for 1-pixel pens. apply rescales them to device pixels for non-geometric pens.
     */
    static final float[] DASH = new float[] {18f, 6f};
    static final float[] DASH_DOT = new float[] {9f, 6f, 3f, 6f};
    static final float[] DASH_DOT_DOT = new float[] {9f, 3f, 3f, 3f, 3f, 3f};
    static final float[] DOT = new float[] {3f, 3f};
    static final Stroke SOLID_STROKE = new BasicStroke(0);            // Use 0 width for 1 pixel wide
    static final Color TRANSPARENT = new Color(0x00, 0x00, 0x00, 0x00);
    /**
     Stroke used to draw the pen.
     */
    Stroke stroke;
    /**
     Paint used to draw the pen. May be null.
     */
    Paint paint;
    /**
     Current brush if any. If null, then <i>paint</i> is used.
     */
    Brush2 brush = null;
    /**
     A normal stroke is always 1px wide.

     A geometric stroke is a wide stroke, whose width is proportional to the current
     Logical-to-Device transform.
     */
    boolean geometric = false;

    /**
     Constructs a stroke corresponding to the specified pen style and width.
     @return Value of stroke.
     */
    static Stroke createStroke(int penStyle, int width) {
        float[] dash = null;
        int cap;
        int join;
        float miter = 10f;

        // Only the low four bits select the style. Styles not listed here leave dash null and give
        // a solid line.
        switch (penStyle & EmfConstants.PS_STYLE_MASK) {
            case EmfConstants.PS_DASH:
                // Each stroke gets its own copy, so the shared static patterns stay unchanged.
                dash = DASH.clone();
                break;
            case EmfConstants.PS_DOT:
                dash = DOT.clone();
                break;
            case EmfConstants.PS_DASHDOT:
                dash = DASH_DOT.clone();
                break;
            case EmfConstants.PS_DASHDOTDOT:
                dash = DASH_DOT_DOT.clone();
                break;
            case EmfConstants.PS_NULL:
                // A null pen draws nothing, whatever its width or flags.
                return new NullStroke();
        }

        // End cap and join flags are honoured only here. For example, style 65536+512+8192+1 gives
        // a dashed line with butt caps and miter joins.
        if ((penStyle & EmfConstants.PS_GEOMETRIC) != 0 || width >= 2) { // Geometric (and "cosmetic" lines wider than 1)
            switch (penStyle & EmfConstants.PS_ENDCAP_MASK) {
                case EmfConstants.PS_ENDCAP_SQUARE:
                    cap = BasicStroke.CAP_SQUARE;
                    break;
                case EmfConstants.PS_ENDCAP_FLAT:
                    cap = BasicStroke.CAP_BUTT;
                    break;
                default:
                    cap = BasicStroke.CAP_ROUND;
            }
            switch (penStyle & EmfConstants.PS_JOIN_MASK) {
                case EmfConstants.PS_JOIN_BEVEL:
                    join = BasicStroke.JOIN_BEVEL;
                    break;
                case EmfConstants.PS_JOIN_MITER:
                    join = BasicStroke.JOIN_MITER;
                    break;
                default:
                    join = BasicStroke.JOIN_ROUND;
            }
            
            // Width 0 is drawn as 1 unit.
            if (width == 0) width = 1;
            return new BasicStroke(width, cap, join, miter, dash, 0);
        }
        else {    // Non-geometric: always 1 pixel wide
            // Cap and join flags are ignored for 1-pixel pens.
            return new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, miter, dash, 0);
        }
    }

    /**
     Constructs a new Pen. If paint is null, the RenderContext's current paint is used.
     */
    public Pen(Stroke stroke, Color paint) {
        if (stroke instanceof NullStroke) {
            this.paint = TRANSPARENT;
        }
        else {
            // Only a BasicStroke wider than 1 is geometric.
            if (stroke instanceof BasicStroke && ((BasicStroke)stroke).getLineWidth() > 1f) geometric = true;
        }

        this.stroke = stroke;
        this.paint = paint;
    }

    /**
     Sets this pen in the specified context's graphics object.
     */
    public void apply(RenderContext context) {
        Graphics2D g = context.getGraphics();

        if (!(stroke instanceof BasicStroke)) {
            g.setStroke(stroke);
        }
        else {
            BasicStroke k = (BasicStroke)stroke;
            float[] dash = k.getDashArray();
            float width = k.getLineWidth();
            if (!geometric) {
                if (dash != null) {
                    // The square root of the determinant is the mean scale of the transform, and
                    // the floor keeps the division below finite for degenerate transforms. For a
                    // scale of 2, width becomes 0.5 and {18, 6} becomes {9, 3}, which is 18 and 6
                    // device pixels.
                    float xScale = (float)Math.sqrt(Math.abs(g.getTransform().getDeterminant()));
                    if (xScale < 0.0001f) xScale = 0.0001f;
                    width = 1f / xScale;
                    for (int i = 0; i < dash.length; i++) {
                        dash[i] *= width;
                    }
                }
                // Without a dash, the stroke's own width is scaled by the state transform only.
                if (dash == null && context.state.transform != null) {
                    width *= (float)Math.sqrt(Math.abs(context.state.transform.getDeterminant()));
                }
            }
            // The miter limit comes from the current state, not from the stored stroke.
            g.setStroke(new BasicStroke(width, k.getEndCap(), k.getLineJoin(), context.state.miterLimit, dash, k
                    .getDashPhase()));
        }

        // A brush takes precedence over paint. With neither set, the graphics paint stays
        // unchanged.
        if (brush != null) {
            brush.apply(context);
        }
        else {
            if (paint != null) {
                if (paint instanceof Color) {
                    g.setPaint(context.mapColor((Color)paint));
                }
                else {
                    g.setPaint(paint);
                }
            }
        }
    }

    /**
     Is this pen a "geometric" (wide) pen?
     */
    public boolean isGeometric() {
        return geometric;
    }
}
