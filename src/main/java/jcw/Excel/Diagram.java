package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Diagram extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract DiagramNodes getNodes() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract int getAutoLayout() throws ComJniException;

	public abstract void setAutoLayout(int autoLayout) throws ComJniException;

	public abstract int getReverse() throws ComJniException;

	public abstract void setReverse(int reverse) throws ComJniException;

	public abstract int getAutoFormat() throws ComJniException;

	public abstract void setAutoFormat(int autoFormat) throws ComJniException;

	public abstract void convert(int type) throws ComJniException;

	public abstract void fitText() throws ComJniException;
}
