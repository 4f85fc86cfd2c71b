/*
 * Declares a COM dispatch collection of PivotFormula objects. It gives indexed access through item
 * or get_Default, a raw enumerator from _NewEnum, and creation through _Add or add.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotFormulas  extends IDispatch {
   public static final Guid DIID = new Guid(0x0002441F,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   public int getCount() throws ComJniException;
   
   public PivotFormula _Add(String formula) throws ComJniException;
   
   public PivotFormula item(Variant Index) throws ComJniException;
   
   public PivotFormula get_Default(Variant Index) throws ComJniException;
   
   public IUnknown _NewEnum() throws ComJniException;
   
   /**
    * add has a second overload with a Variant replace argument, while _Add takes only the formula.
    * All three creation forms return the new PivotFormula.
    */
   public PivotFormula add(String formula) throws ComJniException;
   
   public PivotFormula add(String formula, Variant replace) throws ComJniException;
}
