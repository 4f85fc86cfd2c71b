package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IUserAccessList extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getCount() throws ComJniException;

	public abstract UserAccess getItem(Variant index) throws ComJniException;

	public abstract UserAccess add(String name, boolean allowEdit) throws ComJniException;

	public abstract void deleteAll() throws ComJniException;

	public abstract UserAccess get_Default(Variant index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;
}
