package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IScenario extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant variantOptional0,
			com.inzoom.comjni.Variant variantOptional1) throws ComJniException;

	public abstract com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant variantOptional0) throws ComJniException;

	public abstract jcw.Excel.Range getChangingCells() throws ComJniException;

	public abstract String getComment() throws ComJniException;

	public abstract void setComment(String constString0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant delete() throws ComJniException;

	public abstract boolean getHidden() throws ComJniException;

	public abstract void setHidden(boolean constBool0) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean constBool0) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String constString0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant show() throws ComJniException;

	public abstract com.inzoom.comjni.Variant getValues(com.inzoom.comjni.Variant variantOptional0) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getValues() throws ComJniException;
}
