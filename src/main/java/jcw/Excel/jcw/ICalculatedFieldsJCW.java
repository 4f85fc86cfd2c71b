/*
 * Wraps a collection that hands out PivotField objects, behind ICalculatedFields. Factories and
 * constructors mirror the border wrappers. Each member packs a Variant array whose last slot
 * receives the result, calls vtblCall with its member number and ICalculatedFields.IID, wraps any
 * returned pointer, and releases the array. Field pointers are wrapped by PivotFieldJCW and the
 * enumerator by IUnknownJCW. _Add and both add overloads send two strings and return a PivotField.
 * The add overloads share member number 60 and differ only in whether the third slot holds the
 * caller's Variant or a no-parameter marker.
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
import jcw.Excel.ICalculatedFields;
import jcw.Excel.PivotField;

/**
 * Declares no fields; the COM pointer lives in IDispatchJCW, and every method reaches it through
 * vtblCall.
 */
public class ICalculatedFieldsJCW extends IDispatchJCW implements ICalculatedFields, IDispatch
{
  /**
   * A zero pointer yields null, and addRef passes through unchanged with no interface ID.
   */
  public static ICalculatedFields getICalculatedFieldsFromComPtr( int vtblPtr, boolean addRef )
    throws ComJniException
  {
    return ( vtblPtr == 0 ) ? null : new ICalculatedFieldsJCW( vtblPtr, addRef );
  }
  
  public static ICalculatedFields getICalculatedFieldsFromComPtr( int vtblPtr )
    throws ComJniException
  {
    return ( vtblPtr == 0 ) ? null : new ICalculatedFieldsJCW( vtblPtr );
  }
  
  /**
   * A null IUnknown yields null. Otherwise ICalculatedFields.IID is passed along with it.
   */
  public static ICalculatedFields getICalculatedFieldsFromUnknown( IUnknown tmpUnknown )
    throws ComJniException
  {
    return ( tmpUnknown == null ) ? null : new ICalculatedFieldsJCW( tmpUnknown );
  }
  
  /**
   * Sends addRef true to the three-argument constructor, which forwards only addRefAtPtr along
   * with ICalculatedFields.IID.
   */
  public static ICalculatedFields convertComPtrToICalculatedFields( int vtblPtr, boolean addRefAtPtr )
    throws ComJniException
  {
    return ( vtblPtr == 0 ) ? null : new ICalculatedFieldsJCW( vtblPtr, true, addRefAtPtr );
  }
  
  protected ICalculatedFieldsJCW( int vtblPtr, boolean addRef )
    throws ComJniException
  {
    super( vtblPtr, addRef );
  }
  
  protected ICalculatedFieldsJCW( int vtblPtr )
    throws ComJniException
  {
    super( vtblPtr, ICalculatedFields.IID );
  }
  
  protected ICalculatedFieldsJCW( int vtblPtr, Guid interfaceID )
    throws ComJniException
  {
    super( vtblPtr, interfaceID );
  }
  
  protected ICalculatedFieldsJCW( IUnknown tmpUnknown )
    throws ComJniException
  {
    super( tmpUnknown, ICalculatedFields.IID );
  }
  
  protected ICalculatedFieldsJCW( IUnknown tmpUnknown, Guid interfaceID )
    throws ComJniException
  {
    super( tmpUnknown, interfaceID );
  }
  
  /**
   * The addRef parameter is not forwarded to the superclass.
   */
  protected ICalculatedFieldsJCW( int vtblPtr, boolean addRef, boolean addRefAtPtr )
    throws ComJniException
  {
    super( vtblPtr, ICalculatedFields.IID, addRefAtPtr );
  }
  
