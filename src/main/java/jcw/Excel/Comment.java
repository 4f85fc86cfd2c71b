package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Comment extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract String getAuthor () throws ComJniException;

	public abstract Shape getShape () throws ComJniException;

	public abstract boolean getVisible () throws ComJniException;

	public abstract void setVisible (boolean visible) throws ComJniException;

	public abstract String text () throws ComJniException;

	public abstract String text (Variant text) throws ComJniException;

	public abstract String text (Variant text, Variant start) throws ComJniException;

	public abstract String text (Variant text, Variant start,
			Variant overwrite) throws ComJniException;

	public abstract void delete () throws ComJniException;

	public abstract Comment next () throws ComJniException;

	public abstract Comment previous () throws ComJniException;
}
