/*
 * Wraps a COM dispatch pointer to a list box object so Java callers can read and change its
 * properties and call its methods through late-bound IDispatch calls. Static factories turn a raw
 * pointer or an IUnknown into a wrapper, returning null for a 0 pointer or a null IUnknown, and
 * the protected constructors forward to IDispatchJCW with or without the IDispatch IID and a
 * reference-count flag. Every member then follows one pattern: build a Variant argument array,
 * call invoke with the member's dispatch id and a call kind, unpack the result, and release the
 * Variants it created itself. Objects handed back by the server are wrapped through the matching
 * convert factory of Application, IDispatchJCW, RangeJCW or ShapeRangeJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListBox;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own, so every value a getter returns is fetched from the COM object on
 * each call rather than cached.
 */
public class ListBoxJCW extends IDispatchJCW implements ListBox, IDispatch
{
  /**
   * A 0 pointer yields null instead of a wrapper; otherwise the two-argument constructor is used,
   * which passes no IID to the superclass and forwards bAddRef as given.
   */
  public static ListBox getListBoxFromComPtr (int iUnknown, boolean bAddRef)
    throws ComJniException
  {
    return iUnknown == 0 ? null : new ListBoxJCW (iUnknown, bAddRef);
  }

  /**
   * Same null rule for a 0 pointer, but this form asks the superclass for the IDispatch IID and
   * takes no reference-count flag.
   */
  public static ListBox getListBoxFromComPtr (int iUnknown)
    throws ComJniException
  {
    return iUnknown == 0 ? null : new ListBoxJCW (iUnknown);
  }

  /**
   * A null IUnknown yields null; otherwise the wrapper is built from it with the IDispatch IID.
   */
  public static ListBox getListBoxFromUnknown (IUnknown unknown)
    throws ComJniException
  {
    return unknown == null ? null : new ListBoxJCW (unknown);
  }

  /**
   * Unlike getListBoxFromComPtr, this goes through the three-argument constructor, so the
   * IDispatch IID is requested while bAddRef still reaches the superclass; the getters below use
   * the sibling convert factories with true for pointers returned by the server.
   */
  public static ListBox convertComPtrToListBox (int iUnknown, boolean bAddRef)
    throws ComJniException
  {
    return iUnknown == 0 ? null : new ListBoxJCW (iUnknown, true, bAddRef);
  }

  protected ListBoxJCW (int iUnknown, boolean bAddRef)
    throws ComJniException
  {
    super (iUnknown, bAddRef);
  }

  protected ListBoxJCW (int iUnknown)
    throws ComJniException
  {
    super (iUnknown, IDispatch.IID);
  }

  protected ListBoxJCW (IUnknown unknown)
    throws ComJniException
  {
    super (unknown, IDispatch.IID);
  }

  protected ListBoxJCW (int iUnknown, boolean bAddRef, boolean bAddRef1)
    throws ComJniException
  {
    super (iUnknown, IDispatch.IID, bAddRef1);
  }

  /**
   * Lets a subclass or factory choose the interface IID instead of the fixed IDispatch one.
   */
  protected ListBoxJCW (int iUnknown, Guid guid, boolean bAddRef)
    throws ComJniException
  {
    super (iUnknown, guid, bAddRef);
  }

  public Application getApplication ()
    throws ComJniException
  {
    // Each invoke here passes the dispatch id, then 1024, then the call kind from the COM
    // standard: 2 reads a property, 1 calls a method and 4 writes a property. The interface
    // pointer is detached from the result Variant and wrapped with the AddRef flag true before the
    // Variant is released.
    Variant result = invoke (148, 1024, 2, new Variant[0], null);
    Application application = Application.convertComPtrToApplication (result.detachUnknownPtr (), true);
    result.release ();
    return application;
  }

  public int getCreator ()
    throws ComJniException
  {
    Variant result = invoke (149, 1024, 2, new Variant[0], null);
    int i = result.toInt ();
    result.release ();
    return i;
  }

