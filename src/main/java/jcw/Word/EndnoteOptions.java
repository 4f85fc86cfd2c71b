package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface EndnoteOptions extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getLocation() throws ComJniException;

	public abstract void setLocation(int value) throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int value) throws ComJniException;

	public abstract int getStartingNumber() throws ComJniException;

	public abstract void setStartingNumber(int value) throws ComJniException;

	public abstract int getNumberingRule() throws ComJniException;

	public abstract void setNumberingRule(int value) throws ComJniException;
}
