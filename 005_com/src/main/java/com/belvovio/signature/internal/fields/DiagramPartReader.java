/*
 * Reads a drawing element's children, turning an spTree child into a group shape through
 * GroupShapeReader2 and reporting any other child as an unsupported tag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class DiagramPartReader
        extends ShapeTagMapper {
    private static final ElementNameTable spTreeName =
            new ElementNameTable("spTree");

    static Paragraph readDrawing(XmlReader2 reader)
            throws Exception {
        // Returns null at once when the current element is not a drawing, so the caller can try
        // other readers.
        WmlElementReader element = reader.getSettings();
        if (!("drawing".equals(element.getLocalName())))
            return null;

        Paragraph drawing = null;
        // Each spTree child is read in turn and only the last one is kept; with no spTree child
        // the result stays null.
        while (element.moveToNextChild("drawing")) {
            switch (spTreeName.indexOf(element.getLocalName())) {
                case 0:
                    drawing = GroupShapeReader2.readGroupShape(reader);
                    break;
                default:
                    reportUnsupportedTag(element);
            }
        }
        return drawing;
    }
}
