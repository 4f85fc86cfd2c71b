/*
 * Holds one auto-filter column: its field index, active and enabled flags, and a filter object
 * whose class follows filterType. The setters build StringFilter, CompositeFilter or DynamicFilter
 * objects and set the matching type, and matchesValue and matchesCell cast the filter by type,
 * passing the workbook's 1904 date setting to date and composite filters.
 */
package com.belvovio.signature.internal.biff.records;

public class FilterColumn
{
  private FilterCollection collection;
  private boolean active = false;
  private boolean enabled = true;
  private Object filter;
  /**
   * No case in the match methods handles type 6, so a new column matches everything.
   */
  private int filterType = 6;
  private int fieldIndex;
  
  boolean isActive()
  {
    return this.active;
  }
  
  void setActive(boolean value)
  {
    this.active = value;
  }
  
  boolean isEnabled()
  {
    return this.enabled;
  }
  
  void setEnabled(boolean value)
  {
    this.enabled = value;
  }
  
  public Object getFilter()
  {
    return this.filter;
  }
  
  public void setFilter(Object value)
  {
    this.filter = value;
  }
  
  public int getFilterType()
  {
    return this.filterType;
  }
  
  public void setFilterType(int value)
  {
    this.filterType = value;
  }
  
  public int getFieldIndex()
  {
    return this.fieldIndex;
  }
  
  public void setFieldIndex(int value)
  {
    this.fieldIndex = value;
  }
  
  FilterCollection getCollection()
  {
    return this.collection;
  }
  
  FilterColumn(FilterCollection collection, int fieldIndex)
  {
    this.fieldIndex = fieldIndex;
    this.collection = collection;
  }
  
  FilterColumn(FilterCollection collection, int fieldIndex, boolean isActive, boolean isEnabled)
  {
    this.fieldIndex = fieldIndex;
    this.collection = collection;
    this.active = isActive;
    this.enabled = isEnabled;
  }
  
  /**
   * Switches to a string filter only when the type is not already 3, so repeated calls add values
   * to the same filter; null marks blanks as matching instead of adding a value.
   */
  void setTextFilter(String value)
  {
    if (this.filterType != 3)
    {
      this.filterType = 3;
      this.filter = new StringFilter();
    }
    StringFilter sf = (StringFilter)this.filter;
    if (value == null) {
      sf.setMatchBlank(true);
    } else {
      sf.addValue(value);
    }
  }
  
  void setBlankFilter()
  {
    if (this.filterType != 3)
    {
      this.filterType = 3;
      this.filter = new StringFilter();
    }
    StringFilter sf = (StringFilter)this.filter;
    sf.setMatchBlank(true);
  }
  
  /**
   * Replaces any filter with an OR composite holding one condition, operator 4 with value kind 3
   * and no value.
   */
  void setNonBlankFilter()
  {
    this.filterType = 1;
    
    CompositeFilter cf = new CompositeFilter();
    cf.setAnd(false);
    this.filter = cf;
    
    FilterCondition fc = new FilterCondition();
    fc.setFilterOperatorType(4);
    fc.setValue(3, null);
    cf.addCondition(fc);
  }
  
  /**
   * Always starts a new composite; the second condition is added only when op2 is not 6, so
   * passing 6 gives a one-condition filter.
   */
  void setCustomFilter(int op1, Object val1, boolean isAnd, int op2, Object val2)
  {
    this.filterType = 1;
    CompositeFilter cf = new CompositeFilter();
    cf.setAnd(isAnd);
    this.filter = cf;
    
    FilterCondition fc = new FilterCondition();
    fc.setFilterOperatorType(op1);
    fc.setValue(6, val1);
    cf.addCondition(fc);
    if (op2 != 6)
    {
      FilterCondition fc2 = new FilterCondition();
      fc2.setFilterOperatorType(op2);
      fc2.setValue(6, val2);
      cf.addCondition(fc2);
    }
  }
  
  void setDynamicFilter(boolean aboveAverage, boolean above, int type)
  {
    this.filter = new DynamicFilter(aboveAverage, above, type);
    this.filterType = 5;
  }
  
  /**
   * Types 0 and 5 and any unhandled type accept every value; date and composite filters read the
   * 1904 date setting through the collection, which must belong to a workbook.
   */
  boolean matchesValue(Object value)
  {
    switch (getFilterType())
    {
    case 0: 
      return true;
    case 2: 
      return ((DateFilter)this.filter).matchesValue(value, this.collection.getWorkbook().getDocument().getDataModel().getWorkbookData().getSettings().getDate1904());
    case 1: 
      return ((CompositeFilter)this.filter).matchesValue(value, this.collection.getWorkbook().getDocument().getDataModel().getWorkbookData().getSettings().getDate1904());
    case 3: 
      return ((StringFilter)this.filter).matchesValue(value);
    case 5: 
      return true;
    }
    return true;
  }
  
  /**
   * Unlike matchesValue, type 0 defers to a ValueFilter and type 4 to an IconFilter; dynamic
   * filters and unknown types match every cell.
   */
  boolean matchesCell(Cell2 cell, int row, int column)
  {
    switch (getFilterType())
    {
    case 0: 
      return ((ValueFilter)this.filter).matchesCell(cell, row, column);
    case 1: 
      return ((CompositeFilter)this.filter).matchesCell(cell, this.collection.getWorkbook().getDocument().getDataModel().getWorkbookData().getSettings().getDate1904());
    case 2: 
      return ((DateFilter)this.filter).matchesCell(cell, this.collection.getWorkbook().getDocument().getDataModel().getWorkbookData().getSettings().getDate1904());
    case 3: 
      return ((StringFilter)this.filter).matchesCell(cell);
    case 4: 
      return ((IconFilter)this.filter).matchesCell(cell);
    case 5: 
      return true;
    }
    return true;
  }
}
