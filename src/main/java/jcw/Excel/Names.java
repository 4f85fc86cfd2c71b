package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Names extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Name add() throws ComJniException;

	public abstract Name add(Variant arg1) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException;

	public abstract Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11) throws ComJniException;

	public abstract Name item() throws ComJniException;

	public abstract Name item(Variant arg1) throws ComJniException;

	public abstract Name item(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Name item(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract Name _Default() throws ComJniException;

	public abstract Name _Default(Variant arg1) throws ComJniException;

	public abstract Name _Default(Variant arg1, Variant arg2) throws ComJniException;

	public abstract Name _Default(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;
}
