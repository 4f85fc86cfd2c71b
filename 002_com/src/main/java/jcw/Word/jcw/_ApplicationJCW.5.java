package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.SafeArray;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Each method packs its arguments into a Variant array and calls one interface slot through
 * vtblCall against _Application.IID. Entries built with true are read back after the call. Every
 * entry is released at the end. Slot offsets rise by 4 in declaration order, and overloads of one
 * method share a single offset.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

@Override
public void dDEExecute(int channel, String command) throws ComJniException {
// The short codes are standard COM variant types: 3 is VT_I4 (32-bit int), 8 is VT_BSTR (string),
// 12 is VT_VARIANT, and 8192 is VT_ARRAY. The false flag marks these as input-only.
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(command, (short) 8,false)};
// The number, order and types of the entries must match the slot's signature exactly. Reordering
// them or changing a type code passes wrong data to the callee.
vtblCall(504, arguments, _Application.IID);
// The loop releases every entry, including input-only ones. Any value wanted from an entry must be
// read before this loop runs.
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public int dDEInitiate(String app, String topic) throws ComJniException {
// The trailing VT_I4 entry flagged true is the slot for the result. The 0 is only its initial
// value.
Variant arguments[] = new Variant[]{
new Variant(app, (short) 8,false),
new Variant(topic, (short) 8,false),
new Variant(0, (short) 3,true)};
vtblCall(508, arguments, _Application.IID);
// The result sits at index 2, the position of the result slot after the two string inputs.
int returnValue = arguments[2].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void dDEPoke(int channel, String item, String data) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(item, (short) 8,false),
new Variant(data, (short) 8,false)};
vtblCall(512, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public String dDERequest(int channel, String item) throws ComJniException {
// A null string gives the VT_BSTR result slot a type without giving it any content. The callee
// fills the slot and getString reads it back.
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(item, (short) 8,false),
new Variant(__data, (short) 8,true)};
vtblCall(516, arguments, _Application.IID);
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void dDETerminate(int channel) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false)};
vtblCall(520, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void dDETerminateAll() throws ComJniException {
// With no arguments the array is empty, so the release loop does nothing.
Variant arguments[] = new Variant[]{};
vtblCall(524, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public int buildKeyCode(int arg1) throws ComJniException {
// All three optional positions are filled with createNoParam entries so the array still has five
// entries. The result stays at index 4 in every buildKeyCode overload, since they all call offset
// 528.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2) throws ComJniException {
// A null arg2 sends a null VT_VARIANT entry in that position. A non-null arg2 must have at least
// one element, because only arg2[0] is read. An empty array throws ArrayIndexOutOfBoundsException
// before any native call is made.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
// The value is written back only when the caller supplied an array, so arg2[0] receives whatever
// the callee left in that position. Passing null means nothing is copied back.
if(arg2 != null) arg2[0] = arguments[1].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
// Each extra overload replaces one createNoParam filler with a caller value. The count stays at
// five entries, so the result index does not change.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String keyString(int arg1) throws ComJniException {
// keyString has one optional position after arg1, so its result lands at index 2. The same index
// holds when arg2 is supplied.
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(532, arguments, _Application.IID);
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String keyString(int arg1, Variant[] arg2) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(__data, (short) 8,true)};
vtblCall(532, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void organizerCopy(String source, String destination, String name, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(destination, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(536, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void organizerDelete(String source, String name, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(540, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void organizerRename(String source, String name, String newName, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(newName, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(544, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void addAddress(SafeArray[] arg1, SafeArray[] arg2) throws ComJniException {
// The array arguments use type 8192 instead of 12. Null and non-null are handled as in the Variant
// overloads, and only element [0] of each array is used.
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 8192) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 8192) : new Variant(arg2[0], true)};
vtblCall(548, arguments, _Application.IID);
// The SafeArray read back from the callee replaces arg1[0]. A caller that kept the old reference
// still holds the value sent in, not the one returned.
if(arg1 != null) arg1[0] = arguments[0].getSafeArray();
if(arg2 != null) arg2[0] = arguments[1].getSafeArray();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public String getAddress() throws ComJniException {
String __data = (String)null;
// getAddress always sends nine entries: eight optional positions plus the result slot. With no
// caller values all eight are createNoParam fillers.
Variant arguments[] = new Variant[]{
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
// The result is always at index 8, whichever overload is used. The overloads differ only in how
// many leading fillers become caller values.
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1) throws ComJniException {
String __data = (String)null;
// arg1 takes position 0 and the remaining seven positions keep createNoParam fillers. Adding
// arguments in a new overload must leave the array at nine entries.
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
// Write-back indices follow parameter order: argN is read from arguments[N-1].
if(arg1 != null) arg1[0] = arguments[0].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
arg7==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
if(arg7 != null) arg7[0] = arguments[6].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
arg7==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
arg8==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
if(arg7 != null) arg7[0] = arguments[6].getVariant();
if(arg8 != null) arg8[0] = arguments[7].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public boolean checkGrammar(String text) throws ComJniException {
// The second entry is a boolean result slot. It starts as false and is read back from index 1.
Variant arguments[] = new Variant[]{
new Variant(text, (short) 8,false),
new Variant(false, true)};
vtblCall(556, arguments, _Application.IID);
boolean returnValue = arguments[1].getBoolean();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public boolean checkSpelling(String word) throws ComJniException {
// checkSpelling sends the word, twelve createNoParam fillers and a boolean result slot, fourteen
// entries in all. Removing a filler shifts the result index and breaks the match with the slot's
// signature.
Variant arguments[] = new Variant[]{
new Variant(word, (short) 8,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(false, true)};
vtblCall(560, arguments, _Application.IID);
// Index 13 is the last of the fourteen entries: 1 word plus 12 fillers puts the result slot at
// position 13.
boolean returnValue = arguments[13].getBoolean();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

}
