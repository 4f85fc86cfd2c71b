package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Envelope wrapper that calls methods by vtable slot through IDispatchJCW. Arguments travel as
 * Variant holders so that values can come back by reference.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope,IDispatch{
    
    /**
     * Each argument is a holder array of which only element 0 is used. Null means the argument is
     * omitted; otherwise element 0 is sent by reference and overwritten with the value read back
     * after the call. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException before
     * any native call is made.
     */
    public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27) throws ComJniException {
        // The array is built in parameter order, so argv[i] always belongs to arg(i+1); for
        // example, arg27 lands in argv[26]. A 28th entry created by createNoParam is appended, so
        // this overload sends the same 28 slots as the 28-argument one and leaves the last
        // parameter unspecified.
        Variant [] argv = new Variant[] {
            (arg1 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg1[0],true),
            (arg2 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg2[0],true),
            (arg3 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg3[0],true),
            (arg4 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg4[0],true),
            (arg5 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg5[0],true),
            (arg6 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg6[0],true),
            (arg7 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg7[0],true),
            (arg8 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg8[0],true),
            (arg9 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg9[0],true),
            (arg10 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg10[0],true),
            (arg11 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg11[0],true),
            (arg12 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg12[0],true),
            (arg13 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg13[0],true),
            (arg14 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg14[0],true),
            (arg15 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg15[0],true),
            (arg16 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg16[0],true),
            (arg17 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg17[0],true),
            (arg18 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg18[0],true),
            (arg19 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg19[0],true),
            (arg20 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg20[0],true),
            (arg21 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg21[0],true),
            (arg22 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg22[0],true),
            (arg23 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg23[0],true),
            (arg24 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg24[0],true),
            (arg25 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg25[0],true),
            (arg26 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg26[0],true),
            (arg27 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg27[0],true),
            new Variant(Variant.createNoParam(),true) //ignored parameter
        };
        // Slot 252 is shared with the other printOut overload, so both must keep argv at 28
        // entries in the same order. If this call throws ComJniException, the lines below never
        // run and the callers' holders keep their old values.
        vtblCall(252,argv,Envelope.IID);
        // Only supplied holders get the returned value, since a null holder has nowhere to store
        // it. The index into argv is one less than the argument number, and the padding entry
        // argv[27] is never read back.
        if (arg1 != null) {arg1[0] = argv[0].getVariant();}
        if (arg2 != null) {arg2[0] = argv[1].getVariant();}
        if (arg3 != null) {arg3[0] = argv[2].getVariant();}
        if (arg4 != null) {arg4[0] = argv[3].getVariant();}
        if (arg5 != null) {arg5[0] = argv[4].getVariant();}
        if (arg6 != null) {arg6[0] = argv[5].getVariant();}
        if (arg7 != null) {arg7[0] = argv[6].getVariant();}
        if (arg8 != null) {arg8[0] = argv[7].getVariant();}
        if (arg9 != null) {arg9[0] = argv[8].getVariant();}
        if (arg10 != null) {arg10[0] = argv[9].getVariant();}
        if (arg11 != null) {arg11[0] = argv[10].getVariant();}
        if (arg12 != null) {arg12[0] = argv[11].getVariant();}
        if (arg13 != null) {arg13[0] = argv[12].getVariant();}
        if (arg14 != null) {arg14[0] = argv[13].getVariant();}
        if (arg15 != null) {arg15[0] = argv[14].getVariant();}
        if (arg16 != null) {arg16[0] = argv[15].getVariant();}
        if (arg17 != null) {arg17[0] = argv[16].getVariant();}
        if (arg18 != null) {arg18[0] = argv[17].getVariant();}
        if (arg19 != null) {arg19[0] = argv[18].getVariant();}
        if (arg20 != null) {arg20[0] = argv[19].getVariant();}
        if (arg21 != null) {arg21[0] = argv[20].getVariant();}
        if (arg22 != null) {arg22[0] = argv[21].getVariant();}
        if (arg23 != null) {arg23[0] = argv[22].getVariant();}
        if (arg24 != null) {arg24[0] = argv[23].getVariant();}
        if (arg25 != null) {arg25[0] = argv[24].getVariant();}
        if (arg26 != null) {arg26[0] = argv[25].getVariant();}
        if (arg27 != null) {arg27[0] = argv[26].getVariant();}
        // Every entry is released, including those made for omitted arguments and the
        // createNoParam entry. This runs only after all the values have been read back.
        for (int j=0;j<argv.length;j++){
            argv[j].release();
        }
    }
    
    /**
     * Overload taking all 28 arguments. The holder rules are the same as in the 27-argument
     * version: null means omitted, and element 0 is overwritten after the call.
     */
    public void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException {
        // Same mapping as the 27-argument overload (argv[i] belongs to arg(i+1)), but all 28 slots
        // come from the caller, so there is no padding entry. An omitted argument becomes a
        // Variant of type 12 with no native memory behind it.
        Variant [] argv = new Variant[] {
            (arg1 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg1[0],true),
            (arg2 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg2[0],true),
            (arg3 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg3[0],true),
            (arg4 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg4[0],true),
            (arg5 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg5[0],true),
            (arg6 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg6[0],true),
            (arg7 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg7[0],true),
            (arg8 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg8[0],true),
            (arg9 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg9[0],true),
            (arg10 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg10[0],true),
            (arg11 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg11[0],true),
            (arg12 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg12[0],true),
            (arg13 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg13[0],true),
            (arg14 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg14[0],true),
            (arg15 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg15[0],true),
            (arg16 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg16[0],true),
            (arg17 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg17[0],true),
            (arg18 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg18[0],true),
            (arg19 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg19[0],true),
            (arg20 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg20[0],true),
            (arg21 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg21[0],true),
            (arg22 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg22[0],true),
            (arg23 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg23[0],true),
            (arg24 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg24[0],true),
            (arg25 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg25[0],true),
            (arg26 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg26[0],true),
            (arg27 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg27[0],true),
            (arg28 == null)?
                new Variant((NativeMemory)null,(short)12)
                :new Variant(arg28[0],true)};
        // This must stay the same slot and interface ID as the other overload, because both
        // marshal the same 28-parameter method.
        vtblCall(252,argv,Envelope.IID);
        // Write-back has to happen before the release loop below, because the argv Variants are
        // not touched again once released.
        if (arg1 != null) {arg1[0] = argv[0].getVariant();}
        if (arg2 != null) {arg2[0] = argv[1].getVariant();}
        if (arg3 != null) {arg3[0] = argv[2].getVariant();}
        if (arg4 != null) {arg4[0] = argv[3].getVariant();}
        if (arg5 != null) {arg5[0] = argv[4].getVariant();}
        if (arg6 != null) {arg6[0] = argv[5].getVariant();}
        if (arg7 != null) {arg7[0] = argv[6].getVariant();}
        if (arg8 != null) {arg8[0] = argv[7].getVariant();}
        if (arg9 != null) {arg9[0] = argv[8].getVariant();}
        if (arg10 != null) {arg10[0] = argv[9].getVariant();}
        if (arg11 != null) {arg11[0] = argv[10].getVariant();}
        if (arg12 != null) {arg12[0] = argv[11].getVariant();}
        if (arg13 != null) {arg13[0] = argv[12].getVariant();}
        if (arg14 != null) {arg14[0] = argv[13].getVariant();}
        if (arg15 != null) {arg15[0] = argv[14].getVariant();}
        if (arg16 != null) {arg16[0] = argv[15].getVariant();}
        if (arg17 != null) {arg17[0] = argv[16].getVariant();}
        if (arg18 != null) {arg18[0] = argv[17].getVariant();}
        if (arg19 != null) {arg19[0] = argv[18].getVariant();}
        if (arg20 != null) {arg20[0] = argv[19].getVariant();}
        if (arg21 != null) {arg21[0] = argv[20].getVariant();}
        if (arg22 != null) {arg22[0] = argv[21].getVariant();}
        if (arg23 != null) {arg23[0] = argv[22].getVariant();}
        if (arg24 != null) {arg24[0] = argv[23].getVariant();}
        if (arg25 != null) {arg25[0] = argv[24].getVariant();}
        if (arg26 != null) {arg26[0] = argv[25].getVariant();}
        if (arg27 != null) {arg27[0] = argv[26].getVariant();}
        if (arg28 != null) {arg28[0] = argv[27].getVariant();}
        // This loop releases all 28 entries, whether or not a holder was supplied for them.
        for (int j=0;j<argv.length;j++){
            argv[j].release();
        }
    }
}
