package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Parameter extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getDataType() throws ComJniException;

	public abstract void setDataType(int propval) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract String getPromptString() throws ComJniException;

	public abstract Variant getValue() throws ComJniException;

	public abstract Range getSourceRange() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String propval) throws ComJniException;

	public abstract void setParam(int parameterSpecifier, Variant value) throws ComJniException;

	public abstract boolean getRefreshOnChange() throws ComJniException;

	public abstract void setRefreshOnChange(boolean propval) throws ComJniException;
}
