package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IDocEvents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void selectionChange(Range Target) throws ComJniException;

	public abstract void beforeDoubleClick(Range Target, boolean[] Cancel) throws ComJniException;

	public abstract void beforeRightClick(Range Target, boolean[] Cancel) throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void deactivate() throws ComJniException;

	public abstract void calculate() throws ComJniException;

	public abstract void change(Range Target) throws ComJniException;

	public abstract void followHyperlink(Hyperlink Target) throws ComJniException;

	public abstract void pivotTableUpdate(PivotTable Target) throws ComJniException;
}
