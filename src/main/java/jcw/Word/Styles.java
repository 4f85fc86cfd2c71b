package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Styles extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Style item(com.inzoom.comjni.Variant [] pvarIndex) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Style add(String name) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Style add(String name,
			com.inzoom.comjni.Variant [] pvarType) throws com.inzoom.comjni.ComJniException;
}
