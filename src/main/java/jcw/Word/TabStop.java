package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface TabStop extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int p0) throws ComJniException;

	public abstract int getLeader() throws ComJniException;

	public abstract void setLeader(int p0) throws ComJniException;

	public abstract float getPosition() throws ComJniException;

	public abstract void setPosition(float p0) throws ComJniException;

	public abstract boolean getCustomTab() throws ComJniException;

	public abstract TabStop getNext() throws ComJniException;

	public abstract TabStop getPrevious() throws ComJniException;

	public abstract void clear() throws ComJniException;
}
