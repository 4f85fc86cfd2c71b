package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Binding for the Word Window interface. Each method packs Java holder arrays into an array of
 * Variant and makes one vtable call against Window.IID.
 */
public class WindowJCW extends IDispatchJCW
        implements jcw.Word.Window, IDispatch

{

/**
 * Fourteen-argument form of printOut. Each parameter is an optional in/out holder. Pass null to
 * omit it, or pass an array whose element 0 holds the value and receives the result after the
 * call. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException before vtblCall is
 * reached.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws com.inzoom.comjni.ComJniException 
{
// Every overload sends exactly 18 slots to the same call. The overloads differ only in how many
// trailing slots are padded, so this size must not follow the parameter count.
Variant[] args=new Variant[18];
// Slot i always corresponds to argi, so the order here must match the parameter order. A null
// holder still occupies its slot, as a Variant with no memory and type code 12; the same form is
// used for every omitted position.
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
// Slots past the last Java parameter carry Variant.createNoParam(), so the callee sees them as not
// supplied. Here that is slots 14 to 17, four in all.
args[14]=new Variant(Variant.createNoParam(),true);
args[15]=new Variant(Variant.createNoParam(),true);
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
// Slot 324 and Window.IID are the same in all five printOut overloads, so every form reaches one
// native method. Changing one without the others would split them.
vtblCall(324,args, Window.IID);
// Results are copied back only into holders the caller supplied, and a null holder gets nothing.
// This copy runs before the release loop, so each Variant is read before it is released.
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
// All 18 slots are released, including the null placeholders and the createNoParam padding,
// because each one was constructed in this method.
for (int i=0;i<args.length;i++)
args[i].release();
}




/**
 * Fifteen-argument form, the same as the fourteen-argument one except that arg14 fills slot 14
 * from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
// Padding now covers only slots 15 to 17, three in all.
args[15]=new Variant(Variant.createNoParam(),true);
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}




/**
 * Sixteen-argument form, in which slots 0 to 15 come from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
// Two padding slots remain, 16 and 17.
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}




/**
 * Seventeen-argument form, in which slots 0 to 16 come from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
args[16]=(arg16==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg16[0],true);
// Only slot 17 is padded.
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
if (arg16!=null) arg16[0]=args[16].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}




/**
 * Eighteen-argument form, in which every slot comes from a caller holder. No createNoParam padding
 * is used, and the 18-slot array is filled exactly.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
args[16]=(arg16==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg16[0],true);
args[17]=(arg17==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg17[0],true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
if (arg16!=null) arg16[0]=args[16].getVariant();
if (arg17!=null) arg17[0]=args[17].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}

}
