package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TreeviewControl extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant getHidden() throws ComJniException;

	public abstract void setHidden(Variant retVal) throws ComJniException;

	public abstract Variant getDrilled() throws ComJniException;

	public abstract void setDrilled(Variant retVal) throws ComJniException;
}
