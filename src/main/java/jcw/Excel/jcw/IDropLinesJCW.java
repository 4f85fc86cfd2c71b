/*
 * Wraps a COM pointer as an IDropLines, checked against the IDropLines IID. It has the same seven
 * members, slot numbers 28 to 52 and call sequence as the first seven members of IDownBars.
 * Factories return null for a zero pointer or null IUnknown and otherwise go through protected
 * constructors that only forward to IDispatchJCW. Each member builds a single output Variant
 * marked true, calls vtblCall, reads the result from slot 0 and releases the array before
 * returning.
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
import jcw.Excel.IDropLines;

public class IDropLinesJCW extends IDispatchJCW implements IDropLines, IDispatch {

  /**
   * Passes doAddRef to the superclass with no IID; the one-argument overload below passes
   * IDropLines.IID without the flag.
   */
  public static IDropLines getIDropLinesFromComPtr(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDropLinesJCW(iUnknown, doAddRef);
  }

  public static IDropLines getIDropLinesFromComPtr(int iUnknown) throws ComJniException {
    return iUnknown == 0 ? null : new IDropLinesJCW(iUnknown);
  }

  public static IDropLines getIDropLinesFromUnknown(IUnknown unknown) throws ComJniException {
    return unknown == null ? null : new IDropLinesJCW(unknown);
  }

  /**
   * Goes through the three-argument constructor so that both IDropLines.IID and doAddRef reach the
   * superclass.
   */
  public static IDropLines convertComPtrToIDropLines(int iUnknown, boolean doAddRef) throws ComJniException {
    return iUnknown == 0 ? null : new IDropLinesJCW(iUnknown, true, doAddRef);
  }

  protected IDropLinesJCW(int iUnknownPtr, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, doAddRef);
  }

  protected IDropLinesJCW(int iUnknownPtr)
    throws ComJniException {
      super(iUnknownPtr, IDropLines.IID);
  }

  protected IDropLinesJCW(int iUnknownPtr, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier);
  }

  protected IDropLinesJCW(IUnknown iUnknown)
    throws ComJniException {
      super(iUnknown, IDropLines.IID);
  }

  protected IDropLinesJCW(IUnknown iUnknown, Guid iidOfSpecifier)
    throws ComJniException {
      super(iUnknown, iidOfSpecifier);
  }

  protected IDropLinesJCW(int iUnknownPtr, boolean ifDirectionSame, boolean doAddRef)
    throws ComJniException {
      super(iUnknownPtr, IDropLines.IID, doAddRef);
  }

  protected IDropLinesJCW(int iUnknownPtr, Guid iidOfSpecifier, boolean ifDirectionSame)
    throws ComJniException {
      super(iUnknownPtr, iidOfSpecifier, ifDirectionSame);
  }

  public Application getApplication() throws ComJniException {
    Application outRetVal = (Application) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(28, arrayOfVariant, IDropLines.IID);
    // Detaches the interface pointer from the out Variant before the release loop and wraps it
    // with doAddRef false, so the Application is built from the detached pointer.
    outRetVal=
      Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * Int result: a VT_I4 slot seeded with 0 that the slot-32 call fills and toInt reads back.
   */
  public int getCreator() throws ComJniException {
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(0, (short) Variant.VT_I4, true))
    };
    vtblCall(32, arrayOfVariant, IDropLines.IID);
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
    vtblCall(36, arrayOfVariant, IDropLines.IID);
    // The parent is wrapped only as a generic IDispatch, using the same detach-then-wrap order as
    // getApplication.
    outRetVal=
      IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * The null String seed fixes the slot type as VT_BSTR; getString reads the text before the
   * Variants are released.
   */
  public String getName() throws ComJniException {
    String outRetVal = (String) null;
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, (short) Variant.VT_BSTR, true))
    };
    vtblCall(40, arrayOfVariant, IDropLines.IID);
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
    vtblCall(44, arrayOfVariant, IDropLines.IID);
    // getVariant returns the result held in slot 0, not the empty Variant created above, which
    // only seeds the out slot.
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
    vtblCall(48, arrayOfVariant, IDropLines.IID);
    // BorderJCW wraps the detached pointer with doAddRef false, as in the other interface getters.
    outRetVal=
      BorderJCW.getBorderFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }

  /**
   * Same shape as select on the last slot, 52; the result Variant is returned to the caller after
   * the array is released.
   */
  public Variant delete() throws ComJniException {
    Variant outRetVal =
      new Variant();
    Variant[] arrayOfVariant=
      new Variant[] {
          (new Variant(outRetVal, true))
    };
    vtblCall(52, arrayOfVariant, IDropLines.IID);
    outRetVal=
      arrayOfVariant[0].getVariant();
    for (int k=0; k<arrayOfVariant.length; k++) {
      arrayOfVariant[k].release();
    }
    return outRetVal;
  }
}
