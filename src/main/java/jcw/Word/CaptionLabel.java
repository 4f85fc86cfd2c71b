package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface CaptionLabel extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract boolean getBuiltIn() throws ComJniException;

	public abstract int getID() throws ComJniException;

	public abstract boolean getIncludeChapterNumber() throws ComJniException;

	public abstract void setIncludeChapterNumber(boolean value) throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int value) throws ComJniException;

	public abstract int getChapterStyleLevel() throws ComJniException;

	public abstract void setChapterStyleLevel(int value) throws ComJniException;

	public abstract int getSeparator() throws ComJniException;

	public abstract void setSeparator(int value) throws ComJniException;

	public abstract int getPosition() throws ComJniException;

	public abstract void setPosition(int value) throws ComJniException;

	public abstract void delete() throws ComJniException;
}
