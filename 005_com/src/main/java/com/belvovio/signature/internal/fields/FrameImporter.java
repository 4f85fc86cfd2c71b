/*
 * Reads an ODT draw:rect element into a DrawingShape and appends the shape to the parent node.
 * Attributes are read first, then graphic properties are applied, then child elements are read,
 * and the collected shape defaults are applied last. The importer's in-frame-body flag is set
 * while this runs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class FrameImporter {
    private static final ElementNameTable frameKeys = new ElementNameTable(
            "corner-radius",
            "rx",
            "ry");

    /**
     * Imports an ODT draw:rect to a Rectangle.
     */
    static void importRect(OdfImporter so, CompositeNode parent, RunProperties2 scope) throws Exception {
        so.setInFrameBody(true);

        // Run attributes from the enclosing scope, if there is one, are copied onto the new shape
        // before anything else is read.
        DrawingShape rectangle = new DrawingShape(so.getDocument());
        if (scope != null) {
            scope.applyRunAttributes(rectangle.getRunAttributesStore());
        }

        ShapeDefaults defaults = new ShapeDefaults();

        defaults.setIntAttribute(4155, 1);

        ShapeDefaults sd = defaults;
        so.setFrameName(null);
        XmlReader reader = so.getReader();
        while (reader.hasNextAttribute()) {
            // Shape attributes that the importer recognizes are consumed first. Of the rest,
            // corner-radius, rx and ry are reported with issue 256, and anything else is reported
            // as unknown.
            if (so.handleShapeAttribute(so, sd, "rect")) {
                continue;
            }

            switch (frameKeys.indexOf(reader.getLocalName())) {
                case 0: // frameKeys.corner_radius
                case 1: // frameKeys.rx
                case 2: // frameKeys.ry
                    so.reportIssue(256, false, "rect");
                    break;
                default:
                    so.reportUnknownAttribute("rect", reader.getLocalName());
                    break;
            }
        }

        FrameReader.applyGraphicProperties(so, rectangle.getShapeAttributes());
        String parentElement = "rect";
        ShapeDefaults sh = defaults;
        DrawingShape sx = rectangle;
        reader = so.getReader();
        // Each child is offered to the attribute, defaults and style handlers in that order and is
        // taken by the first one that accepts it. A child that none of them accept is reported
        // with issue 1, but only if its name is known.
        while (reader.hasElementAt(parentElement, 7)) {
            if (OdfImporter.tryHandleAttribute(so, sx)) {
                continue;
            }

            if (so.tryHandleDefaults(sh)) {
                continue;
            }

            if (OdfImporter.tryHandleStyle(so, sx)) {
                continue;
            }

            if (OdfImporter.isKnownName(reader.getLocalName())) {
                so.reportIssue(1, true, parentElement);
            }
        }

        // A single child paragraph without content is removed.
        NodeCollection2 lines = rectangle.getChildren();
        Paragraph2 para;
        if (lines.getCount() == 1
                && (para = com.belvovio.signature.internal.pdf.Adapters.castTo(lines.getNode(0), Paragraph2.class)) != null
                && !para.hasChildNodes()) {
            rectangle.getChildren().clear();
        }

        // defaults is the same object that tryHandleDefaults received as sh, so the values it
        // collected from the children are applied here.
        defaults.applyTo(rectangle.getShapeAttributes());
        parent.appendChild(rectangle);

        so.setInFrameBody(false);
    }

}
