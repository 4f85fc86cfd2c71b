package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;
import jcw.Excel.Spinner;
import jcw.Excel.Spinners;

/**
 * Late-bound wrapper over the Excel Spinners collection. Every member goes through invoke with a
 * fixed dispatch id, 1024 in the second slot, and a flag of 1 for a method call, 2 for a property
 * get or 4 for a property put, as in IDispatch::Invoke. Getters copy the value out and release the
 * result Variant; calls that return a Variant hand it to the caller, who must release it.
 */
public class SpinnersJCW extends IDispatchJCW implements Spinners, IDispatch {

  /**
   * A zero pointer gives null rather than a wrapper, so callers must check the result. No
   * interface id is passed here, unlike the other factories.
   */
  public static Spinners getSpinnersFromComPtr(int comPtr, boolean addRef) throws ComJniException {
    return comPtr == 0 ? null : new SpinnersJCW(comPtr, addRef);
  }

  /**
   * Zero gives null; otherwise the pointer is wrapped as IDispatch.IID.
   */
  public static Spinners getSpinnersFromComPtr(int comPtr) throws ComJniException {
    return comPtr == 0 ? null : new SpinnersJCW(comPtr);
  }

  /**
   * A null IUnknown gives null rather than an exception.
   */
  public static Spinners getSpinnersFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new SpinnersJCW(unknown);
  }

  public static Spinners convertComPtrToSpinners(int comPtr, boolean addRef) throws ComJniException {
    // The true passed as isNative only selects the three-argument constructor, which wraps the
    // pointer as IDispatch.IID with the caller's addRef.
    return comPtr == 0 ? null : new SpinnersJCW(comPtr, true, addRef);
  }

  protected SpinnersJCW(int comPtr, boolean addRef) throws ComJniException {
    super(comPtr, addRef);
  }

  protected SpinnersJCW(int comPtr) throws ComJniException {
    super(comPtr, IDispatch.IID);
  }

  protected SpinnersJCW(IUnknown unk) throws ComJniException {
    super(unk, IDispatch.IID);
  }

  /**
   * isNative is never read; it only keeps this signature apart from the (int, boolean)
   * constructor.
   */
  protected SpinnersJCW(int natPtr, boolean isNative, boolean addRef) throws ComJniException {
    super(natPtr, IDispatch.IID, addRef);
  }

  protected SpinnersJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
    super(comPtr, iid, addRef);
  }

  /**
   * Returns the Microsoft Excel application.
   
 * @return {@link jcw.Excel.Application} */
  @Override
  public Application getApplication() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(148, 1024, 2, arg, null);
    // The pointer is detached from the Variant before the Variant is released, so the Variant and
    // the new wrapper do not both hold it. Keep this order.
    Application ret = Application.convertComPtrToApplication(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * Returns a 32-bit integer that indicates the application in which the
   * object was created. Read-only.
   
 * @return {@link java.lang.Integer} */
  @Override
  public int getCreator() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(149, 1024, 2, arg, null);
    int ret = var.toInt();
    var.release();
    return ret;
  }

  /**
   * Returns an object that represents the parent object of the specified
   * object. Read-only.
   
 * @return {@link com.inzoom.comjni.IDispatch} */
  @Override
  public IDispatch getParent() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(150, 1024, 2, arg, null);
    // The parent is returned as a plain IDispatch, with no typed wrapper.
    IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * Moves the object to the front of the z-order.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant bringToFront() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(602, 1024, 1, arg, null);
  }

  /**
   * Copies the object to the Clipboard.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant copy() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(551, 1024, 1, arg, null);
  }

  /**
   * Copies the object as a picture.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant copyPicture() throws ComJniException {
    // With no arguments, both values are fixed: -4147 for Format and 2 for Appearance, again in
    // reverse order. Type 3 makes each a 32-bit integer Variant (VT_I4).
    Variant arg[] = { 
        new Variant(-4147, (short)3, false), // [Variant] Format 
        new Variant(2, (short)3, false), // [Variant] Appearance 
    };
    Variant var = invoke(213, 1024, 1, arg, null);
    // Both argument Variants were created here, so they are released here once the call returns.
    // The result Variant is returned unreleased.
    arg[0].release();
    arg[1].release();
    return var;
  }

  /**
   * @param appearance OPTIONAL picture appearance
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant copyPicture(int appearance) throws ComJniException {
    // Only Appearance comes from the caller; Format keeps the same fixed value as the no-argument
    // overload.
    Variant arg[] = { 
        new Variant(-4147, (short)3, false), // [Variant] Format 
        new Variant(appearance, (short)3, false), // [Variant] Appearance 
    };
    Variant var = invoke(213, 1024, 1, arg, null);
    arg[0].release();
    arg[1].release();
    return var;
  }

  /**
   * @param appearance OPTIONAL picture appearance
   * @param format OPTIONAL picture format
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant copyPicture(int appearance, int format) throws ComJniException {
    // The overload takes (appearance, format), yet format goes first in the array because of the
    // reverse order. Appearance is the first parameter of the call and Format the second.
    Variant arg[] = { 
        new Variant(format, (short)3, false), // [Variant] Format 
        new Variant(appearance, (short)3, false), // [Variant] Appearance 
    };
    Variant var = invoke(213, 1024, 1, arg, null);
    arg[0].release();
    arg[1].release();
    return var;
  }

  /**
   * Cuts the object to the Clipboard.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant cut() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(565, 1024, 1, arg, null);
  }

  /**
   * Deletes the object.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant delete() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(117, 1024, 1, arg, null);
  }

  /**
   * Duplicates the object and returns the copy.
   
 * @return {@link com.inzoom.comjni.IDispatch} */
  @Override
  public IDispatch duplicate() throws ComJniException {
    Variant arg[] = { 
    };
    // The copy comes back as a plain IDispatch, with no typed wrapper.
    Variant var = invoke(1039, 1024, 1, arg, null);
    IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * True if the object is enabled.

 * @return {@link java.lang.Boolean} */
  @Override
  public boolean getEnabled() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(600, 1024, 2, arg, null);
    boolean ret = var.getBoolean();
    var.release();
    return ret;
  }

  /**
   * True if the object is enabled.

 * @param enabled Boolean  */
  @Override
  public void setEnabled(boolean enabled) throws ComJniException {
    Variant arg[] = { 
        new Variant(enabled, false), // [Variant] Enabled 
    };
    // A property put must pass -3 (DISPID_PROPERTYPUT) as its one named argument, or IDispatch
    // treats the value as an ordinary argument. The result may be null after a put, hence the
    // check before releasing it.
    Variant var = invoke(600, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * The height, in points, of the object.

 * @return {@link java.lang.Double} */
  @Override
  public double getHeight() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(123, 1024, 2, arg, null);
    double ret = var.getDouble();
    var.release();
    return ret;
  }

  /**
   * The height, in points, of the object.

 * @param height Double  */
  @Override
  public void setHeight(double height) throws ComJniException {
    // Type 5 makes a double Variant (VT_R8), so fractional point values pass through unrounded.
    Variant arg[] = { 
        new Variant(height, (short)5, false), // [Variant] Height 
    };
    Variant var = invoke(123, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * The horizontal position of the object.

 * @return {@link java.lang.Double} */
  @Override
  public double getLeft() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(127, 1024, 2, arg, null);
    double ret = var.getDouble();
    var.release();
    return ret;
  }

  /**
   * The horizontal position of the object.

 * @param left Double  */
  @Override
  public void setLeft(double left) throws ComJniException {
    Variant arg[] = { 
        new Variant(left, (short)5, false), // [Variant] Left 
    };
    Variant var = invoke(127, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * True if the object is locked.

 * @return {@link java.lang.Boolean} */
  @Override
  public boolean getLocked() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(269, 1024, 2, arg, null);
    boolean ret = var.getBoolean();
    var.release();
    return ret;
  }

  /**
   * True if the object is locked.

 * @param locked Boolean  */
  @Override
  public void setLocked(boolean locked) throws ComJniException {
    Variant arg[] = { 
        new Variant(locked, false), // [Variant] Locked 
    };
    Variant var = invoke(269, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * Sets a macro to run when this object is clicked.

 * @return {@link java.lang.String} */
  @Override
  public String getOnAction() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(596, 1024, 2, arg, null);
    String ret = var.getString();
    var.release();
    return ret;
  }

  /**
   * Sets a macro to run when this object is clicked.

 * @param onaction String  */
  @Override
  public void setOnAction(String onaction) throws ComJniException {
    // Type 8 makes a string Variant (VT_BSTR).
    Variant arg[] = { 
        new Variant(onaction, (short)8, false), // [Variant] OnAction 
    };
    Variant var = invoke(596, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * Determines how the object is attached to the cells underneath it.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant getPlacement() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(617, 1024, 2, arg, null);
  }

  /**
   * Determines how the object is attached to the cells underneath it.
   
 * @param placement Variant  */
  @Override
  public void setPlacement(Variant placement) throws ComJniException {
    // The caller's Variant is passed as is and is not released here; the caller keeps it and must
    // release it.
    Variant arg[] = { 
        placement, // [Variant] Placement 
    };
    Variant var = invoke(617, 1024, 4, arg, new int[] { -3 });
    if( var != null ) var.release();
  }

  /**
   * True if the object will be printed.

 * @return {@link java.lang.Boolean} */
  @Override
  public boolean getPrintObject() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(618, 1024, 2, arg, null);
    boolean ret = var.getBoolean();
    var.release();
    return ret;
  }

  /**
   * True if the object will be printed.

 * @param printobject Boolean  */
  @Override
  public void setPrintObject(boolean printobject) throws ComJniException {
    Variant arg[] = { 
        new Variant(printobject, false), // [Variant] PrintObject 
    };
    Variant var = invoke(618, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * Selects the object.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant select() throws ComJniException {
    // Replace is sent as a no-parameter marker, so the omitted optional argument takes the
    // callee's default.
    Variant arg[] = { 
        Variant.createNoParam(), // [Variant] Replace 
    };
    Variant var = invoke(235, 1024, 1, arg, null);
    arg[0].release();
    return var;
  }

  /**
   * @param replace OPTIONAL Boolean
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant select(Variant replace) throws ComJniException {
    // The caller's Variant is not released here; the caller keeps ownership.
    Variant arg[] = { 
        replace, // [Variant] Replace 
    };
    Variant var = invoke(235, 1024, 1, arg, null);
    return var;
  }

  /**
   * Moves the object to the back of the z-order.
   
 * @return {@link com.inzoom.comjni.Variant} */
  @Override
  public Variant sendToBack() throws ComJniException {
    Variant arg[] = { 
    };
    return invoke(605, 1024, 1, arg, null);
  }

  /**
   * The vertical position, in points, of the object.

 * @return {@link java.lang.Double} */
  @Override
  public double getTop() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(126, 1024, 2, arg, null);
    double ret = var.getDouble();
    var.release();
    return ret;
  }

  /**
   * The vertical position, in points, of the object.

 * @param top Double  */
  @Override
  public void setTop(double top) throws ComJniException {
    Variant arg[] = { 
        new Variant(top, (short)5, false), // [Variant] Top 
    };
    Variant var = invoke(126, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * True if the object is visible.

 * @return {@link java.lang.Boolean} */
  @Override
  public boolean getVisible() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(558, 1024, 2, arg, null);
    boolean ret = var.getBoolean();
    var.release();
    return ret;
  }

  /**
   * True if the object is visible.

 * @param visible Boolean  */
  @Override
  public void setVisible(boolean visible) throws ComJniException {
    Variant arg[] = { 
        new Variant(visible, false), // [Variant] Visible 
    };
    Variant var = invoke(558, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * The width of the object, in points.

 * @return {@link java.lang.Double} */
  @Override
  public double getWidth() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(122, 1024, 2, arg, null);
    double ret = var.getDouble();
    var.release();
    return ret;
  }

  /**
   * The width of the object, in points.

 * @param width Double  */
  @Override
  public void setWidth(double width) throws ComJniException {
    Variant arg[] = { 
        new Variant(width, (short)5, false), // [Variant] Width 
    };
    Variant var = invoke(122, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
   * Returns the position of the object in the z-order.

 * @return {@link java.lang.Integer} */
  @Override
  public int getZOrder() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(622, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
   * Returns a ShapeRange object that represents the shape (or shapes) on the
   * specified object.
   
 * @return {@link jcw.Excel.ShapeRange} */
  @Override
  public ShapeRange getShapeRange() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(1528, 1024, 2, arg, null);
    ShapeRange ret = ShapeRangeJCW.convertComPtrToShapeRange(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the default property of the control.
  *
  *
  * @return int
  * @throws ComJniException
  */  
  @Override
  public int get_Default() throws ComJniException {
    Variant arg[] = { 
    };
    // Dispatch id 0 is DISPID_VALUE, the default member, so this reads the value the object yields
    // when used without a member name.
    Variant var = invoke(0, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the default property of the control.
  *
  *
  * @param _default Int
  * @throws ComJniException
  */  
  @Override
  public void set_Default(int _default) throws ComJniException {
    Variant arg[] = { 
        new Variant(_default, (short)3, false), // [Variant] Default 
    };
    // A put to DISPID_VALUE writes the default member. It still needs the -3 named argument like
    // every other put.
    Variant var = invoke(0, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the display3Dshading.
  *
  *
  * @return boolean
  * @throws ComJniException
  */  
  @Override
  public boolean getDisplay3DShading() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(1122, 1024, 2, arg, null);
    boolean ret = var.getBoolean();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the display3Dshading.
  *
  *
  * @param display3DShading boolean
  * @throws ComJniException
  */  
  @Override
  public void setDisplay3DShading(boolean display3DShading) throws ComJniException {
    Variant arg[] = { 
        new Variant(display3DShading, false), // [Variant] Display3DShading 
    };
    Variant var = invoke(1122, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the cell linked to the control.
  *
  *
  * @return String
  * @throws ComJniException
  */  
  @Override
  public String getLinkedCell() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(1058, 1024, 2, arg, null);
    String ret = var.getString();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the cell linked to the control.
  *
  *
  * @param linkedCell String
  * @throws ComJniException
  */  
  @Override
  public void setLinkedCell(String linkedCell) throws ComJniException {
    Variant arg[] = { 
        new Variant(linkedCell, (short)8, false), // [Variant] LinkedCell 
    };
    Variant var = invoke(1058, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the maximum acceptable value.
  *
  *
  * @return int
  * @throws ComJniException
  */  
  @Override
  public int getMax() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(842, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the maximum acceptable value.
  *
  *
  * @param max Int
  * @throws ComJniException
  */  
  @Override
  public void setMax(int max) throws ComJniException {
    Variant arg[] = { 
        new Variant(max, (short)3, false), // [Variant] Max 
    };
    Variant var = invoke(842, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the minimum acceptable value.
  *
  *
  * @return int
  * @throws ComJniException
  */  
  @Override
  public int getMin() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(843, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the minimum acceptable value.
  *
  *
  * @param min Int
  * @throws ComJniException
  */  
  @Override
  public void setMin(int min) throws ComJniException {
    Variant arg[] = { 
        new Variant(min, (short)3, false), // [Variant] Min 
    };
    Variant var = invoke(843, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the change that occurs to the control's value when it is
  * clicked.
  *
  *
  * @return int
  * @throws ComJniException
  */  
  @Override
  public int getSmallChange() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(844, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the change that occurs to the control's value when it is
  * clicked.
  *
  *
  * @param smallChange Int
  * @throws ComJniException
  */  
  @Override
  public void setSmallChange(int smallChange) throws ComJniException {
    Variant arg[] = { 
        new Variant(smallChange, (short)3, false), // [Variant] SmallChange 
    };
    Variant var = invoke(844, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns or sets the value of the control.
  *
  *
  * @return int
  * @throws ComJniException
  */  
  @Override
  public int getValue() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(6, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
  *
  * Returns or sets the value of the control.
  *
  *
  * @param value Int
  * @throws ComJniException
  */  
  @Override
  public void setValue(int value) throws ComJniException {
    Variant arg[] = { 
        new Variant(value, (short)3, false), // [Variant] Value 
    };
    Variant var = invoke(6, 1024, 4, arg, new int[] { -3 });
    arg[0].release();
    if( var != null ) var.release();
  }

  /**
  *
  * Returns a Spinner object that represents a new spin button.
  *
  *
  * @param left Double
  * @param top Double
  * @param width Double
  * @param height Double
  * @return {@link jcw.Excel.Spinner}
  * @throws ComJniException
  */  
  @Override
  public Spinner add(double left, double top, double width, double height) throws ComJniException {
    // The array runs in reverse parameter order, last parameter first, as IDispatch expects its
    // arguments: the Java signature is left, top, width, height, so height goes first and left
    // last. Reordering these entries would swap the position and size values.
    Variant arg[] = { 
        new Variant(height, (short)5, false), // [Variant] Height 
        new Variant(width, (short)5, false), // [Variant] Width 
        new Variant(top, (short)5, false), // [Variant] Top 
        new Variant(left, (short)5, false), // [Variant] Left 
    };
    Variant var = invoke(181, 1024, 1, arg, null);
    arg[0].release();
    arg[1].release();
    arg[2].release();
    arg[3].release();
    // The four argument Variants are released first. The new spin button's pointer is then
    // detached and wrapped.
    Spinner ret = SpinnerJCW.convertComPtrToSpinner(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * Returns the number of objects in the collection. Read-only.

 * @return {@link java.lang.Integer} */
  @Override
  public int getCount() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(118, 1024, 2, arg, null);
    int ret = var.getInt();
    var.release();
    return ret;
  }

  /**
   * Groups the objects in the collection and returns the resulting
   * GroupObject.
   
 * @return {@link jcw.Excel.GroupObject} */
  @Override
  public GroupObject group() throws ComJniException {
    Variant arg[] = { 
    };
    Variant var = invoke(46, 1024, 1, arg, null);
    // The grouping result is wrapped as a GroupObject from the detached pointer.
    GroupObject ret = GroupObjectJCW.convertComPtrToGroupObject(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * Returns a single object from a collection.
   * @param index Variant
 * @return {@link com.inzoom.comjni.IDispatch} */
  @Override
  public IDispatch item(Variant index) throws ComJniException {
    Variant arg[] = { 
        index, // [Variant] Index 
    };
    // index is the caller's Variant and is not released here.
    Variant var = invoke(170, 1024, 1, arg, null);
    IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

  /**
   * Returns the _NewEnum object for the collection.
   
 * @return {@link com.inzoom.comjni.IUnknown} */
  @Override
  public IUnknown _NewEnum() throws ComJniException {
    Variant arg[] = { 
    };
    // -4 is DISPID_NEWENUM; the result is the collection's enumerator, returned as a bare
    // IUnknown.
    Variant var = invoke(-4, 1024, 1, arg, null);
    IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(var.detachUnknownPtr(), true);
    var.release();
    return ret;
  }

}
