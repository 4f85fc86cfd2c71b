/*
 * Wraps a COM interface of key bindings, identified by KeyBindings.IID, as a Java object. Static
 * factories turn a raw pointer or an IUnknown into a KeyBindingsJCW, or into null. Each instance
 * method packs its arguments into a Variant array and calls vtblCall at a fixed offset. Where
 * there is a result, the method reads it from the last Variant, and interface results are detached
 * and wrapped with addRef false. Every Variant in the array is then released. The three add
 * overloads share offset 56, and the two key overloads share 64; they differ only in how the
 * trailing optional slots are filled.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.KeyBinding;
import jcw.Word.KeyBindings;

public class KeyBindingsJCW extends IDispatchJCW implements KeyBindings, IDispatch {
	/**
	 * A zero pointer yields null instead of a wrapper. All four factories follow this rule, and a
	 * null unk plays the same role for the IUnknown form.
	 */
	public static KeyBindings getKeyBindingsFromComPtr(int ptr, boolean addRef) throws ComJniException {
		return ptr == 0 ? null : new KeyBindingsJCW(ptr, addRef);
	}
	public static KeyBindings getKeyBindingsFromComPtr(int ptr) throws ComJniException {
		return ptr == 0 ? null : new KeyBindingsJCW(ptr);
	}
	public static KeyBindings getKeyBindingsFromUnknown(IUnknown unk) throws ComJniException {
		return unk == null ? null : new KeyBindingsJCW(unk);
	}
	public static KeyBindings convertComPtrToKeyBindings(int ptr, boolean addRef) throws ComJniException {
		// Unlike the first factory, this one uses the three-argument constructor, which binds the
		// wrapper to KeyBindings.IID and forwards addRef.
		return ptr == 0 ? null : new KeyBindingsJCW(ptr, true, addRef);
	}

	protected KeyBindingsJCW(int ptr, boolean isIDispatch) throws ComJniException {
		super(ptr, isIDispatch);
	}
	protected KeyBindingsJCW(int ptr, boolean isIDispatch, boolean addRef) throws ComJniException {
		super(ptr, KeyBindings.IID, addRef);
	}
	protected KeyBindingsJCW(int ptr) throws ComJniException {
		super(ptr, KeyBindings.IID);
	}
	protected KeyBindingsJCW(int ptr, Guid interfaceId) throws ComJniException {
		super(ptr, interfaceId);
	}
	protected KeyBindingsJCW(int ptr, Guid interfaceId, boolean addRef) throws ComJniException {
		super(ptr, interfaceId, addRef);
	}
	protected KeyBindingsJCW(IUnknown unk) throws ComJniException {
		super(unk, KeyBindings.IID);
	}
	protected KeyBindingsJCW(IUnknown unk, Guid interfaceId) throws ComJniException {
		super(unk, interfaceId);
	}

	/**
	 * Reads a property through one by-reference Variant, which starts out holding a null interface
	 * and is filled in by the call at offset 28.
	 */
	public Application getApplication() throws ComJniException {
		Application interfacePtr = (Application)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(28, args, KeyBindings.IID);
		// The pointer is detached from the Variant before the release loop. The wrapper is built
		// with addRef false, so it takes over the reference the call handed back instead of adding
		// a second one.
		interfacePtr = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		// Runs only after the result has been extracted, because releasing first would lose the
		// value still held in args[0].
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public int getCreator() throws ComJniException {
		Variant[] args = new Variant[1];
		// The output slot is seeded with 0 under type code 3, the same code used for int inputs
		// below. It is marked by-reference so the call can overwrite it, and getInt then reads the
		// stored value.
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(32, args, KeyBindings.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch interfacePtr = (IDispatch)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(36, args, KeyBindings.IID);
		interfacePtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Returns the enumerator as a plain IUnknown wrapper, not as a typed interface; it follows the
	 * same detach-then-release pattern at offset 40.
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown interfacePtr = (IUnknown)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(40, args, KeyBindings.IID);
		interfacePtr = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Same shape as getCreator, at offset 44.
	 */
	public int getCount() throws ComJniException {
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(44, args, KeyBindings.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	public IDispatch getContext() throws ComJniException {
		IDispatch interfacePtr = (IDispatch)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(48, args, KeyBindings.IID);
		interfacePtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * The index goes in by value (flag false) in slot 0, and the result comes back in slot 1. Any
	 * range check on the index happens on the COM side, not here.
	 */
	public KeyBinding item(int index) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[2];
		args[0] = new Variant(index, (short) 3, false);
		args[1] = new Variant(interfacePtr, true);
		vtblCall(52, args, KeyBindings.IID);
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Both optional parameters get Variant.createNoParam(), so the call treats them as omitted.
	 * The command string is passed by value under type code 8.
	 */
	public KeyBinding add(int keyCategory, String command, int keyCode) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[6];
		args[0] = new Variant(keyCategory, (short) 3, false);
		args[1] = new Variant(command, (short) 8, false);
		args[2] = new Variant(keyCode, (short) 3, false);
		args[3] = new Variant(Variant.createNoParam(), true);
		args[4] = new Variant(Variant.createNoParam(), true);
		args[5] = new Variant(interfacePtr, true);
		vtblCall(56, args, KeyBindings.IID);
		// The result always sits in the sixth slot, index 5, after the three inputs and two
		// optional slots.
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[5].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Optional arguments are passed by reference in element 0; the value after the call is written back.
	 */
	public KeyBinding add(int keyCategory, String command, int keyCode, Variant[] keyBinding) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[6];
		args[0] = new Variant(keyCategory, (short) 3, false);
		args[1] = new Variant(command, (short) 8, false);
		args[2] = new Variant(keyCode, (short) 3, false);
		// A null array sends a type-12 Variant over a null NativeMemory instead of createNoParam.
		// A non-null array must have at least one element, because element 0 is wrapped by
		// reference.
		if ( keyBinding == null ) args[3] = new Variant((NativeMemory)null, (short) 12);
		else args[3] = new Variant(keyBinding[0], true);
		args[4] = new Variant(Variant.createNoParam(), true);
		args[5] = new Variant(interfacePtr, true);
		vtblCall(56, args, KeyBindings.IID);
		// The write-back happens before the release loop, so element 0 receives
		// args[3].getVariant() while that Variant is still live.
		if (keyBinding != null) {
			keyBinding[0] = args[3].getVariant();
		}
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[5].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * The keyBinding and context arrays are handled independently: either may be null and is then
	 * sent as an empty type-12 slot, while a non-null one has its element 0 written back.
	 */
	public KeyBinding add(int keyCategory, String command, int keyCode, Variant[] keyBinding, Variant[] context) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[6];
		args[0] = new Variant(keyCategory, (short) 3, false);
		args[1] = new Variant(command, (short) 8, false);
		args[2] = new Variant(keyCode, (short) 3, false);
		if ( keyBinding == null ) args[3] = new Variant((NativeMemory)null, (short) 12);
		else args[3] = new Variant(keyBinding[0], true);
		if ( context == null ) args[4] = new Variant((NativeMemory)null, (short) 12);
		else args[4] = new Variant(context[0], true);
		args[5] = new Variant(interfacePtr, true);
		vtblCall(56, args, KeyBindings.IID);
		if (keyBinding != null) {
			keyBinding[0] = args[3].getVariant();
		}
		if (context != null) {
			context[0] = args[4].getVariant();
		}
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[5].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * There are no arguments and no result, so args is empty and the release loop runs zero times.
	 */
	public void clearAll() throws ComJniException {
		Variant[] args = new Variant[0];
		vtblCall(60, args, KeyBindings.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * Looks up a binding by key code alone; the second parameter is filled with createNoParam, and
	 * the result is read from slot 2.
	 */
	public KeyBinding key(int keyCode) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[3];
		args[0] = new Variant(keyCode, (short) 3, false);
		args[1] = new Variant(Variant.createNoParam(), true);
		args[2] = new Variant(interfacePtr, true);
		vtblCall(64, args, KeyBindings.IID);
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[2].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public KeyBinding key(int keyCode, Variant[] keyBinding) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[3];
		args[0] = new Variant(keyCode, (short) 3, false);
		// Follows the same null-or-element-0 rule as the add overloads: a null array sends an
		// empty type-12 slot, otherwise element 0 goes by reference.
		if ( keyBinding == null ) args[1] = new Variant((NativeMemory)null, (short) 12);
		else args[1] = new Variant(keyBinding[0], true);
		args[2] = new Variant(interfacePtr, true);
		vtblCall(64, args, KeyBindings.IID);
		// The caller's element 0 is overwritten with the value left in args[1], and this must
		// happen before that Variant is released.
		if (keyBinding != null) {
			keyBinding[0] = args[1].getVariant();
		}
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[2].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

}
