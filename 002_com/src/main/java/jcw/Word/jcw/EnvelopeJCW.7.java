package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Word envelope wrapper that makes calls through native vtable slots. Every insert overload
 * targets the same slot and differs only in how many leading arguments come from the caller.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch{

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[])
		throws ComJniException
	{
		// The native call always gets exactly 28 arguments, whatever the overload. Here 6 come
		// from the caller and 22 are filled as omitted. Each overload keeps the total at 28 and
		// moves only the split, so a new overload must do the same.
		Variant[] args = new Variant[28];
		// Each caller argument is a one-element holder array, and only index 0 is read. A null
		// holder becomes a type-12 Variant with null memory. That is not the same as the omitted
		// marker used from slot 6 on, so passing null does not leave an argument out. A non-null
		// holder of length 0 throws ArrayIndexOutOfBoundsException here, before any native call.
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		// the remaining optional arguments are passed as omitted
		args[6] = new Variant(Variant.createNoParam(),true);
		args[7] = new Variant(Variant.createNoParam(),true);
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		// Every overload passes slot 248 with Envelope.IID, so all of them reach one native
		// method. Changing the slot or the IID in one overload would make it disagree with the
		// rest.
		vtblCall(248, args, Envelope.IID);

		// The holders behave as in/out parameters. After the call, each non-null holder gets the
		// value now in its argument slot, so callers see anything the method changed. Null holders
		// get nothing back. If vtblCall throws ComJniException, none of these lines run and every
		// holder keeps the value it had before.
		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		// This runs only after all read-backs above, so each value is taken out before its
		// argument is released. It releases all 28 arguments, including the omitted ones, not only
		// the caller-supplied ones.
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[])
		throws ComJniException
	{
		// This overload works like the 6-argument one but fills 7 leading slots from the caller: 7
		// supplied plus 21 omitted is 28. Null handling, read-back and release are the same.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
		    : new Variant(param7[0],true);
		// The first omitted slot here is index 7, one past the last caller slot. If a caller slot
		// is added, this boundary moves up by one.
		args[7] = new Variant(Variant.createNoParam(),true);
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[])
		throws ComJniException
	{
		// This is the 8-argument form: 8 supplied plus 20 omitted is 28. Slot 248 and the 28-entry
		// array are unchanged.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		// Omitted arguments start at index 8, right after param8's slot.
		args[8] = new Variant(Variant.createNoParam(),true);
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[])
		throws ComJniException
	{
		// This is the 9-argument form: 9 supplied plus 19 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		// Omitted arguments start at index 9, right after param9's slot.
		args[9] = new Variant(Variant.createNoParam(),true);
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[])
		throws ComJniException
	{
		// This is the 10-argument form: 10 supplied plus 18 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		// Omitted arguments start at index 10, right after param10's slot.
		args[10] = new Variant(Variant.createNoParam(),true);
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[])
		throws ComJniException
	{
		// This is the 11-argument form: 11 supplied plus 17 omitted is 28.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		args[10] = (param11 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param11[0],true);
		// Omitted arguments start at index 11, right after param11's slot.
		args[11] = new Variant(Variant.createNoParam(),true);
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		if (param11 != null) { param11[0] = args[10].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

	// INSERT method
	public void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[], Variant param5[], Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[],Variant param12[])
		throws ComJniException
	{
		// This is the widest overload: 12 supplied plus 16 omitted is 28. No overload in this
		// class fills indexes 12 through 27, so those slots are always sent as omitted.
		Variant[] args = new Variant[28];
		args[0] = (param1 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param1[0],true);
		args[1] = (param2 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param2[0],true);
		args[2] = (param3 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param3[0],true);
		args[3] = (param4 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param4[0],true);
		args[4] = (param5 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param5[0],true);
		args[5] = (param6 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param6[0],true);
		args[6] = (param7 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param7[0],true);
		args[7] = (param8 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param8[0],true);
		args[8] = (param9 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param9[0],true);
		args[9] = (param10 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param10[0],true);
		args[10] = (param11 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param11[0],true);
		args[11] = (param12 == null) ? new Variant((NativeMemory) null, (short) 12)
			: new Variant(param12[0],true);
		// Omitted arguments start at index 12, right after param12's slot. From here to index 27
		// every call uses the omitted marker.
		args[12] = new Variant(Variant.createNoParam(),true);
		args[13] = new Variant(Variant.createNoParam(),true);
		args[14] = new Variant(Variant.createNoParam(),true);
		args[15] = new Variant(Variant.createNoParam(),true);
		args[16] = new Variant(Variant.createNoParam(),true);
		args[17] = new Variant(Variant.createNoParam(),true);
		args[18] = new Variant(Variant.createNoParam(),true);
		args[19] = new Variant(Variant.createNoParam(),true);
		args[20] = new Variant(Variant.createNoParam(),true);
		args[21] = new Variant(Variant.createNoParam(),true);
		args[22] = new Variant(Variant.createNoParam(),true);
		args[23] = new Variant(Variant.createNoParam(),true);
		args[24] = new Variant(Variant.createNoParam(),true);
		args[25] = new Variant(Variant.createNoParam(),true);
		args[26] = new Variant(Variant.createNoParam(),true);
		args[27] = new Variant(Variant.createNoParam(),true);

		vtblCall(248, args, Envelope.IID);

		// Only the 12 caller slots are copied back. The omitted slots 12 to 27 are never read,
		// only released below.
		if (param1 != null) { param1[0] = args[0].getVariant(); }
		if (param2 != null) { param2[0] = args[1].getVariant(); }
		if (param3 != null) { param3[0] = args[2].getVariant(); }
		if (param4 != null) { param4[0] = args[3].getVariant(); }
		if (param5 != null) { param5[0] = args[4].getVariant(); }
		if (param6 != null) { param6[0] = args[5].getVariant(); }
		if (param7 != null) { param7[0] = args[6].getVariant(); }
		if (param8 != null) { param8[0] = args[7].getVariant(); }
		if (param9 != null) { param9[0] = args[8].getVariant(); }
		if (param10 != null) { param10[0] = args[9].getVariant(); }
		if (param11 != null) { param11[0] = args[10].getVariant(); }
		if (param12 != null) { param12[0] = args[11].getVariant(); }
		for(int i=0; i<args.length; i++) args[i].release();
	}

}
