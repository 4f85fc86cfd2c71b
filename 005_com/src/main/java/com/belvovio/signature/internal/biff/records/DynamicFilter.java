/*
 * Holds a ranked filter setting: whether it keeps the top items, whether the count is a
 * percentage, and the count, with a criteria object that alone can change after construction.
 */
package com.belvovio.signature.internal.biff.records;

public class DynamicFilter
{
  private Object criteria;
  private int items;
  private boolean percentMode;
  private boolean top;

  /**
   * Leaves top and percent false and the count at 0.
   */
  DynamicFilter()
  {
  }

  DynamicFilter(boolean top, boolean percent, int rank)
  {
    this.top = top;
    this.percentMode = percent;
    this.items = rank;
  }

  public boolean isTop()
  {
    return this.top;
  }

  public boolean isPercent()
  {
    return this.percentMode;
  }

  public int getItems()
  {
    return this.items;
  }

  public Object getCriteria()
  {
    return this.criteria;
  }
  public void setCriteria(Object value) {
    this.criteria = value;
  }
}
