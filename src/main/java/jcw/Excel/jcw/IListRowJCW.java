/*
 * Wraps a native interface pointer for one list row and exposes its properties and its delete call
 * to Java. The static factories turn a raw pointer or an IUnknown into a wrapper and return null
 * when given 0 or null. The protected constructors hand the pointer and an interface IID to
 * IDispatchJCW. Each accessor builds a Variant array whose last element is an output slot, makes
 * one vtblCall with a fixed number and IListRow.IID, reads or detaches the result, and then
 * releases every Variant in the array before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListRow;
import jcw.Excel.Range;

public class IListRowJCW extends IDispatchJCW implements IListRow, IDispatch {

    /**
     * A zero pointer yields null rather than a wrapper; otherwise bAddRef is forwarded unchanged
     * to the superclass.
     */
    public static IListRow getIListRowFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowJCW(pUnk, bAddRef)));
    }

    public static IListRow getIListRowFromComPtr(int pUnk) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowJCW(pUnk)));
    }

    public static IListRow getIListRowFromUnknown(IUnknown pUnk) throws ComJniException {
        return ((pUnk == null) ? (null) : (new IListRowJCW(pUnk)));
    }

    /**
     * Passes true and bDirect to the three-argument constructor, which hands IListRow.IID and
     * bDirect to the superclass.
     */
    public static IListRow convertComPtrToIListRow(int pUnk, boolean bDirect) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowJCW(pUnk, true, bDirect)));
    }

    protected IListRowJCW(int pUnk, boolean bAddRef) throws ComJniException {
        super(pUnk, bAddRef);
    }

    /**
     * Without an explicit Guid, the wrapper is bound to IListRow.IID.
     */
    protected IListRowJCW(int pUnk) throws ComJniException {
        super(pUnk, IListRow.IID);
    }

    protected IListRowJCW(int pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListRowJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IListRow.IID);
    }

    protected IListRowJCW(IUnknown pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListRowJCW(int pUnk, boolean bAddRef, boolean bDirect) throws ComJniException {
        super(pUnk, IListRow.IID, bDirect);
    }

    protected IListRowJCW(int pUnk, Guid guidIF, boolean bAddRef) throws ComJniException {
        super(pUnk, guidIF, bAddRef);
    }

    /**
     * Retrieves the application used by this object
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application pApplication = (Application) null;
        Variant[] pVArgs = new Variant[1];
        pVArgs[0] = new Variant(pApplication, true);
        vtblCall(28, pVArgs, IListRow.IID);
        // The pointer is detached from the output Variant before the release loop, so releasing
        // the array afterwards does not touch the pointer now held by the returned wrapper;
        // bAddRef is passed as false.
        pApplication = Application.getApplicationFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Retrieves the creator code of this object
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] pVArgs = new Variant[1];
        pVArgs[0] = new Variant(0, (short) 3, true);
        vtblCall(32, pVArgs, IListRow.IID);
        // The creator value is read with toInt, whereas getIndex reads its integer slot with
        // getInt.
        int pApplication = pVArgs[0].toInt();
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Retrieves the parent object of this object
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch pApplication = (IDispatch) null;
        Variant[] pVArgs = new Variant[1];
        pVArgs[0] = new Variant(pApplication, true);
        vtblCall(36, pVArgs, IListRow.IID);
        pApplication = IDispatchJCW.getIDispatchFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Deletes this row
     */
    @Override
    public void delete() throws ComJniException {
        // There are no arguments and no result slot, so the array is empty and the release loop
        // does nothing.
        Variant[] pVArgs = new Variant[0];
        vtblCall(40, pVArgs, IListRow.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    /**
     * Returns the index of this row
     */
    @Override
    public int getIndex() throws ComJniException {
        Variant[] pVArgs;
        // pVArgs[0]: int
        pVArgs = new Variant[] {
                new Variant(0, (short) 3, true)
                };

        // The single Variant, built with its output flag set to true, receives the index; the 0 is
        // only its starting value.
        vtblCall(44, pVArgs, IListRow.IID);
        int pred_int = pVArgs[0].getInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_int;
    }

    /**
     * Returns whether this row holds invalid data
     */
    @Override
    public boolean getInvalidData() throws ComJniException {
        boolean pred_boolean;
        pred_boolean = false;
        Variant [] pVArgs;
        // pVArgs[0]: boolean, VARIANT
        pVArgs = new Variant[] {
                new Variant(pred_boolean, true)
                };

        vtblCall(48, pVArgs, IListRow.IID);
        // The boolean slot starts as false and is overwritten by the call.
        pred_boolean = (pVArgs[0].getBoolean());
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_boolean;
    }

    /**
     * Returns the range of this row
     */
    @Override
    public Range getRange() throws ComJniException {
        Range pred_Range;
        pred_Range = (Range) null;
        Variant [] pVArgs;
        // pVArgs[0]: Range, VARIANT
        pVArgs = new Variant[] {
                new Variant((Range)pred_Range, true)
                };

        vtblCall(52, pVArgs, IListRow.IID);
        // This follows the getApplication pattern: the Range pointer is detached before every
        // Variant in the array is released.
        pred_Range = (RangeJCW.getRangeFromComPtr(pVArgs[0].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_Range;
    }
  
}
