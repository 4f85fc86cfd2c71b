package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface KeyBinding extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getCommand() throws ComJniException;

	public abstract String getKeyString() throws ComJniException;

	public abstract boolean getProtected() throws ComJniException;

	public abstract int getKeyCategory() throws ComJniException;

	public abstract int getKeyCode() throws ComJniException;

	public abstract int getKeyCode2() throws ComJniException;

	public abstract String getCommandParameter() throws ComJniException;

	public abstract IDispatch getContext() throws ComJniException;

	public abstract void clear() throws ComJniException;

	public abstract void disable() throws ComJniException;

	public abstract void execute() throws ComJniException;

	public abstract void rebind(int keyCategory, String command) throws ComJniException;

	public abstract void rebind(int keyCategory, String command,
			Variant[] commandParameter) throws ComJniException;
}
