/*
 * Collects ShapeTriple entries in insertion order. getShapes returns the live list, so changes
 * made by callers alter this collection.
 */
package com.belvovio.signature.internal.thirdparty.barcode.engine.impl.shapes;

import java.util.ArrayList;
import java.util.List;

public class ShapeList
{
    private final List<ShapeTriple> shapes = new ArrayList<>();

    public void addShape(ShapeTriple shape)
    {
        shapes.add(shape);
    }

    public List<ShapeTriple> getShapes()
    {
        return shapes;
    }
}
