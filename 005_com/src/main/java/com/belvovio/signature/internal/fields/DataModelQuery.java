/*
 * Looks up points in one DataModel by a linear scan of its point array, which must already be set.
 * It returns the first point of type 1, or the first point whose layout node equals a given key.
 */
package com.belvovio.signature.internal.fields;

final class DataModelQuery
{
    public DataModelQuery(DataModel model)
    {
        this.model = model;
    }
    
    private DataModel model;

    public final DiagramNode getDocumentPoint()
    {
        for (DiagramNode point : this.model.getPoints())
        {
            if (point.getType() == 1)
                return point;
        }
        throw new IllegalStateException("No document point in data model.");
    }

    public final DiagramNode findPoint(ShapeKey2 id)
    {
        for (DiagramNode point : this.model.getPoints())
        {
            if (point.getLayoutNode().equals(id))
                return point;
        }
        return null;
    }
}
