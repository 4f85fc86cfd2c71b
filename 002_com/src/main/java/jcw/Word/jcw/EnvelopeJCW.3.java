package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Each method packs its arguments into a Variant array and sends it through vtblCall with a fixed
 * vtable slot and Envelope.IID. Overloads with fewer parameters pad the array with createNoParam
 * entries, so the native side always receives the same count for a given slot.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch
	{
		/**
		 * Takes the first 14 parameters from the caller. Each argN is a one-element holder, or
		 * null to send an empty value in that position.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13)
			throws ComJniException
		{
			// The array always holds 18 entries in call order: the 14 caller slots, then 4
			// createNoParam markers for the trailing parameters this overload does not take. A
			// null caller array puts an empty Variant of type code 12 in its slot instead of the
			// no-param marker, so that slot is still passed rather than omitted. For a non-null
			// array only element 0 is read, so an empty array throws
			// ArrayIndexOutOfBoundsException before any native call is made.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			// Every insert2000 overload calls slot 160 with the same 18-entry layout. They differ
			// only in how many leading slots come from the caller. If this call throws, no caller
			// array is written back and the release loop below does not run.
			vtblCall(160, args, Envelope.IID);
			// Each non-null caller array gets element 0 replaced by whatever its slot holds after
			// the call, so these parameters work as in/out holders. Null arrays get nothing back,
			// and the padding slots 14 to 17 are never read.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			// This loop must stay after the write-backs above, because they read their values from
			// these same wrappers. All 18 wrappers are released, including the padding markers and
			// the type-12 placeholders.
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with one more caller slot.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14)
			throws ComJniException
		{
			// 15 caller slots plus 3 createNoParam markers keep the total at 18.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			// Write-back follows the same rule as the other overloads: only element 0 of each
			// non-null array is replaced.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with two more caller slots.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15)
			throws ComJniException
		{
			// 16 caller slots plus 2 createNoParam markers, 18 in all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Same as the 14-parameter overload with three more caller slots.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16)
			throws ComJniException
		{
			// 17 caller slots plus 1 createNoParam marker, 18 in all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), (null == arg16 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			if (null != arg16)
			{
				arg16[0] = (Variant) args[16].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Every one of the 18 slots comes from the caller, so nothing is padded. A null array
		 * still sends the type-12 empty Variant rather than omitting the slot.
		 */
		public void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17)
			throws ComJniException
		{
			// 18 caller slots and no markers; the array length matches the other overloads.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), (null == arg1 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)), (null == arg2 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)), (null == arg3 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)), (null == arg4 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)), (null == arg5 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)), (null == arg6 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)), (null == arg7 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)), (null == arg8 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)), 
				(null == arg9 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)), (null == arg10 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)), (null == arg11 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)), (null == arg12 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)), (null == arg13 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)), (null == arg14 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)), (null == arg15 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)), (null == arg16 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)), (null == arg17 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true))
			};
			vtblCall(160, args, Envelope.IID);
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			if (null != arg1)
			{
				arg1[0] = (Variant) args[1].getVariant();
			}
			if (null != arg2)
			{
				arg2[0] = (Variant) args[2].getVariant();
			}
			if (null != arg3)
			{
				arg3[0] = (Variant) args[3].getVariant();
			}
			if (null != arg4)
			{
				arg4[0] = (Variant) args[4].getVariant();
			}
			if (null != arg5)
			{
				arg5[0] = (Variant) args[5].getVariant();
			}
			if (null != arg6)
			{
				arg6[0] = (Variant) args[6].getVariant();
			}
			if (null != arg7)
			{
				arg7[0] = (Variant) args[7].getVariant();
			}
			if (null != arg8)
			{
				arg8[0] = (Variant) args[8].getVariant();
			}
			if (null != arg9)
			{
				arg9[0] = (Variant) args[9].getVariant();
			}
			if (null != arg10)
			{
				arg10[0] = (Variant) args[10].getVariant();
			}
			if (null != arg11)
			{
				arg11[0] = (Variant) args[11].getVariant();
			}
			if (null != arg12)
			{
				arg12[0] = (Variant) args[12].getVariant();
			}
			if (null != arg13)
			{
				arg13[0] = (Variant) args[13].getVariant();
			}
			if (null != arg14)
			{
				arg14[0] = (Variant) args[14].getVariant();
			}
			if (null != arg15)
			{
				arg15[0] = (Variant) args[15].getVariant();
			}
			if (null != arg16)
			{
				arg16[0] = (Variant) args[16].getVariant();
			}
			if (null != arg17)
			{
				arg17[0] = (Variant) args[17].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Calls slot 164 with all 18 of its parameters omitted.
		 */
		public void printOut2000()
			throws ComJniException
		{
			// All 18 entries are createNoParam markers, matching the entry count of the
			// one-parameter overload.
			Variant[] args = 
			{
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			// Nothing is copied back here, because no caller array takes part in this call. Only
			// the wrappers are released afterwards.
			vtblCall(164, args, Envelope.IID);
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

		/**
		 * Supplies only the first of the 18 parameters. A null arg0 sends the type-12 empty
		 * Variant, and an empty array throws before the call.
		 */
		public void printOut2000(Variant[] arg0)
			throws ComJniException
		{
			// Slot 0 comes from the caller and the other 17 are createNoParam markers, for 18 in
			// all.
			Variant[] args = 
			{
				(null == arg0 ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg0[0], true)), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
			};
			vtblCall(164, args, Envelope.IID);
			// Slot 0 is the only one copied back to the caller; the 17 markers are only released.
			if (null != arg0)
			{
				arg0[0] = (Variant) args[0].getVariant();
			}
			for (int i = 0; i < args.length; i++)
				args[i].release();
		}

	}
