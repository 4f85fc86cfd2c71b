/*
 * Wraps a COM object behind the DisplayUnitLabel interface by forwarding each property read,
 * property write and method call to the IDispatch invoke inherited from IDispatchJCW, each with a
 * fixed dispatch ID and locale 1024. Static factories turn a raw COM pointer or an IUnknown into a
 * wrapper, returning null for a zero pointer or null input. Getters read the result Variant,
 * either converting it to a Java value or detaching its object pointer into another wrapper class,
 * and then release the Variant. Setters wrap the value in a temporary Variant, invoke a property
 * put, and release both the temporary and any non-null result. Every call can throw
 * ComJniException from the COM layer.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.DisplayUnitLabel;
import jcw.Excel.Font;
import jcw.Excel.Interior;

/**
 * Each instance holds one COM interface pointer through IDispatchJCW, and every member below
 * reaches the object only through that base class's invoke.
 */
public class DisplayUnitLabelJCW extends IDispatchJCW implements DisplayUnitLabel, IDispatch {
  /**
   * Creates a DisplayUnitLabel instance.
   * @param comPtr The COM pointer for this object.  NOTE: a zero comPtr will return null.
   * @param owned true if this instance is to become an owner of comPtr
   * @return DisplayUnitLabel
   */	
  public static DisplayUnitLabel getDisplayUnitLabelFromComPtr(int comPtr, boolean owned) throws ComJniException {
    // A zero pointer yields null rather than a wrapper, so callers must null-check the result.
    if (comPtr == 0) return null;
    // The owned flag is passed unchanged to the base constructor and decides whether this wrapper
    // owns comPtr.
    return new DisplayUnitLabelJCW(comPtr, owned);
  }

  /**
   * Creates a DisplayUnitLabel instance for the IDispatch interface.
   * @param comPtr The COM pointer for this object.  NOTE: a zero comPtr will return null.
   * @return DisplayUnitLabel
   */
  public static DisplayUnitLabel getDisplayUnitLabelFromComPtr(int comPtr) throws ComJniException {
    if (comPtr == 0) return null;
    // Unlike the two-argument overload, this one passes the IDispatch IID to the base constructor
    // instead of an ownership flag.
    return new DisplayUnitLabelJCW(comPtr);
  }

  /**
   * Wraps an existing IUnknown and requests the IDispatch IID for it; a null argument returns
   * null.
   */
  public static DisplayUnitLabel getDisplayUnitLabelFromUnknown(IUnknown unknown) throws ComJniException {
    if (unknown == null) return null;
    return new DisplayUnitLabelJCW(unknown);
  }

        public static DisplayUnitLabel convertComPtrToDisplayUnitLabel(int comPtr, boolean ownRef) throws ComJniException {
          if (comPtr == 0) return null;
          // The constructor receives true for addRef, and ownRef is forwarded as the ownership
          // flag.
          return new DisplayUnitLabelJCW(comPtr, true /* addRef */, ownRef);
        }

  ////////////////////////////////////////////////////////////////////////
  protected DisplayUnitLabelJCW(int var, boolean own) throws ComJniException
  {
    super(var, own);
  }

    protected DisplayUnitLabelJCW(int var) throws ComJniException
  {
    super(var, com.inzoom.comjni.IDispatch.IID); // IDispatch
  }

  protected DisplayUnitLabelJCW(IUnknown unk) throws ComJniException
  {
    super(unk, com.inzoom.comjni.IDispatch.IID); // IDispatch
  }

          protected DisplayUnitLabelJCW(int var, boolean addRef, boolean own) throws ComJniException
  {
    // Binds the pointer to the IDispatch IID with the given ownership flag.
    super(var, com.inzoom.comjni.IDispatch.IID, own); // IDispatch
  }

