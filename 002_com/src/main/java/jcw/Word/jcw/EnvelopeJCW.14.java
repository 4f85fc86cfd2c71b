package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import jcw.Word.Envelope;

/**
 * Java side of the Envelope interface built on the library's IDispatch base. Each printOut
 * overload forwards through vtable slot 252 under Envelope.IID.
 */
public class EnvelopeJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements Envelope, IDispatch
{
/**
 * Overloads of the printOut method. Each one packs its optional variant arguments into an
 * array, pads the rest with "no parameter" variants, makes the vtable call, copies the
 * results back and releases the variants.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16)
	throws com.inzoom.comjni.ComJniException
{
// The array always holds 28 entries: the 16 caller slots followed by 12 no-parameter fillers (16 +
// 12 = 28). A null caller array still takes its slot, as a variant over null memory with type code
// 0x000C, so later arguments keep their positions. A non-null array must have at least one
// element, because only element 0 is read; an empty one throws ArrayIndexOutOfBoundsException
// here, before any native call is made.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Every overload uses the same slot 252 and Envelope.IID. Only the split between caller slots and
// fillers changes, so the argument count handed to the native side stays at 28.
vtblCall(252, tmpArray, Envelope.IID);
// Results go back in argument order: entry i lands in element 0 of the array passed as argument i
// + 1. Arrays passed as null get nothing back. This copy must come before the release loop,
// because the results are read out of the same tmpArray entries.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
// The loop covers the full array length, so fillers and null-slot placeholders are released along
// with the caller slots.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Same as the 16-argument form with one more caller slot. The 17 caller slots plus 11 fillers keep
 * the array at 28 entries.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17)
	throws com.inzoom.comjni.ComJniException
{
// value17 takes the place of the first filler at index 16, which leaves 11 fillers. Null and
// empty-array handling is the same as in the 16-argument form.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Same slot and array length as the other overloads, so callers may choose any of them without
// changing what the native side receives.
vtblCall(252, tmpArray, Envelope.IID);
// Seventeen results are copied back, indices 0 through 16, each only when its array was supplied,
// and all before release.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
// All 28 entries are released, including the 11 fillers.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Eighteen caller slots plus 10 fillers make 28 entries.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17, Variant[]value18)
	throws com.inzoom.comjni.ComJniException
{
// value17 and value18 sit at indices 16 and 17, ahead of the 10 fillers. A supplied array with no
// elements throws here.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
((value18 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value18[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// The call gets the same 28-entry layout as the shorter overloads.
vtblCall(252, tmpArray, Envelope.IID);
// Indices 0 through 17 go back to their caller arrays, skipping any passed as null. This happens
// before the release loop below.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
if (value18 != null)
value18[0] = tmpArray[17].getVariant();
// Releases all 28 entries, fillers included.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

/**
 * Nineteen caller slots plus 9 fillers make 28 entries. This is the longest form shown.
 */
public void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4, Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9, Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14, Variant[]value15, Variant[]value16, Variant[]value17, Variant[]value18, Variant[]value19)
	throws com.inzoom.comjni.ComJniException
{
// Indices 0 through 18 carry caller values or null-slot placeholders, and the last 9 are fillers.
// Each supplied array needs at least one element.
Variant[] tmpArray = new Variant[]
{
((value1 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value1[0], true)),
((value2 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value2[0], true)),
((value3 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value3[0], true)),
((value4 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value4[0], true)),
((value5 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value5[0], true)),
((value6 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value6[0], true)),
((value7 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value7[0], true)),
((value8 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value8[0], true)),
((value9 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value9[0], true)),
((value10 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value10[0], true)),
((value11 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value11[0], true)),
((value12 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value12[0], true)),
((value13 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value13[0], true)),
((value14 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value14[0], true)),
((value15 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value15[0], true)),
((value16 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value16[0], true)),
((value17 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value17[0], true)),
((value18 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value18[0], true)),
((value19 == null) ? new Variant((com.inzoom.comjni.NativeMemory)null, (short)0x000C) : new Variant(value19[0], true)),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true),
new Variant(Variant.createNoParam(), true)
};
// Same slot 252 and interface ID, with the array still at 28 entries.
vtblCall(252, tmpArray, Envelope.IID);
// Nineteen results are copied back, indices 0 through 18, only into supplied arrays, and before
// release.
if (value1 != null)
value1[0] = tmpArray[0].getVariant();
if (value2 != null)
value2[0] = tmpArray[1].getVariant();
if (value3 != null)
value3[0] = tmpArray[2].getVariant();
if (value4 != null)
value4[0] = tmpArray[3].getVariant();
if (value5 != null)
value5[0] = tmpArray[4].getVariant();
if (value6 != null)
value6[0] = tmpArray[5].getVariant();
if (value7 != null)
value7[0] = tmpArray[6].getVariant();
if (value8 != null)
value8[0] = tmpArray[7].getVariant();
if (value9 != null)
value9[0] = tmpArray[8].getVariant();
if (value10 != null)
value10[0] = tmpArray[9].getVariant();
if (value11 != null)
value11[0] = tmpArray[10].getVariant();
if (value12 != null)
value12[0] = tmpArray[11].getVariant();
if (value13 != null)
value13[0] = tmpArray[12].getVariant();
if (value14 != null)
value14[0] = tmpArray[13].getVariant();
if (value15 != null)
value15[0] = tmpArray[14].getVariant();
if (value16 != null)
value16[0] = tmpArray[15].getVariant();
if (value17 != null)
value17[0] = tmpArray[16].getVariant();
if (value18 != null)
value18[0] = tmpArray[17].getVariant();
if (value19 != null)
value19[0] = tmpArray[18].getVariant();
// All 28 entries are released after the copy-back.
for (int i=0; i<tmpArray.length; i++)
{
tmpArray[i].release();
}
}

}
