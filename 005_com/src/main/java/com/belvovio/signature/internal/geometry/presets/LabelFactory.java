/*
 * Lazily created single factory that picks the LabelBase subclass for a source by its runtime type
 * and passes the other arguments on unchanged.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

final class LabelFactory
{
    private static LabelFactory instance;
    private static final Object lock = new Object();

    // Gets LabelFactory instance
    public static LabelFactory getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                // Checked again inside the lock so that two callers who both saw null do not each
                // build an instance.
                if (instance == null)
                {
                    instance = new LabelFactory();
                }
            }

        }

        return instance;
    }

    // Creates labels according to source type
    public LabelBase create(ShapeFill source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style, Point2D position)
    {
        LabelBase label;
        ShapeFill tmp0 = null;
        // Tests run in order and the first match wins: GeometryRef gives a numbered label,
        // UnsupportedSource one whose constructor throws, TextSource a text label, and
        // DefaultPathShape an empty label that drops the position; null or any other type throws.
        if (null != ((tmp0 = source) instanceof GeometryRef ? (GeometryRef)tmp0 : null))
        {
            label = new NumberedLabel(((GeometryRef)tmp0), content, size, brush, style, position);
        }
        else if (null != ((tmp0 = source) instanceof UnsupportedSource ? (UnsupportedSource)tmp0 : null))
        {
            label = new UnsupportedLabel(((UnsupportedSource)tmp0), content, size, brush, style, position);
        }
        else if (null != ((tmp0 = source) instanceof TextSource ? (TextSource)tmp0 : null))
        {
            label = new TextLabel(((TextSource)tmp0), content, size, brush, style, position);
        }
        else
        {
            if (null == ((tmp0 = source) instanceof DefaultPathShape ? (DefaultPathShape)tmp0 : null))
            {
                throw new NotImplementedException();
            }

            label = new EmptyLabel(((DefaultPathShape)tmp0), content, size, brush, style, position);
        }

        return label;
    }
}
