package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IUserAccess extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract String getName() throws ComJniException;

	public abstract boolean getAllowEdit() throws ComJniException;

	public abstract void setAllowEdit(boolean Value) throws ComJniException;

	public abstract void delete() throws ComJniException;
}
