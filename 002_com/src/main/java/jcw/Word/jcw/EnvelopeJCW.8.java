package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Binding of the Envelope interface onto a COM object through vtable calls. Every insert overload
 * passes a fixed array of 28 entries to the same slot, 248, with Envelope.IID. The overloads
 * differ only in how many leading positions the caller can fill. Each parameter is a one-element
 * holder: element 0 is sent in, and after the call it is replaced with the value left in that
 * position.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException {
        // the call always takes 28 arguments; those not given are passed as missing
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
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
        // Each overload passes slot 248 and Envelope.IID, so all five reach one entry point and
        // only the array contents differ. A ComJniException from this call leaves the caller's
        // holders unchanged, because the copy-back below has not run yet.
        vtblCall(248, values, Envelope.IID);
        // Copy-back runs only after vtblCall returns, and only for holders the caller supplied. A
        // null holder receives nothing. values[N] must stay paired with argN, because the array
        // position is the argument position the call sees.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        // Releases all 28 entries, padding included. Keep this loop after the copy-back so that no
        // result is read from an entry that has already been released.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call as the 13-argument form, with arg13 also taken from the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException {
        // Fourteen caller positions plus 14 padding entries (14 + 14 = 28). When a caller position
        // is added, one padding entry has to go so the total stays 28.
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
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
        vtblCall(248, values, Envelope.IID);
        // Each holder gets back the entry at its own index. arg13 reads values[13], which in the
        // shorter overload is a padding entry and is never copied out.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        // Runs over every entry, including the padding from index 14 onward, after all copy-backs
        // are done.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call with arg0–arg14 supplied by the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws ComJniException {
        // Fifteen caller positions plus 13 padding entries (15 + 13 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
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
        vtblCall(248, values, Envelope.IID);
        // Only non-null holders are written back. Their element 0 is overwritten even when the
        // caller's value came back unchanged.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        // Releases all 28 entries once every supplied holder has been refilled.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Same call with arg0–arg15 supplied by the caller.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15) throws ComJniException {
        // Sixteen caller positions plus 12 padding entries (16 + 12 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
            (arg15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true),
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
        vtblCall(248, values, Envelope.IID);
        // Copy-back order does not matter among holders, but every read has to come before the
        // release loop.
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = values[15].getVariant();
        }
        // Covers the 12 padding entries as well as the 16 caller positions.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }

    /**
     * Largest overload: arg0–arg16 come from the caller, and the remaining positions are padding.
     */
    @Override
    public void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws ComJniException {
        // Seventeen caller positions plus 11 padding entries (17 + 11 = 28).
        Variant[] values = {
            (arg0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true),
            (arg1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
            (arg2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
            (arg3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
            (arg4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
            (arg5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
            (arg6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
            (arg7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
            (arg8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
            (arg9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true),
            (arg10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true),
            (arg11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true),
            (arg12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true),
            (arg13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true),
            (arg14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true),
            (arg15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true),
            (arg16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true),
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
        vtblCall(248, values, Envelope.IID);
        // Holders are refilled in index order, from values[0] to values[16].
        if (arg0 != null) {
            arg0[0] = values[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = values[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = values[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = values[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = values[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = values[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = values[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = values[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = values[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = values[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = values[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = values[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = values[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = values[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = values[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = values[15].getVariant();
        }
        if (arg16 != null) {
            arg16[0] = values[16].getVariant();
        }
        // Releases the 17 caller entries and the 11 padding entries after every supplied holder
        // has been refilled.
        for (int i = 0; i < values.length; i++) {
            values[i].release();
        }
    }
}
