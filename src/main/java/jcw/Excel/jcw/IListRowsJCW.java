/*
 * Wraps a native interface pointer for a collection of list rows, so Java code can add rows, look
 * them up by a Variant index, enumerate them and count them. Its factories and constructors match
 * those of the single-row wrapper and return null for a 0 pointer or a null IUnknown. Every call
 * builds a Variant array with the inputs first and the output slot last, and invokes vtblCall with
 * a fixed number and IListRows.IID. It then converts the output into a ListRow, IUnknown,
 * IDispatch, Application or int, and releases all the Variants.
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
import jcw.Excel.IListRows;
import jcw.Excel.ListRow;

public class IListRowsJCW extends IDispatchJCW implements IListRows, IDispatch {

    /**
     * A zero pointer gives null; otherwise bAddRef goes straight to IDispatchJCW.
     */
    public static IListRows getIListRowsFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowsJCW(pUnk, bAddRef)));
    }

    public static IListRows getIListRowsFromComPtr(int pUnk) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowsJCW(pUnk)));
    }

    /**
     * A null IUnknown gives null; otherwise the wrapper is requested for IListRows.IID.
     */
    public static IListRows getIListRowsFromUnknown(IUnknown pUnk) throws ComJniException {
        return ((pUnk == null) ? (null) : (new IListRowsJCW(pUnk)));
    }

    /**
     * The true passed here goes to the three-argument constructor, which forwards IListRows.IID
     * and bDirect to the superclass.
     */
    public static IListRows convertComPtrToIListRows(int pUnk, boolean bDirect) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListRowsJCW(pUnk, true, bDirect)));
    }

    protected IListRowsJCW(int pUnk, boolean bAddRef) throws ComJniException {
        super(pUnk, bAddRef);
    }

    protected IListRowsJCW(int pUnk) throws ComJniException {
        super(pUnk, IListRows.IID);
    }

    protected IListRowsJCW(int pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListRowsJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IListRows.IID);
    }

    protected IListRowsJCW(IUnknown pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListRowsJCW(int pUnk, boolean bAddRef, boolean bDirect) throws ComJniException {
        super(pUnk, IListRows.IID, bDirect);
    }

    protected IListRowsJCW(int pUnk, Guid guidIF, boolean bAddRef) throws ComJniException {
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
        // Each member uses its own number, rising by four in declaration order: 28, 32 and 36 for
        // these three properties, and 40 to 56 for the collection members.
        vtblCall(28, pVArgs, IListRows.IID);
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
        vtblCall(32, pVArgs, IListRows.IID);
        // The creator comes back in an integer slot and is read with toInt.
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
        vtblCall(36, pVArgs, IListRows.IID);
        pApplication = IDispatchJCW.getIDispatchFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Adds a row; the position is passed as missing
     */
    @Override
    public ListRow add() throws ComJniException {
        Variant vt_missing_0;
        // The Variant from createNoParam fills the position argument, so this overload makes the
        // same call number 40 as add(Variant) but leaves the position out.
        vt_missing_0 = Variant.createNoParam();
        ListRow pred_ListRow;
        pred_ListRow = (ListRow) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(vt_missing_0),
                new Variant((ListRow)pred_ListRow, true)
                };

        // The new row arrives in pVArgs[1], the slot after the single input.
        vtblCall(40, pVArgs, IListRows.IID);
        pred_ListRow = (ListRowJCW.getListRowFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListRow;
    }

    /**
     * Adds a row at the given position
     */
    @Override
    public ListRow add(Variant arg0) throws ComJniException {
        ListRow pred_ListRow;
        pred_ListRow = (ListRow) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(arg0),
                new Variant((ListRow)pred_ListRow, true)
                };

        vtblCall(40, pVArgs, IListRows.IID);
        // arg0 is wrapped by createVTblVArg as the only input, and the created row is detached
        // from slot 1 and wrapped with bAddRef set to false.
        pred_ListRow = (ListRowJCW.getListRowFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListRow;
    }

    /**
     * Returns the row for the given index
     */
    @Override
    public ListRow get_Default(Variant arg0) throws ComJniException {
        ListRow pred_ListRow;
        pred_ListRow = (ListRow) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(arg0),
                new Variant((ListRow)pred_ListRow, true)
                };

        // get_Default and getItem both take a Variant index and return a ListRow, but they call
        // numbers 44 and 52 respectively.
        vtblCall(44, pVArgs, IListRows.IID);
        pred_ListRow = (ListRowJCW.getListRowFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListRow;
    }
    
    /**
     * Returns the enumerator of the collection
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown prIUnknown;
        prIUnknown = (IUnknown) null;
        Variant [] pVArgs;
        pVArgs = new Variant[] {
                new Variant(prIUnknown, true)
                };

        vtblCall(48, pVArgs, IListRows.IID);
        // The enumerator is returned as a plain IUnknown wrapper rather than a typed enumerator.
        prIUnknown = (IUnknownJCW.getIUnknownFromComPtr(pVArgs[0].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return prIUnknown;
    }

    /**
     * Returns the row for the given index
     */
    @Override
    public ListRow getItem(Variant arg0) throws ComJniException {
        ListRow pred_ListRow;
        pred_ListRow = (ListRow) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(arg0),
                new Variant((ListRow)pred_ListRow, true)
                };

        vtblCall(52, pVArgs, IListRows.IID);
        pred_ListRow = (ListRowJCW.getListRowFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListRow;
    }

    /**
     * Returns the number of rows
     */
    @Override
    public int getCount() throws ComJniException {
        Variant[] pVArgs;
        // pVArgs[0]: int
        pVArgs = new Variant[] {
                new Variant(0, (short) 3, true)
                };

        vtblCall(56, pVArgs, IListRows.IID);
        // The count is read with getInt from the one output slot; the initial 0 is only a starting
        // value.
        int pred_int = pVArgs[0].getInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_int;
    }
  
}
