/*
 * Lets Java code read, write and call the members of one pivot-table field on an automation
 * object, with no type library bound at compile time. Every getter, setter and action becomes an
 * invoke call on the base wrapper with a fixed dispatch id. Each member builds a Variant array
 * with the last argument first, calls invoke, and turns the result into an int, boolean, String,
 * wrapped sub-object or raw Variant before releasing what it created. Sub-objects are wrapped by
 * static converters only after their interface pointer has been detached from the result. Variants
 * that this class builds are released here, while Variants passed in by callers or handed back to
 * them stay the caller's to release. The static factories and the converter are the ways in, and
 * they map a zero pointer or null IUnknown to null instead of a wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CalculatedItems;
import jcw.Excel.CubeField;
import jcw.Excel.PivotField;
import jcw.Excel.Range;

/**
 * Late-bound wrapper over a PivotField dispatch interface. Every member calls invoke with a fixed
 * dispatch id. Property reads use flag 2, property writes use flag 4 with DISPID_PROPERTYPUT (-3)
 * as the one named argument, and methods use flag 1.
 */
public class PivotFieldJCW extends IDispatchJCW  implements PivotField, IDispatch {
 


  /**
   * This constructor passes owned straight to the base class and gives no interface id, unlike the
   * others.
   */
  protected PivotFieldJCW(int pUnknown,  boolean owned) throws ComJniException
  {
    super(pUnknown,  owned);
  }
  
  /**
   * The raw pointer is wrapped as IDispatch.IID.
   */
  protected PivotFieldJCW(int pUnknown) throws ComJniException
  {
    super(pUnknown,  IDispatch.IID);
  }
  /**
   * Wraps an existing IUnknown as IDispatch.IID and takes no ownership flag, unlike the
   * int-pointer constructors around it.
   */
  protected PivotFieldJCW( IUnknown pUnknown) throws ComJniException
  {
    super(pUnknown,  IDispatch.IID);
  }


/**
 * The owned parameter is not passed on. Only inc reaches the base constructor, together with
 * IDispatch.IID.
 */
protected PivotFieldJCW(int pUnknown,  boolean owned, boolean inc) throws ComJniException
  {
    super(pUnknown,  IDispatch.IID, inc);
  }
  /**
   * This constructor lets the caller choose the interface id and the ownership.
   */
  protected PivotFieldJCW(int pUnknown, Guid uuid, boolean owned) throws ComJniException
  {
    super(pUnknown,  uuid, owned);
  }


  /**
   * A zero pointer yields null instead of a wrapper, so callers must check for null.
   */
  public static PivotField getPivotFieldFromComPtr(int pUnknown, boolean owned) throws ComJniException {
    // owned goes to the two-argument constructor, which gives no interface id, so this overload
    // and the one below can build differently configured wrappers for the same pointer.
    if (pUnknown == 0) return null; 
    else return new PivotFieldJCW(pUnknown, owned);
  }


  /**
   * Uses the one-argument constructor, which wraps the pointer as IDispatch.IID. A zero pointer
   * still gives null, so the null check on the result is needed here too.
   */
  public static PivotField getPivotFieldFromComPtr(int pUnknown) throws ComJniException {
    if (pUnknown == 0) return null; 
    else return new PivotFieldJCW(pUnknown);
  }
  /**
   * A null IUnknown yields null.
   */
  public static PivotField getPivotFieldFromUnknown(IUnknown pUnknown) throws ComJniException {
    if (pUnknown == null) return null; 
    else return new PivotFieldJCW(pUnknown);
  }

  /**
   * Used by every getter that returns a sub-object. The caller's owned flag is passed to the
   * three-argument constructor as its inc argument, and that constructor does not forward its own
   * owned parameter. A zero pointer, such as one detached from an empty result, gives null rather
   * than a wrapper.
   */
  public static PivotField convertComPtrToPivotField(int pUnknown, boolean owned) throws ComJniException {
    if (pUnknown == 0) return null; 
    else return new PivotFieldJCW(pUnknown, true, owned);
  }

