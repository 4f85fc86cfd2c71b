package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Dialog extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean show() throws ComJniException;

	public abstract boolean show(Variant arg1) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
			Variant arg11) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21,
			Variant arg22) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws ComJniException;

	public abstract boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29,
			Variant arg30) throws ComJniException;
}
