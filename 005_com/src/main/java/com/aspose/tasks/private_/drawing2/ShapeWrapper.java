package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.decimal.DisposableIterator;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Base class which simplifies {@link java.awt.Shape} interface implementation
 * by delegating operations from it to the wrapped shape object - methods of
 * {@link #shape} object can be overridden to implement interface functionality,
 * any unimplemented operation will be delegated to the wrapped shape
 * implementation.
 */
public abstract class ShapeWrapper implements DisposableIterator, Shape {
  /**
   * Internal shape object.
   */
  private Shape shape;

  /**
   * Initializes new instance of {@link ShapeWrapper} class.
   * 
   * @param shape Shape object used for interface delegation to the wrapped
   *              object.
   */
  protected ShapeWrapper(Shape shape) {
    this.shape = shape;
  }

  /**
   * Gets {@link #shape} object.
   * 
   * @return Internal shape object.
   */
  protected Shape getShape() {
    return shape;
  }

  /**
   * Sets internal shape object.
   * 
   * @param value Shape object.
   */
  protected void setShape(Shape value) {
    this.shape = value;
  }

  /**
   * disposeInternal has an empty body, so dispose has no effect and the wrapped shape stays
   * usable.
   */
  @Override
  public void dispose() {
    disposeInternal(true);
  }


  private void disposeInternal(boolean disposing) {
  }

  // Shape interface implementation:

  @Override
  public Rectangle getBounds() {
    return getShape().getBounds();
  }

  @Override
  public boolean contains(double x, double y) {
    return getShape().contains(x, y);
  }

  @Override
  public boolean contains(Point2D p) {
    return getShape().contains(p);
  }

  @Override
  public boolean contains(double x, double y, double w, double h) {
    return getShape().contains(x, y, w, h);
  }

  @Override
  public boolean contains(Rectangle2D r) {
    return getShape().contains(r);
  }

  @Override
  public PathIterator getPathIterator(AffineTransform at) {
    return getShape().getPathIterator(at);
  }

  @Override
  public PathIterator getPathIterator(AffineTransform at, double flatness) {
    return getShape().getPathIterator(at, flatness);
  }

  @Override
  public Rectangle2D getBounds2D() {
    return getShape().getBounds2D();
  }

  @Override
  public boolean intersects(double x, double y, double w, double h) {
    return getShape().intersects(x, y, w, h);
  }

  @Override
  public boolean intersects(Rectangle2D r) {
    return getShape().intersects(r);
  }
}
