/*
 * Tree node under a layout container that keeps a ShapeModel and returns it typed as ShapeModel.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeNodeView extends PptShapeNode
{


    ShapeNodeView(ShapeModel shape, LayoutContainer container)
    {
        super(container);
        this.shape = shape;
    }

    final ShapeModel getShapeValue()
    {
        return (ShapeModel)shape;
    }

}
