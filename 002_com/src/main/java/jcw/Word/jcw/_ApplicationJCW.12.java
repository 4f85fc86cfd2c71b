package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Wraps the _Application dispatch interface and calls its methods by fixed slot number through
 * vtblCall. Every Variant[] parameter is a one-element in/out holder. Element 0 is sent to the
 * call and then overwritten with whatever value the call left in that slot. A null holder means
 * the argument is omitted. A non-null holder must have at least one element, or reading element 0
 * throws ArrayIndexOutOfBoundsException before any call is made.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {
   /**
    * All nineteen arguments are optional and are sent in declaration order, so argN always maps to
    * args[N-1]; for example, arg19 is args[18]. Unlike run, this call has no return slot, so the
    * array holds exactly 19 entries.
    */
   @Override
   public void printOut2000(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19) throws ComJniException {
      // A missing optional argument is passed as a VT_VARIANT (12) with a null pointer
      Variant[] args = new Variant[]{arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true), arg6 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg6[0], true), arg7 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg7[0], true), arg8 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg8[0], true), arg9 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg9[0], true), arg10 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg10[0], true), arg11 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg11[0], true), arg12 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg12[0], true), arg13 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg13[0], true), arg14 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg14[0], true), arg15 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg15[0], true), arg16 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg16[0], true), arg17 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg17[0], true), arg18 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg18[0], true), arg19 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg19[0], true)};
      // If this call throws, none of the write-backs below happen, and the caller's holders keep
      // their original contents.
      this.vtblCall(772, args, _Application.IID);
      // Write-back happens only for holders the caller supplied. An omitted argument has no array
      // to receive a value, so its placeholder slot is only released.
      if(arg1 != null) {
         arg1[0] = args[0].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[1].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[2].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[3].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[4].getVariant();
      }

      if(arg6 != null) {
         arg6[0] = args[5].getVariant();
      }

      if(arg7 != null) {
         arg7[0] = args[6].getVariant();
      }

      if(arg8 != null) {
         arg8[0] = args[7].getVariant();
      }

      if(arg9 != null) {
         arg9[0] = args[8].getVariant();
      }

      if(arg10 != null) {
         arg10[0] = args[9].getVariant();
      }

      if(arg11 != null) {
         arg11[0] = args[10].getVariant();
      }

      if(arg12 != null) {
         arg12[0] = args[11].getVariant();
      }

      if(arg13 != null) {
         arg13[0] = args[12].getVariant();
      }

      if(arg14 != null) {
         arg14[0] = args[13].getVariant();
      }

      if(arg15 != null) {
         arg15[0] = args[14].getVariant();
      }

      if(arg16 != null) {
         arg16[0] = args[15].getVariant();
      }

      if(arg17 != null) {
         arg17[0] = args[16].getVariant();
      }

      if(arg18 != null) {
         arg18[0] = args[17].getVariant();
      }

      if(arg19 != null) {
         arg19[0] = args[18].getVariant();
      }

      // Release comes last because the write-backs above still read from these slots. Placeholders
      // built for omitted arguments are released too.
      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

   }

   /**
    * Runs the named item with no extra arguments. Every run overload uses the same slot, 776, and
    * always passes 32 entries: the name at index 0, thirty optional arguments at indexes 1 to 30,
    * and the return slot at index 31. The overloads differ only in how many of the thirty come
    * from the caller.
    */
   @Override
   public Variant run(String name) throws ComJniException {
      // Empty value that receives the call's result through the last entry of args.
      Variant result = new Variant();
      // The name goes out as type 8, a BSTR string. The thirty entries after it are all marked as
      // not supplied with createNoParam. Adding or dropping one moves the return slot away from
      // index 31 and breaks the read below.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      // The result is taken out before the loop below releases every slot, including this one.
      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1) throws ComJniException {
      Variant result = new Variant();
      // Caller arguments fill the leading optional positions and createNoParam fills the rest, so
      // the count stays at 32: here 1 name + 1 argument + 29 not-supplied + 1 return slot. A null
      // arg1 is sent as the null VT_VARIANT placeholder, not as a createNoParam entry, so the
      // callee sees two different kinds of absent argument.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      // arg1 sits at index 1 because index 0 holds the name, so in run argN always maps to
      // args[N], unlike printOut2000 where it maps to args[N-1].
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2) throws ComJniException {
      Variant result = new Variant();
      // Two caller arguments followed by 28 not-supplied entries: 1 + 2 + 28 + 1 = 32, keeping the
      // result at index 31.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
      Variant result = new Variant();
      // Three caller arguments followed by 27 not-supplied entries: 1 + 3 + 27 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
      Variant result = new Variant();
      // Four caller arguments followed by 26 not-supplied entries: 1 + 4 + 26 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
      Variant result = new Variant();
      // Five caller arguments followed by 25 not-supplied entries: 1 + 5 + 25 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[5].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
      Variant result = new Variant();
      // Six caller arguments followed by 24 not-supplied entries: 1 + 6 + 24 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true), arg6 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg6[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[5].getVariant();
      }

      if(arg6 != null) {
         arg6[0] = args[6].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }
}
