/*
 * Declares a clearable indexed list of ShapeItem values, where add builds an item from a name, a
 * Colour, a ShapeFill, a ShapeType and an int.
 */
package com.belvovio.signature.internal.biff.records;

interface ShapeCollection {
    int getCount();

    ShapeItem get(int index);

    ShapeItem add(String name, com.belvovio.signature.internal.office.biff.records.runtime.system.drawing.Colour color, ShapeFill fill, ShapeType type, int value);

    void clear();
}
