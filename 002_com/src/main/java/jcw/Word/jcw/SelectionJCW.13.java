package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;
import jcw.Word.Table;

/**
 * Wrapper that forwards Selection calls to the underlying interface through vtblCall. Every
 * convertToTable overload below makes the same native call with a fixed block of 17 arguments.
 * Only the number of caller-supplied options differs.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {
	/**
	 * Nine-option form. Each option is an in/out holder: only element 0 is read before the call
	 * and written after it. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException
	 * while args is being built, before any native call.
	 */
	@Override
	public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8) throws ComJniException {
	// Starts null so the result slot at args[16] is built from an empty Table.
	Table result = (Table)null;
	// Layout is fixed at 17 entries: the options from index 0, then no-param fillers, then the
	// result at index 16. Here that is 9 options, 7 fillers and 1 result. A null holder becomes a
	// Variant with no memory and type code 12 instead of a no-param filler, so the slot is still
	// passed. Changing the count or moving the result off index 16 breaks the read at the end.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	// Offset 688 and Selection.IID are shared by all overloads, so they all hit the same native
	// entry with the same arity. If this throws, nothing below runs, and the caller's holders keep
	// the values they passed in.
	vtblCall(688, args, Selection.IID);
	// Write-back runs only for holders the caller supplied. Null options have nowhere to receive a
	// value, and their slot is dropped. Each option i is copied from args[i], so the order must
	// match the array layout above.
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	// The result is read from index 16 regardless of how many options were given. It is detached
	// before the loop below releases every slot, index 16 included. The false flag is passed
	// through unchanged.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	// Releases every argument, fillers and copies alike. This runs after the write-back and
	// detach, which is why both read args first.
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Ten-option form. It follows the same contract as the nine-option form: element 0 of each
 * non-null holder is read and then overwritten, and empty arrays throw.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9) throws ComJniException {
	Table result = (Table)null;
	// The layout still totals 17: 10 options, 6 fillers, and the result at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	// Same native entry and offset as every other overload. A failure here leaves all holders
	// untouched.
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	// Index 16 is unchanged even though the option count grew. The result is detached before the
	// release loop.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Eleven-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10) throws ComJniException {
	Table result = (Table)null;
	// 11 options, 5 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Twelve-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11) throws ComJniException {
	Table result = (Table)null;
	// 12 options, 4 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Thirteen-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12) throws ComJniException {
	Table result = (Table)null;
	// 13 options, 3 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Fourteen-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12, Variant[] option13) throws ComJniException {
	Table result = (Table)null;
	// 14 options, 2 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			(option13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option13[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	if (option13 != null) {
		option13[0] = args[13].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Fifteen-option form, the largest here. Only one filler is left, so adding a sixteenth option
 * would reach index 16, where the result lives.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12, Variant[] option13, Variant[] option14) throws ComJniException {
	Table result = (Table)null;
	// 15 options, 1 filler and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			(option13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option13[0], true), 
			(option14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option14[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	if (option13 != null) {
		option13[0] = args[13].getVariant();
	}
	if (option14 != null) {
		option14[0] = args[14].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

}
