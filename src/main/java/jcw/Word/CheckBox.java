package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface CheckBox extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getValid() throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean param0) throws ComJniException;

	public abstract float getSize() throws ComJniException;

	public abstract void setSize(float param0) throws ComJniException;

	public abstract boolean getDefault() throws ComJniException;

	public abstract void setDefault(boolean param0) throws ComJniException;

	public abstract boolean getValue() throws ComJniException;

	public abstract void setValue(boolean param0) throws ComJniException;
}
