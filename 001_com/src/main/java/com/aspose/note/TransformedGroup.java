/*
 * Layout element that wraps an ElementContainer of drawn shapes and derives its place from their
 * points. flattenItems takes the ShapeElements inside each top-level ElementGroup, collectBounds
 * gathers their points, and updateBounds reduces those to the cached position and size. Each
 * change (construction, setX scaling, setPosition shifting, applyTransform) edits the shapes first
 * and then calls updateBounds, so the cache matches the shapes after each of these calls. getY
 * reads the top of that box and getX the bottom.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.List;

import java.util.Iterator;

/**
 Represents group of layout elements which positions should migrate together.
 */
class TransformedGroup implements LayoutElement
{
	// the container to group its children
    private final com.aspose.note.internal.graphics.ElementContainer container;

    // the layout element bounds
    private com.aspose.note.internal.geometry.PointF bounds = new com.aspose.note.internal.geometry.PointF();

    // the layout element size
    private com.aspose.note.internal.geometry.SizeF size = new com.aspose.note.internal.geometry.SizeF();

    /**
     Constructs new container for transformed items.
     @param elements
     */
    public TransformedGroup(com.aspose.note.internal.graphics.ElementContainer elements)
    {
        container = elements;
        // Without this call, position and size would stay at their field defaults until the first
        // change.
        updateBounds();
    }

    /**
     Gets the vertical coordinate of the next element
     in the same sequence.
     @return
     */
    @Override
    public float getX()
    {
        // Example: a top of 100 and a height of 50 give 150, the Y just below the group.
        return getPosition().getY() + getSize().getHeight();
    }

    /**
     Gets touching bounds of the element.
     @return
     */
    @Override
    public com.aspose.note.internal.geometry.PointF getPosition()
    {
        return bounds.copy();
    }

    private void setBounds(com.aspose.note.internal.geometry.PointF value)
    {
        bounds = value.copy();
    }

    /**
     Gets bounding size of the element.
     @return
     */
    @Override
    public com.aspose.note.internal.geometry.SizeF getSize()
    {
        return size.copy();
    }

    private void setSize(com.aspose.note.internal.geometry.SizeF value)
    {
        size = value.copy();
    }

    /**
     Gets the vertical coordinate of the element.
     @return
     */
    @Override
    public float getY()
    {
        return getPosition().getY();
    }

    /**
     Scales all items by the given factor.
     @param value
     */
    @Override
    public void setX(float value)
    {
        // Scaling and shifting reach only the shapes flattenItems returns; anything else in the
        // container is left as it is.
        IGenericEnumerator<com.aspose.note.internal.graphics.ShapeElement> enumerator = flattenItems();
        while (enumerator.hasNext())
        {
            com.aspose.note.internal.graphics.ShapeElement item = enumerator.next();
            if (item != null)
            {
                // The matrix scales both axes by value about the origin, so with value 2 a point
                // (10, 20) becomes (20, 40), and the group's position moves as well as its size.
                item.transform(new com.aspose.note.internal.drawing2d.Matrix(value, 0.0f, 0.0f, value, 0.0f, 0.0f));
            }
        }
        updateBounds();
    }

    /**
     Set position of the element.
     Position shift is applied to all elements.
     @param value
     */
    @Override
    public void setPosition(com.aspose.note.internal.geometry.PointF value)
    {
        IGenericEnumerator<com.aspose.note.internal.graphics.ShapeElement> enumerator = flattenItems();
        while (enumerator.hasNext())
        {
            com.aspose.note.internal.graphics.ShapeElement item = enumerator.next();
			if (item != null) {
				// Identity matrix plus a translation, so value moves shapes by an offset rather
				// than to a place: (10, 20) shifted by (5, -3) ends at (15, 17).
				item.transform(new com.aspose.note.internal.drawing2d.Matrix(1.0f, 0.0f, 0.0f, 1.0f, value.getX(), value.getY()));
			}
        }
        updateBounds();
    }

    @Override
    public LayoutElement copy()
    {
        // The copy wraps container.deepClone() and measures its own bounds from it.
        return new TransformedGroup(container.deepClone());
    }

    /**
     Applies transform matrix to elements.
     @param value
     */
    @Override
    public void applyTransform(com.aspose.note.internal.graphics.ContainerTransform value)
    {
        // Bounds are measured again after the transform, so position and size describe the
        // transformed shapes.
        value.apply(container);
        updateBounds();
    }

    private IGenericEnumerator<com.aspose.note.internal.graphics.ShapeElement> flattenItems()
    {
        List<com.aspose.note.internal.graphics.ShapeElement> list = new List<com.aspose.note.internal.graphics.ShapeElement>();
        // Only one level is searched: top-level items that are not ElementGroups, and group
        // members that are not ShapeElements, are skipped.
        for (int i = 0; i < container.getCount(); i++)
        {
            com.aspose.note.internal.graphics.ElementGroup scope = com.aspose.note.internal.runtime.TypeHelper.safeCast(container.get(i), com.aspose.note.internal.graphics.ElementGroup.class);
            if (scope != null)
                for (int j = 0; j < scope.getCount(); j++)
                {
                    com.aspose.note.internal.graphics.ShapeElement item = com.aspose.note.internal.runtime.TypeHelper.safeCast(
                            scope.get(j),
                            com.aspose.note.internal.graphics.ShapeElement.class);
                    if (item != null)
                        list.addItem(item);
                }
        }

        return list.iterator();
    }

    private IGenericEnumerator<com.aspose.note.internal.geometry.PointF> collectBounds()
    {
        List<com.aspose.note.internal.geometry.PointF> list = new List<com.aspose.note.internal.geometry.PointF>();
        IGenericEnumerator<com.aspose.note.internal.graphics.ShapeElement> enumerator = flattenItems();
        while (enumerator.hasNext())
        {
            com.aspose.note.internal.graphics.ShapeElement item = enumerator.next();
            if (item != null)
            {
                // Every point of every shape counts, so the box covers all outline points.
                Iterator iterator = item.getPoints().iterator();
                while (iterator.hasNext()) {
                    list.addItem(((com.aspose.note.internal.geometry.PointF) iterator.next()).copy());
                }
            }
        }
        return list.iterator();
    }

    private void updateBounds()
    {
        // min starts at Float.MAX_VALUE so the first point replaces it; with no points at all, the
        // position stays at (Float.MAX_VALUE, Float.MAX_VALUE).
        com.aspose.note.internal.geometry.PointF min = new com.aspose.note.internal.geometry.PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        com.aspose.note.internal.geometry.PointF max = new com.aspose.note.internal.geometry.PointF();
        for (IGenericEnumerator<com.aspose.note.internal.geometry.PointF> enumerator = collectBounds(); enumerator.hasNext();)
        {
            com.aspose.note.internal.geometry.PointF point = enumerator.next().copy();
            if (min.getX() > point.getX())
                min.setX(point.getX());
            if (min.getY() > point.getY())
                min.setY(point.getY());
            if (max.getX() < point.getX())
                max.setX(point.getX());
            if (max.getY() < point.getY())
                max.setY(point.getY());
        }

        setBounds(min.copy());
        // Size is the span of the points: points (10, 20) and (40, 70) give position (10, 20) and
        // size 30 by 50.
        setSize(new com.aspose.note.internal.geometry.SizeF(max.getX() - min.getX(), max.getY() - min.getY()));
    }
}
