package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface CalculatedMember extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract String getSourceName() throws ComJniException;

	public abstract int getSolveOrder() throws ComJniException;

	public abstract boolean getIsValid() throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract int getType() throws ComJniException;
}
