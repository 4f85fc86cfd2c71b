package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Fields extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getLocked() throws ComJniException;

	public abstract void setLocked(int pbModify) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Field item(int index) throws ComJniException;

	public abstract void toggleShowCodes() throws ComJniException;

	public abstract int update() throws ComJniException;

	public abstract void unlink() throws ComJniException;

	public abstract void updateSource() throws ComJniException;

	public abstract Field add(Range range) throws ComJniException;

	public abstract Field add(Range range, Variant[] type) throws ComJniException;

	public abstract Field add(Range range, Variant[] type, Variant[] text) throws ComJniException;

	public abstract Field add(Range range, Variant[] type, Variant[] text,
			Variant[] preserveFormatting) throws ComJniException;
}
