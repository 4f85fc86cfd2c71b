/*
 * Builds an immutable triple of strings from one of five drawing element types. Each constructor
 * rejects a null element with ArgumentNullException2 and then reads the same three style names:
 * the presentation style name becomes the namespace, the style name the prefix and the text style
 * name the local name. The getters only return these stored values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.CustomShapeElement;
import com.belvovio.signature.internal.odf.text.DrawFrameElement;
import com.belvovio.signature.internal.odf.text.EllipseElement;
import com.belvovio.signature.internal.odf.text.RectElement;
import com.belvovio.signature.internal.odf.text.ShapeElement;

class QualifiedName
{
    /**
     * All three fields are final and are set once by whichever constructor runs; nothing in the
     * class changes them afterwards.
     */
    private final String namespace;
    private final String prefix;
    private final String localName;

    public QualifiedName(DrawFrameElement value)
    {
        // The null check runs before any getter call, so a null element fails with the argument
        // name "value" and not with a NullPointerException.
        if (value == null)
            throw new ArgumentNullException2("value");
        namespace = value.getPresentationStyleName();
        prefix = value.getStyleName();
        localName = value.getTextStyleName();
    }

    public QualifiedName(RectElement value)
    {
        if (value == null)
            throw new ArgumentNullException2("value");
        namespace = value.getPresentationStyleName();
        prefix = value.getStyleName();
        localName = value.getTextStyleName();
    }

    public QualifiedName(EllipseElement value)
    {
        if (value == null)
            throw new ArgumentNullException2("value");
        namespace = value.getPresentationStyleName();
        prefix = value.getStyleName();
        localName = value.getTextStyleName();
    }

    public QualifiedName(ShapeElement value)
    {
        if (value == null)
            throw new ArgumentNullException2("value");
        namespace = value.getPresentationStyleName();
        prefix = value.getStyleName();
        localName = value.getTextStyleName();
    }

    public QualifiedName(CustomShapeElement value)
    {
        if (value == null)
            throw new ArgumentNullException2("value");
        namespace = value.getPresentationStyleName();
        prefix = value.getStyleName();
        localName = value.getTextStyleName();
    }

    public final String getNamespace()
    {
        return namespace;
    }

    public final String getPrefix()
    {
        return prefix;
    }

    public final String getLocalName()
    {
        return localName;
    }
}
