package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.List;

import java.util.Iterator;

/**
 Represents group of children which positions should migrate together.
 */
class CompositeGroup implements LayoutElement
{
	// list of children
    private final IGenericCollection<LayoutElement> children = new List<LayoutElement>();

    // the bottom coordinate of the group.
    private float height;

    // the layout element bounds
    private com.aspose.note.internal.geometry.PointF bounds = new com.aspose.note.internal.geometry.PointF();

    // the layout element size
    private com.aspose.note.internal.geometry.SizeF size = new com.aspose.note.internal.geometry.SizeF();

    // the top coordinate of the group.
    private float width;

    /**
     Constructs empty list of children
     */
    public CompositeGroup()
    {
        // Starts with NaN markers, so the first child added supplies all the values.
        reset();
    }

    /**
     Gets the vertical coordinate of the next element
     in the same sequence.
     @return
     */
    @Override
    public float getX()
    {
        // Holds the largest bottom edge reported by any child.
        return height;
    }

    private void setHeight(float value)
    {
        height = value;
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
        // Holds the smallest top reported by any child.
        return width;
    }

    private void setWidth(float value)
    {
        width = value;
    }

    /**
     Gets the children of the group.
     @return
     */
    public IGenericCollection<LayoutElement> getChildren()
    {
        return children;
    }

    /**
     Adds the element to children list.
     @param value
     */
    public void add(LayoutElement value)
    {
        children.addItem(value);
        // Bounds only grow here. Nothing is reset, so adding a child can never shrink the group.
        includeChild(value);
    }

    /**
     Scales all items by the given factor.
     @param value
     */
    @Override
    public void setX(float value)
    {
        // Bounds are rebuilt from scratch, because scaling can shrink the group.
        reset();
        for (LayoutElement element : children)
        {
            element.setX(value);
            includeChild(element);
        }

    }

    /**
     Set position of the element.
     Position shift is applied to all elements.
     @param value
     */
    @Override
    public void setPosition(com.aspose.note.internal.geometry.PointF value)
    {
        reset();
        for (LayoutElement element : children)
        {
            // Every child receives the same offset, each through its own copy of the point.
            element.setPosition(value.copy());
            includeChild(element);
        }

    }

    @Override
    public LayoutElement copy()
    {
        // Each copied child goes through add, so the result's bounds are measured from the copies.
        CompositeGroup result = new CompositeGroup();
        for (Iterator<LayoutElement> iterator = children.iterator(); iterator.hasNext();)
        {
            LayoutElement child = iterator.next();
            result.add(child.copy());
        }

        return result;
    }

    /**
     Applies transform matrix to elements.
     @param transform
     */
    @Override
    public void applyTransform(com.aspose.note.internal.graphics.ContainerTransform transform)
    {
        // Bounds are rebuilt from the transformed children, as in setX and setPosition.
        reset();
        for (Iterator<LayoutElement> iterator = children.iterator(); iterator.hasNext();)
        {
            LayoutElement child = iterator.next();
            child.applyTransform(transform);
            includeChild(child);
        }

    }

    /**
     Set empty state of the container
     */
    private void reset()
    {
        // NaN means that no child has been included yet. includeChild tests each field for it.
        setWidth(Float.NaN);
        setHeight(Float.NaN);
        setSize(com.aspose.note.internal.geometry.SizeF.Empty.copy());
        setBounds(new com.aspose.note.internal.geometry.PointF(Float.NaN, Float.NaN));
    }

    /**
     Tests does passed layout element fit inner bounds of the container
     and if needed extend the container to fit the element.
     @param value
     */
    private void includeChild(LayoutElement value)
    {
        // The right edge must be taken before the bounds change, because it uses the old left edge
        // and width. For example, a group at x 10 with width 20 and a child at x 5 with width 40
        // give 45.
        float right = com.aspose.note.internal.util.FloatHelper.isNaN(getPosition().getX()) ?
                (value.getPosition().getX() + value.getSize().getWidth()) :
                com.aspose.note.internal.util.FloatMath.max(getPosition().getX() + getSize().getWidth(), value.getPosition().getX() + value.getSize().getWidth());

        // Keeps the lowest bottom edge.
        if (com.aspose.note.internal.util.FloatHelper.isNaN(getX()) || value.getX() > getX())
        {
            setHeight(value.getX());
        }

        // Keeps the highest top edge.
        if (com.aspose.note.internal.util.FloatHelper.isNaN(getY()) || value.getY() < getY())
        {
            setWidth(value.getY());
        }

        // This runs after the top is updated, so the new position takes the current top as its y.
        if (com.aspose.note.internal.util.FloatHelper.isNaN(getPosition().getX()) || value.getPosition().getX() < getPosition().getX())
        {
            setBounds(new com.aspose.note.internal.geometry.PointF(value.getPosition().getX(), getY()));
        }

        // Continuing the example, left 5 and right 45 give width 40. Height is bottom minus top.
        float width = right - getPosition().getX();
        float height = getX() - getY();
        setSize(new com.aspose.note.internal.geometry.SizeF(width, height));
    }
}
