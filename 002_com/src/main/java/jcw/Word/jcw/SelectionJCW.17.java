package jcw.Word.jcw;

import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * Wrapper over the Selection interface through IDispatchJCW. Each sort overload takes its
 * arguments as one-element Variant arrays so that each acts as an in/out slot: element 0 is read
 * before the call and overwritten with the value left in that position afterwards. The overloads
 * differ only in how many leading positions the caller supplies. All of them send exactly 22
 * positions to the same native slot.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, com.inzoom.comjni.IDispatch {public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18) throws com.inzoom.comjni.ComJniException {

        // Position i of this array is always argument i of the native call: option goes to 0 and
        // optionN goes to N. A non-null array must hold at least one element, or reading option[0]
        // throws ArrayIndexOutOfBoundsException before any native call is made. This overload
        // exposes only 19 positions, so three trailing createNoParam entries fill positions 19 to
        // 21, giving 19 + 3 = 22 entries.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // All four overloads call slot 772 with Selection.IID, so the number and order of entries
        // must match across them. Adding or dropping a filler would shift every later argument. If
        // the call throws ComJniException, it propagates from here and no option array is updated.
        this.vtblCall(772, parameters, Selection.IID);

        // Results are copied back only into arrays the caller passed; for a null array the
        // placeholder's value after the call is dropped. These copies must finish before the
        // release loop below, because they read from the same Variant objects that the loop
        // releases.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();

        // Every entry is released, fillers and placeholders included, since all 22 were created in
        // this method and the array does not leave it.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * Same as the 19-argument overload, except the caller also supplies option19, which leaves two
	 * positions to fill.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19) throws com.inzoom.comjni.ComJniException {

        // 20 caller positions plus two createNoParam fillers at indices 20 and 21 make 20 + 2 =
        // 22. A null array is replaced by the same placeholder as in the other overloads.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // Same native slot and interface as the other overloads; the array must stay at 22
        // entries. A thrown ComJniException leaves every option array unchanged.
        this.vtblCall(772, parameters, Selection.IID);

        // Indices 0 to 19 are copied back here. Indices 20 and 21 are fillers with no caller
        // array, so their values after the call are not returned.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();

        // Release comes after the copies above, as in the other overloads, and covers the two
        // fillers too.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * Adds option20 to the previous overload, so only the last position is a filler.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19, com.inzoom.comjni.Variant[] option20) throws com.inzoom.comjni.ComJniException {

        // 21 caller positions plus one createNoParam filler at index 21 make 21 + 1 = 22.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), option20 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option20[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // Same call as the other overloads; on an exception nothing below runs.
        this.vtblCall(772, parameters, Selection.IID);

        // Indices 0 to 20 are copied back. Index 21 is the filler and has no caller array.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();
        if (option20 != null) option20[0] = parameters[20].getVariant();

        // Release comes after the copies above and covers the single filler too.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * The widest overload: all 22 positions come from the caller and none is filled in here.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19, com.inzoom.comjni.Variant[] option20, com.inzoom.comjni.Variant[] option21) throws com.inzoom.comjni.ComJniException {

        // This overload has no createNoParam entry; option21 fills index 21, the last of the 22. A
        // null array still yields a placeholder built with no native memory and type 12, so
        // passing null for every argument sends 22 placeholders.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), option20 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option20[0], true), option21 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option21[0], true)};

        // Same call as the other overloads; on an exception nothing below runs.
        this.vtblCall(772, parameters, Selection.IID);

        // All 22 positions can be copied back; only null arrays are skipped.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();
        if (option20 != null) option20[0] = parameters[20].getVariant();
        if (option21 != null) option21[0] = parameters[21].getVariant();

        // Releases every entry once the copies above are done.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
}
