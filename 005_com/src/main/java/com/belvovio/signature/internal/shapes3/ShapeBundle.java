package com.belvovio.signature.internal.shapes3;

import java.awt.Shape;

/**
 * Container to keep fill, outline and clip Shapes together.
 */
public class ShapeBundle {

  /**
   * The fill shape.
   */
  public Shape fill;

  /**
   * The outline shape.
   */
  public Shape outline;

  /**
   * The clip shape.
   */
  public Shape clip;

}
