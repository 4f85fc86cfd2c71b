/*
 * Wraps a COM dispatch object for a collection of list rows, with property reads, an add method,
 * default and indexed lookups, an enumerator and a count. Static factories wrap a raw pointer or
 * an IUnknown and return null for a zero pointer or null input. Each call passes a dispatch id and
 * call kind to the inherited invoke. Items that come back are turned into ListRow wrappers through
 * ListRowJCW, and only Variants created inside a method are released there.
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
import jcw.Excel.ListRow;
import jcw.Excel.ListRows;

public class ListRowsJCW extends IDispatchJCW implements ListRows, IDispatch {
    public static ListRows getListRowsFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowsJCW(comPtr, addRef);
    }

    public static ListRows getListRowsFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowsJCW(comPtr);
    }

    public static ListRows getListRowsFromUnknown(IUnknown unknown) throws ComJniException {
        if (unknown == null) {
            return null;
        }
        return new ListRowsJCW(unknown);
    }

    /**
     * The addRef value true is not forwarded by the three-argument constructor; only IDispatch.IID
     * and consumed reach the base.
     */
    public static ListRows convertComPtrToListRows(int comPtr, boolean consumed) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowsJCW(comPtr, true, consumed);
    }

    protected ListRowsJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }

    protected ListRowsJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected ListRowsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected ListRowsJCW(int comPtr, boolean addRef, boolean consumed) throws ComJniException {
        super(comPtr, IDispatch.IID, consumed);
    }

    protected ListRowsJCW(int comPtr, Guid iid, boolean consumed) throws ComJniException {
        super(comPtr, iid, consumed);
    }

    @Override // jcw.Excel.ListRows
    public Application getApplication() throws ComJniException {
        // Property get (kind 2) under locale 1024 with no arguments; the same pattern serves
        // getCreator and getParent.
        Variant result = invoke(148, 1024, 2, new Variant[0], (int[]) null);
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public int getCreator() throws ComJniException {
        Variant result = invoke(149, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], (int[]) null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public ListRow add() throws ComJniException {
        // A no-param marker fills the Before slot, so the server treats the argument as omitted
        // rather than as an empty value.
        Variant var_Before = Variant.createNoParam();
        Variant rgArgs[] = {var_Before};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        // The marker was made here, so it is released here, before the result is converted.
        rgArgs[0].release();
        ListRow ret = ListRowJCW.convertComPtrToListRow(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public ListRow add(Variant var_Before) throws ComJniException {
        // The caller's Before Variant is passed unchanged and is not released, unlike the marker
        // in the no-argument overload.
        Variant rgArgs[] = {var_Before};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        ListRow ret = ListRowJCW.convertComPtrToListRow(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public ListRow get_Default(Variant var_Index) throws ComJniException {
        Variant rgArgs[] = {var_Index};
        // Dispatch id 0 is DISPID_VALUE, the collection's default member, with the caller's index
        // as the only argument.
        Variant var_ret = invoke(0, 1024, 2, rgArgs, (int[]) null);
        ListRow ret = ListRowJCW.convertComPtrToListRow(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public IUnknown get_NewEnum() throws ComJniException {
        // Dispatch id -4 is DISPID_NEWENUM; the enumerator comes back as a plain IUnknown, wrapped
        // with consumed = true.
        Variant result = invoke(-4, 1024, 2, new Variant[0], (int[]) null);
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public ListRow getItem(Variant var_Index) throws ComJniException {
        Variant rgArgs[] = {var_Index};
        // Same indexed lookup as get_Default but through dispatch id 170; var_Index stays owned by
        // the caller.
        Variant var_ret = invoke(170, 1024, 2, rgArgs, (int[]) null);
        ListRow ret = ListRowJCW.convertComPtrToListRow(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListRows
    public int getCount() throws ComJniException {
        Variant result = invoke(118, 1024, 2, new Variant[0], (int[]) null);
        // The count is read with getInt from a property get that takes no arguments.
        int ret = result.getInt();
        result.release();
        return ret;
    }
}
