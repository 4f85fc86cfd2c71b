/*
 * Wraps a GraphicsImage as a layout Element whose bounds start at the image's location and size,
 * each size divided by the unit scale constants. It reports fixed neutral values for weight,
 * rotation, depth, padding and scale. It refuses enumeration with InvalidOperationException. On
 * rendering it adds a fresh GraphicsImage built from the source to the target. An optional index
 * and a selection flag are carried for callers.
 */
package com.aspose.note.internal.v;

import com.aspose.note.internal.geometry.Bounds;
import com.aspose.note.internal.geometry.PointF;
import com.aspose.note.internal.geometry.SizeF;
import com.aspose.note.internal.graphics.GraphicsImage;
import com.aspose.note.internal.graphics.GraphicsTarget;
import com.aspose.note.system.collections.IEnumerator;
import com.aspose.note.system.exceptions.InvalidOperationException;

public class PictureElement extends Element
{
    /**
     * Width and height are divided by UNIT_SCALE_X and then by UNIT_SCALE_Y; with both at 1, a 40
     * by 30 image keeps bounds of 40 by 30.
     */
    public static final int UNIT_SCALE_X = 1;
    public static final int UNIT_SCALE_Y = 1;
    public static final int UNIT_SCALE_Z = 1;
    
    private boolean selected = false;
    
    private final GraphicsImage source;
    private Bounds bounds = new Bounds();
    /**
     * Stays -1 when the one-argument constructor is used.
     */
    private int index = -1;

    public PictureElement(GraphicsImage source)
    {
        this.source = source;
        SizeF mf = source.getSize().copy();        
        mf.setWidth(mf.getWidth() / UNIT_SCALE_X / UNIT_SCALE_Y);
        mf.setHeight(mf.getHeight() / UNIT_SCALE_X / UNIT_SCALE_Y);
        bounds = new Bounds(source.getLocation().copy(), mf.copy());
    }

    public PictureElement(GraphicsImage source, int index)
    {
        this.source = source;
        SizeF mf = source.getSize().copy();
        mf.setWidth(mf.getWidth() / UNIT_SCALE_X / UNIT_SCALE_Y);
        mf.setHeight(mf.getHeight() / UNIT_SCALE_X / UNIT_SCALE_Y);
        this.index = index;
        bounds = new Bounds(source.getLocation().copy(), mf.copy());
    }

    @Override
    public PointF getLocation()
    {
        return this.bounds.getLocation();
    }

    @Override
    public void setLocation(PointF value)
    {
        this.bounds.setLocation(value.copy());
    }

    @Override
    public Bounds getBounds()
    {
        return this.bounds;
    }

    @Override
    public String getTitle()
    {
        return "";
    }

    @Override
    public void dump()
    {
        System.out.println("<Picture>");
        System.out.println("</Picture>");
    }

    @Override
    public float getWeight()
    {
        return 0;
    }

    @Override
    public PointF getCenter()
    {
        // Midpoint of the bounds: x 10, y 20, width 40 and height 30 give (30, 35).
        return new PointF(this.getBounds().getWidth() / 2 + this.getBounds().getX(), this.getBounds().getHeight() / 2 + this.getBounds().getY());
    }

    @Override
    public float getRotation()
    {
        return 0;
    }

    @Override
    public int getDepth()
    {
        return 0;
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public float getScale()
    {
        return 1;
    }

    /**
     * Like hasNext, reset and getCurrent, this always throws, so a picture cannot be walked as a
     * container of placements.
     */
    public IEnumerator<Placement> getEnumerator()
    {
        throw new InvalidOperationException("Enumeration is not supported.");
    }


    @Override
    public boolean hasNext()
    {
        throw new InvalidOperationException("Enumeration is not supported.");
    }

    @Override
    public void reset()
    {
        throw new InvalidOperationException("Enumeration is not supported.");
    }

    @Override
    public void renderTo(GraphicsTarget destination)
    {
        // Position and size come from the source image, not from bounds, so a location set through
        // setLocation does not change where the image is added.
        SizeF mf = source.getSize().copy();
        mf.setWidth(mf.getWidth() / UNIT_SCALE_X / UNIT_SCALE_Y);
        mf.setHeight(mf.getHeight() / UNIT_SCALE_X / UNIT_SCALE_Y);
        GraphicsImage image = new GraphicsImage(source.getLocation().copy(), mf.copy(), source.getData());
        destination.add(image);
    }

    @Override
    public boolean isEmpty()
    {
        // A picture never counts as empty, whatever its size.
        return false;
    }

    @Override
    public Placement getCurrent()
    {
        throw new InvalidOperationException("Enumeration is not supported.");
    }

    /**
     * Returns the source image's data as it is.
     */
    public byte[] getData()
    {
        return source.getData();
    }

    @Override
    public float getPadding() {
        return 0.0F;
    }
    
    @Override
    public boolean isLocked() {
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public int getIndex() {
        return this.index;
    }
    
    /**
     * Delegates to getCurrent, so it throws InvalidOperationException too.
     */
    @Override
    public Object next()
    {
        return this.getCurrent();
    }
}
