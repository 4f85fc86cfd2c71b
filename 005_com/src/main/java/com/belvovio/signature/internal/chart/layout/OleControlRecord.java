/*
 * Holds the control shape of an OLE object record and resolves it the first time it is asked for,
 * returning it as a ShapeModel.
 */
package com.belvovio.signature.internal.chart.layout;

class OleControlRecord extends OleObjectRecord
{

    OleControlRecord(PptShape shape) {super(shape);}

    final ShapeModel getControlShape()
    {
        if (controlShape == null)
        {
            resolveShape();
        }
        return (ShapeModel)controlShape;
    }

}