  public IDispatch getParent ()
    throws ComJniException
  {
    Variant result = invoke (150, 1024, 2, new Variant[0], null);
    // The parent is wrapped as a generic IDispatch rather than a typed interface, so callers must
    // query it themselves for anything more specific.
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch (result.detachUnknownPtr (), true);
    result.release ();
    return dispatch;
  }

  public Range getBottomRightCell ()
    throws ComJniException
  {
    // Same detach-wrap-release sequence as getApplication, but the pointer becomes a Range through
    // RangeJCW.
    Variant result = invoke (615, 1024, 2, new Variant[0], null);
    Range range = RangeJCW.convertComPtrToRange (result.detachUnknownPtr (), true);
    result.release ();
    return range;
  }

  public Variant bringToFront ()
    throws ComJniException
  {
    // A method call with no arguments; the result Variant is returned unreleased, so releasing it
    // is left to the caller, as for every method here that returns a Variant.
    Variant result = invoke (602, 1024, 1, new Variant[0], null);
    return result;
  }

  public Variant copy ()
    throws ComJniException
  {
    Variant result = invoke (551, 1024, 1, new Variant[0], null);
    return result;
  }

  public Variant copyPicture ()
    throws ComJniException
  {
    // COM takes positional arguments in reverse order, so args[0] holds the last parameter
    // (format) and args[1] the first (appearance). With no arguments, the fixed values -4147 and 2
    // are sent in those slots.
    Variant[] args = new Variant[2];
    args[0] = new Variant (-4147, (short)3, false);
    args[1] = new Variant (2, (short)3, false);
    Variant result = invoke (213, 1024, 1, args, null);
    // Both argument Variants were created here, so both are released after the call; only the
    // result goes back to the caller.
    args[0].release ();
    args[1].release ();
    return result;
  }

  public Variant copyPicture (int appearance)
    throws ComJniException
  {
    Variant[] args = new Variant[2];
    // Only appearance comes from the caller; format keeps the same fixed -4147 as the no-argument
    // overload.
    args[0] = new Variant (-4147, (short)3, false);
    args[1] = new Variant (appearance, (short)3, false);
    Variant result = invoke (213, 1024, 1, args, null);
    args[0].release ();
    args[1].release ();
    return result;
  }

  public Variant copyPicture (int appearance, int format)
    throws ComJniException
  {
    Variant[] args = new Variant[2];
    // Reversed order again: copyPicture(1, 3) puts 3 in args[0] and 1 in args[1].
    args[0] = new Variant (format, (short)3, false);
    args[1] = new Variant (appearance, (short)3, false);
    Variant result = invoke (213, 1024, 1, args, null);
    args[0].release ();
    args[1].release ();
    return result;
  }

  public Variant cut ()
    throws ComJniException
  {
    Variant result = invoke (565, 1024, 1, new Variant[0], null);
    return result;
  }

  public Variant delete ()
    throws ComJniException
  {
    Variant result = invoke (117, 1024, 1, new Variant[0], null);
    return result;
  }

  public IDispatch duplicate ()
    throws ComJniException
  {
    // A method call (kind 1) whose result is an object pointer, wrapped the same way as the object
    // getters' results.
    Variant result = invoke (1039, 1024, 1, new Variant[0], null);
    IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch (result.detachUnknownPtr (), true);
    result.release ();
    return dispatch;
  }

  public boolean getEnabled ()
    throws ComJniException
  {
    Variant result = invoke (600, 1024, 2, new Variant[0], null);
    boolean bool = result.getBoolean ();
    result.release ();
    return bool;
  }

