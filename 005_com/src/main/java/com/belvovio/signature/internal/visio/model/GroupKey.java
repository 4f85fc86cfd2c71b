/*
 * Holds an int key together with a KeyLabel that is fixed at construction. Equality needs both the
 * int and the label to match.
 */
package com.belvovio.signature.internal.visio.model;

public class GroupKey
{
  private int index;
  
  private KeyLabel label;
  
  public GroupKey(int value)
  {
    this.index = value;
    this.label = new KeyLabel(Integer.MIN_VALUE, "", "");
  }
  
  public int getValue()
  {
    return this.index;
  }
  
  public KeyLabel getLabel()
  {
    return this.label;
  }
    
 
  public boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof GroupKey))
    {
      GroupKey otherKey = (GroupKey)other;
      result = (this.index == otherKey.getValue()) && (this.label.equals(otherKey.getLabel()));
    }
    return result;
  }
  
  /**
   * Hashing on the int alone stays consistent with equals, because equal keys always share the
   * same int.
   */
  public int hashCode()
  {
    return this.index;
  }
}
