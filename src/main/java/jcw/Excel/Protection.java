package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Protection extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract boolean getAllowFormattingCells() throws ComJniException;

	public abstract boolean getAllowFormattingColumns() throws ComJniException;

	public abstract boolean getAllowFormattingRows() throws ComJniException;

	public abstract boolean getAllowInsertingColumns() throws ComJniException;

	public abstract boolean getAllowInsertingRows() throws ComJniException;

	public abstract boolean getAllowInsertingHyperlinks() throws ComJniException;

	public abstract boolean getAllowDeletingColumns() throws ComJniException;

	public abstract boolean getAllowDeletingRows() throws ComJniException;

	public abstract boolean getAllowSorting() throws ComJniException;

	public abstract boolean getAllowFiltering() throws ComJniException;

	public abstract boolean getAllowUsingPivotTables() throws ComJniException;

	public abstract AllowEditRanges getAllowEditRanges() throws ComJniException;
}
