/*
 * Holds paired horizontal and vertical grid settings (guide key, start position, step, origin,
 * spacing) plus a count. It joins the path tree through an inner RulerGridNode whose name comes
 * from getGridName.
 */
package com.belvovio.signature.internal.visio.model;

public class RulerGrid
{
  private int count = 0;
  private PathNode rulerRoot;
  private ShapeIndexKey hGuideKey = new ShapeIndexKey(Integer.MIN_VALUE);
  private ShapeIndexKey vGuideKey = new ShapeIndexKey(Integer.MIN_VALUE);
  /**
   * -1.7976931348623157E308 is minus Double.MAX_VALUE, the lowest finite double. Every DoubleRange
   * field here starts from it and Integer.MIN_VALUE.
   */
  private DoubleRange hStartPos = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
  private DoubleRange vStartPos = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
  private IntRange hStep = new IntRange(Integer.MIN_VALUE);
  private IntRange vStep = new IntRange(Integer.MIN_VALUE);
  private DoubleRange hOrigin = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
  private DoubleRange vOrigin = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
  private DoubleRange hSpacing = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
  private DoubleRange vSpacing = new DoubleRange(-1.7976931348623157E308D, Integer.MIN_VALUE);
    
  RulerGrid(PathNode parent)
  {
    // The node calls getGridName while this grid is still being constructed.
    this.rulerRoot = new RulerGridNode(this, parent);
  }
  
  String getGridName()
  {
    return "RulerGrid";
  }
  
  class RulerGridNode
    extends PathNode
  {
    private RulerGrid owner;
    
    RulerGridNode(RulerGrid owner, PathNode parent)
    {
      super(owner.getGridName(), parent);
      this.owner = owner;
    }
  }
}
