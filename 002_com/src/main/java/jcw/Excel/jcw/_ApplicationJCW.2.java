package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Application;

// Overloads of the Intersect method, each packing its arguments into a variant array,
// making the virtual table call and returning the resulting range.
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{

	/**
	 * Seven-argument form: the two ranges and arg3 to arg7 fill slots 0 to 6, and the 23 remaining
	 * optional slots, 7 to 29, get the no-parameter marker. Every overload below keeps this
	 * 32-slot layout and differs only in where the padding starts.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
		// One marker serves every unused slot, and createVTblVArg gives each of those slots its
		// own wrapper around it.
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		// The length stays 32 however many arguments are given: slots 0 and 1 hold the ranges, 2
		// to 29 the optional arguments, 30 a constant and 31 the result. Values are matched to
		// parameters by position, so a value put in the wrong slot is passed as a different
		// argument.
		Variant V[] = new Variant[32];
		// The two ranges are wrapped directly with false, while the optional arguments go through
		// createVTblVArg.
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		// Unused slots must hold the marker rather than stay null, because the release loop below
		// calls release on every element and would throw on a null one.
		V[7] = createVTblVArg(NOPARAM);
		V[8] = createVTblVArg(NOPARAM);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		// Slot 30 holds 1024 in every overload and is never taken from the caller.
		V[30] = new Variant(1024);
		// The result slot is the only one built with true and the only one read after the call. At
		// this point ae is still null.
		V[31] = new Variant(ae, true);
		// Every overload passes the same 144 and interface id, so all forms reach the same target
		// with the same slot layout.
		vtblCall(144, V, _Application.IID);
		// The pointer is detached from slot 31 before the loop releases that slot, so the returned
		// range is built from the pointer and not from a slot that has already been released.
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		// All 32 slots are released, including the padding and the two range wrappers. If anything
		// above throws, the exception propagates to the caller and this loop does not run.
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Eight-argument form: arg3 to arg8 fill slots 2 to 7, and slots 8 to 29, 22 in all, get the
	 * marker. In every overload argN sits in slot N-1.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		// Padding starts one past the last caller slot. Moving it earlier would overwrite arg8.
		V[8] = createVTblVArg(NOPARAM);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Nine-argument form: arg3 to arg9 fill slots 2 to 8, and slots 9 to 29, 21 in all, get the
	 * marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Ten-argument form: arg3 to arg10 fill slots 2 to 9, and slots 10 to 29, 20 in all, get the
	 * marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Eleven-argument form: arg3 to arg11 fill slots 2 to 10, and slots 11 to 29, 19 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Twelve-argument form: arg3 to arg12 fill slots 2 to 11, and slots 12 to 29, 18 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Thirteen-argument form: arg3 to arg13 fill slots 2 to 12, and slots 13 to 29, 17 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Fourteen-argument form: arg3 to arg14 fill slots 2 to 13, and slots 14 to 29, 16 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Fifteen-argument form: arg3 to arg15 fill slots 2 to 14, and slots 15 to 29, 15 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Sixteen-argument form: arg3 to arg16 fill slots 2 to 15, and slots 16 to 29, 14 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Seventeen-argument form: arg3 to arg17 fill slots 2 to 16, and slots 17 to 29, 13 in all,
	 * get the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Eighteen-argument form: arg3 to arg18 fill slots 2 to 17, and slots 18 to 29, 12 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(arg18);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}



	/**
	 * Nineteen-argument form: arg3 to arg19 fill slots 2 to 18, and slots 19 to 29, 11 in all, get
	 * the marker. This form uses 17 of the 28 optional slots, so at most 11 more optional
	 * arguments fit without changing the array length.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(arg18);
		// arg19 is the last caller value. Slots 30 and 31 keep their fixed roles, so a longer form
		// could only reach slot 29.
		V[18] = createVTblVArg(arg19);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}


}
