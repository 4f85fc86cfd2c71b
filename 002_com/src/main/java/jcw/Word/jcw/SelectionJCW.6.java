package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * Java binding for the Selection interface. Every sortOld overload here calls the same vtable
 * slot, 448, under Selection.IID. The overloads differ only in how many leading positions the
 * caller supplies.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch
{
    

 /**
  * Three-argument form. The array passed to vtblCall always holds 14 entries: here 3 caller
  * positions plus 11 no-param fillers. A null argN is still sent, as a Variant of type code 12
  * over no memory, and not as a no-param filler, so later positions keep their index. A non-null
  * argN must have at least one element, since only argN[0] is read and written. An empty array
  * throws ArrayIndexOutOfBoundsException while the arguments are built, before any call is made.
  */
 @Override
 public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException 
{
            // Each overload fills the remaining optional parameters of the call as missing.
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            // Arguments are positional: argN always lands in args[N-1], and fillers only ever
            // follow the last caller slot. If this call throws ComJniException, the method leaves
            // here and no caller array is updated.
            vtblCall(448, args, Selection.IID);
            // Each non-null argN is an in/out slot. After the call, argN[0] is replaced with the
            // value read back from its position, so the caller sees any change the call made. The
            // Variant that argN[0] held before is replaced, not released, by this method. A null
            // argument has nowhere to receive a result and is skipped.
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            // Release covers all 14 entries, including fillers and null placeholders. It comes
            // after the write-back because getVariant reads from those same entries.
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Four-argument form: 4 caller positions plus 10 fillers, again 14 entries. It follows the
      * same null, write-back and release rules as the three-argument form.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Five-argument form: 5 caller positions plus 9 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Six-argument form: 6 caller positions plus 8 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Seven-argument form: 7 caller positions plus 7 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Eight-argument form: 8 caller positions plus 6 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Nine-argument form: 9 caller positions plus 5 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Ten-argument form: 10 caller positions plus 4 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Eleven-argument form: 11 caller positions plus 3 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            if (arg11 != null)
                arg11[0] = args[10].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Twelve-argument form, the widest one: 12 caller positions and only 2 fillers. Every
      * overload keeps the total at 14, so each extra caller position takes the place of one
      * filler.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException 
{
            // Null arguments here still take their slot as a type-12 placeholder. For example,
            // passing only arg1 and arg12 non-null still sends ten placeholders between them, so
            // arg12 stays at position 12.
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true), 
                    arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            // All overloads share this slot and IID, so the target sees the same 14-entry shape
            // whichever overload is used.
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            if (arg11 != null)
                arg11[0] = args[10].getVariant();
            if (arg12 != null)
                arg12[0] = args[11].getVariant();
            // The release loop runs over args.length, so it stays correct if the filler count
            // changes, as long as every entry is created here.
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
}
