package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Java-side wrapper for the _Application interface, built on IDispatchJCW. The three run overloads
 * all make the same call and differ only in how many of the 32 argument slots carry caller values
 * and how many are filled with no-param markers.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application,
		IDispatch {

	/**
	 * Calls run with the macro name and up to 26 optional arguments. Each objectN is an in/out
	 * holder: null means the argument is left out, and a non-null array must have at least one
	 * element. Index 0 is sent and then overwritten with the value that comes back. A non-null
	 * empty array throws ArrayIndexOutOfBoundsException while the argument list is being built,
	 * before any call is made.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25,
			Variant[] object26) throws ComJniException {
		Variant ret = new Variant();
		// The slot order must match the position of each parameter in the call. Slot 0 is the
		// macro name, slots 1-26 are object1-object26, slots 27-30 are no-param markers and slot
		// 31 takes the result. That gives 1 + 26 + 4 + 1 = 32 slots. Removing a marker would move
		// the result slot, so the read of args[31] would no longer find it.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				object26 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object26[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		// All three overloads pass the same slot number and IID. Only the makeup of args differs
		// between them.
		vtblCall(776, args, _Application.IID);
		// Write-backs happen only for holders the caller supplied. A null holder's slot was a
		// placeholder built from null memory, and nothing is copied out of it. If vtblCall throws,
		// none of these lines run and every holder keeps its old value.
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		if (object26 != null)
			object26[0] = args[26].getVariant();
		// Index 31 is the last slot in every overload because each one pads to 32 slots.
		ret = args[31].getVariant();
		// Every slot is released, including the placeholders, the no-param markers and the result
		// slot. All results have already been read into the holders and ret at this point, so this
		// loop must stay after every getVariant call.
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

	/**
	 * Same call as the 26-argument overload, but object26 is left out and one more no-param marker
	 * takes its slot. object1-object25 follow the same in/out holder rules.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25)
			throws ComJniException {
		Variant ret = new Variant();
		// 1 macro name + 25 caller slots + 5 no-param markers + 1 result slot = 32. Slot 26, which
		// the 26-argument overload fills from object26, is a marker here. This keeps the result at
		// index 31.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		// The slot number and IID match the other overloads, so the padding alone controls how
		// many arguments the callee sees as supplied.
		vtblCall(776, args, _Application.IID);
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		// The result stays at index 31 even though only 25 holders are used. Writing args[26] here
		// would read a marker slot.
		ret = args[31].getVariant();
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

	/**
	 * Same call with 27 optional arguments, the most any overload takes. Each objectN follows the
	 * same in/out holder rules: null means left out, and otherwise index 0 is sent and then
	 * replaced.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25,
			Variant[] object26, Variant[] object27) throws ComJniException {
		Variant ret = new Variant();
		// 1 macro name + 27 caller slots + 3 no-param markers + 1 result slot = 32. Adding another
		// caller argument here would mean dropping a marker to keep the result at index 31.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				object26 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object26[0], true),
				object27 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object27[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		vtblCall(776, args, _Application.IID);
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		if (object26 != null)
			object26[0] = args[26].getVariant();
		if (object27 != null)
			object27[0] = args[27].getVariant();
		// Read before the release loop below, which also releases this slot.
		ret = args[31].getVariant();
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

}