  /**
   * Order matters. The interface pointer is detached from the result and handed to the new wrapper
   * with owned true, and only then is the result variant released.
   */
  public Application getApplication() throws ComJniException {
    // Every zero-argument member passes an empty array, never null, and passes null for the
    // named-argument ids because nothing is being assigned.
    Variant[] params = new Variant[0];
    // The arguments are the dispatch id, a constant 0x0400 that every invoke in this class shares,
    // the call kind flag, the positional arguments and the named-argument ids.
    Variant result = invoke(0x94, 0x0400, 2, params, null);
    Application dispatchRes = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * Reads the property at dispatch id 0x95 and converts it with toInt, the same way
   * getCalculation, getDataType, getLayoutSubtotalLocation and getLayoutForm do.
   */
  public int getCreator() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x95, 0x0400, 2, params, null);
    // The int is read out before the variant is released, since the variant cannot be used after
    // release.
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  /**
   * The parent comes back only as a generic IDispatch through the base class converter, so a
   * caller wanting a typed interface has to convert it again.
   */
  public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x96, 0x0400, 2, params, null);
    com.inzoom.comjni.IDispatch dispatchRes = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * getCalculation and setCalculation share dispatch id 0x013c. The flag tells the two apart, 2
   * for the read and 4 for the write.
   */
  public int getCalculation() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x013c, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  /**
   * Type code 3 is VT_I4. This method built the variant, so it releases it after the call.
   */
  public void setCalculation(int calculation) throws ComJniException {
    Variant[] params = new Variant[1];
    // For example, setCalculation(5) builds a VT_I4 variant holding 5 and invokes 0x013c with flag
    // 4, and the -3 named id marks that variant as the new value.
    params[0] = new Variant(calculation, (short) 3, false);
    // -3 is DISPID_PROPERTYPUT and marks params[0] as the value being assigned. A put may return
    // no result, hence the null check below.
    Variant result = invoke(0x013c, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * This goes through this class's own converter, so a zero pointer in the result gives null, and
   * callers must check for it before use.
   */
  public jcw.Excel.PivotField getChildField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02e0, 0x0400, 2, params, null);
    jcw.Excel.PivotField dispatchRes = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * The optional index is sent as a no-param marker, which is released here. The returned variant
   * is not released, so the caller owns it.
   */
  public Variant getChildItems() throws ComJniException {
    Variant[] params = new Variant[1];
    // The marker fills the one argument slot, so the call still carries one argument, but it is
    // flagged as omitted rather than holding a value.
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02da, 0x0400, 2, params, null);
    params[0].release();
    return result;
  }

  /**
   * index is passed as given and not released. The caller keeps ownership of both index and the
   * returned variant.
   */
  public Variant getChildItems(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02da, 0x0400, 2, params, null);
    return result;
  }

  /**
   * The result variant is returned unreleased, and the caller must release it.
   */
  public Variant getCurrentPage() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02e2, 0x0400, 2, params, null);
    return result;
  }

  /**
   * currentPage belongs to the caller and is not released here.
   */
  public void setCurrentPage(Variant currentPage) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = currentPage;
    Variant result = invoke(0x02e2, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * The pointer is detached and handed to RangeJCW's converter with owned true, and only then is
   * the result released, the same order as getApplication.
   */
  public Range getDataRange() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02d0, 0x0400, 2, params, null);
    Range dispatchRes = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * The data type is read as a plain int through toInt. Any mapping of the number to a meaning
   * happens outside this class.
   */
  public int getDataType() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02d2, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  /**
   * Dispatch id 0 is DISPID_VALUE, the default member.
   */
  public String get_Default() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x00, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  /**
   * Type code 8 is VT_BSTR. The temporary string variant is released after the call.
   */
  public void set_Default(String ppt) throws ComJniException {
    Variant[] params = new Variant[1];
    // The caller's String goes into a VT_BSTR variant that this method creates and releases after
    // the call, so the caller has nothing to free.
    params[0] = new Variant(ppt, (short) 8, false);
    Variant result = invoke(0x00, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * getFunction and setFunction share dispatch id 0x0383, and the value travels as an int in both
   * directions.
   */
  public int getFunction() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0383, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  public void setFunction(int function) throws ComJniException {
    Variant[] params = new Variant[1];
    // function goes in as a VT_I4 variant with no range check here, so any int reaches the callee
    // unchanged and an invalid one can only be rejected by the callee.
    params[0] = new Variant(function, (short) 3, false);
    Variant result = invoke(0x0383, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Comes back as a raw Variant with no conversion, so the caller has to check its type and
   * release it when done.
   */
  public Variant getGroupLevel() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02d3, 0x0400, 2, params, null);
    return result;
  }

  /**
   * Follows the same steps as getChildItems with dispatch id 0x02d8: an omitted-index marker goes
   * in and is released, and the raw result comes out unreleased.
   */
  public Variant getHiddenItems() throws ComJniException {
    Variant[] params = new Variant[1];
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02d8, 0x0400, 2, params, null);
    params[0].release();
    return result;
  }

  /**
   * The caller's index fills the single slot in place of the marker. Nothing is released, because
   * this method created neither variant.
   */
  public Variant getHiddenItems(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02d8, 0x0400, 2, params, null);
    return result;
  }

  /**
   * Follows the same detach, wrap and release steps as getDataRange, with dispatch id 0x02cf.
   */
  public Range getLabelRange() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02cf, 0x0400, 2, params, null);
    Range dispatchRes = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * getName and setName share dispatch id 0x6e. getString copies the text out before the variant
   * is released.
   */
  public String getName() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x6e, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setName(String ppt) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(ppt, (short) 8, false);
    Variant result = invoke(0x6e, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * The number format is exchanged as a String in both directions through dispatch id 0x00c1.
   */
  public String getNumberFormat() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x00c1, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setNumberFormat(String numberFormat) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(numberFormat, (short) 8, false);
    Variant result = invoke(0x00c1, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Orientation is read with toInt and written as VT_I4 through dispatch id 0x86. Neither
   * direction checks the value.
   */
  public int getOrientation() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x86, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  public void setOrientation(int orientation) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(orientation, (short) 3, false);
    Variant result = invoke(0x86, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * getBoolean reads the flag, and the result is released only after the value has been taken out.
   */
  public boolean getShowAllItems() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x01c4, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  /**
   * Boolean variants are built without an explicit type code, unlike the int and string ones.
   */
  public void setShowAllItems(boolean showAllItems) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(showAllItems, false);
    Variant result = invoke(0x01c4, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * This uses the PivotFieldJCW converter like getChildField, so the result is null when the
   * returned pointer is zero.
   */
  public jcw.Excel.PivotField getParentField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02dc, 0x0400, 2, params, null);
    jcw.Excel.PivotField dispatchRes = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * The omitted index is passed as a marker at dispatch id 0x02d9. The marker is released here,
   * but the returned Variant is left to the caller.
   */
  public Variant getParentItems() throws ComJniException {
    Variant[] params = new Variant[1];
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02d9, 0x0400, 2, params, null);
    params[0].release();
    return result;
  }

  /**
   * Passes the caller's index straight through. The caller owns both the index and the returned
   * Variant.
   */
  public Variant getParentItems(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02d9, 0x0400, 2, params, null);
    return result;
  }

  /**
   * This indexed member is invoked with flag 1, as a method, whereas the other indexed members use
   * property get.
   */
  public Variant pivotItems() throws ComJniException {
    Variant[] params = new Variant[1];
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02e1, 0x0400, 1, params, null);
    params[0].release();
    return result;
  }

  /**
   * index stays owned by the caller, and the returned variant is not released.
   */
  public Variant pivotItems(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02e1, 0x0400, 1, params, null);
    return result;
  }

  /**
   * Position is a raw Variant in both directions: the getter returns it unreleased, and
   * setPosition sends the caller's variant unchanged.
   */
  public Variant getPosition() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x85, 0x0400, 2, params, null);
    return result;
  }

  /**
   * position is the caller's variant and is not released.
   */
  public void setPosition(Variant position) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = position;
    Variant result = invoke(0x85, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * Read-only here: no setter in this class uses dispatch id 0x02d1.
   */
  public String getSourceName() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02d1, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  /**
   * With no index, the omitted marker is the only argument, and it is released once invoke
   * returns.
   */
  public Variant getSubtotals() throws ComJniException {
    Variant[] params = new Variant[1];
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02dd, 0x0400, 2, params, null);
    params[0].release();
    return result;
  }

  /**
   * For example, getSubtotals(i) sends [i] under property get at 0x02dd and returns the raw
   * result, leaving both i and the result for the caller to release.
   */
  public Variant getSubtotals(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02dd, 0x0400, 2, params, null);
    return result;
  }

  /**
   * IDispatch reads arguments right to left. The new value goes at index 0 and the omitted index
   * marker at index 1, so the callee sees (index, value).
   */
  public void setSubtotals(Variant subtotals) throws ComJniException {
    Variant arg0 = Variant.createNoParam();
    Variant[] params = new Variant[2];
    params[0] = subtotals;
    params[1] = arg0;
    Variant result = invoke(0x02dd, 0x0400, 4, params, new int[]{-3});
    // Only params[1], the marker this method created, is released. params[0] is the caller's
    // subtotals and is left alone.
    params[1].release();
    if (result != null) result.release();
  }

  /**
   * The declared order is (index, subtotals), but the array holds them reversed. subtotals sits at
   * index 0, where the named DISPID_PROPERTYPUT argument expects the value.
   */
  public void setSubtotals(Variant index, Variant subtotals) throws ComJniException {
    Variant[] params = new Variant[2];
    params[0] = subtotals;
    params[1] = index;
    Variant result = invoke(0x02dd, 0x0400, 4, params, new int[]{-3});
    // Nothing but the result is released, since both index and subtotals came from the caller.
    if (result != null) result.release();
  }

  /**
   * The base field is a raw Variant, so it can carry whatever type the callee returns. The caller
   * releases it.
   */
  public Variant getBaseField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02de, 0x0400, 2, params, null);
    return result;
  }

  /**
   * baseField belongs to the caller and is not released here.
   */
  public void setBaseField(Variant baseField) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = baseField;
    Variant result = invoke(0x02de, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * Shares dispatch id 0x02df with setBaseItem, and both directions use raw Variants.
   */
  public Variant getBaseItem() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02df, 0x0400, 2, params, null);
    return result;
  }

  /**
   * base belongs to the caller and is not released here.
   */
  public void setBaseItem(Variant base) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = base;
    Variant result = invoke(0x02df, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * Read-only raw Variant: no setter in this class uses dispatch id 0x02d4, and the caller must
   * release the result.
   */
  public Variant getTotalLevels() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x02d4, 0x0400, 2, params, null);
    return result;
  }

  /**
   * Value is read and written as a String through dispatch id 0x06, with a VT_BSTR variant built
   * for the write.
   */
  public String getValue() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x06, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setValue(String value) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(value, (short) 8, false);
    Variant result = invoke(0x06, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Uses the same omitted-index pattern as getHiddenItems and getParentItems, with dispatch id
   * 0x02d7.
   */
  public Variant getVisibleItems() throws ComJniException {
    Variant[] params = new Variant[1];
    Variant arg0 = Variant.createNoParam();
    params[0] = arg0;
    Variant result = invoke(0x02d7, 0x0400, 2, params, null);
    params[0].release();
    return result;
  }

  /**
   * The caller-supplied index replaces the marker. Neither it nor the result is released here.
   */
  public Variant getVisibleItems(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = index;
    Variant result = invoke(0x02d7, 0x0400, 2, params, null);
    return result;
  }

  /**
   * This is invoked as a method, not a property get. The resulting pointer is detached into a
   * wrapper before the variant is released.
   */
  public jcw.Excel.CalculatedItems calculatedItems() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e3, 0x0400, 1, params, null);
    jcw.Excel.CalculatedItems dispatchRes = CalculatedItemsJCW.convertComPtrToCalculatedItems(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * This is invoked as a method with no arguments. A result, if any, is released.
   */
  public void delete() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x75, 0x0400, 1, params, null);
    if (result != null) result.release();
  }

  /**
   * The five DragTo properties share one pattern and differ only in dispatch id: 0x05e4, 0x05e5,
   * 0x05e6, 0x05e7 for Column, Hide, Page and Row, and 0x0734 for Data.
   */
  public boolean getDragToColumn() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e4, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDragToColumn(boolean dragToColumn) throws ComJniException {
    Variant[] params = new Variant[1];
    // The boolean is wrapped without a type code and released after the put, like every other
    // boolean setter in the class.
    params[0] = new Variant(dragToColumn, false);
    Variant result = invoke(0x05e4, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public boolean getDragToHide() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e5, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDragToHide(boolean dragToHide) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(dragToHide, false);
    Variant result = invoke(0x05e5, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public boolean getDragToPage() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e6, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDragToPage(boolean dragToPage) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(dragToPage, false);
    Variant result = invoke(0x05e6, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public boolean getDragToRow() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e7, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDragToRow(boolean dragToRow) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(dragToRow, false);
    Variant result = invoke(0x05e7, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public boolean getDragToData() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0734, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDragToData(boolean dragToData) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(dragToData, false);
    Variant result = invoke(0x0734, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Formula uses dispatch id 0x0105. It is separate from the standard-formula property below,
   * which has its own id.
   */
  public String getFormula() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0105, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setFormula(String formula) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(formula, (short) 8, false);
    Variant result = invoke(0x0105, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Read-only: no setter in this class uses dispatch id 0x05e8.
   */
  public boolean getIsCalculated() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e8, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  /**
   * This reads with getInt, like the AutoSort and AutoShow getters, while most other int getters
   * here use toInt.
   */
  public int getMemoryUsed() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0174, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  /**
   * ServerBased is a read-write boolean at dispatch id 0x05e9, using the same get and put pattern
   * as the DragTo members.
   */
  public boolean getServerBased() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05e9, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setServerBased(boolean serverBased) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(serverBased, false);
    Variant result = invoke(0x05e9, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Arguments are stored in reverse. field goes at index 0 and order at index 1, so the callee
   * receives (order, field).
   */
  public void autoSort(int order, String field) throws ComJniException {
    Variant[] params = new Variant[2];
    params[0] = new Variant(field, (short) 8, false);
    params[1] = new Variant(order, (short) 3, false);
    Variant result = invoke(0x05ea, 0x0400, 1, params, null);
    // Both argument variants were created here, so both are released, and any result is released
    // without being returned.
    params[0].release();
    params[1].release();
    if (result != null) result.release();
  }

  /**
   * All four arguments are reversed. For example, autoShow(t, r, 10, "f") fills params as ["f",
   * 10, r, t], and the callee sees (t, r, 10, "f").
   */
  public void autoShow(int Type, int Range, int count, String field) throws ComJniException {
    Variant[] params = new Variant[4];
    params[0] = new Variant(field, (short) 8, false);
    params[1] = new Variant(count, (short) 3, false);
    params[2] = new Variant(Range, (short) 3, false);
    params[3] = new Variant(Type, (short) 3, false);
    Variant result = invoke(0x05eb, 0x0400, 1, params, null);
    // All four variants are released in array order once invoke returns, and then any result.
    params[0].release();
    params[1].release();
    params[2].release();
    params[3].release();
    if (result != null) result.release();
  }

  /**
   * Read-only counterpart of autoSort's order argument, read with getInt. The class has no setter
   * for it, and autoSort is the only member here that passes an order.
   */
  public int getAutoSortOrder() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05ec, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  /**
   * Read-only counterpart of autoSort's field argument, returned as a String.
   */
  public String getAutoSortField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05ed, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  /**
   * The four AutoShow getters at 0x05ee to 0x05f1 mirror autoShow's arguments in declared order:
   * Type, Range, count, field. All of them are read-only here.
   */
  public int getAutoShowType() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05ee, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  public int getAutoShowRange() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05ef, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  public int getAutoShowCount() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05f0, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  public String getAutoShowField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x05f1, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  /**
   * The Layout members run from 0x0735 to 0x0738: blank line and page break are booleans, and
   * subtotal location and form are ints.
   */
  public boolean getLayoutBlankLine() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0735, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setLayoutBlankLine(boolean layoutBlankLine) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(layoutBlankLine, false);
    Variant result = invoke(0x0735, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public int getLayoutSubtotalLocation() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0736, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  /**
   * Written as VT_I4 through dispatch id 0x0736, and the variant is released after the put.
   */
  public void setLayoutSubtotalLocation(int layoutSubtotalLocation) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(layoutSubtotalLocation, (short) 3, false);
    Variant result = invoke(0x0736, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public boolean getLayoutPageBreak() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0737, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setLayoutPageBreak(boolean layoutPageBreak) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(layoutPageBreak, false);
    Variant result = invoke(0x0737, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  public int getLayoutForm() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0738, 0x0400, 2, params, null);
    int intRes = result.toInt();
    result.release();
    return intRes;
  }

  /**
   * pForm goes in as a VT_I4 variant at dispatch id 0x0738, with no check on the value.
   */
  public void setLayoutForm(int pForm) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(pForm, (short) 3, false);
    Variant result = invoke(0x0738, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * The subtotal name is a read-write String at dispatch id 0x0739.
   */
  public String getSubtotalName() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0739, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setSubtotalName(String subtotalName) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(subtotalName, (short) 8, false);
    Variant result = invoke(0x0739, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * The caption is exchanged as a String through dispatch id 0x8b, separate from the name at 0x6e.
   */
  public String getCaption() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x8b, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setCaption(String caption) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(caption, (short) 8, false);
    Variant result = invoke(0x8b, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * DrilledDown is a read-write boolean at dispatch id 0x073a.
   */
  public boolean getDrilledDown() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x073a, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDrilledDown(boolean drilledDown) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(drilledDown, false);
    Variant result = invoke(0x073a, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * The cube field pointer is detached and wrapped through CubeFieldJCW's converter with owned
   * true before the result is released.
   */
  public jcw.Excel.CubeField getCubeField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x073b, 0x0400, 2, params, null);
    jcw.Excel.CubeField dispatchRes = CubeFieldJCW.convertComPtrToCubeField(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * String form of the current page at dispatch id 0x073c. getCurrentPage uses 0x02e2 and returns
   * a raw Variant instead.
   */
  public String getCurrentPageName() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x073c, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setCurrentPageName(String currentPageName) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(currentPageName, (short) 8, false);
    Variant result = invoke(0x073c, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * StandardFormula has its own dispatch id, 0x0824, and is read and written as a String just like
   * getFormula.
   */
  public String getStandardFormula() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0824, 0x0400, 2, params, null);
    String stringRes = result.getString();
    result.release();
    return stringRes;
  }

  public void setStandardFormula(String standardFormula) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(standardFormula, (short) 8, false);
    Variant result = invoke(0x0824, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Unlike getHiddenItems, which takes an index at 0x02d8, this takes no argument, returns the raw
   * Variant and has a matching setter.
   */
  public Variant getHiddenItemsList() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x085b, 0x0400, 2, params, null);
    return result;
  }

  /**
   * hiddenItemsList belongs to the caller and is not released here.
   */
  public void setHiddenItemsList(Variant hiddenItemsList) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = hiddenItemsList;
    Variant result = invoke(0x085b, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * DatabaseSort is a read-write boolean at dispatch id 0x085c.
   */
  public boolean getDatabaseSort() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x085c, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setDatabaseSort(boolean databaseSort) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(databaseSort, false);
    Variant result = invoke(0x085c, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * Read-only: no setter in this class uses dispatch id 0x085d.
   */
  public boolean getIsMemberProperty() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x085d, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  /**
   * The result is null when the returned pointer is zero, because this class's own converter is
   * used.
   */
  public jcw.Excel.PivotField getPropertyParentField() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x085e, 0x0400, 2, params, null);
    jcw.Excel.PivotField dispatchRes = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
    result.release();
    return dispatchRes;
  }

  /**
   * Read with getInt rather than toInt, and written back as VT_I4 by setPropertyOrder.
   */
  public int getPropertyOrder() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x085f, 0x0400, 2, params, null);
    int intRes = result.getInt();
    result.release();
    return intRes;
  }

  public void setPropertyOrder(int propertyOrder) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(propertyOrder, (short) 3, false);
    Variant result = invoke(0x085f, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * EnableItemSelection is a read-write boolean at dispatch id 0x0860.
   */
  public boolean getEnableItemSelection() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0860, 0x0400, 2, params, null);
    boolean booleanRes = result.getBoolean();
    result.release();
    return booleanRes;
  }

  public void setEnableItemSelection(boolean enableItemSelection) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = new Variant(enableItemSelection, false);
    Variant result = invoke(0x0860, 0x0400, 4, params, new int[]{-3});
    params[0].release();
    if (result != null) result.release();
  }

  /**
   * The current page list is exchanged as a raw Variant, so the caller must release what this
   * returns.
   */
  public Variant getCurrentPageList() throws ComJniException {
    Variant[] params = new Variant[0];
    Variant result = invoke(0x0861, 0x0400, 2, params, null);
    return result;
  }

  /**
   * currentPageList belongs to the caller and is not released here.
   */
  public void setCurrentPageList(Variant currentPageList) throws ComJniException {
    Variant[] params = new Variant[1];
    params[0] = currentPageList;
    Variant result = invoke(0x0861, 0x0400, 4, params, new int[]{-3});
    if (result != null) result.release();
  }

  /**
   * The optional before argument is sent as a no-param marker at index 0. item sits at index 1, so
   * the call reads as (item, before) with before left out.
   */
  public void addPageItem(String item) throws ComJniException {
    Variant arg0 = Variant.createNoParam();
    Variant[] params = new Variant[2];
    params[0] = arg0;
    params[1] = new Variant(item, (short) 8, false);
    Variant result = invoke(0x0862, 0x0400, 1, params, null);
    // Both variants here were created by this method, the marker and the item string, so both are
    // released.
    params[0].release();
    params[1].release();
    if (result != null) result.release();
  }

  /**
   * The layout is the same as the overload without before, with the caller's before at index 0 in
   * place of the marker.
   */
  public void addPageItem(String item, Variant before) throws ComJniException {
    Variant[] params = new Variant[2];
    params[0] = before;
    params[1] = new Variant(item, (short) 8, false);
    Variant result = invoke(0x0862, 0x0400, 1, params, null);
    // Only the item string is released. before belongs to the caller and stays untouched.
    params[1].release();
    if (result != null) result.release();
  }

}
