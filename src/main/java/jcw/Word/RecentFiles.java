package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface RecentFiles extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract int getMaximum() throws com.inzoom.comjni.ComJniException;

	public abstract void setMaximum(int newValue) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.RecentFile item(int Index) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.RecentFile add(com.inzoom.comjni.Variant[] Name) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.RecentFile add(com.inzoom.comjni.Variant[] Name,com.inzoom.comjni.Variant[] ReadOnly) throws com.inzoom.comjni.ComJniException;
}
