package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ITab extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant getColor() throws ComJniException;

	public abstract void setColor(Variant color) throws ComJniException;

	public abstract int getColorIndex() throws ComJniException;

	public abstract void setColorIndex(int retval) throws ComJniException;
}
