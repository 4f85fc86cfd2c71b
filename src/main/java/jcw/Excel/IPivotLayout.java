/*
 * Declares a pivot layout. It exposes groups of fields (column, data, page, row, hidden, visible
 * and all pivot fields) through no-argument and Index overloads that return plain IDispatch. It
 * also has typed links to CubeFields, PivotCache and PivotTable, an inner-detail String, and
 * addFields to place fields. Each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotLayout extends IDispatch {
    public final static Guid IID = new Guid(0x2444a, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    /**
     * Each field group has two overloads: without an argument, or with a Variant Index. Both
     * return IDispatch, so the caller casts or wraps the result.
     */
    public IDispatch getColumnFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getColumnFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getDataFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getDataFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getPageFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getPageFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getRowFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getRowFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getHiddenFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getHiddenFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getVisibleFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getVisibleFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IDispatch getPivotFields() throws com.inzoom.comjni.ComJniException;

    public IDispatch getPivotFields(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The cube fields, cache and table below come back as typed wrappers, unlike the field-group
     * getters above.
     */
    public CubeFields getCubeFields() throws com.inzoom.comjni.ComJniException;

    public PivotCache getPivotCache() throws com.inzoom.comjni.ComJniException;

    public PivotTable getPivotTable() throws com.inzoom.comjni.ComJniException;

    public String getInnerDetail() throws com.inzoom.comjni.ComJniException;

    /**
     * The setter's parameter is named StandardFormula, but it carries the inner-detail String that
     * getInnerDetail returns.
     */
    public void setInnerDetail(String StandardFormula)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Five overloads take from zero to four Variants in fixed order: RowFields, ColumnFields,
     * PageFields, DataFields. To supply DataFields, a caller has to pass all three earlier
     * arguments.
     */
    public void addFields() throws com.inzoom.comjni.ComJniException;

    public void addFields(Variant RowFields)
            throws com.inzoom.comjni.ComJniException;

    public void addFields(Variant RowFields, Variant ColumnFields)
            throws com.inzoom.comjni.ComJniException;

    public void addFields(Variant RowFields, Variant ColumnFields,
            Variant PageFields) throws com.inzoom.comjni.ComJniException;

    public void addFields(Variant RowFields, Variant ColumnFields,
            Variant PageFields, Variant DataFields)
            throws com.inzoom.comjni.ComJniException;
}
