/*
 * Read-only view of one pivot cell: all methods are argument-free getters. From the cell a caller
 * reaches its PivotTable, data and pivot PivotFields, its PivotItem, the row and column
 * PivotItemLists, and the covering Range.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface IPivotCell extends IDispatch {
    public final static Guid IID = new Guid(0x24458, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    /**
     * Typed as plain IDispatch, unlike getPivotTable, which returns the concrete PivotTable
     * wrapper.
     */
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    /**
     * The cell type, and the custom subtotal function further down, are returned as int codes
     * without named constants here.
     */
    public int getPivotCellType() throws com.inzoom.comjni.ComJniException;

    public PivotTable getPivotTable() throws com.inzoom.comjni.ComJniException;

    public PivotField getDataField() throws com.inzoom.comjni.ComJniException;

    public PivotField getPivotField() throws com.inzoom.comjni.ComJniException;

    public PivotItem getPivotItem() throws com.inzoom.comjni.ComJniException;

    public PivotItemList getRowItems() throws com.inzoom.comjni.ComJniException;

    public PivotItemList getColumnItems() throws com.inzoom.comjni.ComJniException;

    public Range getRange() throws com.inzoom.comjni.ComJniException;

    public String getDummy18() throws com.inzoom.comjni.ComJniException;

    public int getCustomSubtotalFunction()
            throws com.inzoom.comjni.ComJniException;
}
