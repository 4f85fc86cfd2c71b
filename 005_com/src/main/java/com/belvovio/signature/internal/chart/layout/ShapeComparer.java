/*
 * Compares ShapeSize values on width, height and bevel type, and hashes the same three fields so
 * equal values hash alike. INSTANCE provides one shared comparer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class ShapeComparer
  extends AbstractEqualityComparer
{
  public static final ShapeComparer INSTANCE = new ShapeComparer();
  
  protected boolean areEqual(ShapeSize first, ShapeSize second)
  {
    return 
      (ArrayHelper.doubleEquals(first.getWidth(), second.getWidth())) && 
      (ArrayHelper.doubleEquals(first.getHeight(), second.getHeight())) && 
      (first.getBevelType() == second.getBevelType());
  }
  
  protected int computeHash(ShapeSize shapeSize)
  {
    // Starts at 17, then for each field multiplies by 486187739 and adds that field's hash: ((17·m
    // + hw)·m + hh)·m + hb. Int overflow wraps silently.
    int i = 17;
    int j = i;
    i = 486187739;
    j = j * i + DoubleUtil.computeHashCode(shapeSize.getWidth());
    i = 486187739;
    j = j * i + DoubleUtil.computeHashCode(shapeSize.getHeight());
    i = 486187739;
    j = j * i + EnumUtils.toInt(shapeSize.getBevelType());
    return j;
  }
  
  @Override
  protected int hashCodeCore(Object value)
  {
    // A non-ShapeSize argument throws ClassCastException.
    return computeHash((ShapeSize)value);
  }
  
  @Override
  protected boolean equalsCore(Object first, Object second)
  {
    return areEqual((ShapeSize)first, (ShapeSize)second);
  }
}