  protected ICalculatedFieldsJCW( int vtblPtr, Guid interfaceID, boolean addRef )
    throws ComJniException
  {
    super( vtblPtr, interfaceID, addRef );
  }
  
  
  // Property: Application ( get )
  public Application getApplication()
    throws ComJniException
  {
    // Same detach-then-wrap sequence as the other object getters, with addRef false and the
    // pointer read before the release loop.
    Application comTmpRetVal = (Application)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    vtblCall(28, argList, ICalculatedFields.IID);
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
    vtblCall(32, argList, ICalculatedFields.IID);
    // Creator is read with toInt, while Count below uses getInt on the same kind of slot.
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
    vtblCall(36, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = IDispatchJCW.getIDispatchFromComPtr(iTmpRetVal, false);
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Property: Count ( get )
  public int getCount()
    throws ComJniException
  {
    int iTmpRetVal;
    Variant[] argList = {new Variant(0, (short)3, true)};
    // Count is number 40 here, unlike IBordersJCW where it is 56.
    vtblCall(40, argList, ICalculatedFields.IID);
    iTmpRetVal = argList[0].getInt();
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return iTmpRetVal;
  }
  
  // Method: _Add ( Call )
  public PivotField _Add( String oFormula, String oName )
    throws ComJniException
  {
    PivotField comTmpRetVal = (PivotField)null;
    // Uses three slots. Formula and name go in as type code 8 strings (flag false), and the
    // PivotField comes back in slot 2. For example, _Add(f, n) sends f in slot 0 and n in slot 1,
    // then detaches slot 2 after call 44.
    Variant[] argList = {new Variant(oFormula, (short)8, false),
                          new Variant(oName, (short)8, false),
                          new Variant(comTmpRetVal, true)};
    vtblCall(44, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[2].detachUnknownPtr();
    // The field pointer is wrapped by PivotFieldJCW with addRef false.
    comTmpRetVal = PivotFieldJCW.getPivotFieldFromComPtr(iTmpRetVal, false);
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Method: Item ( Call )
  public PivotField item(Variant oIndex)
    throws ComJniException
  {
    PivotField comTmpRetVal = null;
    // The index is any Variant the caller passes, wrapped by createVTblVArg with no Java-side type
    // check. The result is read from slot 1.
    Variant[] argList = {createVTblVArg(oIndex), new Variant(comTmpRetVal, true)};
    vtblCall(48, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[1].detachUnknownPtr();
    comTmpRetVal = PivotFieldJCW.getPivotFieldFromComPtr(iTmpRetVal, false);
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Method: _Default ( Call )
  public PivotField get_Default(Variant oIndex)
    throws ComJniException
  {
    PivotField comTmpRetVal = null;
    // Identical layout to item but with number 52. Both return a PivotField wrapped the same way.
    Variant[] argList = {createVTblVArg(oIndex), new Variant(comTmpRetVal, true)};
    vtblCall(52, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[1].detachUnknownPtr();
    comTmpRetVal = PivotFieldJCW.getPivotFieldFromComPtr(iTmpRetVal, false);
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Property: _NewEnum ( get )
  public IUnknown _NewEnum()
    throws ComJniException
  {
    IUnknown comTmpRetVal = (IUnknown)null;
    Variant[] argList = {new Variant(comTmpRetVal, true)};
    // The enumerator is number 56 and comes back as a plain IUnknown wrapper with addRef false.
    vtblCall(56, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[0].detachUnknownPtr();
    comTmpRetVal = IUnknownJCW.getIUnknownFromComPtr(iTmpRetVal, false);
    
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Method: Add ( Call )
  // the optional third argument is passed as "no parameter"
  public PivotField add( String oFormula, String oName )
    throws ComJniException
  {
    // The marker keeps the call at four slots, so the result stays at index 3 exactly as in the
    // three-argument overload.
    Variant tmpListSep = Variant.createNoParam();
    PivotField comTmpRetVal = (PivotField)null;
    Variant[] argList = {new Variant(oFormula, (short)8, false),
                          new Variant(oName, (short)8, false),
                          this.createVTblVArg(tmpListSep),
                          new Variant(comTmpRetVal, true)};
    vtblCall(60, argList, ICalculatedFields.IID);
    // The result index is 3, not 2 as in _Add, because of the extra third slot.
    int iTmpRetVal = argList[3].detachUnknownPtr();
    comTmpRetVal = PivotFieldJCW.getPivotFieldFromComPtr(iTmpRetVal, false);
    
    // The release loop also covers the slot built from the no-parameter marker.
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  // Method: Add ( Call )
  public PivotField add( String oFormula, String oName, Variant oListSep )
    throws ComJniException
  {
    PivotField comTmpRetVal = (PivotField)null;
    // The caller's oListSep fills slot 2. Passing Variant.createNoParam() here builds the same
    // array as the two-argument add.
    Variant[] argList = {new Variant(oFormula, (short)8, false),
                          new Variant(oName, (short)8, false),
                          this.createVTblVArg(oListSep),
                          new Variant(comTmpRetVal, true)};
    vtblCall(60, argList, ICalculatedFields.IID);
    int iTmpRetVal = argList[3].detachUnknownPtr();
    comTmpRetVal = PivotFieldJCW.getPivotFieldFromComPtr(iTmpRetVal, false);
    
    // As in every member here, this loop runs only after vtblCall returns without throwing.
    for(int i=0; i<argList.length; i++) {argList[i].release();}
    
    return comTmpRetVal;
  }
  
  
}
