package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Binds _Application through direct vtable calls. Every printOut overload below calls the same
 * slot, 780, under _Application.IID, and passes exactly 19 argument Variants. The overloads differ
 * only in how many of the leading slots the caller may fill.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {
	/**
	 * Calls printOut with up to 11 caller arguments. Each argN is either null or a one-element
	 * holder whose element 0 is sent in and then replaced with the value left in the matching
	 * slot.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10) throws ComJniException {
		// Slots 0 to 10 come from the caller and slots 11 to 18 are no-param markers, 19 in all. A
		// null holder becomes a Variant over null memory with type code 12. A non-null holder has
		// its element 0 wrapped with the flag true. Each non-null holder needs at least one
		// element, because element 0 is read without a length check.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// The results are read out of args only after this call returns, so the write-back below
		// sees whatever the call left in each slot.
		vtblCall(780, args, _Application.IID);
		// Write-back only touches holders that were non-null, so a null argument gets nothing
		// back. If vtblCall throws, none of these assignments run and every holder keeps the value
		// it had before the call.
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		// Releases all 19 entries, including the null-memory placeholders and the no-param
		// markers. This loop has to stay after the write-back, because the write-back reads from
		// args.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Variant of the 11-argument form that also accepts arg11. The holder rules and write-back are
	 * the same.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11) throws ComJniException {
		// Same layout as the 11-argument form. 12 caller slots plus 7 no-param markers still make
		// 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		// Each caller slot is copied back by index, so argN always maps to args[N].
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		// Release only after all twelve holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg12 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12) throws ComJniException {
		// 13 caller slots plus 6 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		// Release only after all thirteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg13 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13) throws ComJniException {
		// 14 caller slots plus 5 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		// Release only after all fourteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg14 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14) throws ComJniException {
		// 15 caller slots plus 4 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			(arg14 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg14[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		if (arg14 != null) arg14[0] = args[14].getVariant();
		// Release only after all fifteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Widest form, with holders arg0 to arg15. It leaves only three trailing slots as no-param
	 * markers.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15) throws ComJniException {
		// 16 caller slots plus 3 no-param markers keep the total at 19. Adding a parameter here
		// means dropping one more marker so the count stays the same.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			(arg14 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg14[0], true),
			(arg15 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg15[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		if (arg14 != null) arg14[0] = args[14].getVariant();
		if (arg15 != null) arg15[0] = args[15].getVariant();
		// Release only after all sixteen holders have been written back. The placeholders and
		// markers are released too.
		for (int i=0; i<args.length; i++) args[i].release();
	}
}
