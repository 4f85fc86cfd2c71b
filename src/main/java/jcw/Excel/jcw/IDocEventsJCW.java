/*
 * Wraps a COM interface pointer as an IDocEvents so each event method becomes a vtblCall on its
 * own slot number with the IDocEvents IID. The static factories turn a zero pointer or a null
 * IUnknown into null. Otherwise they pick one of the protected constructors, which only pass their
 * arguments to IDispatchJCW. Each event method packs its arguments into a Variant array and makes
 * the call. Where there is a by-reference Cancel value it copies that back, and then it releases
 * every Variant in the array.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Hyperlink;
import jcw.Excel.IDocEvents;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;

public class IDocEventsJCW extends IDispatchJCW implements IDocEvents, IDispatch {

  /**
   * The doAddRef flag goes to the superclass without an IID, while the one-argument overload below
   * passes IDocEvents.IID and no flag.
   */
  public static IDocEvents getIDocEventsFromComPtr(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDocEventsJCW(iUnknown, doAddRef);
  }

  public static IDocEvents getIDocEventsFromComPtr(int iUnknown) throws ComJniException {
    return iUnknown == 0 ? null : new IDocEventsJCW(iUnknown);
  }

  public static IDocEvents getIDocEventsFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new IDocEventsJCW(unknown);
  }

  /**
   * Uses the three-argument constructor, so the superclass receives both IDocEvents.IID and
   * doAddRef, which neither getIDocEventsFromComPtr overload does.
   */
  public static IDocEvents convertComPtrToIDocEvents(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDocEventsJCW(iUnknown, true, doAddRef);
  }

  protected IDocEventsJCW(int iUnknownPtr, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, doAddRef);
  }

  protected IDocEventsJCW(int iUnknownPtr)
    throws ComJniException {
      super(iUnknownPtr, IDocEvents.IID);
  }

  protected IDocEventsJCW(int iUnknownPtr, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier);
  }

  protected IDocEventsJCW(IUnknown iUnknown)
    throws ComJniException {
      super(iUnknown, IDocEvents.IID);
  }

  protected IDocEventsJCW(IUnknown iUnknown, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknown, iidOfSpecifier);
  }

  protected IDocEventsJCW(int iUnknownPtr, boolean ifDirectionSame, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, IDocEvents.IID, doAddRef);
  }

  protected IDocEventsJCW(int iUnknownPtr, Guid iidOfSpecifier, boolean ifDirectionSame)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier, ifDirectionSame);
  }

  /**
   * Target is wrapped with false as the second Variant argument, whereas the Cancel and return
   * slots elsewhere use true, and nothing is read back from it after the call.
   */
  public void selectionChange(Range Target) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false))
    };
    // Slot numbers rise by 4 per method in declaration order, from 28 here to 60 in
    // pivotTableUpdate.
    vtblCall(28, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  /**
   * A Cancel array of exactly one element is sent as a single by-reference boolean; null or any
   * other length goes through Variant.wrapCStyleArray instead.
   */
  public void beforeDoubleClick(Range Target, boolean[] Cancel) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false)),
          (Cancel!=null && Cancel.length==1 ? new Variant(Cancel[0], true) : Variant.wrapCStyleArray(Cancel))
    };
    vtblCall(32, arrayOfVariant, IDocEvents.IID);
    // The same length test picks the copy-back path: Cancel = {false} gets Cancel[0] overwritten
    // with the boolean the slot holds after the call, while a two-element array is refilled
    // through getCStyleArrayValues.
    if(Cancel!=null && Cancel.length==1) Cancel[0]=arrayOfVariant[1].getBoolean(); else arrayOfVariant[1].getCStyleArrayValues(Cancel);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void beforeRightClick(Range Target, boolean[] Cancel) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false)),
          (Cancel!=null && Cancel.length==1 ? new Variant(Cancel[0], true) : Variant.wrapCStyleArray(Cancel))
    };
    // Same argument handling as beforeDoubleClick, only on slot 36 instead of 32.
    vtblCall(36, arrayOfVariant, IDocEvents.IID);
    if(Cancel!=null && Cancel.length==1) Cancel[0]=arrayOfVariant[1].getBoolean(); else arrayOfVariant[1].getCStyleArrayValues(Cancel);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  /**
   * With no arguments the array is empty, so the release loop runs zero times and the method is
   * just the slot-40 call.
   */
  public void activate() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(40, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void deactivate() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(44, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void calculate() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[0];
    vtblCall(48, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void change(Range Target) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false))
    };
    vtblCall(52, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void followHyperlink(Hyperlink Target) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false))
    };
    vtblCall(56, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }

  public void pivotTableUpdate(PivotTable Target) throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(Target, false))
    };
    vtblCall(60, arrayOfVariant, IDocEvents.IID);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
  }
}
