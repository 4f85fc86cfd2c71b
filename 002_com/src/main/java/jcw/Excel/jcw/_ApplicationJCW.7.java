package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/**
 * Wraps _Application through vtable calls. The _Run2 overloads here take macro plus 8 to 20
 * further arguments, and all of them build the same fixed-size argument list.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{
	// Each overload fills the remaining optional arguments with "missing", then passes
	// the locale value and the by-reference slot that receives the result.
	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8) throws ComJniException
	{
		// One noParam marker is wrapped once per unused slot, so it appears 30 minus the number of
		// supplied arguments times. With 8 arguments that is 22.
		Variant missing = Variant.createNoParam();

		// vr only seeds the by-reference slot. The value returned is whatever the call wrote back
		// into that slot, not this object.
		Variant vr = new Variant();

		// The array always holds 33 elements: 31 positional slots (macro plus arg1 to arg30), then
		// the locale value, then the result slot. Here 9 supplied values plus 22 missing fill the
		// 31 slots. A miscount would shift the locale and result into the wrong positions.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		// Slot 172 and _Application.IID are the same in every overload, so all of them reach one
		// method. They differ only in how many trailing slots carry missing.
		vtblCall( 172, vtblArgs, _Application.IID );

		// The result slot is found by length-1, not by a fixed index, so it must stay the last
		// element. It is read out before the loop below, because that loop releases this slot too.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		// Every element is released, including each missing wrapper, the locale value and the
		// result slot. vr already holds the value read out above.
		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 10 supplied values plus 21 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		// Same rule as every overload: the result is read from the last element before the release
		// loop frees it.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 11 supplied values plus 20 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 12 supplied values plus 19 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 13 supplied values plus 18 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 14 supplied values plus 17 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 15 supplied values plus 16 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 16 supplied values plus 15 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 17 supplied values plus 14 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 18 supplied values plus 13 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 19 supplied values plus 12 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 20 supplied values plus 11 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(arg19),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		// The result slot stays last here as well, even though fewer missing values precede it.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 21 supplied values plus 10 missing keep the positional count at 31. This is the fewest
		// padding slots among these overloads.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(arg19),createVTblVArg(arg20),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

}
