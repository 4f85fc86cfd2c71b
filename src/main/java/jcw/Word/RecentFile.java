package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface RecentFile extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract String getName() throws com.inzoom.comjni.ComJniException;

	public abstract int getIndex() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getReadOnly() throws com.inzoom.comjni.ComJniException;

	public abstract void setReadOnly(boolean newValue) throws com.inzoom.comjni.ComJniException;

	public abstract String getPath() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Document open() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;
}
