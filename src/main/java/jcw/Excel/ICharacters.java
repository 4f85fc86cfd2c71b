package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ICharacters extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String a_String) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant insert(String a_String) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String a_String) throws ComJniException;

	public abstract String getPhoneticCharacters() throws ComJniException;

	public abstract void setPhoneticCharacters(String a_String) throws ComJniException;
}
