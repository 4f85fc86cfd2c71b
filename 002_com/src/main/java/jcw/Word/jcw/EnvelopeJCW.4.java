package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Every printOut2000 overload goes to the same vtable slot, 164 of Envelope.IID. The overloads
 * differ only in how many leading arguments come from the caller.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

    // Every overload passes 18 arguments; slots without a caller value are filled with missing-parameter markers.
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1) throws ComJniException {
        // Each non-null array works as an in/out holder. Only element 0 is read, and the array
        // must have at least one element, or indexing throws ArrayIndexOutOfBoundsException before
        // any native call. A null array yields an entry built from a null NativeMemory and type
        // code 12, which differs from the createNoParam entries in the trailing slots. Here 2
        // caller slots plus 16 filler slots make 18.
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        // The order of entries in param is the positional order the native method sees. Moving or
        // dropping an entry shifts every later argument.
        vtblCall(164, param, Envelope.IID);
        // Copy-back must stay before the release loop, because it reads from the param entries
        // that the loop releases. A parameter passed as null gets nothing written back.
        if (optional0 != null) {
            // param[0] pairs with optional0. Keep these indices in step with the positions in the
            // array built above.
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        // Every entry is released, including filler and type-12 entries, since all of them were
        // created in this method. The caller's arrays keep only what getVariant returned.
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Same contract as the two-argument form, with three caller slots. 3 caller entries plus 15
     * fillers give 18.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            // param[2] pairs with optional2. Element 0 of that array is overwritten with whatever
            // the call left in position 2.
            optional2[0] = param[2].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Four caller slots and 14 fillers. A caller who wants to set only the fourth argument passes
     * null for the first three. Those three go out as type-12 entries, not as createNoParam
     * markers.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Five caller slots and 13 fillers. If the same array is passed for two parameters, both
     * positions start from the same element 0. After the call, the later position's result is what
     * remains there, because copy-back runs in ascending order.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        // The call itself is unchanged across overloads. Only positions 0 to 4 carry caller values
        // here.
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Six caller slots and 12 fillers. Positions 6 to 17 always go out as createNoParam entries in
     * this form.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Seven caller slots and 11 fillers. Passing an empty array for any non-null parameter throws
     * while param is being built, so nothing is sent and nothing is released.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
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
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Eight caller slots and 10 fillers. The copy-back block below must list one check per caller
     * slot. A missing check leaves that holder unchanged even though the call may have written to
     * its position.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Nine caller slots and 9 fillers, so caller values and fillers split the 18 positions evenly.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Ten caller slots and 8 fillers. param[9] pairs with optional9.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional9 != null) ? new Variant(optional9[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        if (optional9 != null) {
            optional9[0] = param[9].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

    /**
     * Eleven caller slots and 7 fillers, the widest overload in this class. Positions 11 to 17
     * cannot be set from Java through this class.
     */
    @Override
    public void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9, Variant[] optional10) throws ComJniException {
        Variant[] param = new Variant[] {
                (optional0 != null) ? new Variant(optional0[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional1 != null) ? new Variant(optional1[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional2 != null) ? new Variant(optional2[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional3 != null) ? new Variant(optional3[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional4 != null) ? new Variant(optional4[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional5 != null) ? new Variant(optional5[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional6 != null) ? new Variant(optional6[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional7 != null) ? new Variant(optional7[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional8 != null) ? new Variant(optional8[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional9 != null) ? new Variant(optional9[0], true) : new Variant((NativeMemory) null, (short) 12),
                (optional10 != null) ? new Variant(optional10[0], true) : new Variant((NativeMemory) null, (short) 12),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true),
                new Variant(Variant.createNoParam(), true)
        };
        // Same slot 164 and IID as every other overload. The array length must stay 18 here too.
        vtblCall(164, param, Envelope.IID);
        if (optional0 != null) {
            optional0[0] = param[0].getVariant();
        }
        if (optional1 != null) {
            optional1[0] = param[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = param[2].getVariant();
        }
        if (optional3 != null) {
            optional3[0] = param[3].getVariant();
        }
        if (optional4 != null) {
            optional4[0] = param[4].getVariant();
        }
        if (optional5 != null) {
            optional5[0] = param[5].getVariant();
        }
        if (optional6 != null) {
            optional6[0] = param[6].getVariant();
        }
        if (optional7 != null) {
            optional7[0] = param[7].getVariant();
        }
        if (optional8 != null) {
            optional8[0] = param[8].getVariant();
        }
        if (optional9 != null) {
            optional9[0] = param[9].getVariant();
        }
        if (optional10 != null) {
            // optional10 pairs with param[10], the last position any overload fills from the
            // caller.
            optional10[0] = param[10].getVariant();
        }
        for (int i = 0; i < param.length; i++) {
            param[i].release();
        }
    }

}
