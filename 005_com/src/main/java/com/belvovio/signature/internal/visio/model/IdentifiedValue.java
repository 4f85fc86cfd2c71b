package com.belvovio.signature.internal.visio.model;

/**
 * Pairs a mutable int with a fixed default KeyLabel. Two instances are equal when both the value
 * and the key are equal.
 */
public class IdentifiedValue 
{
  private int value;
  private KeyLabel defaultKey;

  public IdentifiedValue(int value)
  {
    this.value = value;
    // Every instance gets its own key built from Integer.MIN_VALUE and two empty labels.
    this.defaultKey = new KeyLabel(-2147483648, "", "");
  }

  public int getValue()
  {
    return this.value;
  }

  public void setValue(int value)
  {
    this.value = value;
  }

  public KeyLabel getKey()
  {
    return this.defaultKey;
  }

  public boolean equals(Object obj)
  {
    boolean res = false;
    if (obj instanceof IdentifiedValue)
    {
      IdentifiedValue anotherData = (IdentifiedValue)obj;
      res = this.value == anotherData.getValue() && this.defaultKey.equals(anotherData.getKey());
    }
    return res;
  }

  /**
   * Uses only the value, which stays consistent with equals because equal objects must share it.
   */
  public int hashCode()
  {
    return this.value;
  }
}
