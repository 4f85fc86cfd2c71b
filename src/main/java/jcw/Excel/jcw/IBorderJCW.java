/*
 * Wraps one border COM object behind the IBorder interface. The static factories turn a raw
 * interface pointer or an IUnknown into an IBorderJCW, or into null. Each accessor builds a
 * Variant array, calls vtblCall with a fixed member number and IBorder.IID, copies the result out
 * of the array and then releases every Variant in it. The class declares no fields of its own, so
 * the only state is the pointer held by the IDispatchJCW superclass.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IBorder;

// BORDER
public class IBorderJCW extends IDispatchJCW implements IBorder, IDispatch
{

  /**
   * A zero pointer yields null rather than a wrapper. Otherwise addRef goes unchanged to the
   * superclass, and unlike the one-argument overload no interface ID is passed.
   */
  public static IBorder getIBorderFromComPtr(int vtblPtr, boolean addRef)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBorderJCW(vtblPtr, addRef);
  }

  /**
   * Same null rule as above, but the wrapper is built against IBorder.IID.
   */
  public static IBorder getIBorderFromComPtr(int vtblPtr)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBorderJCW(vtblPtr);
  }

  /**
   * A null IUnknown gives null. Otherwise the superclass receives the IUnknown together with
   * IBorder.IID.
   */
  public static IBorder getIBorderFromUnknown(IUnknown tmpUnknown)
      throws ComJniException
  {
    return (tmpUnknown==null) ? null : new IBorderJCW(tmpUnknown);
  }

  /**
   * Passes true for addRef and the caller's addRefAtPtr to the three-argument constructor, where
   * only addRefAtPtr reaches the superclass.
   */
  public static IBorder convertComPtrToIBorder(int vtblPtr, boolean addRefAtPtr)
      throws ComJniException
  {
    return (vtblPtr==0) ? null : new IBorderJCW(vtblPtr, true, addRefAtPtr);
  }

  protected IBorderJCW(int vtblPtr, boolean addRef)
      throws ComJniException
  {
    super(vtblPtr, addRef);
  }

  protected IBorderJCW(int vtblPtr)
      throws ComJniException
  {
    super(vtblPtr, IBorder.IID);
  }

  /**
   * Lets a subclass or code in this package supply an interface ID other than IBorder.IID.
   */
  protected IBorderJCW(int vtblPtr, Guid interfaceID)
      throws ComJniException
  {
    super(vtblPtr, interfaceID);
  }

  protected IBorderJCW(IUnknown tmpUnknown)
      throws ComJniException
  {
    super(tmpUnknown, IBorder.IID);
  }

  protected IBorderJCW(IUnknown tmpUnknown, Guid interfaceID)
      throws ComJniException
  {
    super(tmpUnknown, interfaceID);
  }


  /**
   * The addRef parameter is accepted but not forwarded; the superclass gets IBorder.IID and
   * addRefAtPtr.
   */
  protected IBorderJCW(int vtblPtr, boolean addRef, boolean addRefAtPtr)
      throws ComJniException
  {
    super(vtblPtr, IBorder.IID, addRefAtPtr);
  }

  protected IBorderJCW(int vtblPtr, Guid interfaceID, boolean addRef)
      throws ComJniException
  {
    super(vtblPtr, interfaceID, addRef);
  }

  // Property: Application ( get )
  public Application getApplication()
      throws ComJniException
  {
    // The cast on null picks the Variant constructor overload for the out-slot, and the true flag
    // marks it as the slot that is read back after vtblCall.
    Application comTmpRetVal = (Application)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    // The numbers passed to vtblCall rise by 4 from member to member in this class, and each set
    // takes the number right after its get, for example 40/44 for Color and 48/52 for ColorIndex.
    vtblCall(28, argList, IBorder.IID);
    // The pointer is taken out of the out-slot before the release loop runs, and the wrapper is
    // then built with addRef false.
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = Application.getApplicationFromComPtr(iTmpRetVal, false);

    // Every Variant in argList is released, the out-slot included, once its value has been copied.
    // This loop runs only after vtblCall returns without throwing.
    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Creator ( get )
  public int getCreator()
      throws ComJniException
  {
    int iTmpRetVal;
    // The integer out-slot starts as value 0 with type code 3 and is read back with toInt.
    Variant[] argList = {new Variant(0, (short)3, true)};
    vtblCall(32, argList, IBorder.IID);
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
    vtblCall(36, argList, IBorder.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = IDispatchJCW.getIDispatchFromComPtr(iTmpRetVal, false);

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Color ( get )
  public Variant getColor()
      throws ComJniException
  {
    // The returned Variant is whatever the call wrote into the slot, so its type is not fixed by
    // this wrapper.
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(40, argList, IBorder.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Color ( set )
  public void setColor(Variant oColor)
      throws ComJniException
  {
    // createVTblVArg wraps the caller's Variant as the single in-argument. No slot is read back,
    // and the release loop frees that wrapper after the call.
    Variant[] argList = {createVTblVArg(oColor)};
    vtblCall(44, argList, IBorder.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: ColorIndex ( get )
  public Variant getColorIndex()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(48, argList, IBorder.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: ColorIndex ( set )
  public void setColorIndex(Variant oColorIndex)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oColorIndex)};
    vtblCall(52, argList, IBorder.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: LineStyle ( get )
  public Variant getLineStyle()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    vtblCall(56, argList, IBorder.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: LineStyle ( set )
  public void setLineStyle(Variant oLineStyle_JCW)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oLineStyle_JCW)};
    vtblCall(60, argList, IBorder.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

  // Property: Weight ( get )
  public Variant getWeight()
      throws ComJniException
  {
    Variant comTmpRetVal = null;
    Variant tmpVariant = new Variant();
    Variant[] argList = {new Variant(tmpVariant, true)};
    // Weight uses 64 for get and 68 for set here. The IBorders wrapper uses other numbers for the
    // same property names.
    vtblCall(64, argList, IBorder.IID);
    comTmpRetVal = argList[0].getVariant();

    for(int i=0; i<argList.length; i++) {argList[i].release();}

    return comTmpRetVal;
  }

  // Property: Weight ( set )
  public void setWeight(Variant oWeight)
      throws ComJniException
  {
    Variant[] argList = {createVTblVArg(oWeight)};
    vtblCall(68, argList, IBorder.IID);

    for(int i=0; i<argList.length; i++) {argList[i].release();}
  }

}
