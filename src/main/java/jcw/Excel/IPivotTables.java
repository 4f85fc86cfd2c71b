/*
 * Collection view over pivot tables: a count, lookup by Variant index returning PivotTable, an
 * IUnknown from _NewEnum, and add to create a table from a cache. Each call may throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotTables extends IDispatch {
    public final static Guid IID = new Guid(0x20873, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public int getCount() throws com.inzoom.comjni.ComJniException;

    public PivotTable item(Variant index) throws com.inzoom.comjni.ComJniException;

    public IUnknown _NewEnum() throws com.inzoom.comjni.ComJniException;

    /**
     * Four overloads: pivotCache, typed as PivotCache, and tableDestination are required in all of
     * them. Each longer form adds one trailing Variant in fixed order: tableName, then readData,
     * then defaultVersion.
     */
    public PivotTable add(PivotCache pivotCache, Variant tableDestination)
            throws com.inzoom.comjni.ComJniException;

    public PivotTable add(PivotCache pivotCache, Variant tableDestination,
            Variant tableName) throws com.inzoom.comjni.ComJniException;

    public PivotTable add(PivotCache pivotCache, Variant tableDestination,
            Variant tableName, Variant readData)
            throws com.inzoom.comjni.ComJniException;

    public PivotTable add(PivotCache pivotCache, Variant tableDestination,
            Variant tableName, Variant readData, Variant defaultVersion)
            throws com.inzoom.comjni.ComJniException;
}
