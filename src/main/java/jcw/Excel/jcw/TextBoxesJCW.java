package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;
import jcw.Excel.TextBox;
import jcw.Excel.TextBoxes;

/** 
*  
*   This COM dispatch interface represents a collection of text boxes in a
*   worksheet.
* 
*/
public class TextBoxesJCW extends IDispatchJCW implements TextBoxes, IDispatch
{
  /** 
  * 
  *   Create an instance of this class 
  * 
  *   @param  ptr  A pointer to a COM object for which this object provides an IDispatch wrapper.  TextBoxes is an IDispatch object, so if the given
  *                pointer is not null, then it must represent a COM object that directly or indirectly implements the IDispatch interface.
  * 
  *   @param  addRef  Passed on to the super class constructor.
  * 
  *   @return  An instance of this class, or null if the pointer is 0. 
  * 
  */ 
  public static TextBoxes getTextBoxesFromComPtr(int ptr, boolean addRef) 
    throws
      ComJniException
  { 
    // A zero pointer yields null rather than a wrapper, so callers must check for null before use.
    // The other factories follow the same rule, and getTextBoxesFromUnknown does so for a null
    // IUnknown.
    return (0 == ptr) ? null : 
        (TextBoxes) new TextBoxesJCW(ptr, addRef); 
  }
  
  /** 
  * 
  *   Create an instance of this class.  This is an overloaded alternative to 
  *   <code>getTextBoxesFromComPtr</code>.
  * 
  *   @param  ptr  A pointer to a COM object.  The object must implement the IDispatch
  *                interface directly or indirectly.
  * 
  *   @return  An instance of this class, or null if the pointer is 0. 
  * 
  */ 
  public static TextBoxes getTextBoxesFromComPtr(int ptr) 
    throws
      ComJniException
  { return (0 == ptr) ? null : 
     (TextBoxes) new TextBoxesJCW(ptr); }

  /** 
  * 
  *   Create an instance of this class. 
  * 
  *   @param  unknown  An Java object that implements the IUnknown interface. 
  * 
  *   @return  An instance of this class, or null if <code>unknown</code> is null. 
  * 
  */ 
  public static TextBoxes getTextBoxesFromUnknown(IUnknown unknown) 
    throws
      ComJniException
  { return (null == unknown) ? null : 
     (TextBoxes) new TextBoxesJCW(unknown); }
 


  /** 
  * 
  *   Create an instance of this class from the given pointer to a COM object.  The
  *   COM object behind the given pointer must implement the IDispatch
  *   interface directly or indirectly.
  * 
  *   @param  ptr  A pointer to a COM object that directly or indirectly implements the IDispatch interface.
  * 
  *   @param  ownedFlag  Passed on to the super class constructor together with the IDispatch IID.
  * 
  *   @return  An instance of this class, or null if the pointer is 0.
  * 
  */
  public static TextBoxes convertComPtrToTextBoxes(int ptr, boolean ownedFlag)
    throws ComJniException
  { return (0 == ptr) ? null : (TextBoxes) new TextBoxesJCW(ptr, true, ownedFlag); }




  
  /** 
  * 
  *   Create an instance of this class. 
  * 
  *   @param  ptr    Pointer to a COM object.
  * 
  *   @param  addRef  Passed on to the super class constructor.
  * 
  */
  protected TextBoxesJCW(int ptr, boolean addRef) 
    throws ComJniException
  { super(ptr, addRef); }

  
  /** 
  * 
  *   Create an instance of this class for the IDispatch interface of the given pointer. 
  * 
  *   @param  ptr  A COM IUnknown pointer.
  * 
  */
  protected TextBoxesJCW(int ptr) 
    throws 
      ComJniException
  { super(ptr, IDispatch.IID); } 

  
  /** 
  * 
  *   Create an instance of this class from a IUnknown object, asking for
  *   its IDispatch interface.
  * 
  */
  protected TextBoxesJCW(IUnknown unknown) 
    throws 
      ComJniException
  { super(unknown, IDispatch.IID); }
 
  
  /** 
  * 
  *   Create an instance of this class from the given pointer to a COM object.  
  * 
  *   @param  ptr  A pointer to an object that directly or indirectly implements the COM interface
  *                supported by this class.
  *   @param  addRef  Not used; it only tells this constructor apart from the others.
  *   @param  ownedFlag  Passed on to the super class constructor together with the IDispatch IID.
  * 
  */
  protected TextBoxesJCW(int ptr, boolean addRef, boolean ownedFlag) throws ComJniException
  { super(ptr, IDispatch.IID, ownedFlag); } 

  
  /** 
  * 
  *   Create an instance of this class from the given pointer to a COM object. 
  * 
  *   @param  ptr        Pointer to a COM object.
  * 
  *   @param  targetIID  The IID of the interface implemented by the provided COM pointer.
  * 
  *   @param  addRef     Passed on to the super class constructor.
  * 
  */
  protected TextBoxesJCW(int ptr, Guid targetIID, boolean addRef) 
    throws ComJniException
  { super(ptr, targetIID, addRef); }



  

