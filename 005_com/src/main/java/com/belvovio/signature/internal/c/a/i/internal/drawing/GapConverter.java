/*
 * Reads the text:kind attribute and the node's string value into an EndpointKindShape, after the
 * styled import has set its style and matrix. The kind keyword is looked up in a fixed index of
 * three words and mapped to a code from 1 to 3, with 0 for anything else. The string value becomes
 * the text of a fresh EmrTextObject endpoint.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.KeywordIndex;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.EndpointKindShape;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

/**
 * Поддержка преобразования промежутку.
 */
public class GapConverter extends StyledShapeImporter {
    private static final KeywordIndex kindLookup = new KeywordIndex("gap", "value", "unit");

    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        EndpointKindShape shape = TypeHelper.castTo(node, EndpointKindShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        shape.setKind(parseKind(SvgTransformParser.getNodeValue(attributes.getElement(), "text:kind")));

        shape.setEndpoint(new EmrTextObject());
        shape.getEndpoint().setStringBuffer(attributes.getStringValue());
    }

    /**
     * Maps a keyword's position in kindLookup to one more than that position, so "value" at index
     * 1 gives 2. Any other index gives 0.
     */
    private int parseKind(String value) {
        switch (kindLookup.indexOf(value)) {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 3;

            default:
                return 0;
        }
    }
}
