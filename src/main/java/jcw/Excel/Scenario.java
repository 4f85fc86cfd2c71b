package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Scenario extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant ChangingCells) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant ChangingCells,
			com.inzoom.comjni.Variant Values) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Excel.Range getChangingCells() throws com.inzoom.comjni.ComJniException;

	public abstract String getComment() throws com.inzoom.comjni.ComJniException;

	public abstract void setComment(String arg1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant delete() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getHidden() throws com.inzoom.comjni.ComJniException;

	public abstract void setHidden(boolean arg1) throws com.inzoom.comjni.ComJniException;

	public abstract int getIndex() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getLocked() throws com.inzoom.comjni.ComJniException;

	public abstract void setLocked(boolean arg1) throws com.inzoom.comjni.ComJniException;

	public abstract String getName() throws com.inzoom.comjni.ComJniException;

	public abstract void setName(String arg1) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant show() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getValues() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getValues(com.inzoom.comjni.Variant Norm) throws com.inzoom.comjni.ComJniException;
}
