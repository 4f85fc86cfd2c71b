/*
 * Keeps FilterColumn objects in InnerList sorted by field index, creating or replacing entries at
 * their sorted place so lookups can stop early. get and getOrCreateFilter take a field index and
 * create a missing column, while getFilterAt and removeAt take a list position.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.engine.spreadsheet.platform.util.collections.ListHelper;

public class FilterCollection
  extends Collection
{
  private Workbook workbook;
  
  Workbook getWorkbook()
  {
    return this.workbook;
  }
  
  FilterCollection(Workbook bk)
  {
    this.workbook = bk;
  }
  
  @Override
  public void removeAt(int index)
  {
    InnerList.remove(index);
  }
  
  public FilterColumn getFilterAt(int index)
  {
    return (FilterColumn)InnerList.get(index);
  }
  
  /**
   * Returns the column for the field index, inserting a new one before the first larger index or
   * at the end, so the list stays sorted.
   */
  public FilterColumn getOrCreateFilter(int index)
  {
    FilterColumn fi;
    for (int i = 0; i < InnerList.size(); i++)
    {
      fi = (FilterColumn)InnerList.get(i);
      if (fi.getFieldIndex() == index) {
        return fi;
      }
      if (fi.getFieldIndex() > index)
      {
        fi = new FilterColumn(this, index);
        InnerList.add(i, fi);
        return fi;
      }
    }
    FilterColumn newFi = new FilterColumn(this, index);
    ListHelper.add(InnerList, newFi);
    return newFi;
  }
  
  /**
   * Returns null without creating anything; the scan stops at the first larger field index, which
   * relies on the sorted order.
   */
  FilterColumn findFilter(int index)
  {
    for (int i = 0; i < InnerList.size(); i++)
    {
      FilterColumn fi = (FilterColumn)InnerList.get(i);
      if (fi.getFieldIndex() == index) {
        return fi;
      }
      if (fi.getFieldIndex() > index) {
        return null;
      }
    }
    return null;
  }
  
  /**
   * Scans from the end, replacing a column with the same field index or inserting after the last
   * smaller one, and returns the position used; with indices 1, 4 and 7, inserting 5 goes to
   * position 2.
   */
  int insertFilter(FilterColumn fi)
  {
    if (InnerList.size() == 0)
    {
      ListHelper.add(InnerList, fi);
      return 0;
    }
    for (int i = InnerList.size() - 1; i >= 0; i--)
    {
      FilterColumn cur = (FilterColumn)InnerList.get(i);
      if (cur.getFieldIndex() == fi.getFieldIndex())
      {
        InnerList.set(i, fi);
        return i;
      }
      if (cur.getFieldIndex() < fi.getFieldIndex())
      {
        if (i == InnerList.size() - 1) {
          ListHelper.add(InnerList, fi);
        } else {
          InnerList.add(i + 1, fi);
        }
        return i + 1;
      }
    }
    InnerList.add(0, fi);
    return 0;
  }
  
  /**
   * Unlike getFilterAt, the argument is a field index and a missing column is created.
   */
  @Override
  public Object get(int index)
  {
    return getOrCreateFilter(index);
  }
}
