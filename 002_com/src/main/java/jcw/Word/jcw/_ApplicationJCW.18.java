package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Wraps the Word application object. The Run overloads pass a macro name and up to thirty
 * by-reference arguments through a native vtable call; printOut prints with default options.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /**
     * Runs the named macro with twenty-eight by-reference arguments. Each non-null array is read
     * at element 0 before the call and has element 0 replaced after it; a null array sends an
     * empty slot and gets nothing back.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException {
        // This empty variant only serves as the by-reference return slot; it is reassigned from
        // that slot once the call returns.
        Variant retValue = new Variant();
        // The macro name is the only value passed with the by-reference flag false; every other
        // slot is built with true so the callee can write into it.
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The slot layout is fixed: index 0 is the name, 1 to 28 are the arguments, 29 and 30 are
        // no-param placeholders, and 31 is the return slot, so 1 + 28 + 2 + 1 = 32 entries. A
        // non-null array must have at least one element, or indexing element 0 throws
        // ArrayIndexOutOfBoundsException before any native call is made.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(retValue, true), // Return value
        };
        // All three run overloads call offset 776, so each must pass exactly 32 slots with the
        // return value last. Adding or dropping a placeholder shifts the return slot away from
        // index 31.
        this.vtblCall(776, args, IID);
        // Copy-back reads each slot after the call and before the release loop, so no value is
        // taken from a released slot. Arrays passed as null are skipped, which makes their slot
        // one-way.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        // For 28 arguments the return slot sits at 1 + 28 + 2 = 31, the last index of the 32-entry
        // array.
        retValue = args[31].getVariant();
        // Every slot is released, including the name and the placeholders, and only after all
        // values have been read out.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        // This is the variant read from slot 31, not the one created at the top.
        return retValue;
    }

    /**
     * Same as the 28-argument overload but with twenty-nine arguments, so only one no-param
     * placeholder is needed to keep the array at 32 entries.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28, Variant[] arg29) throws ComJniException {
        Variant retValue = new Variant();
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The layout is index 0 for the name, 1 to 29 for the arguments, 30 for one placeholder,
        // and 31 for the return slot: 1 + 29 + 1 + 1 = 32. Each non-null array must still have an
        // element 0.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            (arg29 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg29[0], true)),
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(retValue, true), // Return value
        };
        // This uses the same offset and slot count as the other run overloads, so the return value
        // stays at index 31.
        this.vtblCall(776, args, IID);
        // Values are copied back before the release loop below. Null arrays are skipped.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        if (arg29 != null) arg29[0] = args[29].getVariant();
        // For 29 arguments the return slot is still at 1 + 29 + 1 = 31.
        retValue = args[31].getVariant();
        // Release only after copy-back and the return value have been read.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retValue;
    }

    /**
     * This overload takes the full thirty arguments, so no placeholders remain and the array is
     * the name, thirty slots and the return slot.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28, Variant[] arg29, Variant[] arg30) throws ComJniException {
        Variant retValue = new Variant();
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The layout is index 0 for the name, 1 to 30 for the arguments, and 31 for the return
        // slot: 1 + 30 + 1 = 32. Each non-null array must have an element 0.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            (arg29 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg29[0], true)),
            (arg30 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg30[0], true)),
            new Variant(retValue, true), // Return value
        };
        // This is the same offset and 32-slot shape as the shorter overloads.
        this.vtblCall(776, args, IID);
        // Values are copied back before the release loop below. Null arrays are skipped.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        if (arg29 != null) arg29[0] = args[29].getVariant();
        if (arg30 != null) arg30[0] = args[30].getVariant();
        // With no placeholders, the return slot follows the thirtieth argument directly at index
        // 31.
        retValue = args[31].getVariant();
        // Release only after copy-back and the return value have been read.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retValue;
    }

    /**
     * Prints with every option left to its default: all nineteen slots are no-param placeholders
     * and there is no return slot.
     */
    @Override
    public void printOut() throws ComJniException {
        // Exactly nineteen placeholders are sent. Unlike run, there is no trailing return-value
        // slot, so nothing is read back after the call.
        Variant[] args = new Variant[] {
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
        };
        // Offset 780 is separate from the 776 used by run, and its arguments follow a different
        // shape.
        this.vtblCall(780, args, IID);
        // The placeholders are released after the call. Nothing is read from them first, because
        // printOut returns no value.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }
}
