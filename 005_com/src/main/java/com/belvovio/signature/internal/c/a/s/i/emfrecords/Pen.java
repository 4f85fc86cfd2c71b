/*
 * Turns metafile pen parameters into a Java2D Stroke plus either a Color or a PaintSource, and
 * installs them on a renderer's Graphics2D through apply. The low four style bits pick the dash
 * pattern, bits 0x0f00 the end cap, bits 0xf000 the join and bit 0x10000 geometric mode. Style 5
 * yields an EmptyStroke. fixedWidth, set for geometric or wide pens, tells apply whether to keep
 * the stored width or rescale it against the current transforms. createStroke is a static variant
 * that builds only the stroke.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.BrushStyle;
import com.belvovio.signature.internal.shaded.vendor.library.ms.System.DeepCloneable;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.security.InvalidParameterException;

public final class Pen implements DeepCloneable 
{
    /**
     * Dash lengths are in units of one pen width; the geometric branch of the constructor
     * multiplies them by the width.
     */
    public static final float[] DASH_PATTERN = new float[] { 18, 6 };
    public static final float[] DASH_DOT_PATTERN = new float[] { 9, 6, 3, 6 };
    public static final float[] DASH_DOT_DOT_PATTERN = new float[] { 9, 3, 3, 3, 3, 3 };
    public static final float[] DOT_PATTERN = new float[] { 3, 3 };

    static final Stroke DEFAULT_STROKE = new BasicStroke(0);
    /**
     * Fully transparent black, used as the paint for pens that draw nothing.
     */
    static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * Either paint or pattern supplies the color, and apply prefers pattern when both are set.
     */
    Stroke stroke;
    Paint paint;
    PaintSource pattern = null;
    boolean fixedWidth = false;

    /**
     * Unlike the constructor, this does not scale dash lengths by the width, and a cosmetic pen of
     * width 0 keeps width 0.
     */
    public static Stroke createStroke(int penStyle, int penWidth)
    {
        float[] dashPattern = null;
        float miterLimit = 10;
        // the type of the join where two line segments meet
        int join = BasicStroke.JOIN_ROUND;
        // the low four bits select the dash style
        int lineStyle = penStyle & 0xf;
        switch (lineStyle)
        {
            case 1:
                dashPattern = DASH_PATTERN.clone();
                break;
            case 2:
                dashPattern = DOT_PATTERN.clone();
                break;
            case 3:
                dashPattern = DASH_DOT_PATTERN.clone();
                break;
            case 4:
                dashPattern = DASH_DOT_DOT_PATTERN.clone();
                break;
            case 5:
                return new EmptyStroke();
        }

        // Cosmetic pens narrower than 2 get butt caps and bevel joins whatever their cap and join
        // bits say.
        boolean isGeometric = 0 != (penStyle & 0x10000);
        int cap = BasicStroke.CAP_ROUND;
        if (!isGeometric && penWidth < 2)
        {
            cap = BasicStroke.CAP_BUTT;
            join = BasicStroke.JOIN_BEVEL;
        }
        else
        {
            // end cap bits
            switch (penStyle & 0xf00)
            {
                case 0x100:
                    cap = BasicStroke.CAP_SQUARE;
                    break;
                case 0x200:
                    cap = BasicStroke.CAP_BUTT;
                    break;
                default:
                    cap = BasicStroke.CAP_ROUND;
                    break;
            }

            // line join bits
            switch (penStyle & 0xf000)
            {
                case 0x1000:
                    join = BasicStroke.JOIN_BEVEL;
                    break;
                case 0x2000:
                    join = BasicStroke.JOIN_MITER;
                    break;
                default:
                    join = BasicStroke.JOIN_ROUND;
                    break;
            }

            if (penWidth == 0)
            {
                penWidth = 1;
            }
        }

        return new BasicStroke(penWidth, cap, join, miterLimit, dashPattern, 0);
    }

    /**
     * A BasicStroke wider than 1 marks the pen fixed-width, so apply keeps its width as stored.
     */
    public Pen(Stroke stroke, Color paint)
    {
        if (stroke instanceof EmptyStroke)
        {
            this.paint = TRANSPARENT;
        }
        else if (stroke instanceof BasicStroke)
        {
            if (((BasicStroke) stroke).getLineWidth() > 1.0f)
            {
                this.fixedWidth = true;
            }
        }

        this.stroke = stroke;
        this.paint = paint;
    }


    /**
     * Builds the stroke and paint together; userStyleArray is needed only for style 7 and pattern
     * only for brush types 5 to 9, and each throws InvalidParameterException when missing.
     */
    public Pen(int penStyle, int penWidth, BrushStyle brush, int[] userStyleArray, NodeContainer pattern)
        throws MetafileException
    {
        if ((penStyle & 0xf) == 5)
        {
            this.stroke = new EmptyStroke();
            this.paint = TRANSPARENT;
            return;
        }

        float[] dashPattern = null;
        float miterLimit = 10;
        // the type of the join where two line segments meet
        int join = BasicStroke.JOIN_ROUND;

        // the low four bits select the dash style
        int lineStyle = penStyle & 0xf;
        switch (lineStyle)
        {
            case 1:
                // Cloned so the width scaling below never alters the shared constants.
                dashPattern = DASH_PATTERN.clone();
                break;
            case 2:
                dashPattern = DOT_PATTERN.clone();
                break;
            case 3:
                dashPattern = DASH_DOT_PATTERN.clone();
                break;
            case 4:
                dashPattern = DASH_DOT_DOT_PATTERN.clone();
                break;
            case 7:
                {
                    if (userStyleArray == null)
                    {
                        throw new InvalidParameterException("PS_USERSTYLE pen require not null styleEntries array.");
                    }

                    dashPattern = new float[userStyleArray.length];
                    // User entries are divided by the width here and multiplied back in the
                    // geometric branch, so {10,5} at width 5 becomes {2,1} and then {10,5} again;
                    // a cosmetic pen always has a divider of 1, so its entries pass through
                    // unchanged.
                    float userStyleDivider = penWidth > 0 ? (float) penWidth : 1f;
                    for (int i = 0; i < userStyleArray.length; i++)
                    {
                        dashPattern[i] = (float) userStyleArray[i] / userStyleDivider;
                    }
                }

                break;
        }

        boolean isGeometric = 0 != (penStyle & 0x10000);
        int cap = BasicStroke.CAP_ROUND;
        // A geometric pen, or one at least 2 wide, keeps its width fixed and takes its paint from
        // the brush.
        if (isGeometric || penWidth >= 2)
        {
            fixedWidth = true;

            switch (brush.getType())
            {
                case 0:
                    // plain color brush
                    this.paint = brush.getColor();
                   break;

                case 1:
                    // no brush
                    this.stroke = DEFAULT_STROKE;
                    this.paint = TRANSPARENT;
                    break;

                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    // brushes painted from the supplied pattern image
                    if (pattern == null)
                    {
                        throw new InvalidParameterException("Pattern == null on creating pattern based pen.");
                    }
                    // The pattern image is wrapped so it can be tiled on apply.
                    this.pattern = new TexturePaint2(pattern.getImage());
                    break;
                default:
                    this.pattern = brush.createBrush();
                    break;
            }

            // Scales the patterns to the pen width, e.g. DASH_PATTERN at width 3 becomes {54, 18}.
            if (dashPattern != null && penWidth > 0)
            {
                for (int i = 0; i < dashPattern.length; i++)
                {
                    dashPattern[i] *= penWidth;
                }
            }

            // end cap bits
            switch (penStyle & 0xf00)
            {
                case 0x100:
                    cap = BasicStroke.CAP_SQUARE;
                    break;
                case 0x200:
                    cap = BasicStroke.CAP_BUTT;
                    break;
                default:
                    cap = BasicStroke.CAP_ROUND;
                    break;
            }

            // line join bits
            switch (penStyle & 0xf000)
            {
                case 0x1000:
                    // With a butt cap, the bevel join bits give a miter join with limit 1 instead.
                    if (cap == BasicStroke.CAP_BUTT)
                    {
                        join = BasicStroke.JOIN_MITER;
                        miterLimit = 1;
                        break;
                    }
                    join = BasicStroke.JOIN_BEVEL;
                    break;
                case 0x2000:
                    join = BasicStroke.JOIN_MITER;
                    break;
                default:
                    join = BasicStroke.JOIN_ROUND;
                    break;
            }
        }
        else
        {
            // A cosmetic thin pen is drawn 1 wide with butt caps and bevel joins in the brush's
            // plain color, and fixedWidth stays false so apply rescales it.
            this.paint = brush.getColor();
            penWidth = 1;
            cap = BasicStroke.CAP_BUTT;
            join = BasicStroke.JOIN_BEVEL;
        }

        // A geometric pen of width 0 is drawn 1 wide.
        if (penWidth == 0)
        {
            penWidth = 1;
        }

        stroke = new BasicStroke(penWidth, cap, join, miterLimit, dashPattern, 0);
    }

    /**
     * The stroke is set first, then the paint; a pattern wins over paint, and Color paints pass
     * through renderer.mapColor.
     */
    public void apply(GraphicsRenderer renderer)
    {
        Graphics2D g = renderer.getGraphics();
        if (!(stroke instanceof BasicStroke))
        {
            g.setStroke(stroke);
        }
        else
        {
            BasicStroke basic = (BasicStroke) stroke;
            float[] dashes = basic.getDashArray();
            float lineWidth = basic.getLineWidth();
            // Non-fixed pens with dashes get a width and dashes equal to the reciprocal of the
            // device scale, about one device unit; the width is then multiplied by the world
            // transform scale. Example: a device determinant of 4 gives scale 0.5, so dashes
            // {18,6} become {9,3} and the width 0.5; a world determinant of 9 then makes the width
            // 1.5.
            if (!fixedWidth)
            {
                if (dashes != null)
                {
                    AffineTransform transform = g.getTransform();
                    float scaleSize = (float) Math.sqrt(Math.abs(transform.getDeterminant()));
                    // The clamp avoids dividing by zero under a degenerate transform.
                    if (scaleSize < 0.0001f)
                    {
                        scaleSize = 0.0001f;
                    }
                    scaleSize = 1.0f / scaleSize;
                    for (int i = 0; i < dashes.length; i++)
                    {
                        dashes[i] *= scaleSize;
                    }
                    lineWidth = scaleSize;
                }

                if (renderer.getState().worldTransform != null)
                {
                    lineWidth *= (float) Math.sqrt(Math.abs(renderer.getState().worldTransform.getDeterminant()));
                }
            }

            // The miter limit comes from the renderer state, not from the stored stroke.
            g.setStroke(new BasicStroke(lineWidth, basic.getEndCap(), basic.getLineJoin(), renderer.getState().miterLimit, dashes, basic.getDashPhase()));
        }

        if (pattern != null)
        {
            pattern.apply(renderer);
        }
        else if (paint != null)
        {
            if (paint instanceof Color)
            {
                g.setPaint(renderer.mapColor((Color) paint));
            }
            else
            {
                g.setPaint(paint);
            }
        }
    }

    public boolean isFixedWidth()
    {
        return fixedWidth;
    }

    public Paint getPaint()
    {
        return paint;
    }

    @Override
    public Object deepClone()
    {
        // The stroke object is shared with the clone, a Color paint is rebuilt channel by channel,
        // and pattern is deep cloned.
        Pen clone = new Pen(stroke, (Color) paint);
        if (paint instanceof Color)
        {
            clone.paint = new Color(((Color) paint).getRed(), ((Color) paint).getGreen(), ((Color) paint).getBlue(), ((Color) paint).getAlpha());
        }
        clone.pattern = pattern != null ? (PaintSource) pattern.deepClone() : null;
        clone.fixedWidth = this.fixedWidth;
        return clone;
    }
}
