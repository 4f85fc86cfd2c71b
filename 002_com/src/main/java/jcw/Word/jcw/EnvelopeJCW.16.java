package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Word Object - Envelope
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

    /**
    * PrintOut with 24 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23)
            throws ComJniException {
        // Builds exactly 28 slots: one per holder in parameter order, then four no-param fillers.
        // The native side therefore always receives the same count as in the 25- and 26-argument
        // overloads. A null holder becomes an empty slot with type code 12 built on no memory, and
        // nothing is written back to it. A non-null holder contributes only its element 0, passed
        // by-ref, so a zero-length array fails here before any call is made.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Slot 252 on Envelope.IID is shared by all three overloads, so changing it in one alone
        // would send the same arguments to a different method. If the call throws ComJniException,
        // the exception propagates at once and no holder is updated.
        vtblCall(252, vs, Envelope.IID);
        // Write-back runs only for non-null holders and uses the same index as the build step, so
        // vs[i] always belongs to ai. Reordering either list would hand one argument's result to
        // another holder.
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        // Releases every slot, fillers included. It runs only after all results have been read
        // out, since the write-back reads from these same entries.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }

    /**
    * PrintOut with 25 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23,
            Variant[] a24)
            throws ComJniException {
        // Same layout as the 24-argument form, except that a24 takes index 24, which holds a
        // filler there. That leaves three fillers, and 25 + 3 keeps the total at 28. Null and
        // zero-length holders behave as in the 24-argument form.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            (a24 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a24[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Must stay on the same slot and interface as the other overloads. An exception here
        // leaves every holder untouched.
        vtblCall(252, vs, Envelope.IID);
        // Pairs holders with indices as in the 24-argument form; a24 reads back from vs[24].
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        if (a24 != null) {
            a24[0] = vs[24].getVariant();
        }
        // Stays after the write-back for the same reason as in the 24-argument form; all 28
        // entries are released, the three fillers included.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }

    /**
    * PrintOut with 26 by-ref arguments; the remaining slots are passed as no-param.
    */
    @Override
    public void printOut(
            Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3,
            Variant[] a4, Variant[] a5, Variant[] a6, Variant[] a7,
            Variant[] a8, Variant[] a9, Variant[] a10, Variant[] a11,
            Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15,
            Variant[] a16, Variant[] a17, Variant[] a18, Variant[] a19,
            Variant[] a20, Variant[] a21, Variant[] a22, Variant[] a23,
            Variant[] a24, Variant[] a25)
            throws ComJniException {
        // Twenty-six holders plus two fillers, again 28 slots in total. a24 and a25 occupy indices
        // 24 and 25, which are fillers in the 24-argument form. Null holders still become empty
        // slots with type code 12, and a zero-length holder fails before the call.
        Variant[] vs = new Variant[]{
            (a0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a0[0], true),
            (a1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a1[0], true),
            (a2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a2[0], true),
            (a3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a3[0], true),
            (a4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a4[0], true),
            (a5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a5[0], true),
            (a6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a6[0], true),
            (a7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a7[0], true),
            (a8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a8[0], true),
            (a9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a9[0], true),
            (a10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a10[0], true),
            (a11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a11[0], true),
            (a12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a12[0], true),
            (a13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a13[0], true),
            (a14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a14[0], true),
            (a15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a15[0], true),
            (a16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a16[0], true),
            (a17 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a17[0], true),
            (a18 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a18[0], true),
            (a19 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a19[0], true),
            (a20 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a20[0], true),
            (a21 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a21[0], true),
            (a22 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a22[0], true),
            (a23 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a23[0], true),
            (a24 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a24[0], true),
            (a25 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(a25[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),};
        // Uses the same slot and interface as the other overloads, so the three forms differ only
        // in how many trailing positions are fillers. An exception here leaves every holder
        // untouched.
        vtblCall(252, vs, Envelope.IID);
        // Indices 0 to 25 pair with a0 to a25; the two fillers at 26 and 27 are never read back.
        if (a0 != null) {
            a0[0] = vs[0].getVariant();
        }
        if (a1 != null) {
            a1[0] = vs[1].getVariant();
        }
        if (a2 != null) {
            a2[0] = vs[2].getVariant();
        }
        if (a3 != null) {
            a3[0] = vs[3].getVariant();
        }
        if (a4 != null) {
            a4[0] = vs[4].getVariant();
        }
        if (a5 != null) {
            a5[0] = vs[5].getVariant();
        }
        if (a6 != null) {
            a6[0] = vs[6].getVariant();
        }
        if (a7 != null) {
            a7[0] = vs[7].getVariant();
        }
        if (a8 != null) {
            a8[0] = vs[8].getVariant();
        }
        if (a9 != null) {
            a9[0] = vs[9].getVariant();
        }
        if (a10 != null) {
            a10[0] = vs[10].getVariant();
        }
        if (a11 != null) {
            a11[0] = vs[11].getVariant();
        }
        if (a12 != null) {
            a12[0] = vs[12].getVariant();
        }
        if (a13 != null) {
            a13[0] = vs[13].getVariant();
        }
        if (a14 != null) {
            a14[0] = vs[14].getVariant();
        }
        if (a15 != null) {
            a15[0] = vs[15].getVariant();
        }
        if (a16 != null) {
            a16[0] = vs[16].getVariant();
        }
        if (a17 != null) {
            a17[0] = vs[17].getVariant();
        }
        if (a18 != null) {
            a18[0] = vs[18].getVariant();
        }
        if (a19 != null) {
            a19[0] = vs[19].getVariant();
        }
        if (a20 != null) {
            a20[0] = vs[20].getVariant();
        }
        if (a21 != null) {
            a21[0] = vs[21].getVariant();
        }
        if (a22 != null) {
            a22[0] = vs[22].getVariant();
        }
        if (a23 != null) {
            a23[0] = vs[23].getVariant();
        }
        if (a24 != null) {
            a24[0] = vs[24].getVariant();
        }
        if (a25 != null) {
            a25[0] = vs[25].getVariant();
        }
        // Runs only after every non-null holder has received its result, and covers all 28
        // entries, the two fillers included.
        for (int i = 0; i < vs.length; i++) {
            vs[i].release();
        }
    }
}
