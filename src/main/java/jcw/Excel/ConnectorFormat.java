package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ConnectorFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract void beginConnect (Shape shape, int connectionSite) throws ComJniException;

	public abstract void beginDisconnect () throws ComJniException;

	public abstract void endConnect (Shape shape, int connectionSite) throws ComJniException;

	public abstract void endDisconnect () throws ComJniException;

	public abstract int getBeginConnected () throws ComJniException;

	public abstract Shape getBeginConnectedShape () throws ComJniException;

	public abstract int getBeginConnectionSite () throws ComJniException;

	public abstract int getEndConnected () throws ComJniException;

	public abstract Shape getEndConnectedShape () throws ComJniException;

	public abstract int getEndConnectionSite () throws ComJniException;

	public abstract int getType () throws ComJniException;

	public abstract void setType (int type) throws ComJniException;
}
