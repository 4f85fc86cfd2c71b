/*
 * Drives an Excel drop-down form control through COM automation, turning each Java getter, setter
 * and action into a late-bound invoke call on the control's dispatch interface. Each method fills
 * a Variant array with its arguments and calls invoke with the member's dispatch id and call kind.
 * The result is then read as a Java value, handed back as a raw Variant, or wrapped as another
 * object such as a Range, ShapeRange or Characters. Variants a method builds itself are released
 * after the call, while Variants the caller passes in are left for the caller. Instances come from
 * the static factories, which return null for a zero pointer or a null interface instead of
 * building a wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.DropDown;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/** <p>Dropdown boxes, commonly used for data input on forms.</p> */
public class DropDownJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements DropDown, com.inzoom.comjni.IDispatch {
  // invoke arguments: dispatch id, locale id (1024), call kind (1 method, 2 property get,
  // 4 property put), arguments in reverse order, named argument ids (-3 marks the put value).

  public static DropDown getDropDownFromComPtr (int comPtr, boolean doNotStore) throws com.inzoom.comjni.ComJniException {
    // A zero pointer gives null, so callers must check the result before using it. Any other value
    // goes to the two-argument constructor, which passes the pointer and the doNotStore flag to
    // the base class without an interface id.
    return (comPtr == 0) ? null : new DropDownJCW (comPtr, doNotStore);
  }
  
  /**
   * Wraps a nonzero pointer through the constructor that passes IDispatch.IID to the base class.
   * Zero gives null, as in the other factories.
   */
  public static DropDown getDropDownFromComPtr (int comPtr) throws com.inzoom.comjni.ComJniException {
    return (comPtr == 0) ? null : new DropDownJCW (comPtr);
  }

  /**
   * Takes any IUnknown, not only a dispatch interface, and hands it to the base class with
   * IDispatch.IID. A null argument gives null rather than an exception.
   */
  public static DropDown getDropDownFromUnknown (com.inzoom.comjni.IUnknown iDispatch) throws com.inzoom.comjni.ComJniException {
    return (iDispatch == null) ? null : new DropDownJCW (iDispatch);
  }

  /**
   * Goes through the three-argument constructor, so IDispatch.IID and the doNotStore flag both
   * reach the base class. As in the other factories, a zero pointer gives null.
   */
  public static DropDown convertComPtrToDropDown (int ptr, boolean doNotStore) throws com.inzoom.comjni.ComJniException {
    return (ptr == 0) ? null : new DropDownJCW (ptr, true, doNotStore);
  }

  // instances should only be created by one of the above static methods
  protected DropDownJCW (int ptr, boolean doNotStore) throws com.inzoom.comjni.ComJniException {
    // This is the one constructor that passes no interface id. The pointer and doNotStore flag go
    // straight to the base class.
    super (ptr, doNotStore);
  }

  protected DropDownJCW (int ptr) throws com.inzoom.comjni.ComJniException {
    super (ptr, IDispatch.IID);
  }

  protected DropDownJCW (com.inzoom.comjni.IUnknown iUnknown) throws com.inzoom.comjni.ComJniException {
    super (iUnknown, IDispatch.IID);
  }

  protected DropDownJCW (int ptr, boolean addRef, boolean doNotStore) throws com.inzoom.comjni.ComJniException {
    super (ptr, IDispatch.IID, doNotStore);
  }

  /**
   * Lets the caller choose the interface id passed to the base class, in place of the fixed
   * IDispatch.IID used by the other constructors.
   */
  protected DropDownJCW (int ptr, com.inzoom.util.Guid guid, boolean doNotStore) throws com.inzoom.comjni.ComJniException {
    super (ptr, guid, doNotStore);
  }

  /**
   * Reads a property with an empty argument array. The interface pointer is detached from the
   * result before the result is released, and the Application wrapper built from that pointer is
   * returned.
   */
  public Application getApplication() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (148, 1024, 2, args, null);
    // The pointer is moved out of the Variant first, so the release on the next line frees only
    // the Variant and not the reference the new wrapper now holds. The other object-returning
    // getters here use the same order.
    Application ret= Application.convertComPtrToApplication (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * Reads the property as an int through toInt. The result Variant is released before returning,
   * so the caller gets only the Java value.
   */
  public int getCreator() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (149, 1024, 2, args, null);
    int ret= returnVar.toInt();
    returnVar.release();
    return ret;
  }

