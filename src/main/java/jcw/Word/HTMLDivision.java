package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface HTMLDivision extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract float getLeftIndent() throws ComJniException;

	public abstract void setLeftIndent(float Value) throws ComJniException;

	public abstract float getRightIndent() throws ComJniException;

	public abstract void setRightIndent(float Value) throws ComJniException;

	public abstract float getSpaceBefore() throws ComJniException;

	public abstract void setSpaceBefore(float Value) throws ComJniException;

	public abstract float getSpaceAfter() throws ComJniException;

	public abstract void setSpaceAfter(float Value) throws ComJniException;

	public abstract HTMLDivisions getHTMLDivisions() throws ComJniException;

	public abstract HTMLDivision hTMLDivisionParent() throws ComJniException;

	public abstract HTMLDivision hTMLDivisionParent(com.inzoom.comjni.Variant index[]) throws ComJniException;

	public abstract void delete() throws ComJniException;
}
