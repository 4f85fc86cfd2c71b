/*
 * Declares a read-only COM dispatch collection of pivot fields with no add method. getParent is
 * typed as PivotTable, but item returns a bare IDispatch that callers must convert.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotFields  extends IDispatch {
   public static final Guid DIID = new Guid(0x00020875,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public PivotTable getParent() throws ComJniException;
   
   public int getCount() throws ComJniException;
   
   public IDispatch item(Variant Index) throws ComJniException;
   
   public IUnknown _NewEnum() throws ComJniException;
}
