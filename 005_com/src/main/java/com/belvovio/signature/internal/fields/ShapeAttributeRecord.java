/*
 * Passes 10 to its base and, before each conversion, sets attribute 780 on the drawing shape from
 * the math node's shape value.
 */
package com.belvovio.signature.internal.fields;

final class ShapeAttributeRecord extends OfficeMathConverter
{
    ShapeAttributeRecord(final Document2 document) {
        super(document, 10);
    }
    
    @Override
    protected final void onBeforeConvert(final OfficeMathNode officeMathNode, final DrawingShape drawingShape) throws Exception {
        drawingShape.setShapeAttr(780, ShapeUtils.toShapeValue(officeMathNode, false));
    }
}
