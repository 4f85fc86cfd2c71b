package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * COM wrapper for the Word interface Envelope.
 **/

public class EnvelopeJCW extends IDispatchJCW
					implements Envelope, IDispatch {

	/****************************************************************
	 * methods
	 ****************************************************************/

	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22) throws ComJniException {

		// All four overloads call slot 248, so they reach the same native method and differ only
		// in how many leading positions the caller fills. The slot must stay in step with the
		// layout of the interface named by Envelope.IID.
		final int slot = 248;
		// The array always holds 28 entries. Here that is 22 holders plus 6 no-param fillers (22 +
		// 6 = 28), and changing the filler count changes how many parameters reach the native
		// method. A non-null holder must have at least one element, because element 0 is read
		// here. An empty array throws ArrayIndexOutOfBoundsException before the native call is
		// made.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 23,24,25
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 26,27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// Holder n is read back from args[n - 1], so the entries above must stay in parameter
		// order. The write-backs run only when vtblCall returns normally. If it throws, every
		// holder keeps the value it had on entry.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		// Every write-back reads from args before the loop below releases all 28 entries, fillers
		// included. Moving the release above this point would read from released variants.
		if(value22 != null)
			value22[0] = args[21].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23) throws ComJniException {

		// This is the same slot as the 22-holder overload; only the number of caller-supplied
		// positions grows by one.
		final int slot = 248;
		// Here 23 holders plus 5 no-param fillers keep the total at 28. A null holder is sent as
		// the type-12 variant on null memory, while the trailing positions are built with
		// createNoParam. So a null holder and an omitted trailing position do not reach the native
		// method in the same form.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 24,25,26
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// A null holder gets no write-back, so whatever the call leaves in its position is
		// dropped.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		// Holder 23 maps to args[22]. args[23] to args[27] are fillers and are released without
		// being read back.
		if(value23 != null)
			value23[0] = args[22].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23, Variant[] value24) throws ComJniException {

		// This uses the same slot 248 as the other overloads; keep all four in step if it ever
		// changes.
		final int slot = 248;
		// Here 24 holders plus 4 no-param fillers give 28 entries. Each non-null holder's element
		// 0 is wrapped with the flag true, as the fillers are, so the native method receives it by
		// reference and can put a new value in that position.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				value24 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value24[0], true), // 24
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 25,26
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// As in the overloads above, holder n is read from args[n - 1] only after vtblCall returns
		// without throwing.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		if(value23 != null)
			value23[0] = args[22].getVariant();
		// Holder 24 maps to args[23]. args[24] to args[27] are fillers and are not read back.
		if(value24 != null)
			value24[0] = args[23].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * Calls Insert through vtable slot 248. Each non-null holder is passed by
	 * reference and receives the value returned in its first element; null
	 * holders are passed as empty variants and the remaining trailing
	 * parameters are sent as missing.
	 */
	@Override
	public void insert(	Variant[] value1, Variant[] value2,
			Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6,
			Variant[] value7, Variant[] value8,
			Variant[] value9, Variant[] value10,
			Variant[] value11, Variant[] value12,
			Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16,
			Variant[] value17, Variant[] value18,
			Variant[] value19, Variant[] value20,
			Variant[] value21, Variant[] value22,
			Variant[] value23, Variant[] value24,
			Variant[] value25) throws ComJniException {

		// This is the widest overload and uses the same slot 248 as the rest.
		final int slot = 248;
		// Here 25 holders plus 3 no-param fillers give 28 entries. Even when all 25 holders are
		// null, 25 type-12 variants and 3 fillers are still sent, so the native method always sees
		// the full count.
		final Variant[] args = new Variant[] {
				value1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value1[0], true), // 1
				value2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value2[0], true), // 2
				value3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value3[0], true), // 3
				value4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value4[0], true), // 4
				value5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value5[0], true), // 5
				value6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value6[0], true), // 6
				value7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value7[0], true), // 7
				value8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value8[0], true), // 8
				value9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value9[0], true), // 9
				value10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value10[0], true), // 10
				value11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value11[0], true), // 11
				value12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value12[0], true), // 12
				value13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value13[0], true), // 13
				value14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value14[0], true), // 14
				value15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value15[0], true), // 15
				value16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value16[0], true), // 16
				value17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value17[0], true), // 17
				value18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value18[0], true), // 18
				value19 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value19[0], true), // 19
				value20 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value20[0], true), // 20
				value21 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value21[0], true), // 21
				value22 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value22[0], true), // 22
				value23 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value23[0], true), // 23
				value24 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value24[0], true), // 24
				value25 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(value25[0], true), // 25
				new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), // 26,27,28
		};
		// no ret 

		vtblCall(slot, args, Envelope.IID);

		// Holders are matched to args by position only. Passing the same holder array in two
		// positions means the later write-back overwrites the earlier one's element 0.
		if(value1 != null)
			value1[0] = args[0].getVariant();
		if(value2 != null)
			value2[0] = args[1].getVariant();
		if(value3 != null)
			value3[0] = args[2].getVariant();
		if(value4 != null)
			value4[0] = args[3].getVariant();
		if(value5 != null)
			value5[0] = args[4].getVariant();
		if(value6 != null)
			value6[0] = args[5].getVariant();
		if(value7 != null)
			value7[0] = args[6].getVariant();
		if(value8 != null)
			value8[0] = args[7].getVariant();
		if(value9 != null)
			value9[0] = args[8].getVariant();
		if(value10 != null)
			value10[0] = args[9].getVariant();
		if(value11 != null)
			value11[0] = args[10].getVariant();
		if(value12 != null)
			value12[0] = args[11].getVariant();
		if(value13 != null)
			value13[0] = args[12].getVariant();
		if(value14 != null)
			value14[0] = args[13].getVariant();
		if(value15 != null)
			value15[0] = args[14].getVariant();
		if(value16 != null)
			value16[0] = args[15].getVariant();
		if(value17 != null)
			value17[0] = args[16].getVariant();
		if(value18 != null)
			value18[0] = args[17].getVariant();
		if(value19 != null)
			value19[0] = args[18].getVariant();
		if(value20 != null)
			value20[0] = args[19].getVariant();
		if(value21 != null)
			value21[0] = args[20].getVariant();
		if(value22 != null)
			value22[0] = args[21].getVariant();
		if(value23 != null)
			value23[0] = args[22].getVariant();
		if(value24 != null)
			value24[0] = args[23].getVariant();
		// Holder 25 maps to args[24]. Only args[25] to args[27] remain as fillers, and the loop
		// below releases them along with the holder entries.
		if(value25 != null)
			value25[0] = args[24].getVariant();
		// release args
		for(int i = 0; i < args.length; i++)
			args[i].release();
	}
	
}
