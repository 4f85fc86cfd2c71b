package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Global;

/**
 * Wrapper for the Excel global object. The run and _Run2 overloads pack their arguments into variants,
 * fill the remaining slots with a missing-parameter variant, make a virtual table call and return the result.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch
{
    /**
     * Overload for 25 caller arguments. Slots 0 to 24 take arg0 to arg24 in order, slots 25 to 30
     * are filled with the missing-parameter variant, and slot 31 receives the result. Every run
     * overload builds a 32-entry array for the slot 168 call, so the callee always gets 31
     * argument positions plus the result. Only the split between caller and padded slots changes.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24)
            throws ComJniException
    {
        // One missing-parameter variant fills every padded slot. Each slot still gets its own
        // createVTblVArg call, so the entries are separate array elements even though they share
        // this source.
        Variant parg25 = Variant.createNoParam();
        // Holds the result. It goes into slot 31 through the Variant constructor with the true
        // flag rather than createVTblVArg, and the value is read back from that slot after the
        // call.
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        // Arguments are positional: argN always lands in slot N. Padding is added only after the
        // last caller argument, so no overload can leave a middle position empty.
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        // Padding starts right after the last caller argument. With 25 arguments that is slots 25
        // to 30, six slots in all (31 - 25).
        va[25] = createVTblVArg(parg25);
        va[26] = createVTblVArg(parg25);
        va[27] = createVTblVArg(parg25);
        va[28] = createVTblVArg(parg25);
        va[29] = createVTblVArg(parg25);
        va[30] = createVTblVArg(parg25);
        // The result is the last entry, index 31. The read after the call uses the same index, so
        // the array length and both indices must change together.
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // Every entry is released, padding and result slot included, so retVal has to be taken
            // out of va[31] before this loop runs.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 26 caller arguments: slots 0 to 25 come from the caller, slots 26 to 30 are
     * padded (five slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25)
            throws ComJniException
    {
        // Shared missing-parameter variant for the five padded slots, 26 to 30.
        Variant parg26 = Variant.createNoParam();
        // Result holder, wrapped at index 31 and read back from there after the call.
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(parg26);
        va[27] = createVTblVArg(parg26);
        va[28] = createVTblVArg(parg26);
        va[29] = createVTblVArg(parg26);
        va[30] = createVTblVArg(parg26);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // retVal was already taken from va[31], so releasing all 32 entries here does not lose
            // the result.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 27 caller arguments: slots 0 to 26 come from the caller, slots 27 to 30 are
     * padded (four slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 27 to 30.
        Variant parg27 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(parg27);
        va[28] = createVTblVArg(parg27);
        va[29] = createVTblVArg(parg27);
        va[30] = createVTblVArg(parg27);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 28 caller arguments: slots 0 to 27 come from the caller, slots 28 to 30 are
     * padded (three slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 28 to 30.
        Variant parg28 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(parg28);
        va[29] = createVTblVArg(parg28);
        va[30] = createVTblVArg(parg28);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 29 caller arguments: slots 0 to 28 come from the caller, slots 29 and 30
     * are padded, and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 29 and 30.
        Variant parg29 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(parg29);
        va[30] = createVTblVArg(parg29);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 30 caller arguments: only slot 30 is padded, and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29)
            throws ComJniException
    {
        // Used for slot 30 alone.
        Variant parg30 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(arg29);
        va[30] = createVTblVArg(parg30);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * With 31 caller arguments, slots 0 to 30 are all filled by the caller. No missing-parameter
     * variant is created, and slot 31 still holds the result.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29,
                       Variant arg30)
            throws ComJniException
    {
        // Only the result holder is needed here because no slot is padded.
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(arg29);
        va[30] = createVTblVArg(arg30);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * _Run2 calls slot 172 with a 33-entry array. With no caller arguments, all 31 argument slots
     * (0 to 30) are padded. Slot 31 carries the fixed value 1024, and the result moves to slot 32.
     * The other _Run2 overloads keep this layout and differ only in how many leading slots come
     * from the caller.
     */
    @Override
    public Variant _Run2()
            throws ComJniException
    {
        // Shared missing-parameter variant for all 31 argument slots.
        Variant parg0 = Variant.createNoParam();
        // Result holder. In _Run2 it sits at index 32, one past the fixed-value slot.
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(parg0);
        va[1] = createVTblVArg(parg0);
        va[2] = createVTblVArg(parg0);
        va[3] = createVTblVArg(parg0);
        va[4] = createVTblVArg(parg0);
        va[5] = createVTblVArg(parg0);
        va[6] = createVTblVArg(parg0);
        va[7] = createVTblVArg(parg0);
        va[8] = createVTblVArg(parg0);
        va[9] = createVTblVArg(parg0);
        va[10] = createVTblVArg(parg0);
        va[11] = createVTblVArg(parg0);
        va[12] = createVTblVArg(parg0);
        va[13] = createVTblVArg(parg0);
        va[14] = createVTblVArg(parg0);
        va[15] = createVTblVArg(parg0);
        va[16] = createVTblVArg(parg0);
        va[17] = createVTblVArg(parg0);
        va[18] = createVTblVArg(parg0);
        va[19] = createVTblVArg(parg0);
        va[20] = createVTblVArg(parg0);
        va[21] = createVTblVArg(parg0);
        va[22] = createVTblVArg(parg0);
        va[23] = createVTblVArg(parg0);
        va[24] = createVTblVArg(parg0);
        va[25] = createVTblVArg(parg0);
        va[26] = createVTblVArg(parg0);
        va[27] = createVTblVArg(parg0);
        va[28] = createVTblVArg(parg0);
        va[29] = createVTblVArg(parg0);
        va[30] = createVTblVArg(parg0);
        // This fixed-value entry sits between the arguments and the result in every _Run2
        // overload. It is the reason the result index is 32 here instead of 31 as in run.
        va[31] = new Variant(1024);
        // Result slot. The read after the call must use the same index, 32.
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // The loop covers all 33 entries, including the fixed-value slot, so retVal must be
            // read before it.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * One caller argument goes in slot 0. Slots 1 to 30 are padded (30 slots), slot 31 holds 1024,
     * and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 1 to 30.
        Variant parg1 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(parg1);
        va[2] = createVTblVArg(parg1);
        va[3] = createVTblVArg(parg1);
        va[4] = createVTblVArg(parg1);
        va[5] = createVTblVArg(parg1);
        va[6] = createVTblVArg(parg1);
        va[7] = createVTblVArg(parg1);
        va[8] = createVTblVArg(parg1);
        va[9] = createVTblVArg(parg1);
        va[10] = createVTblVArg(parg1);
        va[11] = createVTblVArg(parg1);
        va[12] = createVTblVArg(parg1);
        va[13] = createVTblVArg(parg1);
        va[14] = createVTblVArg(parg1);
        va[15] = createVTblVArg(parg1);
        va[16] = createVTblVArg(parg1);
        va[17] = createVTblVArg(parg1);
        va[18] = createVTblVArg(parg1);
        va[19] = createVTblVArg(parg1);
        va[20] = createVTblVArg(parg1);
        va[21] = createVTblVArg(parg1);
        va[22] = createVTblVArg(parg1);
        va[23] = createVTblVArg(parg1);
        va[24] = createVTblVArg(parg1);
        va[25] = createVTblVArg(parg1);
        va[26] = createVTblVArg(parg1);
        va[27] = createVTblVArg(parg1);
        va[28] = createVTblVArg(parg1);
        va[29] = createVTblVArg(parg1);
        va[30] = createVTblVArg(parg1);
        // Same fixed value as in every other _Run2 overload. It does not depend on how many caller
        // arguments are given.
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Two caller arguments go in slots 0 and 1. Slots 2 to 30 are padded (29 slots), slot 31 holds
     * 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 2 to 30.
        Variant parg2 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(parg2);
        va[3] = createVTblVArg(parg2);
        va[4] = createVTblVArg(parg2);
        va[5] = createVTblVArg(parg2);
        va[6] = createVTblVArg(parg2);
        va[7] = createVTblVArg(parg2);
        va[8] = createVTblVArg(parg2);
        va[9] = createVTblVArg(parg2);
        va[10] = createVTblVArg(parg2);
        va[11] = createVTblVArg(parg2);
        va[12] = createVTblVArg(parg2);
        va[13] = createVTblVArg(parg2);
        va[14] = createVTblVArg(parg2);
        va[15] = createVTblVArg(parg2);
        va[16] = createVTblVArg(parg2);
        va[17] = createVTblVArg(parg2);
        va[18] = createVTblVArg(parg2);
        va[19] = createVTblVArg(parg2);
        va[20] = createVTblVArg(parg2);
        va[21] = createVTblVArg(parg2);
        va[22] = createVTblVArg(parg2);
        va[23] = createVTblVArg(parg2);
        va[24] = createVTblVArg(parg2);
        va[25] = createVTblVArg(parg2);
        va[26] = createVTblVArg(parg2);
        va[27] = createVTblVArg(parg2);
        va[28] = createVTblVArg(parg2);
        va[29] = createVTblVArg(parg2);
        va[30] = createVTblVArg(parg2);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Three caller arguments go in slots 0 to 2. Slots 3 to 30 are padded (28 slots), slot 31
     * holds 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 3 to 30.
        Variant parg3 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(parg3);
        va[4] = createVTblVArg(parg3);
        va[5] = createVTblVArg(parg3);
        va[6] = createVTblVArg(parg3);
        va[7] = createVTblVArg(parg3);
        va[8] = createVTblVArg(parg3);
        va[9] = createVTblVArg(parg3);
        va[10] = createVTblVArg(parg3);
        va[11] = createVTblVArg(parg3);
        va[12] = createVTblVArg(parg3);
        va[13] = createVTblVArg(parg3);
        va[14] = createVTblVArg(parg3);
        va[15] = createVTblVArg(parg3);
        va[16] = createVTblVArg(parg3);
        va[17] = createVTblVArg(parg3);
        va[18] = createVTblVArg(parg3);
        va[19] = createVTblVArg(parg3);
        va[20] = createVTblVArg(parg3);
        va[21] = createVTblVArg(parg3);
        va[22] = createVTblVArg(parg3);
        va[23] = createVTblVArg(parg3);
        va[24] = createVTblVArg(parg3);
        va[25] = createVTblVArg(parg3);
        va[26] = createVTblVArg(parg3);
        va[27] = createVTblVArg(parg3);
        va[28] = createVTblVArg(parg3);
        va[29] = createVTblVArg(parg3);
        va[30] = createVTblVArg(parg3);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Four caller arguments go in slots 0 to 3. Slots 4 to 30 are padded (27 slots), slot 31 holds
     * 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 4 to 30.
        Variant parg4 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(parg4);
        va[5] = createVTblVArg(parg4);
        va[6] = createVTblVArg(parg4);
        va[7] = createVTblVArg(parg4);
        va[8] = createVTblVArg(parg4);
        va[9] = createVTblVArg(parg4);
        va[10] = createVTblVArg(parg4);
        va[11] = createVTblVArg(parg4);
        va[12] = createVTblVArg(parg4);
        va[13] = createVTblVArg(parg4);
        va[14] = createVTblVArg(parg4);
        va[15] = createVTblVArg(parg4);
        va[16] = createVTblVArg(parg4);
        va[17] = createVTblVArg(parg4);
        va[18] = createVTblVArg(parg4);
        va[19] = createVTblVArg(parg4);
        va[20] = createVTblVArg(parg4);
        va[21] = createVTblVArg(parg4);
        va[22] = createVTblVArg(parg4);
        va[23] = createVTblVArg(parg4);
        va[24] = createVTblVArg(parg4);
        va[25] = createVTblVArg(parg4);
        va[26] = createVTblVArg(parg4);
        va[27] = createVTblVArg(parg4);
        va[28] = createVTblVArg(parg4);
        va[29] = createVTblVArg(parg4);
        va[30] = createVTblVArg(parg4);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // retVal was read from va[32] before this loop, so releasing every entry leaves the
            // returned value in place.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

}
