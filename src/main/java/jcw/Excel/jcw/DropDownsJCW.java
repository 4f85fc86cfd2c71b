/*
 * Wraps a COM dispatch object for a collection of drop-down controls, turning each Java call into
 * one inherited invoke keyed by a fixed member number. Static factories build the wrapper from a
 * raw pointer or an IUnknown, and return null for a zero pointer or a null object. Getters pass 2
 * as invoke's third argument and convert the returned Variant, setters pass 4 plus the marker
 * array {-3}, and actions pass 1. Each getter and its setter share one member number. Argument
 * Variants a method creates itself are released before it returns, while Variants handed in by the
 * caller are left for the caller to release.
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
import jcw.Excel.Characters;
import jcw.Excel.DropDown;
import jcw.Excel.DropDowns;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;

/**
 * Holds no fields of its own, so all state is the COM reference kept by IDispatchJCW, and every
 * interface member is a thin call through invoke.
 */
public class DropDownsJCW extends IDispatchJCW implements DropDowns, IDispatch {

  /**
   * Returns null instead of wrapping a zero pointer, otherwise forwards the hold flag unchanged to
   * the two-argument constructor.
   */
  public static DropDowns getDropDownsFromComPtr(int pComPtr, boolean holdReference) throws ComJniException {
    if (pComPtr == 0) {
      return null;
    }
    
    return new DropDownsJCW(pComPtr, holdReference);
  }

  /**
   * Same null check as above, but builds the wrapper through the constructor that asks the
   * superclass for IDispatch.IID.
   */
  public static DropDowns getDropDownsFromComPtr(int pComPtr) throws ComJniException {
    if (pComPtr == 0) {
      return null;
    }
    
    return new DropDownsJCW(pComPtr);
  }

  /**
   * Wraps an existing IUnknown, again asking for IDispatch.IID, and yields null for a null object
   * so callers can chain it after lookups that may find nothing.
   */
  public static DropDowns getDropDownsFromUnknown(IUnknown pComObj) throws ComJniException {
    if (pComObj == null) {
      return null;
    }
    
    return new DropDownsJCW(pComObj);
  }

  /**
   * Used by other wrappers to turn a detached result pointer into a DropDowns; holdReference is
   * passed as the addRef argument of the three-argument constructor.
   */
  public static DropDowns convertComPtrToDropDowns(int pComPtr, boolean holdReference) throws ComJniException {
    if (pComPtr == 0) {
      return null;
    }
    
    return new DropDownsJCW(pComPtr, true, holdReference);
  }

  /**
   * Hands the pointer and hold flag straight to IDispatchJCW without naming an interface id.
   */
  protected DropDownsJCW(int pComObj, boolean hold) throws ComJniException {
    super(pComObj, hold);
  }

  protected DropDownsJCW(int pComObj) throws ComJniException {
    super(pComObj, IDispatch.IID);
  }

  protected DropDownsJCW(IUnknown pComObj) throws ComJniException {
    super(pComObj, IDispatch.IID);
  }

  /**
   * The hold parameter is not passed on; only pCopyFrom, IDispatch.IID and addRef reach the
   * superclass.
   */
  protected DropDownsJCW(int pCopyFrom, boolean hold, boolean addRef) throws ComJniException {
    super(pCopyFrom, IDispatch.IID, addRef);
  }

