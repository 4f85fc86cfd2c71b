/*
 * A PictureShape over a new ShapeDefinition, created with the constant 75, that sets wrap type 0
 * and adds the shape to the document's shapes when its group of type 103 finishes, before the base
 * sizing runs.
 */
package com.belvovio.signature.internal.fields;

final class FloatingPictureShape extends PictureShape
{
    public FloatingPictureShape(DocumentState documentState)
    {
        super(documentState, new ShapeDefinition(documentState.getDocument(), 75));
    }

    @Override
    final void finish() throws Exception
    {
        if (getCurrentGroup().getType() == 103)
        {
            super.getShape().setWrapType(0);
            (getOwnerDocument().getShapes()).addShape(super.getShape());
        }
        super.finish();
    }
}
