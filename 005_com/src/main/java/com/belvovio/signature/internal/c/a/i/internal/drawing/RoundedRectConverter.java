/*
 * Sets a RoundedRectangleShape's corner radius from draw:corner-radius, after the styled import
 * has set its style and matrix.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.RoundedRectangleShape;

/**
 * Поддержка изменения фигуры закругленный прямоугольник.
 */
public class RoundedRectConverter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        RoundedRectangleShape shape = TypeHelper.castTo(node, RoundedRectangleShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        // The value is read through getFloatAttribute with the unit "cm" and multiplied by 39.4. A
        // value of 0.5 gives a radius of 19.7.
        shape.setCornerRadius(SvgTransformParser.getFloatAttribute(attributes.getElement(), "draw:corner-radius", "cm") * 39.4f);
    }
}
