/*
 * Holds an int key together with a KeyLabel. Two keys are equal only when both the int and the
 * label match, and the hash uses the int alone.
 */
package com.belvovio.signature.internal.visio.model;

public class ColorKey
{
  private int index;
  
  private KeyLabel label;
  
  public ColorKey(int value)
  {
    this.index = value;
    this.label = new KeyLabel(Integer.MIN_VALUE, "", "");
  }
  
  public int getValue()
  {
    return this.index;
  }
  
  /**
   * The hash follows this value, so change it only while the key is not stored in a hash-based
   * collection.
   */
  public void setValue(int value)
  {
    this.index = value;
  }
  
  public KeyLabel getLabel()
  {
    return this.label;
  }
    
 
  public boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof ColorKey))
    {
      ColorKey otherKey = (ColorKey)other;
      result = (this.index == otherKey.getValue()) && (this.label.equals(otherKey.getLabel()));
    }
    return result;
  }
  
 





  public int hashCode()
  {
    return this.index;
  }
}
