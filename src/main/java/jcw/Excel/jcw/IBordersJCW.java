/*
 * Wraps a collection of borders behind IBorders, using the same pattern as the single-border
 * wrapper. Factories turn a pointer or IUnknown into an instance or null. Each member fills a
 * Variant array, calls vtblCall with its member number and IBorders.IID, reads the out-slot and
 * releases the array. Besides the shared formatting properties it adds Count, Item, _NewEnum,
 * Value and _Default. Item and _Default return pointers wrapped by BorderJCW, and _NewEnum returns
 * a bare IUnknown. Member numbers differ from IBorderJCW for the same names: LineStyle is 56/60
 * there and 64/68 here.
 */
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
import jcw.Excel.IBorders;

// IBORDERS COLLECTION
public class IBordersJCW extends IDispatchJCW implements IBorders, IDispatch
{
  /**
   * A zero pointer gives null. Otherwise addRef goes straight to the superclass with no interface
   * ID.
   */
  public static IBorders getIBordersFromComPtr(int vtblPtr, boolean addRef)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBordersJCW(vtblPtr, addRef);
  }

  public static IBorders getIBordersFromComPtr(int vtblPtr)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBordersJCW(vtblPtr);
  }

  /**
   * A null IUnknown gives null. Otherwise the superclass receives the IUnknown together with
   * IBorders.IID.
   */
  public static IBorders getIBordersFromUnknown(IUnknown tmpUnknown)
      throws ComJniException
  {
    return (tmpUnknown==null) ? null : new IBordersJCW(tmpUnknown);
  }

  /**
   * Calls the three-argument constructor with addRef true, and that constructor forwards only
   * addRefAtPtr, with IBorders.IID.
   */
  public static IBorders convertComPtrToIBorders(int vtblPtr, boolean addRefAtPtr)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBordersJCW(vtblPtr, true, addRefAtPtr);
  }

  protected IBordersJCW(int vtblPtr, boolean addRef)
      throws ComJniException
  {
    super(vtblPtr, addRef);
  }

  protected IBordersJCW(int vtblPtr)
      throws ComJniException
  {
    super(vtblPtr, IBorders.IID);
  }

  protected IBordersJCW(int vtblPtr, Guid interfaceID)
      throws ComJniException
  {
    super(vtblPtr, interfaceID);
  }

  protected IBordersJCW(IUnknown tmpUnknown)
      throws ComJniException
  {
    super(tmpUnknown, IBorders.IID);
  }

  protected IBordersJCW(IUnknown tmpUnknown, Guid interfaceID)
      throws ComJniException
  {
    super(tmpUnknown, interfaceID);
  }

  /**
   * addRef is accepted here, but only addRefAtPtr is passed on to the superclass.
   */
  protected IBordersJCW(int vtblPtr, boolean addRef, boolean addRefAtPtr)
      throws ComJniException
  {
    super(vtblPtr, IBorders.IID, addRefAtPtr);    
  }

  protected IBordersJCW(int vtblPtr, Guid interfaceID, boolean addRef)
      throws ComJniException
  {
    super(vtblPtr, interfaceID, addRef);
  }

  // Property: Application ( get )
  public Application getApplication()
      throws ComJniException
  {
    // As in the other object getters, the Application pointer is detached from the out-slot and
    // wrapped with addRef false before the release loop.
    Application comTmpRetVal = (Application)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    vtblCall(28, argList, IBorders.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = Application.getApplicationFromComPtr(iTmpRetVal, false);

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Creator ( get )
  public int getCreator()
      throws ComJniException
  {
    int iTmpRetVal;
    Variant[] argList = {new Variant(0, (short)3, true)};
    vtblCall(32, argList, IBorders.IID);
    // Creator is read with toInt, while Count below reads an identical out-slot with getInt. Both
    // slots start as 0 with type code 3.
    iTmpRetVal = argList[0].toInt();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return iTmpRetVal;
  }

  // Property: Parent ( get )
  public IDispatch getParent()
      throws ComJniException
  {
    IDispatch comTmpRetVal = (IDispatch)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    // Parent is wrapped only as IDispatch through IDispatchJCW, with addRef false, so callers get
    // no typed parent interface from this method.
    vtblCall(36, argList, IBorders.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = IDispatchJCW.getIDispatchFromComPtr(iTmpRetVal, false);

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Color ( get )
  public Variant getColor()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    // Color, ColorIndex, LineStyle, Value and Weight all use this untyped pattern: an empty
    // Variant is wrapped as the out-slot and read back with getVariant.
    vtblCall(40, argList, IBorders.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Color ( set )
  public void setColor(Variant oColor)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oColor)};
    vtblCall(44, argList, IBorders.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: ColorIndex ( get )
  public Variant getColorIndex()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(48, argList, IBorders.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: ColorIndex ( set )
  public void setColorIndex(Variant oColorIndex)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oColorIndex)};
    vtblCall(52, argList, IBorders.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: Count ( get )
  public int getCount()
      throws ComJniException
  {
    int iTmpRetVal;
    Variant[] argList = {new Variant(0, (short)3, true)};
    // Count is number 56 in this class, between ColorIndex set at 52 and Item at 60.
    vtblCall(56, argList, IBorders.IID);
    iTmpRetVal = argList[0].getInt();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return iTmpRetVal;
  }

  // Property: Item ( get )
  public Border getItem(int oIndex)
      throws ComJniException
  {
    Border comTmpRetVal = (Border)null;
    // Uses two slots. The index goes in at position 0 as an in-argument (flag false, type code 3),
    // and the Border comes back at position 1, which is why the detach below reads argList[1]. For
    // example, getItem(2) sends 2 in slot 0 and wraps whatever pointer slot 1 holds after call 60.
    Variant[] argList = {new Variant(oIndex, (short)3, false),
                       new Variant(comTmpRetVal, true)};
    vtblCall(60, argList, IBorders.IID);
    int iTmpRetVal = argList[1].detachUnknownPtr();
    // The item pointer is wrapped by BorderJCW.getBorderFromComPtr with addRef false, so the
    // result is a Border, not an IBorders.
    comTmpRetVal = BorderJCW.getBorderFromComPtr(iTmpRetVal, false);

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: LineStyle ( get )
  public Variant getLineStyle()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(64, argList, IBorders.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: LineStyle ( set )
  public void setLineStyle(Variant oLineStyle_JCW)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oLineStyle_JCW)};
    vtblCall(68, argList, IBorders.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: _NewEnum ( get )
  public IUnknown get_NewEnum()
      throws ComJniException
  {
    IUnknown comTmpRetVal = (IUnknown)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    // The enumerator pointer is detached and wrapped only as IUnknown by IUnknownJCW, with addRef
    // false.
    vtblCall(72, argList, IBorders.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = IUnknownJCW.getIUnknownFromComPtr(iTmpRetVal, false);

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Value ( get )
  public Variant getValue()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    // Value follows the same get/set pattern as Color, at numbers 76 and 80.
    vtblCall(76, argList, IBorders.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Value ( set )
  public void setValue(Variant oValue)
      throws ComJniException
  {
    
    // As in the other setters, the wrapper made by createVTblVArg is the only slot, and the loop
    // below releases it.
    Variant[] argList = {createVTblVArg(oValue)};
    vtblCall(80, argList, IBorders.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: Weight ( get )
  public Variant getWeight()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(84, argList, IBorders.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Weight ( set )
  public void setWeight(Variant oWeight)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oWeight)};
    vtblCall(88, argList, IBorders.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Method: _Default ( Call )
  public Border get_Default(int oLineStyle)
      throws ComJniException
  {
    Border comTmpRetVal = (Border)null;
    // Same two-slot layout as getItem but with member number 92. The int argument, here named
    // oLineStyle, goes in slot 0 with type code 3, and the Border is read from slot 1.
    Variant[] argList = {new Variant(oLineStyle, (short)3, false),
                       new Variant(comTmpRetVal, true)};
    vtblCall(92, argList, IBorders.IID);
    int iTmpRetVal = argList[1].detachUnknownPtr();
    comTmpRetVal = BorderJCW.getBorderFromComPtr(iTmpRetVal, false);

    // If vtblCall throws, this loop is never reached.
    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }


}
