/*
 * Wraps a native check-box collection interface so that Java callers can read and change its
 * properties and call its methods. Every member follows the same path. It builds a Variant array
 * with the inputs in parameter order, then one result slot. It passes that array to vtblCall with
 * a per-method number and ICheckBoxes.IID, reads the result slot, releases each array element and
 * returns the converted value. The static factories at the top build instances and return null for
 * a zero pointer or a null IUnknown. Overloads that omit trailing parameters fill them with
 * createNoParam Variants or fixed numbers and reach the same native method.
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
import jcw.Excel.Characters;
import jcw.Excel.CheckBox;
import jcw.Excel.GroupObject;
import jcw.Excel.ICheckBoxes;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields, so whatever state an instance has lives in IDispatchJCW. Every method below
 * passes ICheckBoxes.IID to vtblCall, even when the instance was built through a constructor that
 * took a different interfaceId.
 */
public class ICheckBoxesJCW extends IDispatchJCW implements ICheckBoxes, IDispatch {

  /**
   * A zero pointer yields null with no wrapper built. Otherwise addRef goes to the two-argument
   * constructor, whose parameter is named fromCOMPtr and is forwarded unchanged to super(ptr,
   * fromCOMPtr). That is a different superclass constructor from the one reached by
   * convertComPtrToICheckBoxes, which also takes a boolean.
   */
  public static ICheckBoxes getICheckBoxesFromComPtr( int ptr, boolean addRef ) throws ComJniException {

    return (ptr==0) ? null : new ICheckBoxesJCW( ptr, addRef );
  }

  /**
   * Returns null for a zero pointer, otherwise pairs the pointer with ICheckBoxes.IID through the
   * single-argument constructor.
   */
  public static ICheckBoxes getICheckBoxesFromComPtr( int ptr ) throws ComJniException {

    return (ptr==0) ? null : new ICheckBoxesJCW( ptr );
  }

  /**
   * Returns null for a null unknown, otherwise hands the unknown to the superclass together with
   * ICheckBoxes.IID.
   */
  public static ICheckBoxes getICheckBoxesFromUnknown( IUnknown unknown ) throws ComJniException {

    return (unknown==null) ? null : new ICheckBoxesJCW( unknown );
  }

  /**
   * The literal true only selects the three-argument constructor. The caller's take flag arrives
   * there as its addRef parameter and is forwarded to super together with ICheckBoxes.IID.
   */
  public static ICheckBoxes convertComPtrToICheckBoxes( int ptr, boolean take ) throws ComJniException {

    return (ptr==0) ? null : new ICheckBoxesJCW( ptr, true, take );
  }

  /**
   * Unlike the other constructors, passes no interface id to the superclass, only the pointer and
   * the flag.
   */
  protected ICheckBoxesJCW( int ptr, boolean fromCOMPtr ) throws ComJniException {
   super( ptr, fromCOMPtr );
  }

  protected ICheckBoxesJCW( int ptr ) throws ComJniException {
    super( ptr, ICheckBoxes.IID );
  }

  /**
   * Lets a caller supply an interface id other than ICheckBoxes.IID for construction. The methods
   * below still name ICheckBoxes.IID on each vtblCall.
   */
  protected ICheckBoxesJCW( int ptr, Guid interfaceId ) throws ComJniException {
    super( ptr, interfaceId );
  }

  protected ICheckBoxesJCW( IUnknown unknown ) throws ComJniException {
    super( unknown, ICheckBoxes.IID );
  }

  /**
   * Same as the constructor above but starting from an existing IUnknown instead of a raw pointer.
   */
  protected ICheckBoxesJCW( IUnknown unknown, Guid interfaceId ) throws ComJniException {
    super( unknown, interfaceId );
  }

  /**
   * The dummy parameter is never read. It exists so this signature differs from the (int, boolean)
   * constructor, letting a boolean reach the three-argument superclass constructor instead.
   */
  protected ICheckBoxesJCW( int ptr, boolean dummy, boolean addRef ) throws ComJniException {
    super( ptr, ICheckBoxes.IID, addRef );
  }

  /**
   * Combines a caller-supplied interface id with the addRef flag, both forwarded unchanged.
   */
  protected ICheckBoxesJCW( int ptr, Guid interfaceId, boolean addRef ) throws ComJniException {
    super( ptr, interfaceId, addRef );
  }

