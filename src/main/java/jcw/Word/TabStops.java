package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TabStops extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract TabStop item(Variant[] index) throws ComJniException;

	public abstract TabStop add(float position) throws ComJniException;

	public abstract TabStop add(float position, Variant[] Alignment) throws ComJniException;

	public abstract TabStop add(float position, Variant[] Alignment,
			Variant Leader[]) throws ComJniException;

	public abstract void clearAll() throws ComJniException;

	public abstract TabStop before(float position) throws ComJniException;

	public abstract TabStop after(float position) throws ComJniException;
}
