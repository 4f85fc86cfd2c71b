package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ShadowFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract ColorFormat getForeColor() throws ComJniException;

	public abstract int getObscured() throws ComJniException;

	public abstract void setObscured(int obscured) throws ComJniException;

	public abstract float getOffsetX() throws ComJniException;

	public abstract void setOffsetX(float offsetX) throws ComJniException;

	public abstract float getOffsetY() throws ComJniException;

	public abstract void setOffsetY(float offsetY) throws ComJniException;

	public abstract float getTransparency() throws ComJniException;

	public abstract void setTransparency(float transparency) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int typeParam) throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int visible) throws ComJniException;

	public abstract void incrementOffsetX(float increment) throws ComJniException;

	public abstract void incrementOffsetY(float increment) throws ComJniException;
}
