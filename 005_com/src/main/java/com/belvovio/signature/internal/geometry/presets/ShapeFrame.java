/*
 * Holds a shape's position, size, rotation and two flip flags. The setters reject null and store a
 * copy of the value, and both constructors that take points go through them, so a frame never
 * keeps a point object it was given. The getters return the stored objects themselves, so changes
 * made through them alter the frame.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public final class ShapeFrame implements Copyable {
    private Point2 position;
    private Point2D2 size;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private double rotation;

    public ShapeFrame() {
        // The default frame sits at the origin with zero size, no rotation and no flips.
        this(new Point2(0.0, 0.0), new Point2D2(0.0, 0.0));
    }

    public ShapeFrame(final Point2 position, final Point2D2 size, final double rotation,
                      final boolean flipHorizontal, final boolean flipVertical) {
        this.position = new Point2(0.0, 0.0);
        this.size = new Point2D2(0.0, 0.0);
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.rotation = 0.0;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotation = rotation;
        // Going through the setters applies the null check and the copy.
        this.setPosition(position);
        this.setSize(size);
    }

    public ShapeFrame(final Point2 position, final Point2D2 size) {
        this.position = new Point2(0.0, 0.0);
        this.size = new Point2D2(0.0, 0.0);
        this.flipHorizontal = false;
        this.flipVertical = false;
        this.rotation = 0.0;
        this.setPosition(position);
        this.setSize(size);
    }

    public Point2 getPosition() {
        return this.position;
    }

    public void setPosition(final Point2 value) {
        if (null == value) {
            throw new ArgumentNullException2("value");
        }
        this.position = value.copy();
    }

    public Point2D2 getSize() {
        return this.size;
    }

    public void setSize(final Point2D2 value) {
        if (null == value) {
            throw new ArgumentNullException2("value");
        }
        this.size = value.copy();
    }

    public double getRotation() {
        return this.rotation;
    }

    public ShapeFrame copy() {
        // Passing the fields to the constructor copies position and size through the setters, so
        // the new frame shares no point objects with this one.
        return new ShapeFrame(this.position, this.size, this.rotation, this.flipHorizontal, this.flipVertical);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
