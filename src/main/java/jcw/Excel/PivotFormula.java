/*
 * Declares the COM dispatch interface for one pivot formula. Its text can be read and written as
 * Strings through get_Default, getFormula, getValue and getStandardFormula, and its place through
 * getIndex and setIndex.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface PivotFormula  extends IDispatch {
   public static final Guid DIID = new Guid(0x0002441E,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   /**
    * delete returns void, so the caller learns nothing about the outcome except through a
    * ComJniException on failure.
    */
   public void delete() throws ComJniException;
   
   public String get_Default() throws ComJniException;

   public void set_Default(String parm) throws ComJniException;
   
   public String getFormula() throws ComJniException;

   public void setFormula(String parm) throws ComJniException;
   
   public String getValue() throws ComJniException;

   public void setValue(String parm) throws ComJniException;
   
   public int getIndex() throws ComJniException;

   public void setIndex(int parm) throws ComJniException;
   
   public String getStandardFormula() throws ComJniException;

   public void setStandardFormula(String parm) throws ComJniException;
}