  protected DisplayUnitLabelJCW(int var, Guid iid, boolean own) throws ComJniException
  {
    // Lets a subclass or a caller in this package bind the pointer to an interface other than
    // IDispatch.
    super(var, iid, own); // specify IID
  }
  // ----- functions for Excel.DisplayUnitLabel -----
  public Application getApplication() throws ComJniException {
    Variant res;  Application objRet;

    // Flag 2 is an IDispatch property get; it takes no arguments, and the result Variant holds the
    // Application object pointer.
    res = this.invoke(148, 1024, 2, new Variant[0], null);
    // The pointer is detached from the Variant and handed over with ownRef true, so the new
    // wrapper holds that reference; only afterwards is the Variant released.
    objRet = Application.convertComPtrToApplication(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public int getCreator() throws ComJniException {
    Variant res; int intRet;

    res = this.invoke(149, 1024, 2, new Variant[0], null);
    // The int is read out of the Variant before the Variant is released.
    intRet = res.toInt();
    res.release();
    return intRet;
  }

  public IDispatch getParent() throws ComJniException {
    Variant res;  IDispatch objRet;

    res = this.invoke(150, 1024, 2, new Variant[0], null);
    // The parent comes back as a generic IDispatch wrapper rather than a typed one.
    objRet = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public String getName() throws ComJniException {
    Variant res; String strRet;

    res = this.invoke(110, 1024, 2, new Variant[0], null);
    strRet = res.getString();
    res.release();
    return strRet;
  }

  public Variant select() throws ComJniException {
  
    // Flag 1 is an IDispatch method call; the raw result Variant is returned unreleased, so the
    // caller owns it and should release it.
    return this.invoke(235, 1024, 1, new Variant[0], null);
  }

  public Border getBorder() throws ComJniException {
    Variant res;  Border objRet;

    res = this.invoke(128, 1024, 2, new Variant[0], null);
    objRet = BorderJCW.convertComPtrToBorder(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public Variant delete() throws ComJniException {
  
    // As with select, the result Variant is handed to the caller unreleased.
    return this.invoke(117, 1024, 1, new Variant[0], null);
  }

  public Interior getInterior() throws ComJniException {
    Variant res;  Interior objRet;

    res = this.invoke(129, 1024, 2, new Variant[0], null);
    objRet = InteriorJCW.convertComPtrToInterior(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public ChartFillFormat getFill() throws ComJniException {
    Variant res;  ChartFillFormat objRet;

    // Uses the same detach-then-release sequence as getBorder, but wraps the pointer with
    // ChartFillFormatJCW.
    res = this.invoke(1663, 1024, 2, new Variant[0], null);
    objRet = ChartFillFormatJCW.convertComPtrToChartFillFormat(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public String getCaption() throws ComJniException {
    Variant res; String strRet;

    res = this.invoke(139, 1024, 2, new Variant[0], null);
    strRet = res.getString();
    res.release();
    return strRet;
  }

  public void setCaption(String str) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    // Type 8 is the COM string type (VT_BSTR); the Variant is built with ownVal false, and this
    // temporary is released right after the call.
    fargs[0] = new Variant(str, (short) 8, false /* ownVal */);
    // Flag 4 is a property put; its single argument is marked with the named-argument ID -3, the
    // IDispatch ID for the value being assigned, which property puts require.
    res = this.invoke(139, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    // A put may return no Variant, hence the null check before release.
    if (res != null) res.release();
  }

  public Characters getCharacters() throws ComJniException {
    Variant res;  Characters objRet;

      // Both optional parameters are filled with one shared no-param Variant, so COM treats them
      // as omitted.
      Variant Variant1 = Variant.createNoParam();
    Variant[] fargs = new Variant[] {Variant1, Variant1};

    // IDispatch takes arguments last-first, so fargs[0] stands for the second parameter and
    // fargs[1] for the first.
    res = this.invoke(603, 1024, 2, fargs, null);
   fargs[0].release();
    fargs[1].release();
    objRet = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public Characters getCharacters(Variant variant1) throws ComJniException {
    Variant res;  Characters objRet;

      Variant Variant2 = Variant.createNoParam();
    // Because of the reversed order, variant1 sits at index 1 as the first parameter, and the
    // placeholder at index 0 stands for the omitted second one.
    Variant[] fargs = new Variant[] {Variant2, variant1};

    res = this.invoke(603, 1024, 2, fargs, null);
   // Only the locally created placeholder is released; variant1 still belongs to the caller.
   Variant2.release();
    objRet = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public Characters getCharacters(Variant variant1, Variant variant2) throws ComJniException {
    Variant res;  Characters objRet;

      // Reversed again, with variant2 at index 0 and variant1 at index 1; neither is released here
      // because both belong to the caller.
      Variant[] fargs = new Variant[] {variant2, variant1};

    res = this.invoke(603, 1024, 2, fargs, null);
  
    objRet = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public Font getFont() throws ComJniException {
    Variant res;  Font objRet;

    res = this.invoke(146, 1024, 2, new Variant[0], null);
    objRet = FontJCW.convertComPtrToFont(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public Variant getHorizontalAlignment() throws ComJniException {
  
    // The alignment is returned as the raw Variant, which the caller must release.
    return this.invoke(136, 1024, 2, new Variant[0], null);
  }

  public void setHorizontalAlignment(Variant variant1) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    // The caller's Variant is passed in directly and not released here, unlike the temporaries the
    // typed setters build.
    fargs[0] = variant1;
    res = this.invoke(136, 1024, 4, fargs, new int[] {-3});
  
    if (res != null) res.release();
  }

  public double getLeft() throws ComJniException {
    Variant res; double dblRet;

    res = this.invoke(127, 1024, 2, new Variant[0], null);
    dblRet = res.getDouble();
    res.release();
    return dblRet;
  }

  public void setLeft(double dbl) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    // Type 5 is the COM double type (VT_R8).
    fargs[0] = new Variant(dbl, (short) 5, false /* ownVal */);
    res = this.invoke(127, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    if (res != null) res.release();
  }

  public Variant getOrientation() throws ComJniException {
  
    // Returned as a raw Variant, like the alignment getters, for the caller to release.
    return this.invoke(134, 1024, 2, new Variant[0], null);
  }

  public void setOrientation(Variant variant1) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    fargs[0] = variant1;
    res = this.invoke(134, 1024, 4, fargs, new int[] {-3});
  
    if (res != null) res.release();
  }

  public boolean getShadow() throws ComJniException {
    Variant res; boolean boolRet;

    res = this.invoke(103, 1024, 2, new Variant[0], null);
    boolRet = res.getBoolean();
    res.release();
    return boolRet;
  }

  public void setShadow(boolean bool) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    // The boolean constructor takes no type code, so the Variant type is chosen by that
    // constructor.
    fargs[0] = new Variant(bool, false /* ownVal */);
    res = this.invoke(103, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    if (res != null) res.release();
  }

  public String getText() throws ComJniException {
    Variant res; String strRet;

    res = this.invoke(138, 1024, 2, new Variant[0], null);
    strRet = res.getString();
    res.release();
    return strRet;
  }

  public void setText(String str) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    fargs[0] = new Variant(str, (short) 8, false /* ownVal */);
    res = this.invoke(138, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    if (res != null) res.release();
  }

  public double getTop() throws ComJniException {
    Variant res; double dblRet;

    res = this.invoke(126, 1024, 2, new Variant[0], null);
    dblRet = res.getDouble();
    res.release();
    return dblRet;
  }

  public void setTop(double dbl) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    fargs[0] = new Variant(dbl, (short) 5, false /* ownVal */);
    res = this.invoke(126, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    if (res != null) res.release();
  }

  public Variant getVerticalAlignment() throws ComJniException {
  
    return this.invoke(137, 1024, 2, new Variant[0], null);
  }

  public void setVerticalAlignment(Variant variant1) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    fargs[0] = variant1;
    res = this.invoke(137, 1024, 4, fargs, new int[] {-3});
  
    if (res != null) res.release();
  }

  public int getReadingOrder() throws ComJniException {
    Variant res; int intRet;

    res = this.invoke(975, 1024, 2, new Variant[0], null);
    intRet = res.getInt();
    res.release();
    return intRet;
  }

  public void setReadingOrder(int i) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    // Type 3 is the COM 32-bit integer type (VT_I4).
    fargs[0] = new Variant(i, (short) 3, false /* ownVal */);
    res = this.invoke(975, 1024, 4, fargs, new int[] {-3});
    fargs[0].release();
    if (res != null) res.release();
  }

  public Variant getAutoScaleFont() throws ComJniException {
  
    // Returned as a raw Variant, like the alignment getters.
    return this.invoke(1525, 1024, 2, new Variant[0], null);
  }

  public void setAutoScaleFont(Variant variant1) throws ComJniException {
    Variant res;  Variant[] fargs = new Variant[1];

    fargs[0] = variant1;
    // Passes the caller's Variant through in the same way as setHorizontalAlignment, without
    // releasing it.
    res = this.invoke(1525, 1024, 4, fargs, new int[] {-3});
  
    if (res != null) res.release();
  }

}
