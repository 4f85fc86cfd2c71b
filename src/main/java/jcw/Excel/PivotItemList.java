/*
 * Declares a read-only COM dispatch list of PivotItem objects, as returned by PivotCell's row and
 * column item getters. It offers getCount, item and get_Default, both typed to PivotItem, and
 * _NewEnum, with no way to add or remove entries.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotItemList  extends IDispatch {
   public static final Guid DIID = new Guid(0x00024468,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   public int getCount() throws ComJniException;
   
   public PivotItem item(Variant Index) throws ComJniException;
   
   public PivotItem get_Default(Variant Index) throws ComJniException;
   
   public IUnknown _NewEnum() throws ComJniException;
}
