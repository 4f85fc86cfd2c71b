package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Implements _Document by packing each call's arguments into a Variant array and passing it to
 * vtblCall with _Document.IID. Every method here follows that pattern and releases its argument
 * variants afterwards.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {
    
    /**
     * Each parameter is a one-element holder. Element 0 is sent in, and after the call it is
     * overwritten with the value the callee left in that slot. A null holder sends an empty slot
     * of type 12 and receives nothing back. Only element 0 is read, so any extra elements are
     * ignored.
     */
    @Override
    public void printOut2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException {
        // The 18 slots are filled in parameter order, with slot i carrying argi. Reordering these
        // lines changes which value the callee sees in each position.
        Variant args[] = new Variant[18];
        // A holder that is non-null but empty throws ArrayIndexOutOfBoundsException here, before
        // any native call is made.
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = arg7 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg7[0], true);
        args[8] = arg8 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg8[0], true);
        args[9] = arg9 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg9[0], true);
        args[10] = arg10 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg10[0], true);
        args[11] = arg11 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg11[0], true);
        args[12] = arg12 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg12[0], true);
        args[13] = arg13 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg13[0], true);
        args[14] = arg14 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg14[0], true);
        args[15] = arg15 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg15[0], true);
        args[16] = arg16 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg16[0], true);
        args[17] = arg17 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg17[0], true);
        // This uses offset 996, not the 1008 used by printOut, although both send 18 slots. If
        // this call throws, nothing below runs, so every holder keeps its input value.
        vtblCall(996, args, _Document.IID); 
        // The copy-back must come before the release loop, because it reads from the argument
        // variants that the loop releases.
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = args[7].getVariant();
        }
        if (arg8 != null) {
            arg8[0] = args[8].getVariant();
        }
        if (arg9 != null) {
            arg9[0] = args[9].getVariant();
        }
        if (arg10 != null) {
            arg10[0] = args[10].getVariant();
        }
        if (arg11 != null) {
            arg11[0] = args[11].getVariant();
        }
        if (arg12 != null) {
            arg12[0] = args[12].getVariant();
        }
        if (arg13 != null) {
            arg13[0] = args[13].getVariant();
        }
        if (arg14 != null) {
            arg14[0] = args[14].getVariant();
        }
        if (arg15 != null) {
            arg15[0] = args[15].getVariant();
        }
        if (arg16 != null) {
            arg16[0] = args[16].getVariant();
        }
        if (arg17 != null) {
            arg17[0] = args[17].getVariant();
        }
        // This releases all 18 argument variants, including the type-12 slots created for null
        // holders.
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Sends value as a single argument of type 8 at offset 1000. Nothing is copied back, so the
     * call never changes the caller's reference.
     */
    @Override
    public void sblt(String value) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[1];
        args[0] = new Variant(value, (short) 8, false);
        vtblCall(1000, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    @Override
    public void convertVietDoc(int value) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[1];
        // The int is passed with type 3 and the same false flag as sblt, and nothing is written
        // back to the caller.
        args[0] = new Variant(value, (short) 3, false);
        vtblCall(1004, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * In the no-argument form, all 18 slots hold the createNoParam placeholder. There is no
     * holder, so nothing is copied back after the call.
     */
    @Override
    public void printOut() throws com.inzoom.comjni.ComJniException {
        // Every printOut overload builds the full 18-slot list for offset 1008, whatever number of
        // holders it takes. Keep the array at 18 so that all overloads send the same slot count to
        // that offset.
        Variant args[] = new Variant[18];
        args[0] = new Variant(Variant.createNoParam(), true);
        args[1] = new Variant(Variant.createNoParam(), true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Only the first slot comes from the caller, and the remaining 17 are createNoParam
     * placeholders.
     */
    @Override
    public void printOut(Variant[] arg0) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        // A null holder here sends an empty type-12 slot, not the createNoParam placeholder used
        // for the trailing slots. So printOut(null) sends different arguments than printOut().
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = new Variant(Variant.createNoParam(), true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        // Only slot 0 can change the caller's data, and the placeholder slots are released without
        // being read.
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * The overload with n holders fills slots 0 to n-1 from them and slots n to 17 with
     * placeholders. Here n = 2 gives 2 holders + 16 placeholders = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = new Variant(Variant.createNoParam(), true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Three holders go in slots 0-2 and placeholders in slots 3-17, giving 3 + 15 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = new Variant(Variant.createNoParam(), true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Four holders go in slots 0-3 and placeholders in slots 4-17, giving 4 + 14 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = new Variant(Variant.createNoParam(), true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Five holders go in slots 0-4 and placeholders in slots 5-17, giving 5 + 13 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = new Variant(Variant.createNoParam(), true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Six holders go in slots 0-5 and placeholders in slots 6-17, giving 6 + 12 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = new Variant(Variant.createNoParam(), true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Seven holders go in slots 0-6 and placeholders in slots 7-17, giving 7 + 11 = 18.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = new Variant(Variant.createNoParam(), true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
    /**
     * Eight holders go in slots 0-7 and placeholders in slots 8-17, giving 8 + 10 = 18. This is
     * the largest printOut overload. Only printOut2000 lets a caller set all 18 slots, and it
     * targets offset 996 instead.
     */
    @Override
    public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws com.inzoom.comjni.ComJniException {
        Variant args[] = new Variant[18];
        args[0] = arg0 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg0[0], true);
        args[1] = arg1 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg1[0], true);
        args[2] = arg2 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg2[0], true);
        args[3] = arg3 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg3[0], true);
        args[4] = arg4 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg4[0], true);
        args[5] = arg5 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg5[0], true);
        args[6] = arg6 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg6[0], true);
        args[7] = arg7 == null? new Variant((NativeMemory) null, (short) 12): new Variant(arg7[0], true);
        args[8] = new Variant(Variant.createNoParam(), true);
        args[9] = new Variant(Variant.createNoParam(), true);
        args[10] = new Variant(Variant.createNoParam(), true);
        args[11] = new Variant(Variant.createNoParam(), true);
        args[12] = new Variant(Variant.createNoParam(), true);
        args[13] = new Variant(Variant.createNoParam(), true);
        args[14] = new Variant(Variant.createNoParam(), true);
        args[15] = new Variant(Variant.createNoParam(), true);
        args[16] = new Variant(Variant.createNoParam(), true);
        args[17] = new Variant(Variant.createNoParam(), true);
        vtblCall(1008, args, _Document.IID); 
        if (arg0 != null) {
            arg0[0] = args[0].getVariant();
        }
        if (arg1 != null) {
            arg1[0] = args[1].getVariant();
        }
        if (arg2 != null) {
            arg2[0] = args[2].getVariant();
        }
        if (arg3 != null) {
            arg3[0] = args[3].getVariant();
        }
        if (arg4 != null) {
            arg4[0] = args[4].getVariant();
        }
        if (arg5 != null) {
            arg5[0] = args[5].getVariant();
        }
        if (arg6 != null) {
            arg6[0] = args[6].getVariant();
        }
        if (arg7 != null) {
            arg7[0] = args[7].getVariant();
        }
        for (int i=0; i<args.length; i++) {
            args[i].release();
        }
        return;
    }
    
}
