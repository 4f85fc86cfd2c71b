/*
 * Wraps a set of validation rules. add creates a rule from an int type plus an optional alert
 * style, operator and two formulas, and modify changes the rule with every argument optional. The
 * other accessors read or set the messages, titles and display flags. Type, AlertStyle, Operator,
 * Formula1 and Formula2 have only getters, so add or modify is the only way here to change them.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Validation extends IDispatch {
   public static Guid DIID =
           new Guid(148527, (short) 0, (short) 0, new char[]{});

   /* property Application */
   public Application getApplication() throws ComJniException;

   /* property Creator */
   public int getCreator() throws ComJniException;

   /* property Parent */
   public IDispatch getParent() throws ComJniException;

   /* method Add */
   public void add(int type) throws ComJniException;

   /**
    * Each add overload appends the next trailing argument in the order alertStyle, operator,
    * formula1, formula2. type is a plain int that must always be given, while the rest are
    * Variants.
    */
   public void add(int type, Variant alertStyle) throws ComJniException;

   public void add(int type, Variant alertStyle, Variant operator)
           throws ComJniException;

   public void add(int type, Variant alertStyle, Variant operator,
                   Variant formula1) throws ComJniException;

   /**
    * This five-argument form is the only one that can set formula2, which is read back through
    * getFormula2.
    */
   public void add(int type, Variant alertStyle, Variant operator,
                   Variant formula1, Variant formula2) throws ComJniException;

   /* property AlertStyle */
   public int getAlertStyle() throws ComJniException;

   /* property IgnoreBlank */
   public boolean getIgnoreBlank() throws ComJniException;

   /**
    * IgnoreBlank, InCellDropdown, ShowError and ShowInput are the boolean switches that have both
    * a getter and a setter.
    */
   public void setIgnoreBlank(boolean ignoreBlank) throws ComJniException;

   /* property IMEMode */
   public int getIMEMode() throws ComJniException;

   /**
    * IMEMode is passed as a raw int, and the Java signature accepts any int value.
    */
   public void setIMEMode(int imeMode) throws ComJniException;

   /* property InCellDropdown */
   public boolean getInCellDropdown() throws ComJniException;

   public void setInCellDropdown(boolean inCellDropdown) throws ComJniException;

   /* method Delete */
   public void delete() throws ComJniException;

   /* property ErrorMessage */
   public String getErrorMessage() throws ComJniException;

   /**
    * ErrorMessage pairs with ErrorTitle, and InputMessage pairs with InputTitle below; all four
    * are plain Strings with getter and setter.
    */
   public void setErrorMessage(String errorMessage) throws ComJniException;

   /* property ErrorTitle */
   public String getErrorTitle() throws ComJniException;

   public void setErrorTitle(String errorTitle) throws ComJniException;

   /* property InputMessage */
   public String getInputMessage() throws ComJniException;

   public void setInputMessage(String inputMessage) throws ComJniException;

   /* property InputTitle */
   public String getInputTitle() throws ComJniException;

   public void setInputTitle(String inputTitle) throws ComJniException;

   /* property Formula1 */
   public String getFormula1() throws ComJniException;

   /* property Formula2 */
   public String getFormula2() throws ComJniException;

   /* method Modify */
   public void modify() throws ComJniException;

   /**
    * Unlike add, every modify argument is a Variant, including type, and the no-argument form
    * passes none at all.
    */
   public void modify(Variant type) throws ComJniException;

   public void modify(Variant type, Variant alertStyle)
           throws ComJniException;

   public void modify(Variant type, Variant alertStyle, Variant operator)
           throws ComJniException;

   public void modify(Variant type, Variant alertStyle, Variant operator,
                      Variant formula1) throws ComJniException;

   /**
    * The argument order matches add: type, alertStyle, operator, formula1, formula2. formula2 can
    * only be given together with all four earlier arguments.
    */
   public void modify(Variant type, Variant alertStyle, Variant operator,
                      Variant formula1, Variant formula2) throws ComJniException;

   /* property Operator */
   public int getOperator() throws ComJniException;

   /* property ShowError */
   public boolean getShowError() throws ComJniException;

   public void setShowError(boolean showError) throws ComJniException;

   /* property ShowInput */
   public boolean getShowInput() throws ComJniException;

   /**
    * getType and getValue below have no setters; getValue returns a boolean.
    */
   public void setShowInput(boolean showInput) throws ComJniException;

   /* property Type */
   public int getType() throws ComJniException;

   /* property Value */
   public boolean getValue() throws ComJniException;

}
