/*
 * Imports an ODF connector as a connector shape. It picks a shape type code from the connector
 * type, turns the two end points into a bounding box and applies the named paragraph style.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.OdfConnector;

class ConnectorShapeImporter {
    public static BaseShape createShape(ShapeCollection shapes, OdfConnector connector, PresentationContext context) {
        // Types 1 and 2 both map to 98, type 3 and any unlisted type keep 96, and type 4 maps to
        // 102.
        int shapeType = 96;
        switch(connector.getType()) {
            case 1:
                shapeType = 98;
                break;
            case 2:
                shapeType = 98;
                break;
            case 3:
                shapeType = 96;
                break;
            case 4:
                shapeType = 102;
        }

        float left = (float)CssValueParser.parseLength(connector.getX1());
        float top = (float)CssValueParser.parseLength(connector.getY1());
        float right = (float)CssValueParser.parseLength(connector.getX2());
        float bottom = (float)CssValueParser.parseLength(connector.getY2());
        // Width and height can be negative when the second point lies left of or above the first;
        // for example, x1 = 5 and x2 = 2 give a width of -3.
        float width = right - left;
        float height = bottom - top;
        ConnectorShape newConnector = (ConnectorShape)shapes.addConnectorOfType(shapeType, left, top, width, height);
        ParagraphStyleApplier.apply(newConnector, connector.getStyleName(), context);
        return newConnector;
    }
}
