/*
 * Holds line-drawing settings: integer cap, join, align and compound codes, a width, a thickness,
 * a stroke property and two end objects. The constructor sets defaults, and the setters check
 * width, thickness and stroke before storing them. copyStyle copies the primitive fields and calls
 * copy() on each object field, and cloneT returns that same result through Copyable.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.engine.drawing.geometry.util.NameTable;

public final class PatternStyle implements Copyable
{
    private int cap;

    private int join;

    private int align;

    private double width;

    private double thickness;

    private int compound;

    private StrokeProperty stroke;

    private InsertHyperlink headEnd;

    private InsertHyperlink tailEnd;

    private static final NameTable compoundNames = new NameTable("ctr", "in", "flat", "rnd",
            "sq", "dbl", "sng", "thickThin",
            "thinThick", "tri");


    public static double defaultWidth()
    {
        return 800000.0;
    }

    public static int defaultThickness()
    {
        return 25400;
    }

    public PatternStyle()
    {
        // Defaults are cap and align -1, join 1 and compound 0, with stroke starting as a
        // DashProperty built with 0.
        cap = -1;
        join = 1;
        align = -1;
        width = defaultWidth();
        thickness = defaultThickness();
        compound = 0;
        stroke = new DashProperty(0);
        headEnd = new InsertHyperlink();
        tailEnd = new InsertHyperlink();
    }

    public void setCap(int value)
    {
        cap = value;
    }

    public void setJoin(int value)
    {
        join = value;
    }

    public void setAlign(int value)
    {
        align = value;
    }

    public void setWidth(double value)
    {
        // A negative width throws; zero is accepted.
        if (value < 0)
        {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("value");
        }
        width = value;
    }

    public void setThickness(double value)
    {
        // A negative value throws before the floor applies, and anything from 0 up to 9525 is
        // raised to 9525. For example, 5000 is stored as 9525 and 20000 stays 20000.
        if (value < 0)
        {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("value");
        }
        thickness = value;
        // enforce the minimum thickness
        if (thickness < 9525)
        {
            thickness = 9525;
        }
    }

    public void setCompound(int value)
    {
        compound = value;
    }

    public void setStroke(StrokeProperty value)
    {
        // Passing the instance already held skips the null check and stores nothing. Any other
        // value must be non-null and is stored as the result of value.copy() rather than as value
        // itself.
        if (stroke != value)
        {
            if (null == value)
            {
                throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("value");
            }
            stroke = value.copy();
        }
    }

    /**
     * This returns the held object itself, so changes made through it alter this style, and the
     * same holds for getTailEnd.
     */
    public InsertHyperlink getHeadEnd()
    {
        return headEnd;
    }

    public InsertHyperlink getTailEnd()
    {
        return tailEnd;
    }

    public PatternStyle copyStyle()
    {
        // This starts from a default-constructed style and then overwrites every field, so no
        // default survives. The three object fields are set from copy() calls on this style's
        // objects.
        PatternStyle z = new PatternStyle();
        z.cap = this.cap;
        z.join = this.join;
        z.align = this.align;
        z.width = this.width;
        z.thickness = this.thickness;
        z.compound = this.compound;
        z.stroke = this.stroke.copy();
        z.headEnd = this.headEnd.copy();
        z.tailEnd = this.tailEnd.copy();
        return z;
    }

    @Override
    public Object cloneT()
    {
        // Gives the same result as copyStyle, typed as Object.
        return copyStyle();
    }
}
