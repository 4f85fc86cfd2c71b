package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * Wraps a Selection interface pointer and calls its methods by vtable slot, using vtblCall with
 * Selection.IID. Every sort2000 overload calls the same slot, 684, and always passes exactly 19
 * arguments. The overloads differ only in how many leading slots come from the caller.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

    // Arguments that are not supplied are passed as VT_VARIANT (12) by reference; trailing ones as "no parameter".
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5) throws ComJniException {
        // Slots are positional: opts[i] holds argument i+1, and the write-back below relies on
        // that index. A non-null holder must have at least one element, because element 0 is read
        // here. A null holder gets the by-reference placeholder instead. Five supplied slots plus
        // 14 no-param fillers make 19, so adding or removing a filler changes what the callee
        // receives.
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // Each caller holder works as in/out: its element 0 goes in here and is replaced after the
        // call. If this call throws, the lines below do not run, so no holder is updated.
        vtblCall(684, opts, Selection.IID);
        // Only non-null holders are updated, and each one reads back its own index, from opt1 with
        // opts[0] through opt5 with opts[4]. This has to come before the release loop, since every
        // slot, supplied or not, is released there.
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        // Releases all 19 slots, including placeholders and no-param fillers, once the results
        // have been copied out.
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Six-argument form: six caller slots and 13 fillers, 19 in all. It uses the same placeholder,
     * write-back and release order as the five-argument form.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // Same slot and argument count as every other overload; only the supplied prefix is
        // longer.
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Seven caller slots plus 12 fillers give 19. opt7 is written back from opts[6].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Eight caller slots plus 11 fillers give 19. opt8 is written back from opts[7].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Nine caller slots plus 10 fillers give 19. opt9 is written back from opts[8].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Ten caller slots plus 9 fillers give 19. opt10 is read back from opts[9], not opts[10],
     * because the array is zero-based.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Eleven caller slots plus 8 fillers give 19. opt11 is written back from opts[10].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        if (opt11 != null) { opt11[0] = opts[10].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Twelve caller slots plus 7 fillers give 19, the widest overload in this class. A wider form
     * would turn one more filler into a caller slot so the total stays 19.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, Variant[] opt12) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
                opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // A null opt12 still sends the by-reference placeholder in slot 11. That slot is released
        // below even though nothing is written back for it.
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        if (opt11 != null) { opt11[0] = opts[10].getVariant();}
        if (opt12 != null) { opt12[0] = opts[11].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

}