  /**
   * Returns the object's Application. The null-typed local only seeds the result slot, and the
   * real value comes from the pointer the native call leaves there.
   */
  @Override
  public Application getApplication() throws ComJniException {

  Application __returnValue = (Application) null;
  // The Variant built with true is the slot the native call writes into. Input Variants elsewhere
  // in this class are built with false, or come from createVTblVArg.
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  // 28 is the smallest call number in this class. The numbers rise by four per native method
  // through to 280 in _NewEnum, and every overload of one method reuses one number.
  vtblCall( 28, vArgs, ICheckBoxes.IID );
  // The pointer is detached and wrapped before the loop below releases every argument Variant.
  // Reading the slot after that loop would read a released Variant.
  __returnValue = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Reads an int result. Type code 3 is the code this class pairs with int values, both for
   * results and for inputs such as set_Default.
   */
  @Override
  public int getCreator() throws ComJniException {

  int __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 3, true )
  };
  vtblCall( 32, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].toInt();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Returns the parent as a plain IDispatch wrapper rather than a specific Excel type, so callers
   * must query or cast it themselves.
   */
  @Override
  public IDispatch getParent() throws ComJniException {

  IDispatch __returnValue = (IDispatch) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 36, vArgs, ICheckBoxes.IID );
  __returnValue = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Sends an empty argument array, so there is no result to read, and the release loop runs zero
   * times. Its number 40 fills the step between getParent's 36 and bringToFront's 44.
   */
  @Override
  public void _Dummy3() throws ComJniException {

  Variant[] vArgs = new Variant[] {
  };
  vtblCall( 40, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Returns the native result as a raw Variant through getVariant, with no conversion. The empty
   * Variant created first only seeds the result slot.
   */
  @Override
  public Variant bringToFront() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 44, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Same shape as bringToFront. Only the call number, 48, differs.
   */
  @Override
  public Variant copy() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 48, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Supplies both inputs itself: 2 for the appearance and -4147 for the format. Because two inputs
   * precede the result slot, the result is read from index 2. copyPicture() is therefore the same
   * native call as copyPicture(2, -4147).
   */
  @Override
  public Variant copyPicture() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant( 2, (short) 3, false ),
      new Variant( - 4147, (short) 3, false ),
      new Variant(__returnValue, true)
  };
  vtblCall( 52, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[2].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Keeps the caller's appearance but fixes the format at -4147. For example, copyPicture(a) sends
   * [a, -4147, result] to call 52.
   */
  @Override
  public Variant copyPicture(int _Appearance) throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant( _Appearance, (short) 3, false ),
      new Variant( - 4147, (short) 3, false ),
      new Variant(__returnValue, true)
  };
  vtblCall( 52, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[2].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Both inputs come from the caller as int Variants with type code 3. The result is still read
   * from index 2.
   */
  @Override
  public Variant copyPicture(int _Appearance, int format) throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant( _Appearance, (short) 3, false ),
      new Variant( format, (short) 3, false ),
      new Variant(__returnValue, true)
  };
  vtblCall( 52, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[2].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Raw-Variant result like bringToFront, through call 56.
   */
  @Override
  public Variant cut() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 56, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Raw-Variant result through call 60. The native return value is passed back unchanged.
   */
  @Override
  public Variant delete() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 60, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Wraps the returned pointer as a plain IDispatch, like getParent, so the duplicate's concrete
   * type is left to the caller.
   */
  @Override
  public IDispatch duplicate() throws ComJniException {

  IDispatch __returnValue = (IDispatch) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 64, vArgs, ICheckBoxes.IID );
  __returnValue = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean results use the Variant constructor without a type code and are read with getBoolean.
   * The getter's number 68 is followed directly by its setter's 72.
   */
  @Override
  public boolean getEnabled() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 68, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * A one-element input array with nothing read back. The release loop still frees the single
   * input Variant.
   */
  @Override
  public void setEnabled(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 72, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Type code 5 is the code this class pairs with double values, and the result is read with
   * getDouble.
   */
  @Override
  public double getHeight() throws ComJniException {

  double __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 5, true )
  };
  vtblCall( 76, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getDouble();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Sends the height as a double input with type code 5. No result slot is built, so nothing comes
   * back from the native side.
   */
  @Override
  public void setHeight(double arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 5, false )
  };
  vtblCall( 80, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Another empty-argument placeholder call. Number 84 sits between setHeight's 80 and getLeft's
   * 88.
   */
  @Override
  public void _Dummy12() throws ComJniException {

  Variant[] vArgs = new Variant[] {
  };
  vtblCall( 84, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Double getter through call 88, read the same way as getHeight.
   */
  @Override
  public double getLeft() throws ComJniException {

  double __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 5, true )
  };
  vtblCall( 88, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getDouble();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Double setter through call 92, paired with getLeft.
   */
  @Override
  public void setLeft(double arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 5, false )
  };
  vtblCall( 92, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Boolean getter through call 96, with setLocked at 100.
   */
  @Override
  public boolean getLocked() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 96, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean setter. The value is sent as an input Variant built with false.
   */
  @Override
  public void setLocked(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 100, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Empty-argument placeholder at 104, between setLocked and getOnAction.
   */
  @Override
  public void _Dummy15() throws ComJniException {

  Variant[] vArgs = new Variant[] {
  };
  vtblCall( 104, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Type code 8 is the code this class pairs with String values. The result is read with
   * getString.
   */
  @Override
  public String getOnAction() throws ComJniException {

  String __returnValue = (String) null;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 8, true )
  };
  vtblCall( 108, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getString();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Sends the string with type code 8 as the single input of call 112.
   */
  @Override
  public void setOnAction(String arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 8, false )
  };
  vtblCall( 112, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * The placement comes back as an untyped Variant, so the caller interprets its content.
   */
  @Override
  public Variant getPlacement() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 116, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Variant inputs go through createVTblVArg, whereas primitive and String inputs are built
   * directly with new Variant.
   */
  @Override
  public void setPlacement(Variant arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      createVTblVArg(arg)
  };
  vtblCall( 120, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Boolean getter through call 124, with its setter at 128.
   */
  @Override
  public boolean getPrintObject() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 124, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean setter through call 128.
   */
  @Override
  public void setPrintObject(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 128, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Fills the omitted replace argument with a createNoParam Variant, so select() reaches call 132
   * exactly as select(replace) does. The result sits at index 1, after the one input.
   */
  @Override
  public Variant select() throws ComJniException {

  Variant replace = Variant.createNoParam();
  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(replace),
      new Variant(__returnValue, true)
  };
  vtblCall( 132, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[1].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * The caller's replace Variant is passed as given, and the result is read from index 1.
   */
  @Override
  public Variant select(Variant replace) throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(replace),
      new Variant(__returnValue, true)
  };
  vtblCall( 132, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[1].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Raw-Variant result through call 136.
   */
  @Override
  public Variant sendToBack() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 136, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Double getter through call 140, with setTop at 144.
   */
  @Override
  public double getTop() throws ComJniException {

  double __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 5, true )
  };
  vtblCall( 140, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getDouble();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Double setter through call 144.
   */
  @Override
  public void setTop(double arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 5, false )
  };
  vtblCall( 144, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Empty-argument placeholder at 148, between setTop and getVisible.
   */
  @Override
  public void _Dummy22() throws ComJniException {

  Variant[] vArgs = new Variant[] {
  };
  vtblCall( 148, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Boolean getter through call 152, with setVisible at 156.
   */
  @Override
  public boolean getVisible() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 152, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean setter through call 156.
   */
  @Override
  public void setVisible(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 156, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Double getter through call 160, with setWidth at 164.
   */
  @Override
  public double getWidth() throws ComJniException {

  double __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 5, true )
  };
  vtblCall( 160, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getDouble();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Double setter through call 164.
   */
  @Override
  public void setWidth(double arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 5, false )
  };
  vtblCall( 164, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Has no matching setter: call 168 is followed directly by getShapeRange's 172.
   */
  @Override
  public int getZOrder() throws ComJniException {

  int __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 3, true )
  };
  vtblCall( 168, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getInt();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Wraps the returned pointer through ShapeRangeJCW, detaching it before the release loop just as
   * getApplication does.
   */
  @Override
  public ShapeRange getShapeRange() throws ComJniException {

  ShapeRange __returnValue = (ShapeRange) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 172, vArgs, ICheckBoxes.IID );
  __returnValue = ShapeRangeJCW.getShapeRangeFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * String getter through call 176, with setCaption at 180.
   */
  @Override
  public String getCaption() throws ComJniException {

  String __returnValue = (String) null;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 8, true )
  };
  vtblCall( 176, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getString();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * String setter through call 180, sent with type code 8.
   */
  @Override
  public void setCaption(String arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 8, false )
  };
  vtblCall( 180, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Passes the same noParam Variant for both start and length, each through its own createVTblVArg
   * call. The Characters result sits at index 2.
   */
  @Override
  public Characters getCharacters() throws ComJniException {

  Variant noParam = Variant.createNoParam();
  Characters __returnValue = (Characters) null;
  Variant[] vArgs = new Variant[] {
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      new Variant(__returnValue, true)
  };
  vtblCall( 184, vArgs, ICheckBoxes.IID );
  __returnValue = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Supplies only the length placeholder, so getCharacters(s) sends [s, no-param, result] to the
   * same call 184.
   */
  @Override
  public Characters getCharacters(Variant start) throws ComJniException {

  Variant length = Variant.createNoParam();
  Characters __returnValue = (Characters) null;
  Variant[] vArgs = new Variant[] {
      createVTblVArg(start),
      createVTblVArg(length),
      new Variant(__returnValue, true)
  };
  vtblCall( 184, vArgs, ICheckBoxes.IID );
  __returnValue = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Both positions come from the caller. All three getCharacters overloads share call 184 and read
   * index 2.
   */
  @Override
  public Characters getCharacters(Variant start, Variant length) throws ComJniException {

  Characters __returnValue = (Characters) null;
  Variant[] vArgs = new Variant[] {
      createVTblVArg(start),
      createVTblVArg(length),
      new Variant(__returnValue, true)
  };
  vtblCall( 184, vArgs, ICheckBoxes.IID );
  __returnValue = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * All four optional inputs are the one noParam Variant, so the result slot is at index 4 in
   * every checkSpelling overload.
   */
  @Override
  public Variant checkSpelling() throws ComJniException {

  Variant noParam = Variant.createNoParam();
  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      new Variant(__returnValue, true)
  };
  vtblCall( 188, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[4].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * The caller's dictionary fills position 0, and placeholders fill positions 1 to 3.
   */
  @Override
  public Variant checkSpelling(Variant customDictionary) throws ComJniException {

  Variant noParam = Variant.createNoParam();
  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(customDictionary),
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      new Variant(__returnValue, true)
  };
  vtblCall( 188, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[4].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * For example, checkSpelling(d, u) sends [d, u, no-param, no-param, result] to call 188.
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {

  Variant noParam = Variant.createNoParam();
  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(customDictionary),
      createVTblVArg(ignoreUppercase),
      createVTblVArg(noParam),
      createVTblVArg(noParam),
      new Variant(__returnValue, true)
  };
  vtblCall( 188, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[4].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Only the fourth input, named spellLang here, is a placeholder.
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {

  Variant spellLang = Variant.createNoParam();
  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(customDictionary),
      createVTblVArg(ignoreUppercase),
      createVTblVArg(alwaysSuggest),
      createVTblVArg(spellLang),
      new Variant(__returnValue, true)
  };
  vtblCall( 188, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[4].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * All four inputs come from the caller, and the call and result index match the shorter
   * overloads.
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      createVTblVArg(customDictionary),
      createVTblVArg(ignoreUppercase),
      createVTblVArg(alwaysSuggest),
      createVTblVArg(spellLang),
      new Variant(__returnValue, true)
  };
  vtblCall( 188, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[4].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean getter through call 192, with setLockedText at 196.
   */
  @Override
  public boolean getLockedText() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 192, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean setter through call 196.
   */
  @Override
  public void setLockedText(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 196, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * String getter through call 200, with setText at 204.
   */
  @Override
  public String getText() throws ComJniException {

  String __returnValue = (String) null;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 8, true )
  };
  vtblCall( 200, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getString();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * String setter through call 204.
   */
  @Override
  public void setText(String arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 8, false )
  };
  vtblCall( 204, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Untyped Variant getter through call 208, with the setter at 212.
   */
  @Override
  public Variant getAccelerator() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 208, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Variant setter. The argument is wrapped by createVTblVArg.
   */
  @Override
  public void setAccelerator(Variant arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      createVTblVArg(arg)
  };
  vtblCall( 212, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Wraps the returned pointer through BorderJCW, detaching it before the release loop.
   */
  @Override
  public Border getBorder() throws ComJniException {

  Border __returnValue = (Border) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 216, vArgs, ICheckBoxes.IID );
  __returnValue = BorderJCW.getBorderFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Int getter through call 220 using type code 3, with set_Default at 224.
   */
  @Override
  public int get_Default() throws ComJniException {

  int __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 3, true )
  };
  vtblCall( 220, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getInt();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Int setter. The value is sent with type code 3.
   */
  @Override
  public void set_Default(int arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 3, false )
  };
  vtblCall( 224, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Boolean getter through call 228, with the setter at 232.
   */
  @Override
  public boolean getDisplay3DShading() throws ComJniException {

  boolean __returnValue = false;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, true )
  };
  vtblCall( 228, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getBoolean();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Boolean setter through call 232.
   */
  @Override
  public void setDisplay3DShading(boolean arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant(arg, false)
  };
  vtblCall( 232, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Wraps the returned pointer through InteriorJCW, detaching it before the release loop.
   */
  @Override
  public Interior getInterior() throws ComJniException {

  Interior __returnValue = (Interior) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 236, vArgs, ICheckBoxes.IID );
  __returnValue = InteriorJCW.getInteriorFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * String getter through call 240, with setLinkedCell at 244.
   */
  @Override
  public String getLinkedCell() throws ComJniException {

  String __returnValue = (String) null;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 8, true )
  };
  vtblCall( 240, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getString();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * String setter through call 244.
   */
  @Override
  public void setLinkedCell(String arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      new Variant( arg, (short) 8, false )
  };
  vtblCall( 244, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * Untyped Variant getter through call 248, with the setter at 252.
   */
  @Override
  public Variant getPhoneticAccelerator() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 248, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Variant setter through call 252, wrapped by createVTblVArg.
   */
  @Override
  public void setPhoneticAccelerator(Variant arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      createVTblVArg(arg)
  };
  vtblCall( 252, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * The value comes back as an untyped Variant, so its content is left for the caller to inspect.
   */
  @Override
  public Variant getValue() throws ComJniException {

  Variant __returnValue = new Variant();
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 256, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getVariant();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Variant setter through call 260. Any Variant content is passed on as given.
   */
  @Override
  public void setValue(Variant arg) throws ComJniException {

  Variant[] vArgs = new Variant[] {
      createVTblVArg(arg)
  };
  vtblCall( 260, vArgs, ICheckBoxes.IID );
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  }

  /**
   * The four doubles are sent in parameter order with type code 5. For example, add(10, 20, 100,
   * 15) fills indices 0 to 3 and reads the new CheckBox pointer from index 4.
   */
  @Override
  public CheckBox add(double left, double top, double width, double height) throws ComJniException {

  CheckBox __returnValue = (CheckBox) null;
  Variant[] vArgs = new Variant[] {
      new Variant( left, (short) 5, false ),
      new Variant( top, (short) 5, false ),
      new Variant( width, (short) 5, false ),
      new Variant( height, (short) 5, false ),
      new Variant(__returnValue, true)
  };
  vtblCall( 264, vArgs, ICheckBoxes.IID );
  __returnValue = CheckBoxJCW.getCheckBoxFromComPtr(vArgs[4].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Int getter through call 268, read with getInt.
   */
  @Override
  public int getCount() throws ComJniException {

  int __returnValue = 0;
  Variant[] vArgs = new Variant[] {
      new Variant( __returnValue, (short) 3, true )
  };
  vtblCall( 268, vArgs, ICheckBoxes.IID );
  __returnValue = vArgs[0].getInt();
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Wraps the returned pointer through GroupObjectJCW. No inputs are sent, so the result is at
   * index 0.
   */
  @Override
  public GroupObject group() throws ComJniException {

  GroupObject __returnValue = (GroupObject) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 272, vArgs, ICheckBoxes.IID );
  __returnValue = GroupObjectJCW.getGroupObjectFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * The index is any Variant, passed through createVTblVArg. The found element comes back as a
   * plain IDispatch from slot 1.
   */
  @Override
  public IDispatch item(Variant index) throws ComJniException {

  IDispatch __returnValue = (IDispatch) null;
  Variant[] vArgs = new Variant[] {
      createVTblVArg(index),
      new Variant(__returnValue, true)
  };
  vtblCall( 276, vArgs, ICheckBoxes.IID );
  __returnValue = IDispatchJCW.getIDispatchFromComPtr(vArgs[1].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

  /**
   * Wraps the returned pointer as a bare IUnknown. This is the last native call in the class, at
   * number 280.
   */
  @Override
  public IUnknown _NewEnum() throws ComJniException {

  IUnknown __returnValue = (IUnknown) null;
  Variant[] vArgs = new Variant[] {
      new Variant(__returnValue, true)
  };
  vtblCall( 280, vArgs, ICheckBoxes.IID );
  __returnValue = IUnknownJCW.getIUnknownFromComPtr(vArgs[0].detachUnknownPtr(), false);
    // release variants        
  for( int i=0; i<vArgs.length; i++ ) vArgs[i].release();        
  // return value
  return __returnValue;   
  }

}
