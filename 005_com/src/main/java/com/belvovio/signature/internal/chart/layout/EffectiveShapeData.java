/*
 * Holds the resolved width, height, bevel type and enabled flag for a shape bevel, filled from
 * another instance or from a LazyShapeBevel source. A bevel type of -1 marks an undefined value.
 * Copying such a value from another instance throws, while a source carrying it leaves these
 * fields unchanged. Equality covers width, height and bevel type only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class EffectiveShapeData
  extends PropertyBase
{
  double width;
  double height;
  int bevelType;
  boolean enabled;
  
  public final int getBevelType()
  {
    return this.bevelType;
  }
  
  private void setBevelType(int bevelType)
  {
    // This guard applies to both copy paths, but copyFromSource returns before reaching it when
    // the source's bevel type is -1.
    if (bevelType == -1) {
      throw new InvalidOperationException2("EffectiveData must contains only defined values.");
    }
    this.bevelType = bevelType;
  }
  
  void copyFrom(EffectiveShapeData other)
  {
    this.width = other.width;
    this.height = other.height;
    setBevelType(other.getBevelType());
    this.enabled = other.enabled;
  }
  
  void copyFromSource(LazyShapeBevel source)
  {
    // The base apply runs before the -1 check, so base state changes even when this class's own
    // fields are left as they were.
    super.apply(source);
    if (source.getBevelType() == -1) {
      return;
    }
    this.width = source.getWidth();
    this.height = source.getHeight();
    setBevelType(source.getBevelType());
    // The enabled flag comes from the source's fill flag.
    this.enabled = source.hasFill();
  }
  
  @Override
  void readChildWith(ISlide slide, RenderOptions2 options)
  {
  }
  
  @Override
  void readChild(ISlide slide)
  {
  }
  
  boolean equalsData(EffectiveShapeData other)
  {
    if (other == null) {
      return false;
    }
    // Enabled is not compared, so two instances that differ only in that flag count as equal.
    return (ArrayHelper.doubleEquals(this.width, other.width)) && 
      (ArrayHelper.doubleEquals(this.height, other.height)) && 
      (this.bevelType == other.bevelType);
  }
  
  @Override
  boolean isEqualTo(PropertyBase property)
  {
    // A non-EffectiveShapeData argument throws ClassCastException, while null passes the cast and
    // gives false.
    return equalsData((EffectiveShapeData)property);
  }
  
  @Override
  void apply(Object source)
  {
    copyFromSource((LazyShapeBevel)source);
  }
  
  @Override
  void applyTo(PropertyBase property)
  {
    copyFrom((EffectiveShapeData)property);
  }
}
