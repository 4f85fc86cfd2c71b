/*
 * A mutable shape size with width, height, bevel type and an enabled flag. Every setter increments
 * a version counter. DEFAULT is 6 by 6 with bevel type -1 and enabled false, and the package
 * constructor copies those values except enabled. copyFrom and equals read enabled from a
 * LazyShapeBevel's fill flag and otherwise treat the other object as ShapeSettings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

class ShapeSettings
  implements Versioned, ShapeSize
{
  private double width;
  private double height;
  private int bevelType;
  private boolean enabled;
  private IChartElement fillFormat;
  /**
   * Starts at 0 and grows by one per setter call, so callers can detect a change by comparing
   * versions.
   */
  private long version;
  static final ShapeSettings DEFAULT = new ShapeSettings();
  
  ShapeSettings(boolean enabled)
  {
    this.enabled = enabled;
    this.width = DEFAULT.getWidth();
    this.height = DEFAULT.getHeight();
    this.bevelType = DEFAULT.getBevelType();
  }
  
  private ShapeSettings()
  {
    this.width = 6.0D;
    this.height = 6.0D;
    this.bevelType = -1;
    this.enabled = false;
  }
  
  @Override
  public final double getWidth()
  {
    return this.width;
  }
  
  @Override
  public final void setWidth(double width)
  {
    this.width = width;
    markChanged();
  }
  
  @Override
  public final double getHeight()
  {
    return this.height;
  }
  
  @Override
  public final void setHeight(double height)
  {
    this.height = height;
    markChanged();
  }
  
  @Override
  public final int getBevelType()
  {
    return this.bevelType;
  }
  
  @Override
  public final void setBevelType(int bevelType)
  {
    this.bevelType = bevelType;
    markChanged();
  }
  
  /**
   * Writes the fields directly rather than through the setters, so the version does not change. A
   * ShapeSize that is neither LazyShapeBevel nor ShapeSettings throws ClassCastException.
   */
  final void copyFrom(ShapeSize source)
  {
    this.width = source.getWidth();
    this.height = source.getHeight();
    this.bevelType = source.getBevelType();
    if (TypeHelper.isInstance(source, LazyShapeBevel.class)) {
      this.enabled = ((LazyShapeBevel)source).hasFill();
    } else {
      this.enabled = ((ShapeSettings)source).isEnabled();
    }
  }
  
  final boolean isEnabled()
  {
    return this.enabled;
  }
  
  @Override
  public final long getVersion()
  {
    return this.version;
  }
  
  private void markChanged()
  {
    this.version += 1L;
  }
  
  @Override
  public final IChartElement getFillFormat()
  {
    return this.fillFormat;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    ShapeSize other = TypeHelper.asType(obj, ShapeSize.class);
    if (other == null) {
      // Non-ShapeSize arguments, including null, fall back to Object equality.
      return super.equals(obj);
    }
    boolean otherEnabled;
    if (TypeHelper.isInstance(obj, LazyShapeBevel.class)) {
      otherEnabled = ((LazyShapeBevel)obj).hasFill();
    } else {
      otherEnabled = ((ShapeSettings)obj).isEnabled();
    }
    // Doubles are compared with exact ==, so a NaN width or height never matches, not even against
    // itself.
    return 
      (this.width == other.getWidth()) && (this.height == other.getHeight()) && 
      (this.bevelType == other.getBevelType()) && (this.enabled == otherEnabled);
  }
  
  @Override
  public int hashCode()
  {
    // Always throws, so hashing must go through a comparer such as ShapeComparer, not through
    // hashCode.
    throw new NotImplementedException();
  }
}
