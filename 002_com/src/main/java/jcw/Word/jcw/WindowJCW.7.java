package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Window wrapper: the overloads of printOut pack their optional arguments into a
 * Variant array, invoke the vtable slot, copy the results back and release the array.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch {

	/**
	 * Six-argument overload: the caller's arrays fill slots 0 to 5, and the other twelve of the
	 * eighteen slots get no-param placeholders. Each non-null array works as an in/out holder:
	 * only element 0 is read before the call, and only element 0 is overwritten after it.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5) throws ComJniException {
		// The array always has 18 slots, whichever overload runs. Every overload calls the same
		// vtable slot, so only the split between caller values and placeholders changes. For
		// example, 6 caller slots plus 12 placeholders is 18.
		Variant[] valArr = new Variant[18];
		// A null array still takes its slot, as a variant with type code 12 and no native memory,
		// so every later argument keeps its position. A non-null but empty array throws
		// ArrayIndexOutOfBoundsException here, before the native call.
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		// Slots after the caller's last argument are filled with Variant.createNoParam(), wrapped
		// with the same true flag as the caller values. Every slot must hold a Variant, because
		// the release loop below calls release on each one and a null entry would throw
		// NullPointerException.
		valArr[6] = new Variant(Variant.createNoParam(), true);
		valArr[7] = new Variant(Variant.createNoParam(), true);
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		// Position i in valArr is argument i of vtable slot 324 on Window.IID, so the order of the
		// assignments above is the argument order. Swapping two of them swaps the arguments the
		// callee receives.
		vtblCall(324, valArr, Window.IID);
		// The results are copied back before the release loop, because getVariant reads the valArr
		// entries that the loop then releases. A null argument gets no result, and the value in
		// its slot is thrown away.
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		// All 18 wrappers are released, including the type-12 and no-param fillers. This is
		// reached only when vtblCall and every copy-back return normally.
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Seven-argument overload: the same steps as the six-argument form, except option6 fills slot
	 * 6 and the placeholders start at slot 7, eleven in all.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6)
			throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		// Slot 6 comes from option6 here, where the six-argument overload puts a placeholder. Null
		// still means type code 12 and no memory.
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = new Variant(Variant.createNoParam(), true);
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		// Same vtable slot and interface as every other printOut overload. Only the number of
		// leading caller-supplied slots differs.
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		// option6 gets slot 6's result, which matches the slot it was packed into above.
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Eight-argument overload: slots 0 to 7 come from the caller and slots 8 to 17 are ten
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		// The placeholders start right after option7's slot, so 8 caller slots plus 10 fillers is
		// 18.
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Nine-argument overload: slots 0 to 8 come from the caller and slots 9 to 17 are nine
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		// Nine caller slots plus nine fillers keeps the total at 18.
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Ten-argument overload: slots 0 to 9 come from the caller and slots 10 to 17 are eight
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// Ten caller slots plus eight fillers is 18.
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Eleven-argument overload: slots 0 to 10 come from the caller and slots 11 to 17 are seven
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10)
			throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// option10 maps to slot 10. The argument number and the slot index stay equal in every
		// overload.
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option10[0], true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Twelve-argument overload: slots 0 to 11 come from the caller and slots 12 to 17 are six
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// Only the line wrapping differs here. The null and empty-array rules are the same as for
		// the earlier slots.
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option10[0], true);
		valArr[11] = option11 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option11[0], true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		if (option11 != null) {
			option11[0] = valArr[11].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Thirteen-argument overload, the widest here: slots 0 to 12 come from the caller and slots 13
	 * to 17 are five placeholders, so 13 plus 5 is 18.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11, Variant[] option12) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option10[0], true);
		valArr[11] = option11 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option11[0], true);
		valArr[12] = option12 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option12[0], true);
		// Only five fillers remain. Any further caller slot must take one of them, so the array
		// length stays 18.
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		if (option11 != null) {
			option11[0] = valArr[11].getVariant();
		}
		if (option12 != null) {
			option12[0] = valArr[12].getVariant();
		}
		// The loop runs over valArr.length, not the caller's argument count, so the fillers are
		// released as well.
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}
}
