/*
 * Stand-in for com.inzoom.comjni.Variant of the COM bridge to Excel and Word (host programs not on
 * this machine): a COM VARIANT held as a Java value, with the members the jcw wrappers and their
 * event handlers call. The "native" argument blocks an event hands to a handler are kept in a map
 * from address to Variant (see ComLib.fireEvent).
 */
package com.inzoom.comjni;

import java.util.HashMap;
import java.util.Map;

import com.inzoom.comjni.jcw.IUnknownJCW;

public class Variant {
	public static final short VT_EMPTY = 0, VT_I2 = 2, VT_I4 = 3, VT_R4 = 4, VT_R8 = 5, VT_BSTR = 8,
			VT_DISPATCH = 9, VT_ERROR = 10, VT_BOOL = 11, VT_VARIANT = 12, VT_UNKNOWN = 13, VT_ARRAY = 0x2000,
			VT_BYREF = 0x4000;

	public static final class ComTypes {
		public static final short VT_I4 = Variant.VT_I4, VT_BSTR = Variant.VT_BSTR;
	}

	static final Map<Integer, Variant> memory = new HashMap<>();

	short vt;
	Object value;
	boolean byRef;
	/** The object and key a still-unset property get came from; its object is made when read. */
	ComLib.HostObject owner;
	String key;

	private Variant(boolean byRef, short vt, Object value) {
		this.vt = vt;
		this.value = value;
		this.byRef = byRef;
	}

	public Variant() {
		this(false, VT_EMPTY, null);
	}

	public Variant(int value) {
		this(false, VT_I4, value);
	}

	public Variant(NativeMemory memory, short vt) {
		this(false, vt, null);
	}

	public Variant(Variant value, boolean byRef) {
		this(byRef, VT_VARIANT, value);
	}

	public Variant(IUnknown value, boolean byRef) {
		this(byRef, value instanceof IDispatch ? VT_DISPATCH : VT_UNKNOWN, value);
	}

	public Variant(IDispatch value, boolean byRef) {
		this(byRef, VT_DISPATCH, value);
	}

	public Variant(boolean value, boolean byRef) {
		this(byRef, VT_BOOL, value);
	}

	public Variant(float value, boolean byRef) {
		this(byRef, VT_R4, value);
	}

	public Variant(SafeArray value, boolean byRef) {
		this(byRef, (short) (VT_ARRAY | VT_VARIANT), value);
	}

	public Variant(int value, short vt, boolean byRef) {
		this(byRef, vt, value);
	}

	public Variant(double value, short vt, boolean byRef) {
		this(byRef, vt, value);
	}

	public Variant(String value, short vt, boolean byRef) {
		this(byRef, vt, value);
	}

	public static Variant createNoParam() {
		return new Variant(false, VT_ERROR, null);
	}

	public static Variant wrapCStyleArray(Object array) {
		return new Variant(true, (short) (VT_ARRAY | VT_VARIANT), array);
	}

	public static Variant wrapCStyleArray(Object array, short vt) {
		return new Variant(true, (short) (VT_ARRAY | vt), array);
	}

	/** The value this Variant stands for, through a by-reference Variant. */
	Object value() {
		return value instanceof Variant ? ((Variant) value).value() : value;
	}

	boolean isNoParam() {
		return value instanceof Variant ? ((Variant) value).isNoParam() : vt == VT_ERROR && value == null;
	}

	/** A copy that outlives the caller's release of this one. */
	Variant copy() {
		if (value instanceof Variant)
			return ((Variant) value).copy();
		Variant v = new Variant(false, vt, value);
		v.owner = owner;
		v.key = key;
		return v;
	}

	public int getInt() {
		Object v = value();
		return v instanceof Number ? ((Number) v).intValue() : v instanceof Boolean ? ((Boolean) v ? -1 : 0) : 0;
	}

	public int toInt() {
		return getInt();
	}

	public short getShort() {
		return (short) getInt();
	}

	public double getDouble() {
		Object v = value();
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public float getFloat() {
		return (float) getDouble();
	}

	public boolean getBoolean() {
		Object v = value();
		return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).intValue() != 0;
	}

	public String getString() {
		Object v = value();
		return v == null || v instanceof IUnknown || v instanceof ComLib.HostObject ? null : String.valueOf(v);
	}

	public Variant getVariant() {
		return value instanceof Variant ? (Variant) value : this;
	}

	public SafeArray getSafeArray() {
		Object v = value();
		return v instanceof SafeArray ? (SafeArray) v : v instanceof Object[] ? new SafeArray((Object[]) v) : null;
	}

	/** Copies the values of a wrapped C-style array back into array. */
	public void getCStyleArrayValues(Object array) {
		Object v = value();
		if (v != null && v != array && v.getClass() == array.getClass())
			System.arraycopy(v, 0, array, 0, java.lang.reflect.Array.getLength(array));
	}

	/** The pointers of the first count objects of a wrapped array of objects. */
	public int[] getCStyleUnknownArrayValues(int count) {
		int[] ptrs = new int[count];
		Object v = value();
		for (int i = 0; v instanceof Object[] && i < count; i++) {
			Object o = ((Object[]) v)[i];
			ptrs[i] = o instanceof IUnknownJCW ? ((IUnknownJCW) o).getComPtr() : 0;
		}
		return ptrs;
	}

	/** The pointer of the object held, made on first read for a property the host never set. */
	public int detachUnknownPtr() {
		Object v = value();
		if (v instanceof ComLib.HostObject)
			return ((ComLib.HostObject) v).ptr;
		if (v instanceof IUnknownJCW)
			return ((IUnknownJCW) v).getComPtr();
		Variant held = value instanceof Variant ? (Variant) value : this;
		return held.owner == null ? 0 : held.owner.child(held.key).ptr;
	}

	public void release() {
	}

	@Override
	public String toString() {
		Object v = value();
		return isNoParam() ? "-" : v instanceof IUnknownJCW ? "#" + ((IUnknownJCW) v).getComPtr() : String.valueOf(v);
	}

	public static int sizeof() {
		return 16;
	}

	static Variant at(int address) {
		return memory.get(address);
	}

	public static int jniGetVt(int address) throws ComJniException {
		Variant v = at(address);
		return v.vt | (v.byRef ? VT_BYREF : 0);
	}

	public static int jniGetUnknown(int address) throws ComJniException {
		return at(address).detachUnknownPtr();
	}

	public static int jniGetDispatch(int address) throws ComJniException {
		return at(address).detachUnknownPtr();
	}

	public static boolean jniGetBOOL(int address) throws ComJniException {
		return at(address).getBoolean();
	}

	public static int jniGetInt(int address) throws ComJniException {
		return at(address).getInt();
	}

	public static String jniGetBSTR(int address) throws ComJniException {
		return at(address).getString();
	}

	public static void jniSetRefBOOL(int address, boolean value) throws ComJniException {
		at(address).set(value);
	}

	public static void jniSetBOOL(int address, int offset, boolean value, short vt) throws ComJniException {
		at(address + offset).set(value);
	}

	/** Fills this out slot with what the host answers. */
	void fill(Variant answer) {
		if (value instanceof Variant) {
			((Variant) value).vt = answer.vt;
			((Variant) value).set(answer.value());
		} else
			value = answer.value();
	}

	/** Leaves this out slot unset: an object read from it is made under key. */
	void defer(ComLib.HostObject from, String under) {
		Variant held = value instanceof Variant ? (Variant) value : this;
		held.owner = from;
		held.key = under;
	}

	private void set(Object newValue) {
		if (value instanceof Variant)
			((Variant) value).set(newValue);
		else
			value = newValue;
	}
}