  /**
   * Returns the parent as a generic IDispatch wrapper built by IDispatchJCW, not as a typed Excel
   * wrapper. A caller that needs a specific type must convert it.
   */
  public com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (150, 1024, 2, args, null);
    com.inzoom.comjni.IDispatch ret= IDispatchJCW.convertComPtrToIDispatch (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>The cell at the bottom right corner of the object.</p>
   */
  public Range getBottomRightCell() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (615, 1024, 2, args, null);
    // The Range wrapper is built from the detached pointer, using the same detach-then-release
    // order as getApplication.
    Range ret= RangeJCW.convertComPtrToRange (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>Moves the object in front of other objects.</p>
   */
  public com.inzoom.comjni.Variant bringToFront() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Invoked as a method (call kind 1) rather than a property get. The result Variant is returned
    // unchanged, and nothing here releases it, so it passes to the caller.
    returnVar = invoke (602, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Copies the object.</p>
   */
  public com.inzoom.comjni.Variant copy() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Same pattern as bringToFront: no arguments, a method call, and the result returned
    // unreleased to the caller.
    returnVar = invoke (551, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Copies a picture of the object.</p>
   */
  public com.inzoom.comjni.Variant copyPicture() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    com.inzoom.comjni.Variant returnVar;
    // Arguments are stored last to first. So args[1] holds the first parameter, Appearance, fixed
    // here at 2, and args[0] holds the second, Format, fixed at -4147.
    args[0] = new com.inzoom.comjni.Variant(-4147, (short) 3, false);
    args[1] = new com.inzoom.comjni.Variant(2, (short) 3, false);
    returnVar = invoke (213, 1024, 1, args, null);
    // Both argument Variants were created in this method, so both are released once invoke
    // returns. The result is not released and goes to the caller.
    args[0].release();
    args[1].release();
    return returnVar;
  }

  /**
   * <p>Copies a picture of the object.</p>
   */
  public com.inzoom.comjni.Variant copyPicture(int Appearance) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    com.inzoom.comjni.Variant returnVar;
    // Only Format keeps the fixed value from the no-argument overload. For example, copyPicture(1)
    // sends -4147 in args[0] and 1 in args[1].
    args[0] = new com.inzoom.comjni.Variant(-4147, (short) 3, false);
    args[1] = new com.inzoom.comjni.Variant(Appearance, (short) 3, false);
    returnVar = invoke (213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return returnVar;
  }

  /**
   * <p>Copies a picture of the object.</p>
   */
  public com.inzoom.comjni.Variant copyPicture(int Appearance, int Format) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    com.inzoom.comjni.Variant returnVar;
    // Format goes in args[0] and Appearance in args[1] because the array runs last to first.
    // Swapping these two lines would swap which value the COM side takes as which parameter.
    args[0] = new com.inzoom.comjni.Variant(Format, (short) 3, false);
    args[1] = new com.inzoom.comjni.Variant(Appearance, (short) 3, false);
    returnVar = invoke (213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return returnVar;
  }

  /**
   * <p>Cuts the object to the Clipboard.</p>
   */
  public com.inzoom.comjni.Variant cut() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // A method call with no arguments. The result Variant is returned unreleased, as in the other
    // action methods.
    returnVar = invoke (565, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Deletes the object.</p>
   */
  public com.inzoom.comjni.Variant delete() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Same shape as cut: an empty argument array, call kind 1, and the raw result handed back to
    // the caller.
    returnVar = invoke (117, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Duplicates the object.</p>
   */
  public com.inzoom.comjni.IDispatch duplicate() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (1039, 1024, 1, args, null);
    // The copy comes back as a dispatch pointer and is wrapped as a generic IDispatch, not as a
    // DropDown. The result Variant is released after the pointer is detached.
    com.inzoom.comjni.IDispatch ret= IDispatchJCW.convertComPtrToIDispatch (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * Reads with call kind 2 and converts the result with getBoolean before releasing it.
   */
  public boolean getEnabled() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (600, 1024, 2, args, null);
    boolean ret= returnVar.getBoolean();
    returnVar.release();
    return ret;
  }

  /**
   * The boolean Variant constructor takes no type code, unlike the int, double and String setters
   * in this class, which pass 3, 5 or 8.
   */
  public void setEnabled(boolean enabled) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    args[0] = new com.inzoom.comjni.Variant(enabled, false);
    returnVar = invoke (600, 1024, 4, args, new int[] {-3});
    args[0].release();
    // invoke can return null for a put, so the result is released only when one came back. The
    // argument Variant built above is released unconditionally.
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The height of the object.</p>
   */
  public double getHeight() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (123, 1024, 2, args, null);
    // getDouble reads the result as a double. The Variant is released before the number is
    // returned.
    double ret= returnVar.getDouble();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The height of the object.</p>
   */
  public void setHeight(double height) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Doubles are wrapped with type code 5, the same code used by setLeft, setTop and setWidth.
    // Int setters here use 3 and String setters use 8.
    args[0] = new com.inzoom.comjni.Variant(height, (short) 5, false);
    returnVar = invoke (123, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * Read-only in this class: no put call uses this dispatch id. The int comes from getInt on the
   * result.
   */
  public int getIndex() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (486, 1024, 2, args, null);
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The distance of the object's left edge.</p>
   */
  public double getLeft() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Read with the same dispatch id that setLeft writes, so a value set there is what this getter
    // reads back.
    returnVar = invoke (127, 1024, 2, args, null);
    double ret= returnVar.getDouble();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The distance of the object's left edge.</p>
   */
  public void setLeft(double left) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Same shape as setHeight: a double Variant with type code 5, released after the put, with the
    // result released only if non-null.
    args[0] = new com.inzoom.comjni.Variant(left, (short) 5, false);
    returnVar = invoke (127, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>True if the object is locked when the sheet is protected.</p>
   */
  public boolean getLocked() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Boolean read through getBoolean. setLocked writes the same dispatch id.
    returnVar = invoke (269, 1024, 2, args, null);
    boolean ret= returnVar.getBoolean();
    returnVar.release();
    return ret;
  }

  /**
   * <p>True if the object is locked when the sheet is protected.</p>
   */
  public void setLocked(boolean locked) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Boolean value with no type code. The created argument is released after the call.
    args[0] = new com.inzoom.comjni.Variant(locked, false);
    returnVar = invoke (269, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * Read through getString. setName writes the same dispatch id with a String Variant of type code
   * 8.
   */
  public String getName() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (110, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  public void setName(String name) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The String is wrapped with type code 8. The Variant is created here and so released after
    // the put.
    args[0] = new com.inzoom.comjni.Variant(name, (short) 8, false);
    returnVar = invoke (110, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The name of the macro that runs when the object is clicked.</p>
   */
  public String getOnAction() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // The macro name is read as a String on the same dispatch id that setOnAction writes.
    returnVar = invoke (596, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The name of the macro that runs when the object is clicked.</p>
   */
  public void setOnAction(String onAction) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // String put on the same id as getOnAction. It follows the usual release order: the argument
    // first, then the result if one came back.
    args[0] = new com.inzoom.comjni.Variant(onAction, (short) 8, false);
    returnVar = invoke (596, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>How the object is attached to the cells below it.</p>
   */
  public com.inzoom.comjni.Variant getPlacement() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Returned as a raw Variant, not converted, so the caller can read whatever value type comes
    // back and must release it.
    returnVar = invoke (617, 1024, 2, args, null);
    return returnVar;
  }

  /**
   * <p>How the object is attached to the cells below it.</p>
   */
  public void setPlacement(com.inzoom.comjni.Variant placement) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The caller's Variant goes straight into the array and is not released here, unlike the
    // values built inside the other setters, so the caller keeps ownership of it.
    args[0] = placement;
    returnVar = invoke (617, 1024, 4, args, new int[] {-3});
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>True if the object is printed with the sheet.</p>
   */
  public boolean getPrintObject() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Boolean read through getBoolean. setPrintObject writes the same dispatch id.
    returnVar = invoke (618, 1024, 2, args, null);
    boolean ret= returnVar.getBoolean();
    returnVar.release();
    return ret;
  }

  /**
   * <p>True if the object is printed with the sheet.</p>
   */
  public void setPrintObject(boolean printObject) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Boolean put. Only the Variant built here and a non-null result are released.
    args[0] = new com.inzoom.comjni.Variant(printObject, false);
    returnVar = invoke (618, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  public com.inzoom.comjni.Variant select() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The optional argument is left out by passing a no-param marker. The marker is created here,
    // so it is released after the call; the result is not.
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    returnVar = invoke (235, 1024, 1, args, null);
    args[0].release();
    return returnVar;
  }

  public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The caller's Variant fills the only slot and is not released here. Only the returned result
    // leaves this method, unreleased.
    args[0] = replace;
    returnVar = invoke (235, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Sends the object behind other objects.</p>
   */
  public com.inzoom.comjni.Variant sendToBack() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Method call with no arguments. The result Variant passes to the caller unreleased.
    returnVar = invoke (605, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>The distance of the object's top edge.</p>
   */
  public double getTop() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Read as a double on the same dispatch id that setTop writes.
    returnVar = invoke (126, 1024, 2, args, null);
    double ret= returnVar.getDouble();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The distance of the object's top edge.</p>
   */
  public void setTop(double top) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Double put with type code 5. It follows the same release order as the other geometry
    // setters.
    args[0] = new com.inzoom.comjni.Variant(top, (short) 5, false);
    returnVar = invoke (126, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The cell at the top left corner of the object.</p>
   */
  public Range getTopLeftCell() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (620, 1024, 2, args, null);
    // The Range wrapper is built from the detached pointer before the result Variant is released.
    Range ret= RangeJCW.convertComPtrToRange (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>True if the object is visible.</p>
   */
  public boolean getVisible() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (558, 1024, 2, args, null);
    // Boolean read through getBoolean. setVisible writes the same dispatch id.
    boolean ret= returnVar.getBoolean();
    returnVar.release();
    return ret;
  }

  /**
   * <p>True if the object is visible.</p>
   */
  public void setVisible(boolean visible) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Boolean put. The argument Variant is released unconditionally and the result only if
    // non-null.
    args[0] = new com.inzoom.comjni.Variant(visible, false);
    returnVar = invoke (558, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The width of the object.</p>
   */
  public double getWidth() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (122, 1024, 2, args, null);
    // Read as a double on the dispatch id that setWidth writes.
    double ret= returnVar.getDouble();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The width of the object.</p>
   */
  public void setWidth(double width) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Double put with type code 5, matching setHeight, setLeft and setTop.
    args[0] = new com.inzoom.comjni.Variant(width, (short) 5, false);
    returnVar = invoke (122, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The position of the object in the z-order.</p>
   */
  public int getZOrder() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (622, 1024, 2, args, null);
    // Read-only in this class. The int is taken from the result through getInt.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The ShapeRange of the object.</p>
   */
  public ShapeRange getShapeRange() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (1528, 1024, 2, args, null);
    // The ShapeRange wrapper is built from the detached pointer, then the result Variant is
    // released.
    ShapeRange ret= ShapeRangeJCW.convertComPtrToShapeRange (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * Arguments run last to first, so text in args[1] is the first parameter, and the no-param
   * marker in args[0] stands for the omitted index. Only the marker is released, since text
   * belongs to the caller.
   */
  public Variant addItem(Variant text) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    args[1] = text;
    returnVar = invoke (851, 1024, 1, args, null);
    args[0].release();
    return returnVar;
  }

  public Variant addItem(Variant text, Variant index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // Index goes first in the array because it is the second parameter. Neither Variant is
    // released here, and the result is returned unreleased.
    args[0] = index;
    args[1] = text;
    returnVar = invoke (851, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>True to include 3-D shading in the object.</p>
   */
  public boolean getDisplay3DShading() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (1122, 1024, 2, args, null);
    // Boolean read. setDisplay3DShading writes the same dispatch id.
    boolean ret= returnVar.getBoolean();
    returnVar.release();
    return ret;
  }

  /**
   * <p>True to include 3-D shading in the object.</p>
   */
  public void setDisplay3DShading(boolean display3DShading) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Boolean put. The created argument is released, and the result only if invoke returned one.
    args[0] = new com.inzoom.comjni.Variant(display3DShading, false);
    returnVar = invoke (1122, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The default property of the object (dispatch id 0).</p>
   */
  public int get_Default() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (0, 1024, 2, args, null);
    // The default property is read as an int through getInt.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The default property of the object (dispatch id 0).</p>
   */
  public void set_Default(int __Default) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Int put with type code 3. It is released like the other setters.
    args[0] = new com.inzoom.comjni.Variant(__Default, (short) 3, false);
    returnVar = invoke (0, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>A reference to the cell linked to the control.</p>
   */
  public String getLinkedCell() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // The linked cell is read and written as a String reference, not as a Range wrapper.
    returnVar = invoke (1058, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  /**
   * <p>A reference to the cell linked to the control.</p>
   */
  public void setLinkedCell(String linkedCell) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // String put with type code 8 on the same dispatch id as getLinkedCell.
    args[0] = new com.inzoom.comjni.Variant(linkedCell, (short) 8, false);
    returnVar = invoke (1058, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * Returned as a raw, unconverted Variant that the caller must release.
   */
  public Variant getLinkedObject() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (862, 1024, 2, args, null);
    return returnVar;
  }

  /**
   * <p>An item of the list, or all of its items.</p>
   */
  public Variant getList() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The index is omitted with a no-param marker, so the property is read without one. The marker
    // is released, but the result is not.
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    returnVar = invoke (861, 1024, 2, args, null);
    args[0].release();
    return returnVar;
  }

  /**
   * <p>An item of the list, or all of its items.</p>
   */
  public Variant getList(Variant index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The caller's index Variant is passed as is and not released. The result is returned
    // unreleased.
    args[0] = index;
    returnVar = invoke (861, 1024, 2, args, null);
    return returnVar;
  }

  /**
   * <p>An item of the list, or all of its items.</p>
   */
  public void setList(Variant list) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // The assigned value sits in args[0], the slot covered by the named id, while the trailing
    // no-param marker stands for the omitted index. The marker is the only argument Variant
    // released afterwards.
    args[0] = list;
    args[1] = com.inzoom.comjni.Variant.createNoParam();
    returnVar = invoke (861, 1024, 4, args, new int[] {-3});
    args[1].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>An item of the list, or all of its items.</p>
   */
  public void setList(Variant list, Variant index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    args[0] = index;
    args[1] = list;
    returnVar = invoke (861, 1024, 4, args, new int[] {-3});
    // Neither argument Variant is released here, since both came from the caller. A non-null
    // result is released.
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The number of items in the list.</p>
   */
  public int getListCount() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (849, 1024, 2, args, null);
    // The item count is read as an int through getInt.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The source range used to fill the list.</p>
   */
  public String getListFillRange() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // The fill range is read as a String reference, not as a Range wrapper.
    returnVar = invoke (847, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The source range used to fill the list.</p>
   */
  public void setListFillRange(String listFillRange) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // String put with type code 8. The argument is released after the call, and the result if one
    // came back.
    args[0] = new com.inzoom.comjni.Variant(listFillRange, (short) 8, false);
    returnVar = invoke (847, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The index of the selected item in the list.</p>
   */
  public int getListIndex() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (850, 1024, 2, args, null);
    // The selected index is read as an int on the same dispatch id that setListIndex writes.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The index of the selected item in the list.</p>
   */
  public void setListIndex(int listIndex) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Int put with type code 3. For example, setListIndex(2) sends a single Variant holding 2 in
    // args[0].
    args[0] = new com.inzoom.comjni.Variant(listIndex, (short) 3, false);
    returnVar = invoke (850, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>Removes all items from the list.</p>
   */
  public Variant removeAllItems() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // Method call with no arguments. The result is returned unreleased to the caller.
    returnVar = invoke (853, 1024, 1, args, null);
    return returnVar;
  }

  /**
   * <p>Removes an item from the list.</p>
   */
  public Variant removeItem(int index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // The index goes in args[1] as the first parameter, and a no-param marker in args[0] stands
    // for the omitted second one. For example, removeItem(3) sends [marker, 3], and both Variants
    // are released after the call.
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    args[1] = new com.inzoom.comjni.Variant(index, (short) 3, false);
    returnVar = invoke (852, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return returnVar;
  }

  /**
   * <p>Removes an item from the list.</p>
   */
  public Variant removeItem(int index, Variant text) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    args[0] = text;
    args[1] = new com.inzoom.comjni.Variant(index, (short) 3, false);
    returnVar = invoke (852, 1024, 1, args, null);
    // Only the index Variant is released, because it was created here. text belongs to the caller.
    args[1].release();
    return returnVar;
  }

  public Variant getSelected() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The index is omitted through a no-param marker, which is released. The result Variant is
    // returned unreleased.
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    returnVar = invoke (1123, 1024, 2, args, null);
    args[0].release();
    return returnVar;
  }

  public Variant getSelected(Variant index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // The caller's index is passed unchanged and not released.
    args[0] = index;
    returnVar = invoke (1123, 1024, 2, args, null);
    return returnVar;
  }

  public void setSelected(Variant selected) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // The assigned value sits in args[0], and a trailing no-param marker stands for the omitted
    // index. Only the marker is released afterwards.
    args[0] = selected;
    args[1] = com.inzoom.comjni.Variant.createNoParam();
    returnVar = invoke (1123, 1024, 4, args, new int[] {-3});
    args[1].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  public void setSelected(Variant selected, Variant index) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    args[0] = index;
    args[1] = selected;
    returnVar = invoke (1123, 1024, 4, args, new int[] {-3});
    // Both argument Variants came from the caller, so only a non-null result is released here.
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The value of the control.</p>
   */
  public int getValue() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (6, 1024, 2, args, null);
    // The control's value is read as an int through getInt.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The value of the control.</p>
   */
  public void setValue(int Value) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Int put with type code 3. The argument is released, and the result if one came back.
    args[0] = new com.inzoom.comjni.Variant(Value, (short) 3, false);
    returnVar = invoke (6, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The caption of the object.</p>
   */
  public String getCaption() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // The caption is read as a String on the same dispatch id that setCaption writes.
    returnVar = invoke (139, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The caption of the object.</p>
   */
  public void setCaption(String caption) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // String put with type code 8. It follows the usual release order for setters.
    args[0] = new com.inzoom.comjni.Variant(caption, (short) 8, false);
    returnVar = invoke (139, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>A range of characters in the object's text.</p>
   */
  public Characters getCharacters() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // Both optional arguments, start and length, are left out by placing the same no-param marker
    // in both slots.
    com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
    args[0] = noParam;
    args[1] = noParam;
    returnVar = invoke (603, 1024, 2, args, null);
    args[0].release();
    args[1].release();
    // The Characters wrapper is built from the detached pointer after the argument Variants are
    // released, then the result Variant is released.
    Characters ret= CharactersJCW.convertComPtrToCharacters (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>A range of characters in the object's text.</p>
   */
  public Characters getCharacters(Variant start) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // start is the first parameter, so it goes last in the array, and the missing length is a
    // no-param marker in args[0]. Only the marker is released.
    args[0] = com.inzoom.comjni.Variant.createNoParam();
    args[1] = start;
    returnVar = invoke (603, 1024, 2, args, null);
    args[0].release();
    Characters ret= CharactersJCW.convertComPtrToCharacters (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>A range of characters in the object's text.</p>
   */
  public Characters getCharacters(Variant start, Variant length) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [2];
    // length goes in args[0] and start in args[1] because of the reversed order. Neither caller
    // Variant is released here.
    args[0] = length;
    args[1] = start;
    returnVar = invoke (603, 1024, 2, args, null);
    Characters ret= CharactersJCW.convertComPtrToCharacters (returnVar.detachUnknownPtr(), true);
    returnVar.release();
    return ret;
  }

  /**
   * <p>The number of lines shown in the drop-down list.</p>
   */
  public int getDropDownLines() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    returnVar = invoke (848, 1024, 2, args, null);
    // The number of visible lines is read as an int through getInt.
    int ret= returnVar.getInt();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The number of lines shown in the drop-down list.</p>
   */
  public void setDropDownLines(int dropDownLines) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // Int put with type code 3 on the same dispatch id as getDropDownLines.
    args[0] = new com.inzoom.comjni.Variant(dropDownLines, (short) 3, false);
    returnVar = invoke (848, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

  /**
   * <p>The text of the object.</p>
   */
  public String getText() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [0];
    // The text is read as a String through getString, and the result Variant is released before
    // returning.
    returnVar = invoke (138, 1024, 2, args, null);
    String ret= returnVar.getString();
    returnVar.release();
    return ret;
  }

  /**
   * <p>The text of the object.</p>
   */
  public void setText(String text) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant returnVar;
    com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant [1];
    // String put with type code 8. The created argument is released, and the result only when
    // invoke returned one.
    args[0] = new com.inzoom.comjni.Variant(text, (short) 8, false);
    returnVar = invoke (138, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (returnVar != null) {
      returnVar.release();
    }
  }

}