  /**
   * Lets a caller pick the interface id instead of the default IDispatch.IID.
   */
  protected DropDownsJCW(int pCopyFrom, Guid iid, boolean addRef) throws ComJniException {
    super(pCopyFrom, iid, addRef);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // Typical object getter: the interface pointer is detached from the result before the result
    // Variant is released, and the detached pointer is then wrapped with true as the second
    // argument.
    Variant result = invoke(148, 1024, 2, new Variant[0], null);
    Application aRet = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public int getCreator() throws ComJniException {
    // Reads the value with toInt, whereas the other integer getters in this class use getInt.
    Variant result = invoke(149, 1024, 2, new Variant[0], null);
    int aRet = result.toInt();
    result.release();
    return aRet;
  }

  @Override
  public IDispatch getParent() throws ComJniException {
    Variant result = invoke(150, 1024, 2, new Variant[0], null);
    // The parent has no fixed type here, so it comes back as a plain IDispatch wrapper.
    IDispatch aRet = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public Variant bringToFront() throws ComJniException {
    // The invoke result is returned unreleased, so releasing it falls to the caller; the same
    // holds for every action that returns a Variant.
    return invoke(602, 1024, 1, new Variant[0], null);
  }

  @Override
  public Variant copy() throws ComJniException {
    return invoke(551, 1024, 1, new Variant[0], null);
  }

  @Override
  public Variant copyPicture() throws ComJniException {
    // Arguments go into the array last-parameter-first, so slot 0 carries the Format value and
    // slot 1 the Appearance value; with no arguments given, Format is -4147 and Appearance is 2.
    Variant args[] = new Variant[2];
    args[0] = new Variant((int)-4147, (short)3, false);
    args[1] = new Variant((int)2, (short)3, false);
    Variant aRet = invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return aRet;
  }

  @Override
  public Variant copyPicture(int Appearance) throws ComJniException {
    Variant args[] = new Variant[2];
    // Only Appearance comes from the caller; for example copyPicture(1) sends Appearance 1 with
    // Format still -4147.
    args[0] = new Variant((int)-4147, (short)3, false);
    args[1] = new Variant(Appearance, (short)3, false);
    Variant aRet = invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return aRet;
  }

  @Override
  public Variant copyPicture(int Appearance, int Format) throws ComJniException {
    Variant args[] = new Variant[2];
    // Format goes into slot 0 even though it is the second Java parameter, keeping the reversed
    // order used by the other overloads.
    args[0] = new Variant(Format, (short)3, false);
    args[1] = new Variant(Appearance, (short)3, false);
    Variant aRet = invoke(213, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return aRet;
  }

  @Override
  public Variant cut() throws ComJniException {
    return invoke(565, 1024, 1, new Variant[0], null);
  }

  @Override
  public Variant delete() throws ComJniException {
    return invoke(117, 1024, 1, new Variant[0], null);
  }

  @Override
  public IDispatch duplicate() throws ComJniException {
    // The duplicate comes back as a plain IDispatch rather than a DropDowns or DropDown wrapper.
    Variant result = invoke(1039, 1024, 1, new Variant[0], null);
    IDispatch aRet = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public boolean getEnabled() throws ComJniException {
    Variant result = invoke(600, 1024, 2, new Variant[0], null);
    boolean aRet = result.getBoolean();
    result.release();
    return aRet;
  }

  @Override
  public void setEnabled(boolean pEnabled) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pEnabled, false);
    // Typical property put: the value sits alone in args, {-3} is passed as the named-argument
    // array, and the result may be null, so it is released only when present.
    Variant result = invoke(600, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public double getHeight() throws ComJniException {
    Variant result = invoke(123, 1024, 2, new Variant[0], null);
    double aRet = result.getDouble();
    result.release();
    return aRet;
  }

  @Override
  public void setHeight(double pHeight) throws ComJniException {
    Variant args[] = new Variant[1];
    // Doubles are sent with type code 5, as in every coordinate and size setter here.
    args[0] = new Variant(pHeight, (short)5, false);
    Variant result = invoke(123, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public double getLeft() throws ComJniException {
    Variant result = invoke(127, 1024, 2, new Variant[0], null);
    double aRet = result.getDouble();
    result.release();
    return aRet;
  }

  @Override
  public void setLeft(double pLeft) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pLeft, (short)5, false);
    Variant result = invoke(127, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public boolean getLocked() throws ComJniException {
    Variant result = invoke(269, 1024, 2, new Variant[0], null);
    boolean aRet = result.getBoolean();
    result.release();
    return aRet;
  }

  @Override
  public void setLocked(boolean pLocked) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pLocked, false);
    Variant result = invoke(269, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public String getOnAction() throws ComJniException {
    Variant result = invoke(596, 1024, 2, new Variant[0], null);
    String aRet = result.getString();
    result.release();
    return aRet;
  }

  @Override
  public void setOnAction(String pOnAction) throws ComJniException {
    Variant args[] = new Variant[1];
    // Strings are sent with type code 8; the same pairing appears in the other string setters.
    args[0] = new Variant(pOnAction, (short)8, false);
    Variant result = invoke(596, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public Variant getPlacement() throws ComJniException {
    return invoke(617, 1024, 2, new Variant[0], null);
  }

  @Override
  public void setPlacement(Variant pPlacement) throws ComJniException {
    Variant args[] = new Variant[1];
    // The caller's Variant goes into the call as is and is not released here, since this method
    // did not create it.
    args[0] = pPlacement;
    Variant result = invoke(617, 1024, 4, args, new int[] {-3});
    if (result != null) result.release();
  }

  @Override
  public boolean getPrintObject() throws ComJniException {
    Variant result = invoke(618, 1024, 2, new Variant[0], null);
    boolean aRet = result.getBoolean();
    result.release();
    return aRet;
  }

  @Override
  public void setPrintObject(boolean pPrintObject) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pPrintObject, false);
    Variant result = invoke(618, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public Variant select() throws ComJniException {
    Variant args[] = new Variant[1];
    // With no Replace value given, a no-parameter placeholder fills the slot and is released after
    // the call.
    args[0] = Variant.createNoParam();
    Variant aRet = invoke(235, 1024, 1, args, null);
    args[0].release();
    return aRet;
  }

  @Override
  public Variant select(Variant Replace) throws ComJniException {
    Variant args[] = new Variant[1];
    // The caller's Replace Variant is passed through and stays owned by the caller.
    args[0] = Replace;
    return invoke(235, 1024, 1, args, null);
  }

  @Override
  public Variant sendToBack() throws ComJniException {
    return invoke(605, 1024, 1, new Variant[0], null);
  }

  @Override
  public double getTop() throws ComJniException {
    Variant result = invoke(126, 1024, 2, new Variant[0], null);
    double aRet = result.getDouble();
    result.release();
    return aRet;
  }

  @Override
  public void setTop(double pTop) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pTop, (short)5, false);
    Variant result = invoke(126, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public boolean getVisible() throws ComJniException {
    Variant result = invoke(558, 1024, 2, new Variant[0], null);
    boolean aRet = result.getBoolean();
    result.release();
    return aRet;
  }

  @Override
  public void setVisible(boolean pVisible) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pVisible, false);
    Variant result = invoke(558, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public double getWidth() throws ComJniException {
    Variant result = invoke(122, 1024, 2, new Variant[0], null);
    double aRet = result.getDouble();
    result.release();
    return aRet;
  }

  @Override
  public void setWidth(double pWidth) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pWidth, (short)5, false);
    Variant result = invoke(122, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public int getZOrder() throws ComJniException {
    Variant result = invoke(622, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public ShapeRange getShapeRange() throws ComJniException {
    Variant result = invoke(1528, 1024, 2, new Variant[0], null);
    ShapeRange aRet = ShapeRangeJCW.convertComPtrToShapeRange(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public Variant addItem(Variant Item) throws ComJniException {
    Variant args[] = new Variant[2];
    // Index is optional and comes after Item in the Java signature, so its placeholder takes slot
    // 0 and Item takes slot 1.
    args[0] = Variant.createNoParam();
    args[1] = Item;
    Variant aRet = invoke(851, 1024, 1, args, null);
    args[0].release();
    return aRet;
  }

  @Override
  public Variant addItem(Variant Item, Variant Index) throws ComJniException {
    Variant args[] = new Variant[2];
    // Both arguments belong to the caller, so nothing is released here.
    args[0] = Index;
    args[1] = Item;
    return invoke(851, 1024, 1, args, null);
  }

  @Override
  public boolean getDisplay3DShading() throws ComJniException {
    Variant result = invoke(1122, 1024, 2, new Variant[0], null);
    boolean aRet = result.getBoolean();
    result.release();
    return aRet;
  }

  @Override
  public void setDisplay3DShading(boolean pDisplay3DShading) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pDisplay3DShading, false);
    Variant result = invoke(1122, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public int get_Default() throws ComJniException {
    // Member number 0 is used for _Default, the only property here with that number.
    Variant result = invoke(0, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public void set_Default(int p_Default) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(p_Default, (short)3, false);
    Variant result = invoke(0, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public String getLinkedCell() throws ComJniException {
    Variant result = invoke(1058, 1024, 2, new Variant[0], null);
    String aRet = result.getString();
    result.release();
    return aRet;
  }

  @Override
  public void setLinkedCell(String pLinkedCell) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pLinkedCell, (short)8, false);
    Variant result = invoke(1058, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public Variant getList() throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = Variant.createNoParam();
    // Even this get sends one argument, a placeholder for the omitted Index.
    Variant aRet = invoke(861, 1024, 2, args, null);
    args[0].release();
    return aRet;
  }

  @Override
  public Variant getList(Variant Index) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = Index;
    return invoke(861, 1024, 2, args, null);
  }

  @Override
  public void setList(Variant pList) throws ComJniException {
    // In a put with an index, the new value comes first in the array and the index placeholder
    // second, matching the reversed order.
    Variant args[] = new Variant[2];
    args[0] = pList;
    args[1] = Variant.createNoParam();
    Variant result = invoke(861, 1024, 4, args, new int[] {-3});
    args[1].release();
    if (result != null) result.release();
  }

  @Override
  public void setList(Variant Index, Variant pList) throws ComJniException {
    Variant args[] = new Variant[2];
    // Both Variants come from the caller and are neither created nor released here.
    args[0] = pList;
    args[1] = Index;
    Variant result = invoke(861, 1024, 4, args, new int[] {-3});
    if (result != null) result.release();
  }

  @Override
  public String getListFillRange() throws ComJniException {
    Variant result = invoke(847, 1024, 2, new Variant[0], null);
    String aRet = result.getString();
    result.release();
    return aRet;
  }

  @Override
  public void setListFillRange(String pListFillRange) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pListFillRange, (short)8, false);
    Variant result = invoke(847, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public int getListIndex() throws ComJniException {
    Variant result = invoke(850, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public void setListIndex(int pListIndex) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pListIndex, (short)3, false);
    Variant result = invoke(850, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public Variant removeAllItems() throws ComJniException {
    return invoke(853, 1024, 1, new Variant[0], null);
  }

  @Override
  public Variant removeItem(int Index) throws ComJniException {
    // Count is optional and follows Index in the Java signature, so its placeholder occupies slot
    // 0 and the int Index, sent with type code 3, occupies slot 1.
    Variant args[] = new Variant[2];
    args[0] = Variant.createNoParam();
    args[1] = new Variant(Index, (short)3, false);
    Variant aRet = invoke(852, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    return aRet;
  }

  @Override
  public Variant removeItem(int Index, Variant Count) throws ComJniException {
    Variant args[] = new Variant[2];
    // Only the Index Variant made here is released, since Count belongs to the caller.
    args[0] = Count;
    args[1] = new Variant(Index, (short)3, false);
    Variant aRet = invoke(852, 1024, 1, args, null);
    args[1].release();
    return aRet;
  }

  @Override
  public Variant getSelected() throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = Variant.createNoParam();
    // Same shape as getList: an optional Index slot filled with a placeholder.
    Variant aRet = invoke(1123, 1024, 2, args, null);
    args[0].release();
    return aRet;
  }

  @Override
  public Variant getSelected(Variant Index) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = Index;
    return invoke(1123, 1024, 2, args, null);
  }

  @Override
  public void setSelected(Variant pSelected) throws ComJniException {
    Variant args[] = new Variant[2];
    // The value goes in slot 0 and the index placeholder in slot 1, as in setList.
    args[0] = pSelected;
    args[1] = Variant.createNoParam();
    Variant result = invoke(1123, 1024, 4, args, new int[] {-3});
    args[1].release();
    if (result != null) result.release();
  }

  @Override
  public void setSelected(Variant Index, Variant pSelected) throws ComJniException {
    Variant args[] = new Variant[2];
    args[0] = pSelected;
    args[1] = Index;
    Variant result = invoke(1123, 1024, 4, args, new int[] {-3});
    if (result != null) result.release();
  }

  @Override
  public int getValue() throws ComJniException {
    Variant result = invoke(6, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public void setValue(int pValue) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pValue, (short)3, false);
    Variant result = invoke(6, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public String getCaption() throws ComJniException {
    Variant result = invoke(139, 1024, 2, new Variant[0], null);
    String aRet = result.getString();
    result.release();
    return aRet;
  }

  @Override
  public void setCaption(String pCaption) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pCaption, (short)8, false);
    Variant result = invoke(139, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public Characters getCharacters() throws ComJniException {
    Variant args[] = new Variant[2];
    // Both optional slots, Length and Start, hold the same placeholder object.
    args[0] = Variant.createNoParam();
    args[1] = args[0];
    Variant result = invoke(603, 1024, 2, args, null);
    args[0].release();
    args[1].release();
    Characters aRet = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public Characters getCharacters(Variant Start) throws ComJniException {
    Variant args[] = new Variant[2];
    // Start is supplied, and Length, the later parameter, gets the placeholder in slot 0.
    args[0] = Variant.createNoParam();
    args[1] = Start;
    Variant result = invoke(603, 1024, 2, args, null);
    args[0].release();
    Characters aRet = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public Characters getCharacters(Variant Start, Variant Length) throws ComJniException {
    Variant args[] = new Variant[2];
    // Both Variants are the caller's, so only the result is released.
    args[0] = Length;
    args[1] = Start;
    Variant result = invoke(603, 1024, 2, args, null);
    Characters aRet = CharactersJCW.convertComPtrToCharacters(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public int getDropDownLines() throws ComJniException {
    Variant result = invoke(848, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public void setDropDownLines(int pDropDownLines) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pDropDownLines, (short)3, false);
    Variant result = invoke(848, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public String getText() throws ComJniException {
    Variant result = invoke(138, 1024, 2, new Variant[0], null);
    String aRet = result.getString();
    result.release();
    return aRet;
  }

  @Override
  public void setText(String pText) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = new Variant(pText, (short)8, false);
    Variant result = invoke(138, 1024, 4, args, new int[] {-3});
    args[0].release();
    if (result != null) result.release();
  }

  @Override
  public DropDown add(double left, double top, double width, double height) throws ComJniException {
    // Five slots in reverse parameter order: the optional type placeholder first, then height,
    // width, top and finally left; for example add(10, 20, 100, 15) puts 15 in slot 1 and 10 in
    // slot 4.
    Variant args[] = new Variant[5];
    args[0] = Variant.createNoParam();
    args[1] = new Variant(height, (short)5, false);
    args[2] = new Variant(width, (short)5, false);
    args[3] = new Variant(top, (short)5, false);
    args[4] = new Variant(left, (short)5, false);
    Variant result = invoke(181, 1024, 1, args, null);
    args[0].release();
    args[1].release();
    args[2].release();
    args[3].release();
    args[4].release();
    // The new control is wrapped as a DropDown, unlike item and duplicate, which return plain
    // IDispatch wrappers.
    DropDown aRet = DropDownJCW.convertComPtrToDropDown(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public DropDown add(double left, double top, double width, double height, Variant type) throws ComJniException {
    Variant args[] = new Variant[5];
    // The caller's type Variant takes slot 0 and is not released; only the four doubles created
    // here are.
    args[0] = type;
    args[1] = new Variant(height, (short)5, false);
    args[2] = new Variant(width, (short)5, false);
    args[3] = new Variant(top, (short)5, false);
    args[4] = new Variant(left, (short)5, false);
    Variant result = invoke(181, 1024, 1, args, null);
    args[1].release();
    args[2].release();
    args[3].release();
    args[4].release();
    DropDown aRet = DropDownJCW.convertComPtrToDropDown(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public int getCount() throws ComJniException {
    Variant result = invoke(118, 1024, 2, new Variant[0], null);
    int aRet = result.getInt();
    result.release();
    return aRet;
  }

  @Override
  public GroupObject group() throws ComJniException {
    // Grouping is an action, so it passes 1 as the third argument, and the result is wrapped as a
    // GroupObject.
    Variant result = invoke(46, 1024, 1, new Variant[0], null);
    GroupObject aRet = GroupObjectJCW.convertComPtrToGroupObject(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public IDispatch item(Variant Index) throws ComJniException {
    Variant args[] = new Variant[1];
    args[0] = Index;
    // The element type is not fixed here, so the result comes back as a plain IDispatch; Index
    // stays owned by the caller.
    Variant result = invoke(170, 1024, 1, args, null);
    IDispatch aRet = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

  @Override
  public IUnknown _NewEnum() throws ComJniException {
    // Member number -4 fetches an enumerator, returned as a plain IUnknown wrapper for iterating
    // the collection.
    Variant result = invoke(-4, 1024, 1, new Variant[0], null);
    IUnknown aRet = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
    result.release();
    return aRet;
  }

}
