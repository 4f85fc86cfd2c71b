/*
 * Translates AWT drawing attributes into the metafile's own composite, pen and brush settings
 * through one shared instance. Each method checks the exact runtime class of its argument, so any
 * other implementation yields null, including subclasses of AlphaComposite, BasicStroke, Color,
 * TexturePaint or GradientPaint. A null argument throws NullPointerException at getClass.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;

final class AwtToGdiConverter implements AwtConverter {

    /**
     * Only instance; the private constructor keeps callers from creating others.
     */
    static final AwtToGdiConverter INSTANCE = new AwtToGdiConverter();

    private AwtToGdiConverter() {
    }

    @Override
    public CompositeSettings toCompositeSettings(Composite composite) {
        // Any composite of exactly the AlphaComposite class maps to the single ALPHA_COMPOSITE
        // setting, whatever its rule or alpha.
        return composite.getClass().equals(AlphaComposite.class) ? CompositeSettings.ALPHA_COMPOSITE : null;
    }

    @Override
    public HyphenationSettings toPenSettings(Stroke stroke) {
        if (stroke.getClass().equals(BasicStroke.class)) {
            BasicStroke basic = (BasicStroke) stroke;
            // Stays null if the stroke reports a join other than the three AWT constants; the cap
            // below behaves the same way.
            LineJoin join = null;
            switch (basic.getLineJoin()) {
                case BasicStroke.JOIN_MITER:
                    join = LineJoin.MITER;
                    break;
                case BasicStroke.JOIN_ROUND:
                    join = LineJoin.ROUND;
                    break;
                case BasicStroke.JOIN_BEVEL:
                    join = LineJoin.BEVEL;
                    break;
                default:
                    break;
            }
            LineCap cap = null;
            switch (basic.getEndCap()) {
                case BasicStroke.CAP_BUTT:
                    cap = LineCap.BUTT;
                    break;
                case BasicStroke.CAP_ROUND:
                    cap = LineCap.ROUND;
                    break;
                case BasicStroke.CAP_SQUARE:
                    cap = LineCap.SQUARE;
                    break;
                default:
                    break;
            }
            // In every branch the line width is rounded to an int pen width, e.g. 2.6 becomes 3
            // and 0.4 becomes 0.
            float[] dash = basic.getDashArray();
            if ((dash == null) || (dash.length == 0)) {
                return HyphenationSettings.create((int) Math.round(basic.getLineWidth()), cap, join);
            }
            int[] variableDash = null;
            DashStyle style = null;
            // Predefined patterns are tried in the order dash, dot, dash-dot, dash-dot-dot. The
            // first match wins, and its dash lengths are not kept.
            if (ShapeGeometryDefinition.matches(dash, PenColorOp.DASH)) {
                style = DashStyle.DASH;
            }
            else if (ShapeGeometryDefinition.matches(dash, PenColorOp.DOT)) {
                style = DashStyle.DOT;
            }
            else if (ShapeGeometryDefinition.matches(dash, PenColorOp.DASH_DOT)) {
                style = DashStyle.DASH_DOT;
            }
            else if (ShapeGeometryDefinition.matches(dash, PenColorOp.DASH_DOT_DOT)) {
                style = DashStyle.DASH_DOT_DOT;
            }
            else {
                // No predefined pattern matched, so each dash length is rounded into a custom
                // pattern, e.g. {3.4f, 1.6f} becomes {3, 2}.
                variableDash = new int[dash.length];
                basic.getLineWidth();
                for (int i = 0; i < dash.length; i++) {
                    variableDash[i] = Math.round(dash[i]);
                }
                return HyphenationSettings.create((int) Math.round(basic.getLineWidth()), variableDash, cap, join);
            }
            return HyphenationSettings.create((int) Math.round(basic.getLineWidth()), style, cap, join);
        }
        return null;
    }

    @Override
    public Brush2 toBrushSettings(Paint paint) {

        if (paint.getClass().equals(Color.class)) {
            return Brush2.createSolidBrush((Color) paint);
        }
        else if (paint.getClass().equals(TexturePaint.class)) {
            TexturePaint texture = (TexturePaint) paint;
            // The anchor rectangle's getBounds gives the integer rectangle that encloses its
            // double coordinates.
            return Brush2.createImageBrush(texture.getImage(), texture.getAnchorRect().getBounds());
        }
        else if (paint.getClass().equals(GradientPaint.class)) {
            GradientPaint gradient = (GradientPaint) paint;
            // Both gradient end points are rounded to whole coordinates, e.g. (10.5, 4.49) becomes
            // (11, 4).
            return Brush2.createGradientBrush((int) Math.round(gradient.getPoint1().getX()),
                    (int) Math.round(gradient.getPoint1().getY()),
                    gradient.getColor1(),
                    (int) Math.round(gradient.getPoint2().getX()),
                    (int) Math.round(gradient.getPoint2().getY()),
                    gradient.getColor2());
        }
        return null;
    }
}
