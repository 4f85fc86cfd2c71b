/*
 * Layer collection for a shape. It stores its parent node instead of creating its own node.
 */
package com.belvovio.signature.internal.visio.model;

public class ShapeLayerSet
  extends ObjectCollection
{
  private PathNode layerRoot;
  
  ShapeLayerSet(PathNode parent)
  {
    this.layerRoot = parent;
  }
}
