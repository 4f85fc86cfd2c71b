package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * Every sort overload sends exactly 22 argument Variants to the same native entry, vtable slot 772
 * under Selection.IID. The overloads differ only in how many leading slots come from the caller.
 * Each holder array is in-out: only element 0 is read before the call, and only element 0 is
 * overwritten after it.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

    // Each sort overload passes its by-reference arguments first and fills the remaining optional slots with "no param" Variants.
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14)
            throws ComJniException {
        // The slot count is fixed at 22 here: 14 caller slots plus 8 no-param slots. A null holder
        // still occupies its position as a Variant of type 12 with no native memory, so later
        // arguments keep their positions. A non-null holder must have at least one element, or
        // reading element 0 throws ArrayIndexOutOfBoundsException before the native call.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // If this call throws ComJniException, the write-back below never runs, so every holder
        // keeps the value it had on entry.
        vtblCall(772, args, Selection.IID);
        // Only non-null holders receive results. Holder vN maps to args[N-1], so v1 reads args[0]
        // and v14 reads args[13]. The result left in a null holder's slot is dropped.
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        // Release must follow all the getVariant reads, because the results are taken from args.
        // Moving this loop above the write-back would read from already released Variants. All 22
        // entries are released, including the no-param ones.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * This makes the same native call as the 14-holder overload with one more caller slot. 15
     * caller slots plus 7 no-param slots keeps the total at 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15)
            throws ComJniException {
        // Null holders get the type-12 placeholder. Any non-null holder must have at least one
        // element.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The slot and IID match every other sort overload; only the argument contents differ.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        // v15 is the last caller slot. args[15] through args[21] are no-param slots and are never
        // copied back to a holder.
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        // This loop stays after the write-back for the same reason as in the other overloads:
        // results are read from args before it is released.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 16 caller slots plus 6 no-param slots gives the fixed total of 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16)
            throws ComJniException {
        // Holder vN fills args[N-1]. A null holder still takes its slot so that v16 lands in
        // args[15].
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The slot and IID are the same as in the other overloads. A thrown ComJniException leaves
        // every holder untouched.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        // v16 maps to args[15]. The six slots after it are no-param and produce nothing for the
        // caller.
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        // Release all 22 Variants only after the last holder has been written.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 17 caller slots plus 5 no-param slots gives the fixed total of 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16, Variant[] v17)
            throws ComJniException {
        // Null holders become type-12 placeholders with no native memory. Non-null holders need at
        // least one element.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            v17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v17[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // This is the same native entry as the other overloads, so argument order must not change.
        // Every holder maps to a fixed position.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        // v17 maps to args[16]. args[17] through args[21] are no-param slots.
        if (v17 != null) {
            v17[0] = args[16].getVariant();
        }
        // This runs after all write-backs, so every result has been read before any argument is
        // released.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 18 caller slots plus 4 no-param slots gives the fixed total of 22. This is the overload with
     * the most caller slots.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16, Variant[] v17, Variant[] v18)
            throws ComJniException {
        // The same placeholder rule applies. A null holder keeps its position with a type-12
        // Variant, and a non-null holder must have element 0.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            v17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v17[0], true),
            v18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v18[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The call is identical to the other overloads. Only the first 18 slots can carry caller
        // values here.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        if (v17 != null) {
            v17[0] = args[16].getVariant();
        }
        // v18 maps to args[17]. args[18] through args[21] remain no-param and are not copied back.
        if (v18 != null) {
            v18[0] = args[17].getVariant();
        }
        // Release all 22 Variants, including the four no-param slots, only after the last holder
        // is written.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

}
