package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CustomProperty extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract String getName() throws com.inzoom.comjni.ComJniException;

	public abstract void setName(String name) throws com.inzoom.comjni.ComJniException;

	public abstract Variant getValue() throws com.inzoom.comjni.ComJniException;

	public abstract void setValue(Variant value) throws com.inzoom.comjni.ComJniException;

	public abstract Variant get_Default() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;
}