  public void setEnabled (boolean value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    // Property writes pass the new value as the only positional argument and name it with id -3,
    // the standard COM id for a property put, as the single named argument.
    args[0] = new Variant (value, false);
    Variant result = invoke (600, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    // invoke may return null for a put, so the result is released only when one came back.
    if (result != null)
      result.release ();
  }

  public double getHeight ()
    throws ComJniException
  {
    Variant result = invoke (123, 1024, 2, new Variant[0], null);
    double d = result.getDouble ();
    result.release ();
    return d;
  }

  public void setHeight (double value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    // Type code 5 marks a double (VT_R8); the other setters use 3 for a 32-bit int (VT_I4) and 8
    // for a string (VT_BSTR).
    args[0] = new Variant (value, (short)5, false);
    Variant result = invoke (123, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public int getIndex ()
    throws ComJniException
  {
    Variant result = invoke (486, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public double getLeft ()
    throws ComJniException
  {
    Variant result = invoke (127, 1024, 2, new Variant[0], null);
    double d = result.getDouble ();
    result.release ();
    return d;
  }

  public void setLeft (double value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)5, false);
    Variant result = invoke (127, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public boolean getLocked ()
    throws ComJniException
  {
    Variant result = invoke (269, 1024, 2, new Variant[0], null);
    boolean bool = result.getBoolean ();
    result.release ();
    return bool;
  }

  public void setLocked (boolean value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, false);
    Variant result = invoke (269, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public String getName ()
    throws ComJniException
  {
    Variant result = invoke (110, 1024, 2, new Variant[0], null);
    String str = result.getString ();
    result.release ();
    return str;
  }

  public void setName (String value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    // The string is sent with type code 8 (VT_BSTR); the temporary Variant is released once the
    // put returns.
    args[0] = new Variant (value, (short)8, false);
    Variant result = invoke (110, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public String getOnAction ()
    throws ComJniException
  {
    Variant result = invoke (596, 1024, 2, new Variant[0], null);
    String str = result.getString ();
    result.release ();
    return str;
  }

  public void setOnAction (String value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)8, false);
    Variant result = invoke (596, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public Variant getPlacement ()
    throws ComJniException
  {
    // Returned as a raw Variant rather than unpacked, so the caller owns it and must release it.
    Variant result = invoke (617, 1024, 2, new Variant[0], null);
    return result;
  }

  public void setPlacement (Variant value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    // The caller's Variant is passed in as is and not released here, so its owner stays
    // responsible for it.
    args[0] = value;
    Variant result = invoke (617, 1024, 4, args, new int[] { -3 });
    if (result != null)
      result.release ();
  }

  public boolean getPrintObject ()
    throws ComJniException
  {
    Variant result = invoke (618, 1024, 2, new Variant[0], null);
    boolean bool = result.getBoolean ();
    result.release ();
    return bool;
  }

  public void setPrintObject (boolean value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, false);
    Variant result = invoke (618, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public Variant select ()
    throws ComJniException
  {
    // createNoParam fills the optional argument slot so the server treats it as omitted; it is
    // released after the call because this method created it.
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[1];
    args[0] = noParam;
    Variant result = invoke (235, 1024, 1, args, null);
    args[0].release ();
    return result;
  }

  public Variant select (Variant replace)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    // Unlike the no-argument overload, replace belongs to the caller and is not released here.
    args[0] = replace;
    Variant result = invoke (235, 1024, 1, args, null);
    return result;
  }

  public Variant sendToBack ()
    throws ComJniException
  {
    Variant result = invoke (605, 1024, 1, new Variant[0], null);
    return result;
  }

  public double getTop ()
    throws ComJniException
  {
    Variant result = invoke (126, 1024, 2, new Variant[0], null);
    double d = result.getDouble ();
    result.release ();
    return d;
  }

  public void setTop (double value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)5, false);
    Variant result = invoke (126, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public Range getTopLeftCell ()
    throws ComJniException
  {
    Variant result = invoke (620, 1024, 2, new Variant[0], null);
    Range range = RangeJCW.convertComPtrToRange (result.detachUnknownPtr (), true);
    result.release ();
    return range;
  }

  public boolean getVisible ()
    throws ComJniException
  {
    Variant result = invoke (558, 1024, 2, new Variant[0], null);
    boolean bool = result.getBoolean ();
    result.release ();
    return bool;
  }

  public void setVisible (boolean value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, false);
    Variant result = invoke (558, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public double getWidth ()
    throws ComJniException
  {
    Variant result = invoke (122, 1024, 2, new Variant[0], null);
    double d = result.getDouble ();
    result.release ();
    return d;
  }

  public void setWidth (double value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)5, false);
    Variant result = invoke (122, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public int getZOrder ()
    throws ComJniException
  {
    Variant result = invoke (622, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public ShapeRange getShapeRange ()
    throws ComJniException
  {
    // Wrapped through ShapeRangeJCW with the same detach, wrap and release steps as the other
    // object getters.
    Variant result = invoke (1528, 1024, 2, new Variant[0], null);
    ShapeRange shapeRange = ShapeRangeJCW.convertComPtrToShapeRange (result.detachUnknownPtr (), true);
    result.release ();
    return shapeRange;
  }

  public Variant addItem (Variant text)
    throws ComJniException
  {
    // Positions are reversed: args[1] holds the text and args[0] the omitted index.
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[2];
    args[0] = noParam;
    args[1] = text;
    Variant result = invoke (851, 1024, 1, args, null);
    // Only the NoParam placeholder is released; text belongs to the caller.
    args[0].release ();
    return result;
  }

  public Variant addItem (Variant text, Variant index)
    throws ComJniException
  {
    Variant[] args = new Variant[2];
    // addItem(text, index) puts index in args[0] and text in args[1], matching the reversed order;
    // neither is released because both came from the caller.
    args[0] = index;
    args[1] = text;
    Variant result = invoke (851, 1024, 1, args, null);
    return result;
  }

  public boolean getDisplay3DShading ()
    throws ComJniException
  {
    Variant result = invoke (1122, 1024, 2, new Variant[0], null);
    boolean bool = result.getBoolean ();
    result.release ();
    return bool;
  }

  public void setDisplay3DShading (boolean value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, false);
    Variant result = invoke (1122, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public int get_Default ()
    throws ComJniException
  {
    // Dispatch id 0 is the standard COM id of an object's default member, read here as an int;
    // set_Default writes it with type code 3.
    Variant result = invoke (0, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public void set_Default (int value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)3, false);
    Variant result = invoke (0, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public String getLinkedCell ()
    throws ComJniException
  {
    Variant result = invoke (1058, 1024, 2, new Variant[0], null);
    String str = result.getString ();
    result.release ();
    return str;
  }

  public void setLinkedCell (String value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)8, false);
    Variant result = invoke (1058, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public Variant getLinkedObject ()
    throws ComJniException
  {
    Variant result = invoke (862, 1024, 2, new Variant[0], null);
    return result;
  }

  public Variant getList ()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[1];
    args[0] = noParam;
    // A property read that takes one argument, the index, left empty here through NoParam.
    Variant result = invoke (861, 1024, 2, args, null);
    args[0].release ();
    return result;
  }

  public Variant getList (Variant index)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = index;
    Variant result = invoke (861, 1024, 2, args, null);
    return result;
  }

  public void setList (Variant value)
    throws ComJniException
  {
    // For an indexed put the new value sits first in args and is the one tagged by named id -3;
    // the omitted index follows in args[1].
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[2];
    args[0] = value;
    args[1] = noParam;
    Variant result = invoke (861, 1024, 4, args, new int[] { -3 });
    // Only args[1] is released, since value belongs to the caller.
    args[1].release ();
    if (result != null)
      result.release ();
  }

  public void setList (Variant index, Variant value)
    throws ComJniException
  {
    Variant[] args = new Variant[2];
    // setList(index, value) stores value at args[0] and index at args[1]; swapping them would send
    // the index as the value being written.
    args[0] = value;
    args[1] = index;
    Variant result = invoke (861, 1024, 4, args, new int[] { -3 });
    if (result != null)
      result.release ();
  }

  public int getListCount ()
    throws ComJniException
  {
    // Read as a 32-bit int; getInt unpacks the Variant before it is released.
    Variant result = invoke (849, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public String getListFillRange ()
    throws ComJniException
  {
    Variant result = invoke (847, 1024, 2, new Variant[0], null);
    String str = result.getString ();
    result.release ();
    return str;
  }

  public void setListFillRange (String value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)8, false);
    // Same string put pattern as setName: type code 8, named id -3, then release of the temporary
    // and of any result.
    Variant result = invoke (847, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public int getListIndex ()
    throws ComJniException
  {
    Variant result = invoke (850, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public void setListIndex (int value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)3, false);
    Variant result = invoke (850, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public int getMultiSelect ()
    throws ComJniException
  {
    Variant result = invoke (32, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public void setMultiSelect (int value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)3, false);
    Variant result = invoke (32, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }

  public Variant removeAllItems ()
    throws ComJniException
  {
    // Method call with no arguments; the returned Variant is left for the caller to release.
    Variant result = invoke (853, 1024, 1, new Variant[0], null);
    return result;
  }

  public Variant removeItem (int index)
    throws ComJniException
  {
    // The count slot is omitted with NoParam at args[0] and the index goes last in args[1]; both
    // Variants were built here, so both are released.
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[2];
    args[0] = noParam;
    args[1] = new Variant (index, (short)3, false);
    Variant result = invoke (852, 1024, 1, args, null);
    args[0].release ();
    args[1].release ();
    return result;
  }

  public Variant removeItem (int index, Variant count)
    throws ComJniException
  {
    Variant[] args = new Variant[2];
    // count comes from the caller and is not released; only the index Variant created here is.
    args[0] = count;
    args[1] = new Variant (index, (short)3, false);
    Variant result = invoke (852, 1024, 1, args, null);
    args[1].release ();
    return result;
  }

  public Variant getSelected ()
    throws ComJniException
  {
    // Like getList, the optional index slot is filled with NoParam and released after the read.
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[1];
    args[0] = noParam;
    Variant result = invoke (1123, 1024, 2, args, null);
    args[0].release ();
    return result;
  }

  public Variant getSelected (Variant index)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = index;
    Variant result = invoke (1123, 1024, 2, args, null);
    return result;
  }

  public void setSelected (Variant value)
    throws ComJniException
  {
    // Same layout as setList(value): value in args[0] tagged by named id -3, omitted index in
    // args[1], and only the placeholder released.
    Variant noParam = Variant.createNoParam ();
    Variant[] args = new Variant[2];
    args[0] = value;
    args[1] = noParam;
    Variant result = invoke (1123, 1024, 4, args, new int[] { -3 });
    args[1].release ();
    if (result != null)
      result.release ();
  }

  public void setSelected (Variant index, Variant value)
    throws ComJniException
  {
    // value at args[0] and index at args[1]; both belong to the caller, so only the result is
    // released.
    Variant[] args = new Variant[2];
    args[0] = value;
    args[1] = index;
    Variant result = invoke (1123, 1024, 4, args, new int[] { -3 });
    if (result != null)
      result.release ();
  }

  public int getValue ()
    throws ComJniException
  {
    // Reads the member as a 32-bit int; setValue writes it back with type code 3 and the
    // property-put named id.
    Variant result = invoke (6, 1024, 2, new Variant[0], null);
    int i = result.getInt ();
    result.release ();
    return i;
  }

  public void setValue (int value)
    throws ComJniException
  {
    Variant[] args = new Variant[1];
    args[0] = new Variant (value, (short)3, false);
    Variant result = invoke (6, 1024, 4, args, new int[] { -3 });
    args[0].release ();
    if (result != null)
      result.release ();
  }
}
