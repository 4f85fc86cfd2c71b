package jcw.Excel.jcw;

import jcw.Excel.Range;
import jcw.Excel._Global;

/**
 * Java wrapper for the _Global interface. Every method packs its arguments into a Variant array
 * and calls the native method through vtblCall at a fixed slot index. Each intersect overload
 * takes one more optional Variant than the one before. All of them call the same native method, so
 * they differ only in how many argument slots hold caller values.
 */
public class _GlobalJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements _Global, com.inzoom.comjni.IDispatch {

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        // The result is null going in. The native call writes the returned interface into the out
        // slot built from this variable.
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // The layout is fixed at 32 slots. Slots 0–1 hold the two ranges and slots 2–29 hold the
        // 28 optional positions. Slot 30 holds a constant and slot 31 is the out slot for the
        // result. Every intersect overload uses this same length, whatever its parameter count.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        // The two range arguments are built with false. Only the out slot in slot 31 is built with
        // true.
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        // Position is the only thing that binds an argument to its native parameter. optionalArgN
        // always goes to slot N-1, so this overload fills slots 2–19 from optionalArg3 through
        // optionalArg20. Reordering these lines would shift every later argument.
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        // This overload takes 18 optional arguments. The 10 slots left over (20–29) are each
        // filled from the single no-param placeholder, so the native side sees them as omitted. A
        // caller who wants fewer arguments still gets all 30 argument slots sent.
        vargs[20] = createVTblVArg(optional);
        vargs[21] = createVTblVArg(optional);
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        // The same constant is sent in slot 30 by every intersect overload. It sits after the last
        // argument slot and before the out slot, and moving it would break the fixed layout the
        // call expects.
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        // The out slot is always last. The line after the call reads it back from index 31.
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        // Every intersect overload passes 144 with the same interface ID, so all of them reach one
        // native method.
        vtblCall(144, vargs, _Global.IID);
        // The result must be taken out of slot 31 before the loop below releases every slot, or it
        // would be read from a released Variant. The wrapper is built from the pointer taken out
        // here.
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // Same 32-slot layout as the other intersect overloads: 30 argument slots, then the
        // constant, then the out slot.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        // optionalArg21 lands in slot 20, following the rule that optionalArgN goes to slot N-1.
        vargs[20] = createVTblVArg(optionalArg21);
        // With 19 optional arguments, 9 slots (21–29) get the no-param placeholder.
        vargs[21] = createVTblVArg(optional);
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        // Same native slot as every other intersect overload.
        vtblCall(144, vargs, _Global.IID);
        // Read before the release loop, as in the other overloads.
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        // optionalArg22 lands in slot 21, the last slot filled by the caller in this overload.
        vargs[21] = createVTblVArg(optionalArg22);
        // With 20 optional arguments, 8 slots (22–29) get the no-param placeholder.
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        // optionalArg23 lands in slot 22, the last slot filled by the caller in this overload.
        vargs[22] = createVTblVArg(optionalArg23);
        // With 21 optional arguments, 7 slots (23–29) get the no-param placeholder.
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        // optionalArg24 lands in slot 23, the last slot filled by the caller in this overload.
        vargs[23] = createVTblVArg(optionalArg24);
        // With 22 optional arguments, 6 slots (24–29) get the no-param placeholder.
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        // optionalArg25 lands in slot 24, the last slot filled by the caller in this overload.
        vargs[24] = createVTblVArg(optionalArg25);
        // With 23 optional arguments, 5 slots (25–29) get the no-param placeholder.
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        // optionalArg26 lands in slot 25, the last slot filled by the caller in this overload.
        vargs[25] = createVTblVArg(optionalArg26);
        // With 24 optional arguments, 4 slots (26–29) get the no-param placeholder.
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        // optionalArg27 lands in slot 26, the last slot filled by the caller in this overload.
        vargs[26] = createVTblVArg(optionalArg27);
        // With 25 optional arguments, 3 slots (27–29) get the no-param placeholder.
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        // optionalArg28 lands in slot 27, the last slot filled by the caller in this overload.
        vargs[27] = createVTblVArg(optionalArg28);
        // With 26 optional arguments, only slots 28 and 29 get the no-param placeholder.
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28, com.inzoom.comjni.Variant optionalArg29) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        vargs[27] = createVTblVArg(optionalArg28);
        // optionalArg29 lands in slot 28, the last slot filled by the caller in this overload.
        vargs[28] = createVTblVArg(optionalArg29);
        // With 27 optional arguments, only slot 29 is left for the no-param placeholder.
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28, com.inzoom.comjni.Variant optionalArg29, com.inzoom.comjni.Variant optionalArg30) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // This overload takes the full 28 optional arguments. Slots 2–29 all come from the caller,
        // so no no-param placeholder is created here. The array is still 32 long, with the
        // constant and out slot in the same places.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        vargs[27] = createVTblVArg(optionalArg28);
        vargs[28] = createVTblVArg(optionalArg29);
        // optionalArg30 fills slot 29, the last argument slot. A further parameter would have no
        // slot left before the constant in slot 30.
        vargs[29] = createVTblVArg(optionalArg30);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public jcw.Excel.MenuBars getMenuBars() throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        jcw.Excel.MenuBars result = (jcw.Excel.MenuBars)null;
        // This call takes no arguments, so the array holds only the out slot at index 0. It has no
        // constant slot like the intersect calls.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[1];
        vargs[0] = new com.inzoom.comjni.Variant(result, true);
        // Native slot 148, on the same interface ID as the intersect calls.
        vtblCall(148, vargs, _Global.IID);
        // The result must be taken out of slot 0 before the release loop runs, the same ordering
        // as in intersect.
        result = jcw.Excel.jcw.MenuBarsJCW.getMenuBarsFromComPtr(vargs[0].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // getMenuBars

}
