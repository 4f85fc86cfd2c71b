package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface RTD extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getThrottleInterval() throws ComJniException;

	public abstract void setThrottleInterval(int milliseconds) throws ComJniException;

	public abstract void refreshData() throws ComJniException;

	public abstract void restartServers() throws ComJniException;
}
