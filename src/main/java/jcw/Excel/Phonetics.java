package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Phonetics extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getStart() throws ComJniException;

	public abstract int getLength() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract int getCharacterType() throws ComJniException;

	public abstract void setCharacterType(int value) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int value) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract IDispatch getItem(int index) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void add(int start, int length, String phonetic) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String value) throws ComJniException;

	public abstract IDispatch get_Default(int phoneticIndex) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;
}
