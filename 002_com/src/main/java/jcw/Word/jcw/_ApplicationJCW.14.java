package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Wraps the application dispatch interface. Every run overload below goes through the same native
 * call, slot 776 with _Application.IID, and the overloads differ only in how many leading argument
 * slots the caller fills.
 */
public class _ApplicationJCW extends IDispatchJCW
						implements _Application, IDispatch {

	/**
	 * Runs a macro with 13 caller arguments. For each non-null argN, element 0 is sent, and after
	 * the call it is overwritten with the value left in that slot. A null argN gets nothing back.
	 * An empty array throws ArrayIndexOutOfBoundsException at its arg[0] read, before the native
	 * call is made.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		// The layout is fixed at 32 slots in every overload: slot 0 holds the name, slots 1 to 30
		// hold arguments, and slot 31 holds the return value. With 13 arguments, slots 14 to 30
		// are the 17 fillers, so 1 + 13 + 17 + 1 = 32.
		Variant[] macroVars = new Variant[32];

		// Only the name slot is built with type code 8 and the flag false, and it is never read
		// back after the call.
		macroVars[0] = new Variant(macroName, (short) 8, false);
		// A null argument array becomes a type-12 slot with no memory behind it. This differs from
		// the no-param fillers used past the last caller argument, so skipping an argument with
		// null does not send the same thing as leaving it out. Only element 0 of a non-null array
		// is used; later elements are ignored.
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		// Fillers run from the slot after the last caller argument up to slot 30. Adding an
		// argument to an overload turns the first filler into an argument slot; the array does not
		// grow.
		macroVars[14] = new Variant(Variant.createNoParam(), true);
		macroVars[15] = new Variant(Variant.createNoParam(), true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		// riRetVariant is only wrapped here. The value returned comes from slot 31 after the call,
		// not from riRetVariant itself.
		macroVars[31] = new Variant(riRetVariant, true);

		// Every overload uses the same slot 776 and IID, so all of them reach the same native
		// entry with the same 32-slot layout.
		vtblCall(776, macroVars, _Application.IID);

		// Index k of macroVars always pairs with argk. Copy-back replaces element 0 of every
		// non-null array, even when the macro left the value unchanged.
		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}

		// The return value and all argument values are read before the release loop below. Any new
		// read of macroVars must stay above that loop.
		Variant riveRetVariant = macroVars[31].getVariant();

		// All 32 slots are released once per call, including the name slot and the fillers, not
		// just the caller arguments.
		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Same as the 13-argument form with arg14 added. Slots 15 to 30 are the 16 fillers, so 1 + 14
	 * + 16 + 1 = 32. Null and empty-array handling are the same as above.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		// arg14 takes slot 14, which is a filler in the 13-argument form, so the fillers now start
		// at 15.
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = new Variant(Variant.createNoParam(), true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		// Only arg14 is new here; the copy-back for arguments 1 to 13 matches the 13-argument form
		// slot for slot.
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}

		// The return value is still read from slot 31, which stays fixed however many arguments
		// the overload takes.
		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 15 caller arguments. Slots 16 to 30 are the 15 fillers, so 1 + 15 + 15 + 1 = 32.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		// arg15 takes slot 15; every slot index still equals its argument number.
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		// Copy-back for arg15 reads slot 15, keeping the pairing of index k with argk.
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}

		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 16 caller arguments. Slots 17 to 30 are the 14 fillers, so 1 + 16 + 14 + 1 = 32.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		// arg16 takes slot 16, leaving slots 17 to 30 as fillers.
		macroVars[16] = ( arg16 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = macroVars[16].getVariant();
		}

		// As in every overload, the return value is read before any slot is released.
		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 17 caller arguments, the most of any overload here. Slots 18 to 30 are the 13 fillers,
	 * so 1 + 17 + 13 + 1 = 32. Because slot 31 is reserved for the return value, no overload on
	 * this layout can take more than 30 caller arguments.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16,
							Variant[] arg17) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		macroVars[16] = ( arg16 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true);
		// arg17 takes slot 17, the last caller slot in this overload; fillers start at 18.
		macroVars[17] = ( arg17 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		// Slot 31 must stay the return slot. Moving it would break the read of macroVars[31] after
		// the call.
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = macroVars[16].getVariant();
		}
		// arg17 is copied back from slot 17, the highest argument slot any overload reads back.
		if (arg17 != null) {
			arg17[0] = macroVars[17].getVariant();
		}

		Variant riveRetVariant = macroVars[31].getVariant();

		// The release covers the whole array, so a slot left null would make this loop throw
		// NullPointerException. Every index from 0 to 31 is assigned above for that reason.
		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}


}
