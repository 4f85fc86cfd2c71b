package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface WrapFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int prtp) throws ComJniException;

	public abstract int getSide() throws ComJniException;

	public abstract void setSide(int pwdsd) throws ComJniException;

	public abstract float getDistanceTop() throws ComJniException;

	public abstract void setDistanceTop(float pfDistance) throws ComJniException;

	public abstract float getDistanceBottom() throws ComJniException;

	public abstract void setDistanceBottom(float pfDistance) throws ComJniException;

	public abstract float getDistanceLeft() throws ComJniException;

	public abstract void setDistanceLeft(float pfDistance) throws ComJniException;

	public abstract float getDistanceRight() throws ComJniException;

	public abstract void setDistanceRight(float pfDistance) throws ComJniException;

	public abstract int getAllowOverlap() throws ComJniException;

	public abstract void setAllowOverlap(int pfOverlap) throws ComJniException;
}
