package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AutoRecover extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract boolean getEnabled () throws ComJniException;

	public abstract void setEnabled (boolean enabled) throws ComJniException;

	public abstract int getTime () throws ComJniException;

	public abstract void setTime (int iminDivisibleBy10) throws ComJniException;

	public abstract String getPath () throws ComJniException;

	public abstract void setPath (String pfilename) throws ComJniException;
}
