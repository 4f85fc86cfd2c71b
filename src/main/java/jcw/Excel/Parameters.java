package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Parameters extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract Parameter add(String name) throws ComJniException;

	public abstract Parameter add(String name, Variant dataType) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Parameter item(Variant index) throws ComJniException;

	public abstract Parameter get_Default(Variant index) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
