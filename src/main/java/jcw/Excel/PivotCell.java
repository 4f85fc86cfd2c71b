/*
 * Declares a read-only COM dispatch interface for one cell of a pivot table: it has no setters.
 * Its getters lead from the cell to its PivotTable, fields, item, row and column item lists, and
 * Range, each call going through the IDispatch base and failing with ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface PivotCell  extends IDispatch {
   public static final Guid DIID = new Guid(0x00024458,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   public int getPivotCellType() throws ComJniException;
   
   public PivotTable getPivotTable() throws ComJniException;
   
   public PivotField getDataField() throws ComJniException;
   
   public PivotField getPivotField() throws ComJniException;
   
   public PivotItem getPivotItem() throws ComJniException;
   
   public PivotItemList getRowItems() throws ComJniException;
   
   public PivotItemList getColumnItems() throws ComJniException;
   
   public Range getRange() throws ComJniException;
   
   public String getDummy18() throws ComJniException;
   
   public int getCustomSubtotalFunction() throws ComJniException;
}
