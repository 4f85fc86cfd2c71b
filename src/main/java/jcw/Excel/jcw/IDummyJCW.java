/*
 * Wraps a COM pointer as an IDummy whose six methods take no arguments and return nothing. Each
 * calls vtblCall with an empty Variant array, its own slot and the IDummy IID. Factories turn a
 * zero pointer or null IUnknown into null and otherwise use protected constructors that only
 * forward to IDispatchJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IDummy;

public class IDummyJCW extends IDispatchJCW implements IDummy, IDispatch {

  /**
   * Hands doAddRef to the superclass with no IID, whereas the one-argument overload passes
   * IDummy.IID and no flag.
   */
  public static IDummy getIDummyFromComPtr(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDummyJCW(iUnknown, doAddRef);
  }

  public static IDummy getIDummyFromComPtr(int iUnknown) throws ComJniException {
    return iUnknown == 0 ? null : new IDummyJCW(iUnknown);
  }

  public static IDummy getIDummyFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new IDummyJCW(unknown);
  }

  /**
   * The three-argument constructor it uses gives the superclass both IDummy.IID and doAddRef.
   */
  public static IDummy convertComPtrToIDummy(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDummyJCW(iUnknown, true, doAddRef);
  }

  protected IDummyJCW(int iUnknownPtr, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, doAddRef);
  }

  protected IDummyJCW(int iUnknownPtr)
    throws ComJniException {
      super(iUnknownPtr, IDummy.IID);
  }

  protected IDummyJCW(int iUnknownPtr, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier);
  }

  protected IDummyJCW(IUnknown iUnknown)
    throws ComJniException {
      super(iUnknown, IDummy.IID);
  }

  protected IDummyJCW(IUnknown iUnknown, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknown, iidOfSpecifier);
  }

  protected IDummyJCW(int iUnknownPtr, boolean ifDirectionSame, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, IDummy.IID, doAddRef);
  }

  protected IDummyJCW(int iUnknownPtr, Guid iidOfSpecifier, boolean ifDirectionSame)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier, ifDirectionSame);
  }

  /**
   * Slots start at 28 here and rise by 4 per method in declaration order, ending at 48 in
   * refreshDocument.
   */
  public void _ActiveSheetOrChart() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    // The array has no elements, so nothing is passed and the release loop after the call runs
    // zero times; the same holds for all six methods.
    vtblCall(28, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void rGB() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(32, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void chDir() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(36, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  /**
   * Slot 40, between chDir on 36 and directObject on 44.
   */
  public void doScript() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(40, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void directObject() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(44, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  /**
   * Last method, on slot 48; like the others, any ComJniException from vtblCall propagates
   * straight to the caller.
   */
  public void refreshDocument() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(48, arrayOfVariant, IDummy.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }
}
