package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Wrapper that implements _Application by calling its vtable directly through IDispatchJCW. Every
 * printOut overload goes to the same slot, 780, with the same 19-argument layout. Each overload
 * differs only in how many leading arguments come from the caller.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application,
		IDispatch {

	/**
	 * Passes varRef1 as argument 1 and marks the other 18 arguments as not supplied. Each varRef
	 * is a one-element array used as an in/out reference: the value in element 0 is sent, and
	 * element 0 is then overwritten with what the call leaves there. A null array sends a
	 * placeholder, and nothing is written back for it. A non-null array with no elements fails
	 * with ArrayIndexOutOfBoundsException before the call is made.
	 */
	public void printOut(Variant[] varRef1) throws ComJniException {
		// The array length must stay 19 in every overload, because all of them share one slot.
		// Caller-supplied arguments take the leading positions in order. Every later position gets
		// a no-param marker, so the count is 1 supplied plus 18 markers here. A null reference is
		// sent as a variant typed 12 with no memory behind it, so its position is still filled and
		// the positions after it do not shift.
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// If this call throws, the method exits here. The write-backs below are skipped, so the
		// caller's arrays keep the values they held before the call.
		vtblCall(780, vars, _Application.IID);
		// Results are read back before the loop below releases vars. Only non-null references are
		// updated. Placeholder positions and no-param positions are never copied out.
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		// Releases all 19 variants, including placeholders and no-param markers, because every one
		// of them was created in this method.
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Same layout with two caller-supplied arguments, sent as positions 1 and 2, followed by 17
	 * no-param markers (2 + 17 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// Same slot and argument count as the one-argument overload.
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		// Runs only after both write-backs, so each result is read before its variant is released.
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Three caller-supplied arguments followed by 16 no-param markers (3 + 16 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		// Releases after the third write-back has read vars[2].
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Four caller-supplied arguments followed by 15 no-param markers (4 + 15 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// Index i of vars pairs with varRef(i+1). For example, varRef4 is read from vars[3].
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Five caller-supplied arguments followed by 14 no-param markers (5 + 14 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Six caller-supplied arguments followed by 13 no-param markers (6 + 13 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Seven caller-supplied arguments followed by 12 no-param markers (7 + 12 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Eight caller-supplied arguments followed by 11 no-param markers (8 + 11 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Nine caller-supplied arguments followed by 10 no-param markers (9 + 10 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef9 != null ? new Variant(varRef9[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		if (varRef9 != null)
			varRef9[0] = vars[8].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Ten caller-supplied arguments followed by 9 no-param markers (10 + 9 = 19). This is the most
	 * caller-supplied positions any overload here accepts. Positions 11 to 19 are always sent as
	 * not supplied.
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9, Variant[] varRef10) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef9 != null ? new Variant(varRef9[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef10 != null ? new Variant(varRef10[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		if (varRef9 != null)
			varRef9[0] = vars[8].getVariant();
		// varRef10 maps to vars[9]. This is the last element written back before the release loop.
		if (varRef10 != null)
			varRef10[0] = vars[9].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

}
