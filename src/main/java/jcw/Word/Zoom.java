package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Zoom extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getPercentage() throws ComJniException;

	public abstract void setPercentage(int pnZoom) throws ComJniException;

	public abstract int getPageFit() throws ComJniException;

	public abstract void setPageFit(int pView) throws ComJniException;

	public abstract int getPageRows() throws ComJniException;

	public abstract void setPageRows(int nPage) throws ComJniException;

	public abstract int getPageColumns() throws ComJniException;

	public abstract void setPageColumns(int nPage) throws ComJniException;
}
