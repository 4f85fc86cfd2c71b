package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Phonetic extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract int getCharacterType() throws ComJniException;

	public abstract void setCharacterType(int value) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int value) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String value) throws ComJniException;
}
