/*
 * Wraps a COM pointer for the IQueryTables interface and maps each member onto vtblCall with
 * IQueryTables.IID and a slot offset from 28 to 56. The factories and constructors match the other
 * wrappers in this package: a zero pointer or null unknown produces null, and
 * convertComPtrToIQueryTables passes its addRef argument on as needsRelease. Each member builds
 * its Variant array with inputs first and the result slot last, then makes the call. Afterwards it
 * detaches or reads the result and releases every Variant.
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
import jcw.Excel.IQueryTables;
import jcw.Excel.QueryTable;
import jcw.Excel.Range;

public class IQueryTablesJCW extends IDispatchJCW implements IQueryTables, IDispatch{
        public static IQueryTables getIQueryTablesFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
				new IQueryTablesJCW(pUnknown, addRef);
    }

    public static IQueryTables getIQueryTablesFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null :
				new IQueryTablesJCW(pUnknown);
    }

    public static IQueryTables getIQueryTablesFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null :
				new IQueryTablesJCW(unknown);
    }

    /**
     * The constructor's addRef parameter always receives true here. Only the caller's flag,
     * arriving as needsRelease, reaches the superclass.
     */
    public static IQueryTables convertComPtrToIQueryTables(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
                new IQueryTablesJCW(pUnknown, true, addRef);
    }

/* protected 'do not instantiate' constructors */

    protected IQueryTablesJCW(int pUnknown, boolean addRef) throws ComJniException {
        // Of the constructors here, only this one passes no IID to the superclass.
        super(pUnknown, addRef);
    }

    protected IQueryTablesJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IQueryTables.IID);
    }

    protected IQueryTablesJCW(int pUnknown, Guid iid) throws ComJniException {
        super(pUnknown, iid);
    }

    protected IQueryTablesJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IQueryTables.IID);
    }

    protected IQueryTablesJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    protected IQueryTablesJCW(int pUnknown, boolean addRef, boolean needsRelease) throws ComJniException {
        super(pUnknown, IQueryTables.IID, needsRelease);
    }

    protected IQueryTablesJCW(int pUnknown, Guid iid, boolean needsRelease) throws ComJniException {
        super(pUnknown, iid, needsRelease);
    }

        /* Implemented IQueryTables methods */

    @Override
    public Application getApplication() throws ComJniException {
        Application RetVal =null;
        Variant[] varArray = {
                new Variant(RetVal, true), };
        vtblCall(28, varArray, IQueryTables.IID);
        Application RetValRetVal = Application.getApplicationFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        Variant[] varArray = {
                new Variant(0, (short) 3, true), };
        vtblCall(32, varArray, IQueryTables.IID);
        // Read with toInt, while getCount below reads its result slot with getInt.
        int RetVal = varArray[0].toInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch RetVal =null;
        Variant[] varArray = {
                new Variant(RetVal, true), };
        vtblCall(36, varArray, IQueryTables.IID);
        IDispatch RetValRetVal = IDispatchJCW.getIDispatchFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public int getCount() throws ComJniException {
        Variant[] varArray = {
                new Variant(0, (short) 3, true), };
        // Slot offsets belong to this interface's IID: 40 is the count here, but it is add in
        // IPublishObjectsJCW.
        vtblCall(40, varArray, IQueryTables.IID);
        int RetVal = varArray[0].getInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    /**
     * Fills the optional Sql argument with the no-parameter Variant and uses the same slot 44 as
     * the three-argument overload, so both overloads send four Variants.
     */
    @Override
    public QueryTable add(Variant Connection, Range Destination) throws ComJniException {
        Variant Sql = Variant.createNoParam();
        QueryTable RetVal =null;
        // Destination, a Range, is wrapped by new Variant directly rather than through
        // createVTblVArg as the Variant arguments are. The cast on the null RetVal selects the
        // Variant(IUnknown, boolean) constructor at compile time.
        Variant[] varArray = {
                createVTblVArg(Connection),
                new Variant(Destination, false),
                createVTblVArg(Sql),
                new Variant((IUnknown) RetVal, true), };
        // If this call throws ComJniException, the release loop below is skipped for this array.
        vtblCall(44, varArray, IQueryTables.IID);
        // The new QueryTable is detached from index 3, the last slot, before the release loop
        // runs, and is wrapped with addRef false.
        QueryTable RetValRetVal = QueryTable.getQueryTableFromComPtr(varArray[3].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public QueryTable add(Variant Connection, Range Destination, Variant Sql) throws ComJniException {
        QueryTable RetVal =null;
        Variant[] varArray = {
                createVTblVArg(Connection),
                new Variant(Destination, false),
                createVTblVArg(Sql),
                new Variant((IUnknown) RetVal, true), };
        vtblCall(44, varArray, IQueryTables.IID);
        QueryTable RetValRetVal = QueryTable.getQueryTableFromComPtr(varArray[3].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * item and get_Default send the same Index-then-result pair but call slots 48 and 52.
     */
    @Override
    public QueryTable item(Variant Index) throws ComJniException {
        QueryTable RetVal =null;
        Variant[] varArray = {
                createVTblVArg(Index),
                new Variant((IUnknown) RetVal, true), };
        vtblCall(48, varArray, IQueryTables.IID);
        QueryTable RetValRetVal = QueryTable.getQueryTableFromComPtr(varArray[1].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public QueryTable get_Default(Variant Index) throws ComJniException {
        QueryTable RetVal =null;
        Variant[] varArray = {
                createVTblVArg(Index),
                new Variant((IUnknown) RetVal, true), };
        vtblCall(52, varArray, IQueryTables.IID);
        QueryTable RetValRetVal = QueryTable.getQueryTableFromComPtr(varArray[1].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public IUnknown _NewEnum() throws ComJniException {
        IUnknown RetVal =null;
        // No cast is needed here because RetVal is already typed IUnknown, and the pointer from
        // slot 56 is wrapped by the generic IUnknownJCW factory.
        Variant[] varArray = {
                new Variant(RetVal, true), };
        vtblCall(56, varArray, IQueryTables.IID);
        IUnknown RetValRetVal = IUnknownJCW.getIUnknownFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

}
