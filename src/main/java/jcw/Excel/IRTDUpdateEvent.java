package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IRTDUpdateEvent extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getHeartbeatInterval() throws ComJniException;

	public abstract void setHeartbeatInterval(int val) throws ComJniException;

	public abstract void updateNotify() throws ComJniException;

	public abstract void disconnect() throws ComJniException;
}
