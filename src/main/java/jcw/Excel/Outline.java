package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Outline extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getAutomaticStyles() throws ComJniException;

	public abstract void setAutomaticStyles(boolean automaticStyles) throws ComJniException;

	public abstract Variant showLevels() throws ComJniException;

	public abstract Variant showLevels(Variant rowLevels) throws ComJniException;

	public abstract Variant showLevels(Variant rowLevels, Variant columnLevels) throws ComJniException;

	public abstract int getSummaryColumn() throws ComJniException;

	public abstract void setSummaryColumn(int summaryColumn) throws ComJniException;

	public abstract int getSummaryRow() throws ComJniException;

	public abstract void setSummaryRow(int summaryRow) throws ComJniException;
}
