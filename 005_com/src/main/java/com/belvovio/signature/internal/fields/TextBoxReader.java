/*
 * Reads a text-box element's attributes into its DrawingShape, converts its children, and hands
 * the shape to the importer for the destination node. Minimum height and width are read in points
 * and then decide whether the shape's stored minimum-size values are removed or set. When the
 * importer asks for shape defaults, attributes 129 to 132 are first set to 0 if not set locally.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class TextBoxReader
{
    private static final ElementNameTable TEXT_BOX_ATTRIBUTES;
    
    static void readTextBox(final OdfImporter importer, final CompositeNode destinationNode, final DrawingShape drawingShape) throws Exception {
        importer.setCurrentNode(null);
        if (importer.needsShapeDefaults()) {
            for (int i = 129; i <= 132; ++i) {
                if (drawingShape.getShapeAttributes().getLocalValue(i) == null) {
                    drawingShape.getShapeAttributes().setValue(i, 0);
                }
            }
        }
        // NaN marks an attribute that was not read; since both NaN <= 0.0 and NaN > 0.0 are false,
        // a missing value neither removes nor sets anything below.
        double minHeight = Double.NaN;
        double minWidth = Double.NaN;
        final XmlReader xmlReader = importer.getXmlReader();
        while (xmlReader.read()) {
            switch (TextBoxReader.TEXT_BOX_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // Both lengths are converted to points; chain-next-name, corner-radius, the
                    // maxima and id are reported as unsupported, and other names as unknown.
                    minHeight = LengthConverter.toPoints(xmlReader.getValue());
                    continue;
                }
                case 1: {
                    minWidth = LengthConverter.toPoints(xmlReader.getValue());
                    continue;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    importer.reportUnsupported(256, false, "text-box");
                    continue;
                }
                default: {
                    importer.reportUnknownElement("text-box", xmlReader.getLocalName());
                    continue;
                }
            }
        }
        final ShapeDefaults shapeAttributes = drawingShape.getShapeAttributes();
        // A read value of zero or less removes the stored minimum, so min-height 0cm drops
        // attribute 4132.
        if (minHeight <= 0.0) {
            shapeAttributes.remove(4132);
        }
        if (minWidth <= 0.0) {
            shapeAttributes.remove(4131);
        }
        // A positive height is stored only when no local value remains, together with attribute
        // 190 set to true; the width is only ever used to remove 4131.
        if (shapeAttributes.getLocalValue(4132) == null && minHeight > 0.0) {
            shapeAttributes.setValue(4132, minHeight);
            shapeAttributes.setValue(190, true);
        }
        // Children are converted before the shape is imported, so the shape passed on already
        // holds its content.
        SectionReader.convertChildren(importer, "text-box", drawingShape);
        importer.importShape(destinationNode, drawingShape);
    }
    
    static {
        TEXT_BOX_ATTRIBUTES = new ElementNameTable("min-height", "min-width", "chain-next-name", "corner-radius", "max-height", "max-width", "id");
    }
}