  /**
  * 
  *   Property wrapper for `TextBoxes.Application`.  
  * 
  *   Application object.
  *
  *   @return  <code>Application</code> wrapper instance  
  * 
  */
  @Override
  public Application getApplication()
    throws ComJniException
  {
    // 148 = Application
    Variant tmpRetVal = invoke(148, 1024, 2, new Variant[0], null);
    
    // The object pointer is detached from the variant and wrapped before the variant is released.
    // Every getter here that returns an object keeps this order, so keep it when adding one.
    Application rtnObject = Application.convertComPtrToApplication(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Creator`.  
  * 
  *   Creator.
  *
  *   @return  32-bit integer 
  * 
  */
  @Override
  public int getCreator()
    throws ComJniException
  {
    // 149 = Creator
    Variant tmpRetVal = invoke(149, 1024, 2, new Variant[0], null);
    
    // The value is copied into a local before release(), so the variant still holds it at the
    // moment it is read.
    int rtnValue = tmpRetVal.toInt();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Parent`.  
  * 
  *   Parent object.
  *
  *   @return  <code>IDispatch</code> wrapper instance  
  * 
  */
  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    // 150 = Parent
    Variant tmpRetVal = invoke(150, 1024, 2, new Variant[0], null);
    
    // The parent comes back as a plain IDispatch wrapper, not a typed one. Callers who want a
    // specific interface have to convert it themselves.
    IDispatch rtnObject = IDispatchJCW.convertComPtrToIDispatch(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.BringToFront`.
  * 
  *   Brings the objects to the front of the z-order.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant bringToFront()
    throws ComJniException
  {
    // 602 = BringToFront
    Variant tmpRetVal = invoke(602, 1024, 1, new Variant[0], null);
    // Unlike the value getters, this method does not release the result. The caller receives the
    // variant and must release it.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Copy`.
  * 
  *   Copies the objects to the Clipboard.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant copy()
    throws ComJniException
  {
    // 551 = Copy
    Variant tmpRetVal = invoke(551, 1024, 1, new Variant[0], null);
    // As with bringToFront, the result is returned unreleased and the caller releases it.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CopyPicture`.
  * 
  *   @optional <code>int</code>    <i>Appearance</i>  The value of <i>appearance</i> can be either xlScreen or xlPrinter.
  *
  *   @optional <code>int</code>    <i>Format</i>  The value of <i>format</i> can be either xlPicture or xlBitmap.
  *
  *   Copies the objects to the Clipboard.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant copyPicture()
    throws ComJniException
  {
    // 213 = CopyPicture
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(-4147, (short) 3, false);
    // IDispatch takes its arguments last-first, so slot 1 holds the first parameter, Appearance,
    // and slot 0 holds Format. With no caller values, both slots get fixed numbers instead of
    // no-parameter markers. The -4147 in slot 0 is the same Format value the one-argument overload
    // sends.
    vtArray[1] = new Variant(2, (short) 3, false);

    // Invoke the method. 
    Variant tmpRetVal = invoke(213, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();

    // Both argument variants were created in this method and are released above. Only the result
    // goes back to the caller, unreleased.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CopyPicture`.
  * 
  *   @param    param1st  <code>int</code>    <i>Appearance</i>  The value of <i>appearance</i> can be either xlScreen or xlPrinter.
  *
  *   @optional <code>int</code>    <i>Format</i>  The value of <i>format</i> can be either xlPicture or xlBitmap.
  *
  *   Copies the objects to the Clipboard.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant copyPicture(int param1st)
    throws ComJniException
  {
    // 213 = CopyPicture
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(-4147, (short) 3, false);
    // The caller's Appearance goes to slot 1, which is the first-parameter slot in the reversed
    // order. Format in slot 0 keeps the fixed value of the no-argument overload.
    vtArray[1] = new Variant(param1st, (short) 3, false);

    // Invoke the method. 
    Variant tmpRetVal = invoke(213, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();

    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CopyPicture`.
  * 
  *   @param    param1st  <code>int</code>    <i>Appearance</i>  The value of <i>appearance</i> can be either xlScreen or xlPrinter.
  *
  *   @param    param2nd  <code>int</code>    <i>Format</i>  The value of <i>format</i> can be either xlPicture or xlBitmap.
  *
  *   Copies the objects to the Clipboard.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant copyPicture(int param1st, int param2nd)
    throws ComJniException
  {
    // 213 = CopyPicture
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(param2nd, (short) 3, false);
    // The arguments are sent in reverse order. copyPicture(a, f) sends {f, a}, so swapping these
    // two lines would pass Format as Appearance.
    vtArray[1] = new Variant(param1st, (short) 3, false);

    // Invoke the method. 
    Variant tmpRetVal = invoke(213, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();

    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Cut`.
  * 
  *   Cuts the objects and places them on the Clipboard.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant cut()
    throws ComJniException
  {
    // 565 = Cut
    Variant tmpRetVal = invoke(565, 1024, 1, new Variant[0], null);
    // The result of Cut is returned unreleased, and the caller releases it.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Delete`.
  * 
  *   Deletes the object.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant delete()
    throws ComJniException
  {
    // 117 = Delete
    Variant tmpRetVal = invoke(117, 1024, 1, new Variant[0], null);
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Duplicate`.
  * 
  *   Duplicates the objects.
  *
  *   @return  <code>IDispatch</code> wrapper instance  
  * 
  */
  @Override
  public IDispatch duplicate()
    throws ComJniException
  {
    // 1039 = Duplicate
    Variant tmpRetVal = invoke(1039, 1024, 1, new Variant[0], null);
    
    // The copies come back only as a plain IDispatch. They are detached and wrapped before the
    // variant is released, in the same order as getApplication.
    IDispatch rtnObject = IDispatchJCW.convertComPtrToIDispatch(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Enabled`.  
  * 
  *   Enabled.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getEnabled()
    throws ComJniException
  {
    // 600 = Enabled
    Variant tmpRetVal = invoke(600, 1024, 2, new Variant[0], null);
    
    // The flag is read before release(), so the variant still holds it when it is read.
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Enabled`.  
  * 
  *   Enabled.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setEnabled(boolean value)
    throws ComJniException
  {
    // 600 = Enabled
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(600, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Height`.  
  * 
  *   Height.
  *
  *   @return  <code>double</code> 
  * 
  */
  @Override
  public double getHeight()
    throws ComJniException
  {
    // 123 = Height
    Variant tmpRetVal = invoke(123, 1024, 2, new Variant[0], null);
    
    // Height, like Left, Top and Width, is read as a double, and the matching setter packs a
    // double variant to match.
    double rtnValue = tmpRetVal.getDouble();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Height`.  
  * 
  *   Height.
  *
  *   @param  <code>double</code>
  * 
  */
  @Override
  public void setHeight(double value)
    throws ComJniException
  {
    // 123 = Height
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 5, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(123, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Left`.  
  * 
  *   Left.
  *
  *   @return  <code>double</code> 
  * 
  */
  @Override
  public double getLeft()
    throws ComJniException
  {
    // 127 = Left
    Variant tmpRetVal = invoke(127, 1024, 2, new Variant[0], null);
    
    double rtnValue = tmpRetVal.getDouble();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Left`.  
  * 
  *   Left.
  *
  *   @param  <code>double</code>
  * 
  */
  @Override
  public void setLeft(double value)
    throws ComJniException
  {
    // 127 = Left
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 5, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(127, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Locked`.  
  * 
  *   Locked.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getLocked()
    throws ComJniException
  {
    // 269 = Locked
    Variant tmpRetVal = invoke(269, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Locked`.  
  * 
  *   Locked.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setLocked(boolean value)
    throws ComJniException
  {
    // 269 = Locked
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(269, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.OnAction`.  
  * 
  *   OnAction.
  *
  *   @return  <code>string</code> 
  * 
  */
  @Override
  public String getOnAction()
    throws ComJniException
  {
    // 596 = OnAction
    Variant tmpRetVal = invoke(596, 1024, 2, new Variant[0], null);
    
    // The Java string is taken out before release(), and it stays usable after the variant is
    // released.
    String rtnValue = tmpRetVal.getString();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.OnAction`.  
  * 
  *   OnAction.
  *
  *   @param  <code>string</code>
  * 
  */
  @Override
  public void setOnAction(String value)
    throws ComJniException
  {
    // 596 = OnAction
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 8, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(596, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Placement`.  
  * 
  *   Placement.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant getPlacement()
    throws ComJniException
  {
    // 617 = Placement
    Variant tmpRetVal = invoke(617, 1024, 2, new Variant[0], null);
    
    // Placement passes through as a raw variant that the caller owns and must release. The
    // matching setter likewise leaves the variant it is given unreleased.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Placement`.  
  * 
  *   Placement.
  *
  *   @param  <code>Variant</code>
  * 
  */
  @Override
  public void setPlacement(Variant value)
    throws ComJniException
  {
    // 617 = Placement
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = value;

    // Invoke the property put.
    Variant tmpRetVal = invoke(617, 1024, 4, vtArray, new int[] {-3});
    

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.PrintObject`.  
  * 
  *   PrintObject.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getPrintObject()
    throws ComJniException
  {
    // 618 = PrintObject
    Variant tmpRetVal = invoke(618, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.PrintObject`.  
  * 
  *   PrintObject.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setPrintObject(boolean value)
    throws ComJniException
  {
    // 618 = PrintObject
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(618, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Select`.
  * 
  *   @optional <code>Variant</code>    <i>Replace</i>  Whether the current selection is replaced.
  *
  *   Selects the objects.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant select()
    throws ComJniException
  {
    // 235 = Select
    Variant vtArray[] = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = Variant.createNoParam();

    // Invoke the method. 
    Variant tmpRetVal = invoke(235, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();

    // Only the locally made no-parameter marker was released. The result goes back unreleased, for
    // the caller to release.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Select`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>Replace</i>  Whether the current selection is replaced.
  *
  *   Selects the objects.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant select(Variant param1st)
    throws ComJniException
  {
    // 235 = Select
    Variant vtArray[] = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(235, 1024, 1, vtArray, null);

    // param1st is not released here. It belongs to the caller, who releases it along with the
    // returned variant.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.SendToBack`.
  * 
  *   Sends the objects to the back of the z-order.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant sendToBack()
    throws ComJniException
  {
    // 605 = SendToBack
    Variant tmpRetVal = invoke(605, 1024, 1, new Variant[0], null);
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Top`.  
  * 
  *   Top.
  *
  *   @return  <code>double</code> 
  * 
  */
  @Override
  public double getTop()
    throws ComJniException
  {
    // 126 = Top
    Variant tmpRetVal = invoke(126, 1024, 2, new Variant[0], null);
    
    double rtnValue = tmpRetVal.getDouble();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Top`.  
  * 
  *   Top.
  *
  *   @param  <code>double</code>
  * 
  */
  @Override
  public void setTop(double value)
    throws ComJniException
  {
    // 126 = Top
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 5, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(126, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Visible`.  
  * 
  *   Visible.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getVisible()
    throws ComJniException
  {
    // 558 = Visible
    Variant tmpRetVal = invoke(558, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Visible`.  
  * 
  *   Visible.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setVisible(boolean value)
    throws ComJniException
  {
    // 558 = Visible
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(558, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Width`.  
  * 
  *   Width.
  *
  *   @return  <code>double</code> 
  * 
  */
  @Override
  public double getWidth()
    throws ComJniException
  {
    // 122 = Width
    Variant tmpRetVal = invoke(122, 1024, 2, new Variant[0], null);
    
    double rtnValue = tmpRetVal.getDouble();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Width`.  
  * 
  *   Width.
  *
  *   @param  <code>double</code>
  * 
  */
  @Override
  public void setWidth(double value)
    throws ComJniException
  {
    // 122 = Width
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 5, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(122, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.ZOrder`.  
  * 
  *   ZOrder.
  *
  *   @return  32-bit integer 
  * 
  */
  @Override
  public int getZOrder()
    throws ComJniException
  {
    // 622 = ZOrder
    Variant tmpRetVal = invoke(622, 1024, 2, new Variant[0], null);
    
    // ZOrder is read-only in this wrapper, since it has no matching setter.
    int rtnValue = tmpRetVal.getInt();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.ShapeRange`.  
  * 
  *   ShapeRange.
  *
  *   @return  <code>ShapeRange</code> wrapper instance  
  * 
  */
  @Override
  public ShapeRange getShapeRange()
    throws ComJniException
  {
    // 1528 = ShapeRange
    Variant tmpRetVal = invoke(1528, 1024, 2, new Variant[0], null);
    
    // ShapeRange follows the same detach-then-release order as the other object getters.
    ShapeRange rtnObject = ShapeRangeJCW.convertComPtrToShapeRange(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AddIndent`.  
  * 
  *   AddIndent.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getAddIndent()
    throws ComJniException
  {
    // 1063 = AddIndent
    Variant tmpRetVal = invoke(1063, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AddIndent`.  
  * 
  *   AddIndent.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setAddIndent(boolean value)
    throws ComJniException
  {
    // 1063 = AddIndent
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(1063, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AutoScaleFont`.  
  * 
  *   AutoScaleFont.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant getAutoScaleFont()
    throws ComJniException
  {
    // 1525 = AutoScaleFont
    Variant tmpRetVal = invoke(1525, 1024, 2, new Variant[0], null);
    
    // AutoScaleFont is returned as a raw variant that the caller must release. The setter also
    // leaves its argument unreleased.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AutoScaleFont`.  
  * 
  *   AutoScaleFont.
  *
  *   @param  <code>Variant</code>
  * 
  */
  @Override
  public void setAutoScaleFont(Variant value)
    throws ComJniException
  {
    // 1525 = AutoScaleFont
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = value;

    // Invoke the property put.
    Variant tmpRetVal = invoke(1525, 1024, 4, vtArray, new int[] {-3});
    

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AutoSize`.  
  * 
  *   AutoSize.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getAutoSize()
    throws ComJniException
  {
    // 614 = AutoSize
    Variant tmpRetVal = invoke(614, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.AutoSize`.  
  * 
  *   AutoSize.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setAutoSize(boolean value)
    throws ComJniException
  {
    // 614 = AutoSize
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(614, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Caption`.  
  * 
  *   Caption.
  *
  *   @return  <code>string</code> 
  * 
  */
  @Override
  public String getCaption()
    throws ComJniException
  {
    // 139 = Caption
    Variant tmpRetVal = invoke(139, 1024, 2, new Variant[0], null);
    
    String rtnValue = tmpRetVal.getString();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Caption`.  
  * 
  *   Caption.
  *
  *   @param  <code>string</code>
  * 
  */
  @Override
  public void setCaption(String value)
    throws ComJniException
  {
    // 139 = Caption
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 8, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(139, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Characters`.  
  * 
  *   @optional <code>Variant</code>    <i>Start</i>  Optional start position.
  *
  *   @optional <code>Variant</code>    <i>Length</i>  Optional length.
  *
  *   Characters.
  *
  *   @return  <code>Characters</code> wrapper instance  
  * 
  */
  @Override
  public Characters getCharacters()
    throws ComJniException
  {
    // 603 = Characters
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters; one "no parameter" variant fills both slots. 
    vtArray[0] = Variant.createNoParam();
    // Characters is a property that takes arguments, so its two optional arguments are built
    // exactly like method arguments and sent with a property get. Here Start and Length are both
    // omitted.
    vtArray[1] = vtArray[0];

    // Invoke the property. 
    Variant tmpRetVal = invoke(603, 1024, 2, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();

    Characters rtnObject = CharactersJCW.convertComPtrToCharacters(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Characters`.  
  * 
  *   @param    param1st  <code>Variant</code>    <i>Start</i>  Optional start position.
  *
  *   @optional <code>Variant</code>    <i>Length</i>  Optional length.
  *
  *   Characters.
  *
  *   @return  <code>Characters</code> wrapper instance  
  * 
  */
  @Override
  public Characters getCharacters(Variant param1st)
    throws ComJniException
  {
    // 603 = Characters
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters. 
    vtArray[0] = Variant.createNoParam();
    // Start is the first parameter, so in the reversed array it goes to slot 1, and slot 0 marks
    // Length as omitted. param1st belongs to the caller and is not released below; only the marker
    // is.
    vtArray[1] = param1st;

    // Invoke the property. 
    Variant tmpRetVal = invoke(603, 1024, 2, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();

    Characters rtnObject = CharactersJCW.convertComPtrToCharacters(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Characters`.  
  * 
  *   @param    param1st  <code>Variant</code>    <i>Start</i>  Optional start position.
  *
  *   @param    param2nd  <code>Variant</code>    <i>Length</i>  Optional length.
  *
  *   Characters.
  *
  *   @return  <code>Characters</code> wrapper instance  
  * 
  */
  @Override
  public Characters getCharacters(Variant param1st, Variant param2nd)
    throws ComJniException
  {
    // 603 = Characters
    Variant vtArray[] = new Variant[2];

    // Build padded list of parameters. 
    vtArray[0] = param2nd;
    // getCharacters(start, length) sends {length, start}. Neither variant is released here, since
    // both belong to the caller.
    vtArray[1] = param1st;

    // Invoke the property. 
    Variant tmpRetVal = invoke(603, 1024, 2, vtArray, null);

    Characters rtnObject = CharactersJCW.convertComPtrToCharacters(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CheckSpelling`.
  * 
  *   @optional <code>Variant</code>    <i>CustomDictionary</i>  Dictionary.
  *
  *   @optional <code>Variant</code>    <i>IgnoreUppercase</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>AlwaysSuggest</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>SpellLanguage</i>  Dictionary language id.
  *
  *   Checks the spelling of the text.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant checkSpelling()
    throws ComJniException
  {
    // 505 = CheckSpelling
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters; one "no parameter" variant fills every slot. 
    vtArray[0] = Variant.createNoParam();
    // The slots run last parameter first: 0 is SpellLanguage, 1 AlwaysSuggest, 2 IgnoreUppercase
    // and 3 CustomDictionary. All four hold the same marker object, so every argument is sent as
    // omitted.
    vtArray[1] = vtArray[0];
    vtArray[2] = vtArray[0];
    vtArray[3] = vtArray[0];

    // Invoke the method. 
    Variant tmpRetVal = invoke(505, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();
    vtArray[2].release();
    vtArray[3].release();

    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CheckSpelling`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>CustomDictionary</i>  Dictionary.
  *
  *   @optional <code>Variant</code>    <i>IgnoreUppercase</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>AlwaysSuggest</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>SpellLanguage</i>  Dictionary language id.
  *
  *   Checks the spelling of the text.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant checkSpelling(Variant param1st)
    throws ComJniException
  {
    // 505 = CheckSpelling
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters. 
    vtArray[0] = Variant.createNoParam();
    vtArray[1] = vtArray[0];
    vtArray[2] = vtArray[0];
    // CustomDictionary, the first parameter, goes in the last slot. Slots 0 to 2 mark the three
    // later arguments as omitted.
    vtArray[3] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(505, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();
    vtArray[2].release();

    // Only the shared marker is released above. The caller's CustomDictionary variant stays with
    // the caller.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CheckSpelling`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>CustomDictionary</i>  Dictionary.
  *
  *   @param    param2nd  <code>Variant</code>    <i>IgnoreUppercase</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>AlwaysSuggest</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>SpellLanguage</i>  Dictionary language id.
  *
  *   Checks the spelling of the text.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant checkSpelling(Variant param1st, Variant param2nd)
    throws ComJniException
  {
    // 505 = CheckSpelling
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters. 
    vtArray[0] = Variant.createNoParam();
    vtArray[1] = vtArray[0];
    vtArray[2] = param2nd;
    // checkSpelling(d, u) sends {marker, marker, u, d}. Only the marker created here is released
    // below; the caller's variants are not.
    vtArray[3] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(505, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();

    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CheckSpelling`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>CustomDictionary</i>  Dictionary.
  *
  *   @param    param2nd  <code>Variant</code>    <i>IgnoreUppercase</i>  Boolean value
  *
  *   @param    param3rd  <code>Variant</code>    <i>AlwaysSuggest</i>  Boolean value
  *
  *   @optional <code>Variant</code>    <i>SpellLanguage</i>  Dictionary language id.
  *
  *   Checks the spelling of the text.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant checkSpelling(Variant param1st, Variant param2nd, Variant param3rd)
    throws ComJniException
  {
    // 505 = CheckSpelling
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters. 
    vtArray[0] = Variant.createNoParam();
    vtArray[1] = param3rd;
    vtArray[2] = param2nd;
    // checkSpelling(d, u, a) sends {marker, a, u, d}. Only the marker in slot 0 is released
    // afterwards.
    vtArray[3] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(505, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();

    return tmpRetVal;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.CheckSpelling`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>CustomDictionary</i>  Dictionary.
  *
  *   @param    param2nd  <code>Variant</code>    <i>IgnoreUppercase</i>  Boolean value
  *
  *   @param    param3rd  <code>Variant</code>    <i>AlwaysSuggest</i>  Boolean value
  *
  *   @param    param4th  <code>Variant</code>    <i>SpellLanguage</i>  Dictionary language id.
  *
  *   Checks the spelling of the text.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant checkSpelling(Variant param1st, Variant param2nd, Variant param3rd, Variant param4th)
    throws ComJniException
  {
    // 505 = CheckSpelling
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters. 
    vtArray[0] = param4th;
    vtArray[1] = param3rd;
    vtArray[2] = param2nd;
    // All four slots hold the caller's variants in reverse order, {lang, a, u, d}. None of them is
    // released in this method, so they remain the caller's to release.
    vtArray[3] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(505, 1024, 1, vtArray, null);

    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Font`.  
  * 
  *   Font.
  *
  *   @return  <code>Font</code> wrapper instance  
  * 
  */
  @Override
  public Font getFont()
    throws ComJniException
  {
    // 146 = Font
    Variant tmpRetVal = invoke(146, 1024, 2, new Variant[0], null);
    
    Font rtnObject = FontJCW.convertComPtrToFont(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Formula`.  
  * 
  *   Formula.
  *
  *   @return  <code>string</code> 
  * 
  */
  @Override
  public String getFormula()
    throws ComJniException
  {
    // 261 = Formula
    Variant tmpRetVal = invoke(261, 1024, 2, new Variant[0], null);
    
    String rtnValue = tmpRetVal.getString();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Formula`.  
  * 
  *   Formula.
  *
  *   @param  <code>string</code>
  * 
  */
  @Override
  public void setFormula(String value)
    throws ComJniException
  {
    // 261 = Formula
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 8, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(261, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.HorizontalAlignment`.  
  * 
  *   HorizontalAlignment.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant getHorizontalAlignment()
    throws ComJniException
  {
    // 136 = HorizontalAlignment
    Variant tmpRetVal = invoke(136, 1024, 2, new Variant[0], null);
    
    // HorizontalAlignment is returned as a raw variant that the caller owns and must release.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.HorizontalAlignment`.  
  * 
  *   HorizontalAlignment.
  *
  *   @param  <code>Variant</code>
  * 
  */
  @Override
  public void setHorizontalAlignment(Variant value)
    throws ComJniException
  {
    // 136 = HorizontalAlignment
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = value;

    // Invoke the property put.
    Variant tmpRetVal = invoke(136, 1024, 4, vtArray, new int[] {-3});
    

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.LockedText`.  
  * 
  *   LockedText.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getLockedText()
    throws ComJniException
  {
    // 616 = LockedText
    Variant tmpRetVal = invoke(616, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.LockedText`.  
  * 
  *   LockedText.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setLockedText(boolean value)
    throws ComJniException
  {
    // 616 = LockedText
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(616, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Orientation`.  
  * 
  *   Orientation.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant getOrientation()
    throws ComJniException
  {
    // 134 = Orientation
    Variant tmpRetVal = invoke(134, 1024, 2, new Variant[0], null);
    
    // Orientation is returned as a raw variant that the caller owns and must release.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Orientation`.  
  * 
  *   Orientation.
  *
  *   @param  <code>Variant</code>
  * 
  */
  @Override
  public void setOrientation(Variant value)
    throws ComJniException
  {
    // 134 = Orientation
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = value;

    // Invoke the property put.
    Variant tmpRetVal = invoke(134, 1024, 4, vtArray, new int[] {-3});
    

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Text`.  
  * 
  *   Text.
  *
  *   @return  <code>string</code> 
  * 
  */
  @Override
  public String getText()
    throws ComJniException
  {
    // 138 = Text
    Variant tmpRetVal = invoke(138, 1024, 2, new Variant[0], null);
    
    String rtnValue = tmpRetVal.getString();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Text`.  
  * 
  *   Text.
  *
  *   @param  <code>string</code>
  * 
  */
  @Override
  public void setText(String value)
    throws ComJniException
  {
    // 138 = Text
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 8, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(138, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.VerticalAlignment`.  
  * 
  *   VerticalAlignment.
  *
  *   @return  <code>Variant</code> 
  * 
  */
  @Override
  public Variant getVerticalAlignment()
    throws ComJniException
  {
    // 137 = VerticalAlignment
    Variant tmpRetVal = invoke(137, 1024, 2, new Variant[0], null);
    
    // VerticalAlignment is returned as a raw variant that the caller owns and must release.
    return tmpRetVal;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.VerticalAlignment`.  
  * 
  *   VerticalAlignment.
  *
  *   @param  <code>Variant</code>
  * 
  */
  @Override
  public void setVerticalAlignment(Variant value)
    throws ComJniException
  {
    // 137 = VerticalAlignment
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = value;

    // Invoke the property put.
    Variant tmpRetVal = invoke(137, 1024, 4, vtArray, new int[] {-3});
    

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.ReadingOrder`.  
  * 
  *   ReadingOrder.
  *
  *   @return  32-bit integer 
  * 
  */
  @Override
  public int getReadingOrder()
    throws ComJniException
  {
    // 975 = ReadingOrder
    Variant tmpRetVal = invoke(975, 1024, 2, new Variant[0], null);
    
    // ReadingOrder is read as an int, and the setter sends an int variant.
    int rtnValue = tmpRetVal.getInt();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.ReadingOrder`.  
  * 
  *   ReadingOrder.
  *
  *   @param  32-bit integer
  * 
  */
  @Override
  public void setReadingOrder(int value)
    throws ComJniException
  {
    // 975 = ReadingOrder
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, (short) 3, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(975, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Border`.  
  * 
  *   Border.
  *
  *   @return  <code>Border</code> wrapper instance  
  * 
  */
  @Override
  public Border getBorder()
    throws ComJniException
  {
    // 128 = Border
    Variant tmpRetVal = invoke(128, 1024, 2, new Variant[0], null);
    
    Border rtnObject = BorderJCW.convertComPtrToBorder(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Interior`.  
  * 
  *   Interior.
  *
  *   @return  <code>Interior</code> wrapper instance  
  * 
  */
  @Override
  public Interior getInterior()
    throws ComJniException
  {
    // 129 = Interior
    Variant tmpRetVal = invoke(129, 1024, 2, new Variant[0], null);
    
    Interior rtnObject = InteriorJCW.convertComPtrToInterior(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.RoundedCorners`.  
  * 
  *   RoundedCorners.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getRoundedCorners()
    throws ComJniException
  {
    // 619 = RoundedCorners
    Variant tmpRetVal = invoke(619, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.RoundedCorners`.  
  * 
  *   RoundedCorners.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setRoundedCorners(boolean value)
    throws ComJniException
  {
    // 619 = RoundedCorners
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(619, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Shadow`.  
  * 
  *   Shadow.
  *
  *   @return  <code>boolean</code> indicating true or false 
  * 
  */
  @Override
  public boolean getShadow()
    throws ComJniException
  {
    // 103 = Shadow
    Variant tmpRetVal = invoke(103, 1024, 2, new Variant[0], null);
    
    boolean rtnValue = tmpRetVal.getBoolean();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Shadow`.  
  * 
  *   Shadow.
  *
  *   @param  <code>boolean</code> indicating true or false
  * 
  */
  @Override
  public void setShadow(boolean value)
    throws ComJniException
  {
    // 103 = Shadow
    Variant[] vtArray = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(value, false);

    // Invoke the property put.
    Variant tmpRetVal = invoke(103, 1024, 4, vtArray, new int[] {-3});
    
     // Cleanup variant array.
    vtArray[0].release();

    // Release the return value.
    if (tmpRetVal != null)  tmpRetVal.release(); 

  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Add`.
  * 
  *   @param    param1st  <code>double</code>    <i>Left</i>  Left
  *
  *   @param    param2nd  <code>double</code>    <i>Top</i>  Top
  *
  *   @param    param3rd  <code>double</code>    <i>Width</i>  Width
  *
  *   @param    param4th  <code>double</code>    <i>Height</i>  Height
  *
  *   Adds a TextBox
  *
  *   @return  <code>TextBox</code> wrapper instance  
  * 
  */
  @Override
  public TextBox add(double param1st, double param2nd, double param3rd, double param4th)
    throws ComJniException
  {
    // 181 = Add
    Variant vtArray[] = new Variant[4];

    // Build padded list of parameters. 
    vtArray[0] = new Variant(param4th, (short) 5, false);
    // Add's arguments are sent in reverse order, as IDispatch expects. add(left, top, width,
    // height) fills the array as {height, width, top, left}, so add(10, 20, 100, 50) sends {50,
    // 100, 20, 10}. Reordering these four lines would put a box at the wrong place or size without
    // raising any error.
    vtArray[1] = new Variant(param3rd, (short) 5, false);
    vtArray[2] = new Variant(param2nd, (short) 5, false);
    vtArray[3] = new Variant(param1st, (short) 5, false);

    // Invoke the method. 
    Variant tmpRetVal = invoke(181, 1024, 1, vtArray, null);

    // Cleanup variant array.  
    vtArray[0].release();
    vtArray[1].release();
    vtArray[2].release();
    vtArray[3].release();

    // The four coordinate variants were made here and are already released, since they are not
    // needed once invoke returns. The new text box is wrapped only after that.
    TextBox rtnObject = TextBoxJCW.convertComPtrToTextBox(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Property wrapper for `TextBoxes.Count`.  
  * 
  *   Returns the number of objects in the collection.
  *
  *   @return  32-bit integer 
  * 
  */
  @Override
  public int getCount()
    throws ComJniException
  {
    // 118 = Count
    Variant tmpRetVal = invoke(118, 1024, 2, new Variant[0], null);
    
    // Count gives the upper bound for the numeric indices accepted by item.
    int rtnValue = tmpRetVal.getInt();

    // Release the return value.
    tmpRetVal.release();

    return rtnValue;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Group`.
  * 
  *   Returns a <code>GroupObject</code> object representing a grouped object
  *
  *   @return  <code>GroupObject</code> wrapper instance  
  * 
  */
  @Override
  public GroupObject group()
    throws ComJniException
  {
    // 46 = Group
    Variant tmpRetVal = invoke(46, 1024, 1, new Variant[0], null);
    
    GroupObject rtnObject = GroupObjectJCW.convertComPtrToGroupObject(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes.Item`.
  * 
  *   @param    param1st  <code>Variant</code>    <i>Index</i>  Index number
  *
  *   Returns a single object from the collection.
  *
  *   @return  <code>IDispatch</code> wrapper instance  
  * 
  */
  @Override
  public IDispatch item(Variant param1st)
    throws ComJniException
  {
    // 170 = Item
    Variant vtArray[] = new Variant[1];

    // Build padded list of parameters. 
    vtArray[0] = param1st;

    // Invoke the method. 
    Variant tmpRetVal = invoke(170, 1024, 1, vtArray, null);

    // The caller's index variant is passed through unreleased. Excel collections count from 1, so
    // numeric indices run from 1 to getCount(). The item comes back as a plain IDispatch, not as a
    // TextBox wrapper.
    IDispatch rtnObject = IDispatchJCW.convertComPtrToIDispatch(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


  /**
  * 
  *   Method wrapper for `TextBoxes._NewEnum`.
  * 
  *   Returns an object that iterates through the collection.
  *
  *   @return  <code>IUnknown</code> wrapper instance  
  * 
  */
  @Override
  public IUnknown _NewEnum()
    throws ComJniException
  {
    // -4 = _NewEnum
    Variant tmpRetVal = invoke(-4, 1024, 1, new Variant[0], null);
    
    // The dispatch id -4 is the standard COM id for a collection's enumerator. The object comes
    // back only as IUnknown, and a caller has to query it for an enumeration interface before
    // stepping through the items.
    IUnknown rtnObject = IUnknownJCW.convertComPtrToIUnknown(tmpRetVal.detachUnknownPtr(), true);

    // Release the return value.
    tmpRetVal.release();

    return rtnObject;
     
  }


}
