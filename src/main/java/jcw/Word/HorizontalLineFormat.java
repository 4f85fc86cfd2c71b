package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface HorizontalLineFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getPercentWidth() throws ComJniException;

	public abstract void setPercentWidth(float var_p1) throws ComJniException;

	public abstract boolean getNoShade() throws ComJniException;

	public abstract void setNoShade(boolean var_p1) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int var_p1) throws ComJniException;

	public abstract int getWidthType() throws ComJniException;

	public abstract void setWidthType(int var_p1) throws ComJniException;
}
