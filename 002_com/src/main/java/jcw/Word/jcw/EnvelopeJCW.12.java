package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Wrapper that calls the Envelope interface through its vtable. Every printOut overload calls the
 * same slot with the same IID and differs only in how many leading arguments the caller supplies.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

	// Each overload passes 28 arguments; trailing ones not given are sent as "no parameter" variants.
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2) throws ComJniException {
		// Argument N goes to params[N-1], so the order here is the argument order. A null holder
		// is still sent, as a variant built from null memory with type 12, and it is not omitted.
		// A non-null holder must have at least one element: only element 0 is read, and an empty
		// array throws ArrayIndexOutOfBoundsException before the native call.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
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
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
		};

		// Slot 252 and Envelope.IID are the same in every overload. If one overload changes them
		// and the others don't, the overloads no longer reach the same method.
		vtblCall(252, params, Envelope.IID);

		// After the call, element 0 of each non-null holder is replaced with the value left in its
		// slot, so the arrays work as in/out holders. Null holders get nothing back.
		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		// Write-back runs in argument order. If the same array is passed as both arg1 and arg2, it
		// ends up holding the arg2 result.
		if (arg2 != null)
			arg2[0] = params[1].getVariant();

		// This runs after write-back, so every result is read from params before any entry is
		// released. It also releases the filler variants, because each entry in params was created
		// in this method.
		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call as the two-argument form, except arg3 fills params[2] instead of a no-parameter
	 * filler.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
		// Three supplied slots plus 25 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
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
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		// arg3 reads back from params[2], the slot it was placed in above.
		if (arg3 != null)
			arg3[0] = params[2].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with four leading arguments supplied; positions 4 through 27 are fillers.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
		// Four supplied slots plus 24 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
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
			new Variant(Variant.createNoParam(), true),
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		// Each argument reads back from the index it was written to: arg4 from params[3].
		if (arg4 != null)
			arg4[0] = params[3].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with five leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
		// Five supplied slots plus 23 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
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
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		// arg5 reads back from params[4]. Keep this index in step with the array above.
		if (arg5 != null)
			arg5[0] = params[4].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with six leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
		// Six supplied slots plus 22 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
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
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		// arg6 reads back from params[5].
		if (arg6 != null)
			arg6[0] = params[5].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with seven leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException {
		// Seven supplied slots plus 21 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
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
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		// arg7 reads back from params[6].
		if (arg7 != null)
			arg7[0] = params[6].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Same call with eight leading arguments supplied.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
		// Eight supplied slots plus 20 fillers keep the total at 28.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
			(arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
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
		};

		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		if (arg7 != null)
			arg7[0] = params[6].getVariant();
		// arg8 reads back from params[7].
		if (arg8 != null)
			arg8[0] = params[7].getVariant();

		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

	/**
	 * Widest overload: nine leading arguments supplied. The remaining 19 positions are still sent,
	 * as no-parameter variants.
	 */
	@Override
	public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException {
		// Nine supplied slots plus 19 fillers keep the total at 28. Adding a supplied argument
		// means replacing one filler, not appending an entry.
		Variant[] params = new Variant[] {
			(arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
			(arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
			(arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
			(arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
			(arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
			(arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
			(arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
			(arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
			(arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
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
		};

		// Same slot and IID as the shorter overloads, so only the number of supplied leading
		// arguments differs.
		vtblCall(252, params, Envelope.IID);

		if (arg1 != null)
			arg1[0] = params[0].getVariant();
		if (arg2 != null)
			arg2[0] = params[1].getVariant();
		if (arg3 != null)
			arg3[0] = params[2].getVariant();
		if (arg4 != null)
			arg4[0] = params[3].getVariant();
		if (arg5 != null)
			arg5[0] = params[4].getVariant();
		if (arg6 != null)
			arg6[0] = params[5].getVariant();
		if (arg7 != null)
			arg7[0] = params[6].getVariant();
		if (arg8 != null)
			arg8[0] = params[7].getVariant();
		// arg9 reads back from params[8]. Filler slots 9 through 27 are never read back.
		if (arg9 != null)
			arg9[0] = params[8].getVariant();

		// All 28 entries are released here, including the 19 fillers.
		for (int i = 0; i < params.length; i++)
			params[i].release();
	}

}
