package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Each method packs its arguments into a Variant array in slot order, passes it to vtblCall with a
 * fixed byte offset and _Application.IID, copies back any in/out values, then releases every slot.
 * Variant[] parameters act as one-element holders: element 0 is read before the call and
 * overwritten after it, and other elements are never touched.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {
    /**
     * All printOutOld overloads call offset 488 with exactly 15 slots. The caller supplies the
     * first N slots and the rest are filled with createNoParam placeholders; here N is 9, so 6
     * placeholders follow arg8. A null holder is sent as a Variant with no native memory and is
     * not written back. An empty holder array throws ArrayIndexOutOfBoundsException while the
     * array is being built, before vtblCall runs.
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        // The slot count must stay 15 for every overload. Caller values must stay in parameter
        // order with the placeholders after them, because the native side reads the slots by
        // position.
        vtblCall(488, vant, _Application.IID);
        // Holders are written only after vtblCall returns normally. This must happen before the
        // release loop, since release frees the memory that getVariant reads from.
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 10 caller slots and 5 placeholders (10 + 5 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 11 caller slots and 4 placeholders (11 + 4 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 12 caller slots and 3 placeholders (12 + 3 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 13 caller slots and 2 placeholders (13 + 2 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 14 caller slots and 1 placeholder (14 + 1 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,arg13==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        if(arg13!=null)
        arg13[0]=vant[13].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Here the caller supplies all 15 slots, so no createNoParam placeholder is added. Any omitted
     * argument must be passed as a null holder instead.
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,arg13==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true)
            ,arg14==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true)
        };
        // Every slot comes from the caller, so each index 0 to 14 is copied back to the holder
        // with the same number whenever that holder is non-null.
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        if(arg13!=null)
        arg13[0]=vant[13].getVariant();
        if(arg14!=null)
        arg14[0]=vant[14].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * The name is sent as a single string slot built with a false flag. Nothing is copied back, so
     * for this wrapper the argument is input only.
     */
    public void lookupNameProperties(String arg0) throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(arg0, (short) 8, false)
        };
        // Offset 492 takes exactly one slot, and adding or reordering slots changes what the
        // native side reads.
        vtblCall(492, vant, _Application.IID);
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * The strings are matched by position: arg0 goes in slot 0 and arg1 in slot 1. Each is built
     * the same way as the string in lookupNameProperties, and neither is copied back.
     */
    public void substituteFont(String arg0, String arg1) throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(arg0, (short) 8, false)
            ,new Variant(arg1, (short) 8, false)
        };
        vtblCall(496, vant, _Application.IID);
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Slot 0 is an omitted-argument placeholder. Slot 1 receives the boolean result, starts as
     * false, and the method returns whatever value the call left there.
     */
    public boolean repeat() throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(Variant.createNoParam(), true)
            ,new Variant(false, true)
        };
        vtblCall(500, vant, _Application.IID);
        // The result is read into a local before the release loop, because the slot it comes from
        // is freed by that loop.
        boolean result=vant[1].getBoolean();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
        return result;
    }

    /**
     * This uses the same offset 500 and two-slot layout as repeat(), but slot 0 carries the
     * caller's holder value. A null holder here sends a Variant without native memory rather than
     * the createNoParam placeholder, so passing null is not the same as calling repeat().
     */
    public boolean repeat(Variant[] arg0) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,new Variant(false, true)
        };
        vtblCall(500, vant, _Application.IID);
        // The holder is updated before the result is read. Both reads must stay ahead of the
        // release loop.
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        // Index 1 is the result slot in both repeat overloads, whether or not arg0 is given.
        boolean result=vant[1].getBoolean();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
        return result;
    }

}
