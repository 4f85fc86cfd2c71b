package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Frames extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract Frame item(int index) throws com.inzoom.comjni.ComJniException;

	public abstract Frame add(jcw.Word.Range range) throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;
}
