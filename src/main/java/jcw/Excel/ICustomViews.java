package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ICustomViews extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract CustomView item(com.inzoom.comjni.Variant memIn0) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String memIn0) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String memIn0,
			com.inzoom.comjni.Variant memIn1) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String memIn0, com.inzoom.comjni.Variant memIn1,
			com.inzoom.comjni.Variant memIn2) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView get_Default(com.inzoom.comjni.Variant memIn0) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;
}
