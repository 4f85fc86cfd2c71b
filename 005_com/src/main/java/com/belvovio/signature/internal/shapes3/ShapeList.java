/*
 * Keeps ShapeBundle objects in insertion order. getShapes returns the live backing list, so
 * changes made through it change this container.
 */
package com.belvovio.signature.internal.shapes3;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that holds ShapeBundle objects.
 */
public class ShapeList {

  private final List<ShapeBundle> shapes = new ArrayList<ShapeBundle>();

  public void add(ShapeBundle shape) {
    shapes.add(shape);
  }

  public List<ShapeBundle> getShapes() {
    return shapes;
  }
}
