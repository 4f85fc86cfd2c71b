/*
 * Immutable pairing of a color type code with a weight; only the type has a getter.
 */
package com.belvovio.signature.internal.biff.records;

public class ColorInfo
{
  private int colorType;
  private double weight;

  public ColorInfo(int colorType, double weight)
  {
    this.colorType = colorType;
    this.weight = weight;
  }

  public int getColorType()
  {
    return this.colorType;
  }
}
