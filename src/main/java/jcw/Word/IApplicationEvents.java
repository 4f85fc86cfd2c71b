package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IApplicationEvents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void startup() throws ComJniException;

	public abstract void quit() throws ComJniException;

	public abstract void documentChange() throws ComJniException;
}
