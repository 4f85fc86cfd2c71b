package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface KeysBoundTo extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getKeyCategory() throws ComJniException;

	public abstract String getCommand() throws ComJniException;

	public abstract String getCommandParameter() throws ComJniException;

	public abstract IDispatch getContext() throws ComJniException;

	public abstract KeyBinding item(int index) throws ComJniException;

	public abstract KeyBinding key(int keyCode) throws ComJniException;

	public abstract KeyBinding key(int keyCode, Variant[] optionalScope) throws ComJniException;
}
