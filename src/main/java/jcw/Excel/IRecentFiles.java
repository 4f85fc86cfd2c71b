package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IRecentFiles extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getMaximum() throws com.inzoom.comjni.ComJniException;

	public abstract void setMaximum(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.RecentFile getItem(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.RecentFile get_Default(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.RecentFile add(String p1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;
}
