/*
 * Wraps a COM dispatch object for a single list row, reading its application, creator, parent,
 * index, invalid-data flag and range, and calling its delete method. Construction follows the same
 * factory pattern as the other wrappers here, with null returned for a zero pointer or null
 * IUnknown. Each call goes through the inherited invoke with a dispatch id, and the result Variant
 * is converted and then released.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListRow;
import jcw.Excel.Range;

public class ListRowJCW extends IDispatchJCW implements ListRow, IDispatch {
    public static ListRow getListRowFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowJCW(comPtr, addRef);
    }

    public static ListRow getListRowFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowJCW(comPtr);
    }

    public static ListRow getListRowFromUnknown(IUnknown unknown) throws ComJniException {
        if (unknown == null) {
            return null;
        }
        return new ListRowJCW(unknown);
    }

    /**
     * Passes true as addRef, but the three-argument constructor forwards only IDispatch.IID and
     * consumed to the base class.
     */
    public static ListRow convertComPtrToListRow(int comPtr, boolean consumed) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListRowJCW(comPtr, true, consumed);
    }

    protected ListRowJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }

    protected ListRowJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected ListRowJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected ListRowJCW(int comPtr, boolean addRef, boolean consumed) throws ComJniException {
        super(comPtr, IDispatch.IID, consumed);
    }

    protected ListRowJCW(int comPtr, Guid iid, boolean consumed) throws ComJniException {
        super(comPtr, iid, consumed);
    }

    @Override // jcw.Excel.ListRow
    public Application getApplication() throws ComJniException {
        // Locale 1024 and call kind 2 make this a property get with no arguments.
        Variant result = invoke(148, 1024, 2, new Variant[0], (int[]) null);
        // The detached pointer is wrapped with consumed = true before the result Variant is
        // released.
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRow
    public int getCreator() throws ComJniException {
        Variant result = invoke(149, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRow
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], (int[]) null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRow
    public void delete() throws ComJniException {
        // Call kind 1 runs this as a method with no arguments; the result is released only when
        // invoke returned one, since nothing is read from it.
        Variant var_ret = invoke(117, 1024, 1, new Variant[0], (int[]) null);
        if (var_ret != null) {
            var_ret.release();
        }
    }

    @Override // jcw.Excel.ListRow
    public int getIndex() throws ComJniException {
        // The index is read with getInt, unlike getCreator, which uses toInt.
        Variant result = invoke(486, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.getInt();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRow
    public boolean getInvalidData() throws ComJniException {
        // Dispatch id 2324 is read as a boolean with getBoolean.
        Variant result = invoke(2324, 1024, 2, new Variant[0], (int[]) null);
        boolean ret = result.getBoolean();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListRow
    public Range getRange() throws ComJniException {
        // The range is wrapped through RangeJCW with consumed = true, so the new wrapper takes the
        // detached pointer rather than sharing the result Variant's.
        Variant result = invoke(197, 1024, 2, new Variant[0], (int[]) null);
        Range ret = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }
}
