package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface RecentFiles extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getMaximum() throws ComJniException;

	public abstract void setMaximum(int rhs) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract RecentFile getItem(int index) throws ComJniException;

	public abstract RecentFile get_Default(int index) throws ComJniException;

	public abstract RecentFile add(String name) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;
}
