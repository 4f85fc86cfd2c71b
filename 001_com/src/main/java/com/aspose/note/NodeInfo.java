/*
 * Holds a node's name, bounds, order and Guid, set once by the constructor and exposed read-only.
 */
package com.aspose.note;

class NodeInfo
{
    /**
     * Null bounds or a null guid throw NullPointerException here, because copy is called on each
     * of them.
     */
    public NodeInfo(String name, com.aspose.note.internal.drawing.Rectangle bounds, int order, com.aspose.note.internal.core.Guid guid)
    {
        setName(name);
        setBounds(bounds.copy());

        setIndex(order);
        setGuid(guid.copy());
    }

    private String name;

    public String getName()
    {
        return name;
    }

    private void setName(String value)
    {
        name = value;
    }

    private com.aspose.note.internal.drawing.Rectangle bounds = new com.aspose.note.internal.drawing.Rectangle();

    /**
     * Returns a copy, so changes to the result leave the stored rectangle untouched; getGuid works
     * the same way.
     */
    public com.aspose.note.internal.drawing.Rectangle getBounds()
    {
        return bounds.copy();
    }

    private void setBounds(com.aspose.note.internal.drawing.Rectangle value)
    {
        bounds = value.copy();
    }

    private int index;

    public int getIndex()
    {
        return index;
    }

    private void setIndex(int value)
    {
        index = value;
    }

    private com.aspose.note.internal.core.Guid guid = new com.aspose.note.internal.core.Guid();

    public com.aspose.note.internal.core.Guid getGuid()
    {
        return guid.copy();
    }

    private void setGuid(com.aspose.note.internal.core.Guid value)
    {
        guid = value.copy();
    }
}
