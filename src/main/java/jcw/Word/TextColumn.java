package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface TextColumn extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float pvarRetVal) throws ComJniException;

	public abstract float getSpaceAfter() throws ComJniException;

	public abstract void setSpaceAfter(float pvarRetVal) throws ComJniException;
}
