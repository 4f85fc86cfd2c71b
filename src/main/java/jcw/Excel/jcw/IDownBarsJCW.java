/*
 * Wraps a COM pointer as an IDownBars and implements each property or method as a vtblCall on a
 * numbered slot with the IDownBars IID. The factories map a zero pointer or null IUnknown to null
 * and otherwise use a protected constructor that only forwards to IDispatchJCW. Every accessor
 * runs the same sequence: it builds a one-element Variant array holding an output slot marked true
 * and makes the call. It then reads slot 0 as an int, string, Variant or interface pointer,
 * releases the array and returns the value. Interface results are wrapped by the matching factory
 * with doAddRef false.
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
import jcw.Excel.IDownBars;
import jcw.Excel.Interior;

public class IDownBarsJCW extends IDispatchJCW implements IDownBars, IDispatch {

  public static IDownBars getIDownBarsFromComPtr(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDownBarsJCW(iUnknown, doAddRef);
  }

  public static IDownBars getIDownBarsFromComPtr(int iUnknown) throws ComJniException {
    return iUnknown == 0 ? null : new IDownBarsJCW(iUnknown);
  }

  public static IDownBars getIDownBarsFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new IDownBarsJCW(unknown);
  }

  /**
   * Unlike getIDownBarsFromComPtr(int, boolean), this path hands the superclass IDownBars.IID
   * together with doAddRef.
   */
  public static IDownBars convertComPtrToIDownBars(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDownBarsJCW(iUnknown, true, doAddRef);
  }

  protected IDownBarsJCW(int iUnknownPtr, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, doAddRef);
  }

  protected IDownBarsJCW(int iUnknownPtr)
    throws ComJniException {
      super(iUnknownPtr, IDownBars.IID);
  }

  protected IDownBarsJCW(int iUnknownPtr, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier);
  }

  protected IDownBarsJCW(IUnknown iUnknown)
    throws ComJniException {
      super(iUnknown, IDownBars.IID);
  }

  protected IDownBarsJCW(IUnknown iUnknown, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknown, iidOfSpecifier);
  }

  protected IDownBarsJCW(int iUnknownPtr, boolean ifDirectionSame, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, IDownBars.IID, doAddRef);
  }

  protected IDownBarsJCW(int iUnknownPtr, Guid iidOfSpecifier, boolean ifDirectionSame)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier, ifDirectionSame);
  }

  public Application getApplication() throws ComJniException {
    Application outRetVal = (Application) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    // Slots go up by 4 per member in declaration order, 28 here through 60 in getFill.
    vtblCall(28, arrayOfVariant, IDownBars.IID);
    // The pointer is taken out with detachUnknownPtr before the release loop below and wrapped
    // with doAddRef false, so the returned Application is built from that detached pointer rather
    // than from the Variant.
    outRetVal=
      Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * The out slot is typed VT_I4 with an initial 0, and toInt reads the value left there by the
   * slot-32 call.
   */
  public int getCreator() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(0, (short) Variant.VT_I4, true))
    };
    vtblCall(32, arrayOfVariant, IDownBars.IID);
    int outRetVal=
      arrayOfVariant[0].toInt();
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  public IDispatch getParent() throws ComJniException {
    IDispatch outRetVal = (IDispatch) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(36, arrayOfVariant, IDownBars.IID);
    // The parent is wrapped only as a generic IDispatch through IDispatchJCW, with the same
    // detach-then-wrap order as getApplication.
    outRetVal=
      IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * Starts from a null String typed as VT_BSTR so the slot-40 call can fill it; getString then
   * reads the text out before the Variants are released.
   */
  public String getName() throws ComJniException {
    String outRetVal = (String) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, (short) Variant.VT_BSTR, true))
    };
    vtblCall(40, arrayOfVariant, IDownBars.IID);
    outRetVal=
      arrayOfVariant[0].getString();
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  public Variant select() throws ComJniException {
    Variant outRetVal =
      new Variant();
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(44, arrayOfVariant, IDownBars.IID);
    // The returned Variant is taken from slot 0 with getVariant; the new Variant() made above only
    // serves as the seed for the output slot.
    outRetVal=
      arrayOfVariant[0].getVariant();
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  public Border getBorder() throws ComJniException {
    Border outRetVal = (Border) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(48, arrayOfVariant, IDownBars.IID);
    // Same detach-then-wrap sequence, with BorderJCW producing the Border.
    outRetVal=
      BorderJCW.getBorderFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * Works exactly like select but on slot 52.
   */
  public Variant delete() throws ComJniException {
    Variant outRetVal =
      new Variant();
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(52, arrayOfVariant, IDownBars.IID);
    outRetVal=
      arrayOfVariant[0].getVariant();
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  public Interior getInterior() throws ComJniException {
    Interior outRetVal = (Interior) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(56, arrayOfVariant, IDownBars.IID);
    outRetVal=
      InteriorJCW.getInteriorFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  public ChartFillFormat getFill() throws ComJniException {
    ChartFillFormat outRetVal = (ChartFillFormat) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(60, arrayOfVariant, IDownBars.IID);
    // Last member, on slot 60; ChartFillFormatJCW wraps the detached pointer the same way as the
    // other interface getters.
    outRetVal=
      ChartFillFormatJCW.getChartFillFormatFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }
}
