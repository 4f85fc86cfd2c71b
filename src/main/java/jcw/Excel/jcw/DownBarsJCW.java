/*
 * Wraps a COM object behind the DownBars interface by forwarding each call to the IDispatch invoke
 * inherited from IDispatchJCW, each with a fixed dispatch ID and locale 1024. Static factories
 * build a wrapper from a raw pointer or an IUnknown and return null for a zero pointer or null
 * input. Object-valued getters detach the pointer from the result Variant into a typed wrapper and
 * then release the Variant. Select and delete hand their result Variant back to the caller
 * unreleased.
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
import jcw.Excel.ChartFillFormat;
import jcw.Excel.DownBars;
import jcw.Excel.Interior;

public class DownBarsJCW extends IDispatchJCW implements DownBars, IDispatch {
  /**
   * Creates a DownBars instance.
   * @param comPtr The COM pointer for this object.  NOTE: a zero comPtr will return null.
   * @param owned true if this instance is to become an owner of comPtr
   * @return DownBars
   */	
  public static DownBars getDownBarsFromComPtr(int comPtr, boolean owned) throws ComJniException {
    // A zero pointer gives null instead of a wrapper, so callers must check the result.
    if (comPtr == 0) return null;
    return new DownBarsJCW(comPtr, owned);
  }

  /**
   * Creates a DownBars instance for the IDispatch interface.
   * @param comPtr The COM pointer for this object.  NOTE: a zero comPtr will return null.
   * @return DownBars
   */
  public static DownBars getDownBarsFromComPtr(int comPtr) throws ComJniException {
    if (comPtr == 0) return null;
    // Passes the IDispatch IID rather than an ownership flag to the base constructor.
    return new DownBarsJCW(comPtr);
  }

  /**
   * A null unknown returns null; otherwise the wrapper is bound to the IDispatch IID.
   */
  public static DownBars getDownBarsFromUnknown(IUnknown unknown) throws ComJniException {
    if (unknown == null) return null;
    return new DownBarsJCW(unknown);
  }

        public static DownBars convertComPtrToDownBars(int comPtr, boolean ownRef) throws ComJniException {
          if (comPtr == 0) return null;
          // The constructor receives true for addRef, and ownRef becomes the ownership flag.
          return new DownBarsJCW(comPtr, true /* addRef */, ownRef);
        }

  ////////////////////////////////////////////////////////////////////////
  protected DownBarsJCW(int var, boolean own) throws ComJniException
  {
    super(var, own);
  }

    protected DownBarsJCW(int var) throws ComJniException
  {
    super(var, com.inzoom.comjni.IDispatch.IID); // IDispatch
  }

  protected DownBarsJCW(IUnknown unk) throws ComJniException
  {
    super(unk, com.inzoom.comjni.IDispatch.IID); // IDispatch
  }

          protected DownBarsJCW(int var, boolean addRef, boolean own) throws ComJniException
  {
    super(var, com.inzoom.comjni.IDispatch.IID, own); // IDispatch
  }

  protected DownBarsJCW(int var, Guid iid, boolean own) throws ComJniException
  {
    super(var, iid, own); // specify IID
  }
  // ----- functions for Excel.DownBars -----
  public Application getApplication() throws ComJniException {
    Variant res;  Application objRet;

    // Property get (flag 2) with no arguments; the result Variant carries the Application pointer.
    res = this.invoke(148, 1024, 2, new Variant[0], null);
    // The detached pointer goes to the new wrapper with ownRef true before the Variant is
    // released.
    objRet = Application.convertComPtrToApplication(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public int getCreator() throws ComJniException {
    Variant res; int intRet;

    res = this.invoke(149, 1024, 2, new Variant[0], null);
    // The int is read before the Variant is released.
    intRet = res.toInt();
    res.release();
    return intRet;
  }

  public IDispatch getParent() throws ComJniException {
    Variant res;  IDispatch objRet;

    res = this.invoke(150, 1024, 2, new Variant[0], null);
    // The parent is wrapped as a generic IDispatch rather than a typed interface.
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
  
    // Method call (flag 1); the caller receives the result Variant and must release it.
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
  
    // As with select, the result is returned unreleased.
    return this.invoke(117, 1024, 1, new Variant[0], null);
  }

  public Interior getInterior() throws ComJniException {
    Variant res;  Interior objRet;

    res = this.invoke(129, 1024, 2, new Variant[0], null);
    // Same detach-then-release sequence as getBorder, here wrapping the pointer with InteriorJCW.
    objRet = InteriorJCW.convertComPtrToInterior(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

  public ChartFillFormat getFill() throws ComJniException {
    Variant res;  ChartFillFormat objRet;

    res = this.invoke(1663, 1024, 2, new Variant[0], null);
    // Same sequence again, wrapping the pointer with ChartFillFormatJCW.
    objRet = ChartFillFormatJCW.convertComPtrToChartFillFormat(res.detachUnknownPtr(), true);
    res.release();
    return objRet;
  }

}
