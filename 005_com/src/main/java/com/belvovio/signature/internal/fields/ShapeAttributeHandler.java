package com.belvovio.signature.internal.fields;

/**
 * Converts OfficeMath nodes to shape representations.
 */
final class ShapeAttributeHandler extends OfficeMathConverter
{

    /**
     * Initializes a new instance of the ShapeAttributeHandler class.
     */
    ShapeAttributeHandler(Document2 document)
    {
        super(document, 31);
    }

    /**
     * Called before a shape is converted.
     */
    @Override
    protected final void onBeforeConvert(OfficeMathNode mathNode, DrawingShape shape) throws Exception
    {
        // This runs before each conversion, so the attribute is already on the shape when the base
        // converter fills it.
        shape.setShapeAttr(780,
            ShapeUtils.toShapeValue(mathNode, true));
    }
}
