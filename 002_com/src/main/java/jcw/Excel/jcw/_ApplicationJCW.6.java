package jcw.Excel.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Application;

/*
 * The overloads of run and _Run2 pack their arguments into a Variant array,
 * padding the missing ones with a no-param Variant, call the COM vtable entry
 * and return the output value.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, com.inzoom.comjni.IDispatch {

    /**
     * This overload takes 27 caller arguments and sends them through entry 168. Arguments go into
     * slots 0 to 26, and the no-param value fills the rest, so the callee always sees the full 31
     * argument slots plus the output.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26) throws com.inzoom.comjni.ComJniException {
        // Every run overload calls entry 168, and every _Run2 overload calls 172. The slot layout
        // built below must match the entry named here, because vtblCall receives both together.
        final int pos = 168;
        // This instance is created once and passed to createVTblVArg for every padded slot below.
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        // The array has 31+1 = 32 entries. Indexes 0 to 30 are argument slots and 31 is the
        // output. Every run overload sends all 31 argument slots whatever its arity, so the length
        // and the output index must stay the same across overloads.
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        // Padding starts right after the last caller argument. Arguments occupy slots 0 to 26, so
        // slots 27 to 30 take the no-param value, four slots in all.
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // The output slot wraps the empty outputArg rather than a caller value. After vtblCall the
        // result is read from this slot through getVariant.
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop below, because that loop also releases the
        // slot-31 wrapper that carries it. Returning args[31] itself instead of its getVariant()
        // value would hand back a wrapper that has already been released.
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        // This loop releases every slot, including the padded ones and the output wrapper. It must
        // therefore stay after the result has been read out of the output slot.
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 28-argument form of run. It uses the same entry 168, the same 32-entry array and
     * the same output index 31 as the other run overloads. Only the point where padding begins
     * differs.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        // Arguments occupy slots 0 to 27, so slots 28 to 30 are padded, three slots in all.
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop, which also releases the wrapper at index 31.
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 29-argument form of run. Slots 0 to 28 come from the caller and the remaining
     * two argument slots are padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        // Slots 29 and 30 take the no-param value, two slots.
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 30-argument form of run. Only the last argument slot, index 30, is padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28, com.inzoom.comjni.Variant arg29) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        args[29] = createVTblVArg(arg29);
        // This is the single padded slot. Every earlier index holds a caller argument.
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 31-argument form of run. The caller fills every argument slot from 0 to 30, so
     * nothing is padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28,
            com.inzoom.comjni.Variant arg29, com.inzoom.comjni.Variant arg30) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        // No no-param Variant is created in this overload, because no slot needs padding. Only the
        // output wrapper is built besides the caller arguments.
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        args[29] = createVTblVArg(arg29);
        // Index 30 is the last argument slot. The output index 31 immediately follows, and both
        // match the other run overloads.
        args[30] = createVTblVArg(arg30);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form passes no caller arguments through entry 172. All 31 argument slots, 0 to
     * 30, hold the no-param value, and then come the fixed slot 31 and the output slot 32.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2() throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        // This instance is created once and reused for all 31 padded slots below.
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        // The array has 30+1+1+1 = 33 entries. Indexes 0 to 30 are the 31 argument slots, 31 holds
        // the fixed value, and 32 holds the output. run has no fixed value and uses 31+1 = 32
        // entries, so its output sits at 31.
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        // The whole argument range is padding here. The first padded index is 0 because the caller
        // supplies nothing.
        args[0] = createVTblVArg(noParamArg);
        args[1] = createVTblVArg(noParamArg);
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // Slot 31 is not a caller argument. Every _Run2 overload puts the same fixed Variant(1024)
        // here, after the 31 argument slots and before the output slot. If the argument slots
        // change, this value and the output index have to move together.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        // The output wrapper sits at 30+1+1 = 32, one past the fixed value.
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result from slot 32 before the release loop, because the loop also releases
        // this wrapper. In _Run2 the output sits one index later than in run, so copying this line
        // from a run overload would read the fixed value in slot 31 instead.
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes one caller argument, which goes in slot 0. Slots 1 to 30 are padded,
     * which is 30 slots, before the fixed slot and the output.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        // Padding begins at index 1, right after the single caller argument.
        args[1] = createVTblVArg(noParamArg);
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // This is the same fixed value at the same index as in the zero-argument form. It does not
        // depend on how many caller arguments were given.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes two caller arguments, in slots 0 and 1. Slots 2 to 30 are padded, 29
     * slots in all.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        // Padding begins at index 2.
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes three caller arguments, in slots 0 to 2. Slots 3 to 30 are padded, 28
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        // Padding begins at index 3.
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes four caller arguments, in slots 0 to 3. Slots 4 to 30 are padded, 27
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        // Padding begins at index 4.
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes five caller arguments, in slots 0 to 4. Slots 5 to 30 are padded, 26
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        // Padding begins at index 5.
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes six caller arguments, in slots 0 to 5. Slots 6 to 30 are padded, 25
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        // Padding begins at index 6.
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes seven caller arguments, in slots 0 to 6. Slots 7 to 30 are padded, 24
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        // Padding begins at index 7.
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes eight caller arguments, in slots 0 to 7. Slots 8 to 30 are padded, 23
     * slots. The array length, the fixed slot 31 and the output slot 32 stay the same as in the
     * shorter forms.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        // Padding begins at index 8.
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // The fixed value stays at index 31 even though eight slots now hold caller arguments. The
        // argument slots never grow into it, because the array always reserves indexes 0 to 30 for
        // them.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop, which also releases the wrapper at index 32.
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

}
