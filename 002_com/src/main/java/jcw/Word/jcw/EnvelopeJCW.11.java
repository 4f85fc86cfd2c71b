package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Wraps the Envelope interface by passing each call to vtblCall with a slot number and
 * Envelope.IID. Every call sends exactly 28 argument variants, and the overloads differ only in
 * how many of the leading slots the caller supplies.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

    /**
     * Each argN is a one-element holder, and only element 0 is read or written. A null holder
     * sends a null-memory variant of type 12 in its place and receives nothing back. A non-null
     * holder sends arg[0], and after the call arg[0] is replaced with what the callee left in that
     * slot. A non-null but empty array throws ArrayIndexOutOfBoundsException while the array is
     * being built, so nothing is sent.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26)
		throws ComJniException { 
        // Slot order must match parameter order, with argN going to args[N-1]. The 26 caller slots
        // plus 2 no-param padding variants make the 28 that slot 248 receives in every insert
        // overload.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        // The 27- and 28-argument overloads use the same slot and the same total of 28 variants.
        // Changing the padding here alone would give this overload a different argument count from
        // its siblings.
        vtblCall(248, args, Envelope.IID); // Insert
		// The write-back has to happen before the release loop below, because it reads from the
		// variants that loop releases.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		// Releases every variant in args: the ones built from caller values, the null placeholders
		// and the no-param padding. The caller's holders keep only what was written back above.
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Same as the 26-argument form with one more caller slot, so 27 + 1 no-param = 28 variants are
     * sent.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27)
		throws ComJniException { 
        // Only the final slot is padding here. argN still maps to args[N-1].
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			(arg27 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg27[0], true),
			new Variant(Variant.createNoParam(), true) 
		};
        vtblCall(248, args, Envelope.IID); // Insert
		// The index is always one less than the argument number, for example arg27 reads back from
		// args[26]. The trailing padding slot is released without being read.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		if (arg27 != null) arg27[0] = args[26].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * All 28 slots come from the caller and there is no padding, so args.length is 28. The release
     * loop covers only caller-derived variants and null placeholders.
     */
    public void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28)
		throws ComJniException { 
        // Null holders still occupy their position with a type-12 placeholder. This keeps later
        // arguments from shifting left into earlier slots.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			(arg2 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true),
			(arg3 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true),
			(arg4 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true),
			(arg5 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true),
			(arg6 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true),
			(arg7 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true),
			(arg8 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true),
			(arg9 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true),
			(arg10 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true),
			(arg11 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true),
			(arg12 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true),
			(arg13 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true),
			(arg14 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true),
			(arg15 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg15[0], true),
			(arg16 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg16[0], true),
			(arg17 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg17[0], true),
			(arg18 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg18[0], true),
			(arg19 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg19[0], true),
			(arg20 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg20[0], true),
			(arg21 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg21[0], true),
			(arg22 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg22[0], true),
			(arg23 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg23[0], true),
			(arg24 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg24[0], true),
			(arg25 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg25[0], true),
			(arg26 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg26[0], true),
			(arg27 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg27[0], true),
			(arg28 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg28[0], true) 
		};
        vtblCall(248, args, Envelope.IID); // Insert
		// Each holder is updated independently, so a mix of null and non-null holders is allowed
		// at any position.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		if (arg2 != null) arg2[0] = args[1].getVariant();
		if (arg3 != null) arg3[0] = args[2].getVariant();
		if (arg4 != null) arg4[0] = args[3].getVariant();
		if (arg5 != null) arg5[0] = args[4].getVariant();
		if (arg6 != null) arg6[0] = args[5].getVariant();
		if (arg7 != null) arg7[0] = args[6].getVariant();
		if (arg8 != null) arg8[0] = args[7].getVariant();
		if (arg9 != null) arg9[0] = args[8].getVariant();
		if (arg10 != null) arg10[0] = args[9].getVariant();
		if (arg11 != null) arg11[0] = args[10].getVariant();
		if (arg12 != null) arg12[0] = args[11].getVariant();
		if (arg13 != null) arg13[0] = args[12].getVariant();
		if (arg14 != null) arg14[0] = args[13].getVariant();
		if (arg15 != null) arg15[0] = args[14].getVariant();
		if (arg16 != null) arg16[0] = args[15].getVariant();
		if (arg17 != null) arg17[0] = args[16].getVariant();
		if (arg18 != null) arg18[0] = args[17].getVariant();
		if (arg19 != null) arg19[0] = args[18].getVariant();
		if (arg20 != null) arg20[0] = args[19].getVariant();
		if (arg21 != null) arg21[0] = args[20].getVariant();
		if (arg22 != null) arg22[0] = args[21].getVariant();
		if (arg23 != null) arg23[0] = args[22].getVariant();
		if (arg24 != null) arg24[0] = args[23].getVariant();
		if (arg25 != null) arg25[0] = args[24].getVariant();
		if (arg26 != null) arg26[0] = args[25].getVariant();
		if (arg27 != null) arg27[0] = args[26].getVariant();
		if (arg28 != null) arg28[0] = args[27].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Sends all 28 slots as no-param variants, so every parameter is left out. Nothing is written
     * back.
     */
    public void printOut()
		throws ComJniException { 
        // 10 + 10 + 8 = 28 no-param variants, the same count the insert overloads send.
        Variant[] args = { 
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        // Uses slot 252 rather than insert's 248. The argument shape is still 28 variants.
        vtblCall(252, args, Envelope.IID); // PrintOut
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * arg1 fills the first slot and the other 27 are no-param, so 1 + 27 = 28. A null arg1 sends
     * the type-12 placeholder, as in insert.
     */
    public void printOut(Variant[] arg1)
		throws ComJniException { 
        // 1 caller slot + 9 + 10 + 8 padding = 28. Keep the counts in step if the padding rows
        // change.
        Variant[] args = { 
			(arg1 == null)?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true) 
		};
        vtblCall(252, args, Envelope.IID); // PrintOut
		// Only arg1 gets a value back. The 27 padding variants are released unread.
		if (arg1 != null) arg1[0] = args[0].getVariant();
		for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

}
