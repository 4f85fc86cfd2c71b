package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.collections.Generic.GenericList;

// Represents the container for the geometry frames
abstract class ElementContainer extends GeometryStage
{
    // Holds child items
    private final GenericList<GeometryStage> children = new GenericList<GeometryStage>();

    // Creates a new instance of the ElementContainer class
    protected ElementContainer()
    {
    }

    // Gets children
    public GeometryStage[] getChildren()
    {
        // A new array on each call. Adding to it does not change the list, but the elements are
        // shared.
        return children.toArray(new GeometryStage[0]);
    }

    // Gets count
    protected int getCount()
    {
        return children.size();
    }

    // Adds child item
    // @param frame The frame.
    protected void addChild(GeometryStage frame)
    {
        // No null or duplicate check. Insertion order is kept, and labels read index 0.
        children.addItem(frame);
    }
}
