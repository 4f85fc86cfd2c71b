package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * jcw.Word.jcw._ApplicationJCW - implementation of jcw.Word._Application
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

    /**
     * Runs a macro by name with up to 18 in/out arguments. Each argN is a one-element holder. If
     * it is null, that position gets a type-12 Variant with no native memory. Otherwise element 0
     * is passed in and replaced after the call; later elements are neither passed nor changed. A
     * non-null holder of length 0 throws ArrayIndexOutOfBoundsException before any native call is
     * made.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18)
            throws ComJniException {
        // This object only fills the result slot. rv is reassigned from slot 31 after the call, so
        // this first instance is not the one returned.
        Variant rv = new Variant();
        // The native call always gets 32 slots. The macro name is at 0, holders start at 1,
        // no-param fillers come next, and the result slot is at 31. Here 1 name + 18 holders + 12
        // fillers = 31 slots, so the result lands at index 31. Adding or removing a holder means
        // changing the filler count by the opposite amount to keep that index.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // If this call throws ComJniException, nothing below runs. No holder is updated, this
        // method releases no slot, and the exception reaches the caller.
        vtblCall(776, _args,_Application.IID);
        
        // Holder N maps to slot N because slot 0 holds the macro name. Slot 0 is never copied
        // back. Only non-null holders are written, and only their element 0 is replaced with the
        // value after the call.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        // Index 31 must match where new Variant(rv,true) sits in the array above. Any other index
        // would return an argument or a filler instead of the result.
        rv = _args[31].getVariant();
        // Every slot is released, including the name, the fillers and the result slot. Holder
        // values and the result are read out first, so those reads must stay above this loop.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
        
    }

    /**
     * Same contract as the 18-holder overload with arg19 added. The array stays at 32 slots, so
     * there is one filler fewer.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19)
            throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 19 holders + 11 fillers = 31 slots, so the result is still at index 31. The
        // name slot is the only one built with false.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same vtable slot and IID as every other overload. Only the number of real holders
        // differs, with fillers making up the rest.
        vtblCall(776, _args,_Application.IID);
        
        // Same mapping as the other overloads: holder N reads slot N, and null holders are
        // skipped.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        // Still index 31. The result slot does not move with the holder count, because the fillers
        // absorb the difference.
        rv = _args[31].getVariant();
        // Runs only after all holders and the result are copied out. A throw from vtblCall skips
        // it.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

    /**
     * Adds arg20 to the 19-holder form. Fillers drop to 10 so the array stays 32 long.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
                       Variant[] arg20) throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 20 holders + 10 fillers = 31 slots, followed by the result at 31.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                arg20==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg20[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same entry and IID as the other overloads. The array passed is always 32 long.
        vtblCall(776, _args,_Application.IID);
        
        // Writes back slots 1 to 20. Slots 21 to 30 are fillers and are not read.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        if(arg20!=null)arg20[0] = _args[20].getVariant();
        // Index 31 holds in every overload. Changing it here alone would break only this arity.
        rv = _args[31].getVariant();
        // Release comes last, after every value is read. Nothing from _args is used after this
        // loop.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

    /**
     * Largest overload, with 21 holders and 9 fillers, still 32 slots in total. Null and
     * empty-holder behaviour match the 18-holder form.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
                       Variant[] arg20, Variant[] arg21) throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 21 holders + 9 fillers = 31 slots, with the result at 31. A 22nd holder would
        // leave 8 fillers to keep the total at 32.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                arg20==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg20[0],true),
                arg21==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg21[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same entry and IID as the other overloads, so all four forms differ only in how many
        // argument slots carry caller values.
        vtblCall(776, _args,_Application.IID);
        
        // Writes back slots 1 to 21. Slots 22 to 30 are fillers and are not read.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        if(arg20!=null)arg20[0] = _args[20].getVariant();
        if(arg21!=null)arg21[0] = _args[21].getVariant();
        // Same fixed result index as the smaller overloads.
        rv = _args[31].getVariant();
        // Releases all 32 slots after the reads above.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

}
