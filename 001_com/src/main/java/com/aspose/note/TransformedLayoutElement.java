/*
 * Wraps another LayoutElement with its own bounds: it answers position and size from those bounds
 * and also forwards changes to the wrapped element. When drawn, it adds a group to the container
 * that holds a clip region of the bounds, followed by whatever the wrapped element adds.
 */
package com.aspose.note;

class TransformedLayoutElement implements LayoutElement
{
    private final LayoutElement inner;
    private com.aspose.note.internal.drawing.Bounds matrix = new com.aspose.note.internal.drawing.Bounds();

    public TransformedLayoutElement(LayoutElement inner, com.aspose.note.internal.drawing.Bounds matrix)
    {
        this.inner = inner;
        this.matrix = matrix;
    }

    @Override
    public float getX()
    {
        // Sum of the top Y and the height; for example, Y 10 with height 5 gives 15.
        return getPosition().getY() + getSize().getHeight();
    }

    @Override
    public com.aspose.note.internal.drawing.Point getPosition()
    {
        return matrix.getLocation();
    }

    @Override
    public com.aspose.note.internal.drawing.Size getSize()
    {
        return matrix.getSize();
    }

    @Override
    public float getY()
    {
        return getPosition().getY();
    }

    @Override
    public void setX(float value)
    {
        float scale = value;

        // Scales both location and size; location (2, 3) with size (10, 4) and a value of 2
        // becomes (4, 6) with size (20, 8), and the same value goes to the wrapped element.
        matrix = new com.aspose.note.internal.drawing.Bounds(new com.aspose.note.internal.drawing.Point(getPosition().getX() * scale, getPosition().getY() * scale), new com.aspose.note.internal.drawing.Size(getSize().getWidth() * scale, getSize().getHeight() * scale));
        inner.setX(scale);
    }

    @Override
    public void setPosition(com.aspose.note.internal.drawing.Point value)
    {
        com.aspose.note.internal.drawing.Point newTarget = value;

        // The value is added as an offset rather than set outright: location (2, 3) moved by (5,
        // 1) becomes (7, 4), and the size is kept.
        matrix = new com.aspose.note.internal.drawing.Bounds(new com.aspose.note.internal.drawing.Point(getPosition().getX() + newTarget.getX(), getPosition().getY() + newTarget.getY()), getSize().copy());
        inner.setPosition(newTarget.copy());
    }

    @Override
    public LayoutElement copy()
    {
        return new TransformedLayoutElement(inner.copy(), matrix.copy());
    }

    @Override
    public void applyTransform(com.aspose.note.internal.rendering.ElementContainer transform)
    {
        com.aspose.note.internal.rendering.RectangleElement newMatrix = new com.aspose.note.internal.rendering.RectangleElement();
        newMatrix.setBounds(matrix.copy()); 

        // Within this method, this local group is used rather than the bounds field; the clip
        // region is added before the wrapped element draws into the group, so it comes first.
        com.aspose.note.internal.rendering.ElementGroup matrix = new com.aspose.note.internal.rendering.ElementGroup();

        com.aspose.note.internal.rendering.ClipRegion target = new com.aspose.note.internal.rendering.ClipRegion();
        target.add(newMatrix);

        matrix.add(target); 

        inner.applyTransform(matrix);
        transform.add(matrix);
    }
}
