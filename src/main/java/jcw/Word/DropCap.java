package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface DropCap extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getPosition() throws ComJniException;

	public abstract void setPosition(int value) throws ComJniException;

	public abstract String getFontName() throws ComJniException;

	public abstract void setFontName(String value) throws ComJniException;

	public abstract int getLinesToDrop() throws ComJniException;

	public abstract void setLinesToDrop(int value) throws ComJniException;

	public abstract float getDistanceFromText() throws ComJniException;

	public abstract void setDistanceFromText(float value) throws ComJniException;

	public abstract void clear() throws ComJniException;

	public abstract void enable() throws ComJniException;
}
