package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IRefreshEvents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void beforeRefresh(boolean[] p1) throws com.inzoom.comjni.ComJniException;

	public abstract void afterRefresh(boolean p1) throws com.inzoom.comjni.ComJniException;
}
