package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Wraps a native object behind the Envelope interface. Every printOut2000 overload sends exactly
 * 18 arguments to the same vtable slot, so a caller fills only the leading optional arguments and
 * the rest are padded.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch
{

    /**
     * Passes param1 to param12 and pads the remaining six positions. Each non-null parameter is an
     * in/out holder: element 0 is sent, then overwritten with the value the call leaves in that
     * position. A null holder is allowed and gets nothing written back. A non-null holder needs at
     * least one element, or reading element 0 throws before any native call is made.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12) throws ComJniException
    {
        // The order is fixed: caller slots first (param1 at index 0, paramN at index N - 1), then
        // no-param markers. Here 12 caller slots plus 6 markers make 18. All overloads pass 18
        // entries to slot 164, so the padding must shrink by one for each added parameter. A null
        // parameter becomes a Variant of type 12 (VT_VARIANT) with no backing memory, instead of a
        // wrapped caller value.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // The slot number and the argument count are the same in every overload. If one is
        // changed, all of them must change together, or the overloads will disagree about the call
        // they make.
        vtblCall(164, args, Envelope.IID);
        // Copy-back starts only after vtblCall returns normally. If the call throws
        // ComJniException, every holder keeps the value it had before. The padding entries at
        // indices 12 to 17 are never read back.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        // Release comes after all reads because getVariant reads from these same Variants.
        // Releasing earlier would mean reading values that have already been released. The padding
        // markers and the empty type-12 slots are released as well.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Same contract as the twelve-argument form, with param13 added. There are 13 caller slots
     * plus 5 no-param markers, which keeps the list at 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13) throws ComJniException
    {
        // Indices 0 to 12 carry param1 to param13, and indices 13 to 17 are padding. A null holder
        // still takes its position, so later arguments do not shift.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Only the 13 caller positions are copied back. index 12 goes to param13.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        // Runs after every read, including for the five padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param14. There are 14 caller slots plus 4 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14) throws ComJniException
    {
        // Indices 0 to 13 carry param1 to param14, and indices 14 to 17 are padding. A holder left
        // null still fills its index with an empty type-12 Variant.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 13 only. Element 0 of each non-null holder is replaced,
        // and any other elements are left alone.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        // Runs after every read, including for the four padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param15. There are 15 caller slots plus 3 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15) throws ComJniException
    {
        // Indices 0 to 14 carry param1 to param15, and indices 15 to 17 are padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 14. A ComJniException from the call above skips this step
        // entirely.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        // Runs after every read, including for the three padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * Adds param16. There are 16 caller slots plus 2 no-param markers, which makes 18.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15, Variant[] param16) throws ComJniException
    {
        // Indices 0 to 15 carry param1 to param16, and indices 16 and 17 are padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            param16==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param16[0],true),
                                            new Variant(Variant.createNoParam(), true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 15. The two padding entries are not returned to the
        // caller.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        if (param16 != null) param16[0] = args[15].getVariant();
        // Runs after every read, including for the two padding entries.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

    /**
     * The widest overload, adding param17. There are 17 caller slots and one no-param marker,
     * which makes 18. Passing all 18 would need one more holder parameter and no padding.
     */
    @Override
    public void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13, Variant[] param14, Variant[] param15, Variant[] param16, Variant[] param17) throws ComJniException
    {
        // Indices 0 to 16 carry param1 to param17, and only index 17 is padding.
        Variant[] args = new Variant[] {    param1==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param1[0],true),
                                            param2==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param2[0],true),
                                            param3==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param3[0],true),
                                            param4==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param4[0],true),
                                            param5==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param5[0],true),
                                            param6==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param6[0],true),
                                            param7==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param7[0],true),
                                            param8==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param8[0],true),
                                            param9==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param9[0],true),
                                            param10==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param10[0],true),
                                            param11==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param11[0],true),
                                            param12==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param12[0],true),
                                            param13==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param13[0],true),
                                            param14==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param14[0],true),
                                            param15==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param15[0],true),
                                            param16==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param16[0],true),
                                            param17==null?new Variant((NativeMemory)null,(short)12/*VARIANT*/):new Variant(param17[0],true),
                                            new Variant(Variant.createNoParam(), true) };
        // Same slot and argument count as the other overloads.
        vtblCall(164, args, Envelope.IID);
        // Copy-back covers indices 0 to 16. Index 17 holds the single padding marker and is not
        // read.
        if (param1 != null) param1[0] = args[0].getVariant();
        if (param2 != null) param2[0] = args[1].getVariant();
        if (param3 != null) param3[0] = args[2].getVariant();
        if (param4 != null) param4[0] = args[3].getVariant();
        if (param5 != null) param5[0] = args[4].getVariant();
        if (param6 != null) param6[0] = args[5].getVariant();
        if (param7 != null) param7[0] = args[6].getVariant();
        if (param8 != null) param8[0] = args[7].getVariant();
        if (param9 != null) param9[0] = args[8].getVariant();
        if (param10 != null) param10[0] = args[9].getVariant();
        if (param11 != null) param11[0] = args[10].getVariant();
        if (param12 != null) param12[0] = args[11].getVariant();
        if (param13 != null) param13[0] = args[12].getVariant();
        if (param14 != null) param14[0] = args[13].getVariant();
        if (param15 != null) param15[0] = args[14].getVariant();
        if (param16 != null) param16[0] = args[15].getVariant();
        if (param17 != null) param17[0] = args[16].getVariant();
        // Runs after every read. It releases all 18 entries, including the padding marker at index
        // 17.
        for (int i = 0; i < args.length; i++) args[i].release(); 
    }

}
