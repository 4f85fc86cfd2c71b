package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/*
 * Overloads of run that pack a name and a growing number of optional arguments
 * into a 32-slot variant array (unused slots get "no param", the last slot holds
 * the return value), make the vtable call, copy the results back into the
 * caller's arrays and release the variants.
 */
public class _ApplicationJCW extends IDispatchJCW implements
		jcw.Word._Application, IDispatch {

	/**
	 * Slot 0 holds the name and slots 1 to 7 hold the seven optional arguments. The 23 filler
	 * slots and the return slot make 1 + 7 + 23 + 1 = 32. A null array sends a null-memory variant
	 * in its slot and gets nothing back. A non-null array supplies and receives only element 0, so
	 * an empty array throws ArrayIndexOutOfBoundsException while the slots are being built.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8) throws ComJniException {
		// This is wrapped into the last slot, where the call leaves the value handed back to the
		// caller.
		Variant returnVal = new Variant();
		// The array must stay at exactly 32 entries with the return slot last, because every
		// overload reads the result at the fixed index 31.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		// Every overload uses the same vtable slot and interface id. They differ only in how many
		// leading slots carry caller values.
		vtblCall(776, args, _Application.IID);
		// Copies each by-reference slot back into element 0 of the caller's array, slot n going to
		// the array passed as argument n + 1. Only non-null arrays are written.
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		// This must be read before the loop below releases every slot, the return slot included.
		Variant result = args[31].getVariant();
		// Releases all 32 variants, fillers included. This is reached only if the call and the
		// copies above complete without throwing.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Eight optional arguments go in slots 1 to 8, with 22 fillers and the return in slot 31, so 1
	 * + 8 + 22 + 1 = 32. Null and empty arrays are handled as in the seven-argument form.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9) throws ComJniException {
		Variant returnVal = new Variant();
		// Each added argument takes the place of one filler, so the length stays 32 and index 31
		// still holds the return.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		// The copy-back has one branch per optional argument. The last one maps arg9 to slot 8.
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		// Index 31 does not move with the argument count.
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Nine optional arguments go in slots 1 to 9, with 21 fillers, so 1 + 9 + 21 + 1 = 32.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException {
		Variant returnVal = new Variant();
		// A new optional argument must be inserted before the first filler, not after it, or its
		// slot index will not match the copy-back below.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		// arg10 comes back from slot 9, one below its parameter number, because slot 0 is the
		// name.
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Ten optional arguments go in slots 1 to 10, with 20 fillers, so 1 + 10 + 20 + 1 = 32.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException {
		Variant returnVal = new Variant();
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		(arg11 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg11[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		// arg11 comes back from slot 10.
		if (arg11 != null) {
			arg11[0] = args[10].getVariant();
		}
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Eleven optional arguments go in slots 1 to 11, with 19 fillers, so 1 + 11 + 19 + 1 = 32.
	 * Since slots 0 to 30 come before the return slot, this layout has room for the name plus at
	 * most 30 optional arguments.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
			Variant[] arg12) throws ComJniException {
		Variant returnVal = new Variant();
		// The name slot is built differently from the argument slots and is never copied back, so
		// the String argument acts only as input.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		(arg11 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg11[0]), true),
		(arg12 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg12[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = args[10].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = args[11].getVariant();
		}
		// Index 31 again. A missing or extra filler above would move the return slot away from
		// this index.
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}
}
