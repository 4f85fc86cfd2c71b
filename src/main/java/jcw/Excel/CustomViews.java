package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CustomViews extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract CustomView item(Variant viewName) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String name) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String name,
			Variant optAddend) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView add(String name, Variant optAddend,
			Variant optAddend2) throws com.inzoom.comjni.ComJniException;

	public abstract CustomView get_Default(Variant viewName) throws com.inzoom.comjni.ComJniException;

	public abstract IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;
}
