/*
 * Base for labels: it keeps the source, content effect, size, brush and base style given at
 * construction. From these, createStyle derives the style that a subclass uses to lay out its
 * text. Each of the three helpers picks a case by the runtime type of its input and throws
 * NotImplementedException for any other type, null included.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

abstract class LabelBase extends ElementContainer
{
    // Holds source
    private final ShapeFill source;
    // Holds style
    private final TextFormat style;
    // Holds content
    private final ShapeEffect content;
    // Holds size
    private final LengthValue size;
    // Holds brush
    private final FillKind brush;

    // Creates a new instance of the LabelBase class
    protected LabelBase(ShapeFill source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style)
    {
        this.source = source;
        this.content = content;
        this.size = size;
        this.brush = brush;
        this.style = style;
    }

    // The source for the label
    public ShapeFill getSource()
    {
        return source;
    }

    // Creates the style
    protected TextFormat createStyle()
    {
        // Works on a copy, so the stored base style is not changed; the same brush goes to all
        // four color slots, and each TextFormat setter stores its own copy of it.
        TextFormat ret = style.copyStyle();
        ret.setForeground(createFill());
        ret.setLineWidth(computeSize());
        TaggedBinaryData brush = createBrush();
        ret.setUnderlineColor(brush);
        ret.setStrokeColor(brush);
        ret.setFillColor(brush);
        ret.setShadowColor(brush);
        return ret;
    }

    private ShapeTemplate createFill()
    {
        ShapeTemplate ret = null;
        ShapeEffect tmp0 = null;
        // NoEffect keeps a copy of the base foreground; DataSourceFill builds a solid fill from
        // its Color2.
        if (null != ((tmp0 = content) instanceof NoEffect ? (NoEffect)tmp0 : null))
        {
            ret = style.getForeground().copyShape();
        }
        else
        {
            if (null == ((tmp0 = content) instanceof DataSourceFill ? (DataSourceFill)tmp0 : null))
            {
                throw new NotImplementedException();
            }

            ret = new SolidFillFormat(((DataSourceFill)tmp0).getFont());
        }

        return ret;
    }

    private double computeSize()
    {
        double ret = 0;
        LengthValue tmp0 = null;
        if (null != ((tmp0 = size) instanceof SimpleGeometry ? (SimpleGeometry)tmp0 : null))
        {
            ret = style.getLineWidth();
        }
        else if (null != ((tmp0 = size) instanceof RelativeSize ? (RelativeSize)tmp0 : null))
        {
            // RelativeSize is in thousandths of a percent: 50000 on a line width of 12 gives 6,
            // and its allowed range of 25000 to 400000 means a quarter to four times the base
            // width.
            ret = style.getLineWidth() * ((RelativeSize)tmp0).getValue() / 100000.0;
        }
        else
        {
            if (null == ((tmp0 = size) instanceof FixedSize ? (FixedSize)tmp0 : null))
            {
                throw new NotImplementedException();
            }

            // FixedSize replaces the base width with its own positive value.
            ret = ((FixedSize)tmp0).getValue();
        }

        return ret;
    }

    private TaggedBinaryData createBrush()
    {
        TaggedBinaryData ret = null;
        FillKind tmp0 = null;
        if (null != ((tmp0 = brush) instanceof NoFill ? (NoFill)tmp0 : null))
        {
            // NoFill falls back to the base style's fill color, which may be null.
            ret = style.getFillColor();
        }
        else
        {
            if (null == ((tmp0 = brush) instanceof ColorFill ? (ColorFill)tmp0 : null))
            {
                throw new NotImplementedException();
            }

            ret = ((ColorFill)tmp0).getColor();
        }

        return ret;
    }
}
