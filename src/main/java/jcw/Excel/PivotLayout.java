package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotLayout extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IDispatch getColumnFields(Variant index) throws ComJniException;

	public abstract IDispatch getColumnFields() throws ComJniException;

	public abstract IDispatch getDataFields(Variant index) throws ComJniException;

	public abstract IDispatch getDataFields() throws ComJniException;

	public abstract IDispatch getPageFields(Variant index) throws ComJniException;

	public abstract IDispatch getPageFields() throws ComJniException;

	public abstract IDispatch getRowFields(Variant index) throws ComJniException;

	public abstract IDispatch getRowFields() throws ComJniException;

	public abstract IDispatch getHiddenFields(Variant index) throws ComJniException;

	public abstract IDispatch getHiddenFields() throws ComJniException;

	public abstract IDispatch getVisibleFields(Variant index) throws ComJniException;

	public abstract IDispatch getVisibleFields() throws ComJniException;

	public abstract IDispatch getPivotFields(Variant index) throws ComJniException;

	public abstract IDispatch getPivotFields() throws ComJniException;

	public abstract CubeFields getCubeFields() throws ComJniException;

	public abstract PivotCache getPivotCache() throws ComJniException;

	public abstract PivotTable getPivotTable() throws ComJniException;

	public abstract String getInnerDetail() throws ComJniException;

	public abstract void setInnerDetail(String pRHS) throws ComJniException;

	public abstract void addFields() throws ComJniException;

	public abstract void addFields(Variant ColumnFields) throws ComJniException;

	public abstract void addFields(Variant ColumnFields, Variant RowFields) throws ComJniException;

	public abstract void addFields(Variant ColumnFields, Variant RowFields,
			Variant PageFields) throws ComJniException;

	public abstract void addFields(Variant ColumnFields, Variant RowFields, Variant PageFields,
			Variant AddToTable) throws ComJniException;
}
