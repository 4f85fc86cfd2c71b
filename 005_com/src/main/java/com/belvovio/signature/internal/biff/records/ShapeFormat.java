/*
 * Holds a shape's fill options, created with the format, and its effects, created on first use by
 * getEffects or when copied from a source that has them.
 */
package com.belvovio.signature.internal.biff.records;

public class ShapeFormat
  extends AssignmentList
{
  private GroupContainer sheet = null;
  ShapeFillOptions fillOptions;
  protected ShapeEffects effects;
  
  ShapeFormat(GroupContainer sheet)
  {
    super(sheet, sheet);
    this.sheet = sheet;
    this.fillOptions = new ShapeFillOptions(sheet, this);
  }
  
  public ShapeFillOptions getFillOptions()
  {
    return this.fillOptions;
  }
  
  void copyFrom(ShapeFormat src, CopyContext copyContext)
  {
    super.copyFrom(src, copyContext);
    this.fillOptions.copyFrom(src.fillOptions);
    // Effects are copied only when the source has them; otherwise this object's effects stay as
    // they were.
    if (src.effects != null)
    {
      this.effects = new ShapeEffects(this.sheet, this, 10);
      this.effects.copyFrom(src.effects, copyContext);
    }
  }
  
  ShapeEffects getEffects()
  {
    if (this.effects == null) {
      this.effects = new ShapeEffects(this.sheet, this, 10);
    }
    return this.effects;
  }
}
