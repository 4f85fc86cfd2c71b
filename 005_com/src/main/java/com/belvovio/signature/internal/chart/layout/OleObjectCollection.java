package com.belvovio.signature.internal.chart.layout;

/**
 * The collection of Ole objects.
 */
public interface OleObjectCollection extends ObjectCollection<OleObjectInfo>
{
    /**
     * Adds an ole object into the collection.
     */
    void addOleObject(OleObjectInfo value);

    /**
     * Gets the OLE object at the given index.
     */
    OleObjectInfo getOleObjectAt(int index);
}
