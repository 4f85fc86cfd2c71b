/*
 * Wraps a COM interface identified by KeysBoundTo.IID as a Java object, with the same factory and
 * constructor set used for other wrappers in this package. Besides collection members
 * (application, creator, parent, enumerator, count, context, item access and lookup by key code),
 * it reads a key category, a command and a command parameter. Each method marshals into a Variant
 * array, calls vtblCall at a fixed offset, reads the result from the last Variant and then
 * releases every Variant. Interface results are detached and wrapped with addRef false.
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
import jcw.Word.KeysBoundTo;

public class KeysBoundToJCW extends IDispatchJCW implements KeysBoundTo, IDispatch {
	/**
	 * A zero pointer, or a null unk in the IUnknown form, yields null instead of a wrapper.
	 */
	public static KeysBoundTo getKeysBoundToFromComPtr(int ptr, boolean addRef) throws ComJniException {
		return ptr == 0 ? null : new KeysBoundToJCW(ptr, addRef);
	}
	public static KeysBoundTo getKeysBoundToFromComPtr(int ptr) throws ComJniException {
		return ptr == 0 ? null : new KeysBoundToJCW(ptr);
	}
	public static KeysBoundTo getKeysBoundToFromUnknown(IUnknown unk) throws ComJniException {
		return unk == null ? null : new KeysBoundToJCW(unk);
	}
	public static KeysBoundTo convertComPtrToKeysBoundTo(int ptr, boolean addRef) throws ComJniException {
		// Goes through the three-argument constructor, which binds the wrapper to KeysBoundTo.IID
		// and forwards addRef.
		return ptr == 0 ? null : new KeysBoundToJCW(ptr, true, addRef);
	}

	protected KeysBoundToJCW(int ptr, boolean isIDispatch) throws ComJniException {
		super(ptr, isIDispatch);
	}
	protected KeysBoundToJCW(int ptr, boolean isIDispatch, boolean addRef) throws ComJniException {
		super(ptr, KeysBoundTo.IID, addRef);
	}
	protected KeysBoundToJCW(int ptr) throws ComJniException {
		super(ptr, KeysBoundTo.IID);
	}
	protected KeysBoundToJCW(int ptr, Guid interfaceId) throws ComJniException {
		super(ptr, interfaceId);
	}
	protected KeysBoundToJCW(int ptr, Guid interfaceId, boolean addRef) throws ComJniException {
		super(ptr, interfaceId, addRef);
	}
	protected KeysBoundToJCW(IUnknown unk) throws ComJniException {
		super(unk, KeysBoundTo.IID);
	}
	protected KeysBoundToJCW(IUnknown unk, Guid interfaceId) throws ComJniException {
		super(unk, interfaceId);
	}

	/**
	 * Offsets 28 through 44 match the first five properties in KeyBindingsJCW, but from offset 48
	 * on the two interfaces diverge. For example, 48 is getKeyCategory here but getContext there,
	 * so offsets cannot be copied between the classes.
	 */
	public Application getApplication() throws ComJniException {
		Application interfacePtr = (Application)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(28, args, KeysBoundTo.IID);
		// Detaching before the release loop hands the returned pointer to the wrapper, which is
		// built with addRef false so no extra reference is added.
		interfacePtr = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public int getCreator() throws ComJniException {
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(32, args, KeysBoundTo.IID);
		// getInt reads the value the call stored into the by-reference slot that was seeded with
		// 0.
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
		vtblCall(36, args, KeysBoundTo.IID);
		interfacePtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown interfacePtr = (IUnknown)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(40, args, KeysBoundTo.IID);
		interfacePtr = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public int getCount() throws ComJniException {
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(44, args, KeysBoundTo.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Unlike getCreator and getCount, this reads the slot with toInt, though it starts from the
	 * same seeded 0 under type code 3.
	 */
	public int getKeyCategory() throws ComJniException {
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(48, args, KeysBoundTo.IID);
		int result = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	public String getCommand() throws ComJniException {
		String interfacePtr = (String)null;
		Variant[] args = new Variant[1];
		// A string output slot is seeded with a null String under type code 8 and marked
		// by-reference. getString reads whatever the call stored before the release loop frees it.
		args[0] = new Variant(interfacePtr, (short) 8, true);
		vtblCall(52, args, KeysBoundTo.IID);
		interfacePtr = args[0].getString();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Same string-output pattern as getCommand, at offset 56.
	 */
	public String getCommandParameter() throws ComJniException {
		String interfacePtr = (String)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, (short) 8, true);
		vtblCall(56, args, KeysBoundTo.IID);
		interfacePtr = args[0].getString();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	/**
	 * Context sits at offset 60 here, after the three category and command properties.
	 */
	public IDispatch getContext() throws ComJniException {
		IDispatch interfacePtr = (IDispatch)null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(interfacePtr, true);
		vtblCall(60, args, KeysBoundTo.IID);
		interfacePtr = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public KeyBinding item(int index) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[2];
		// The index goes in by value in slot 0, and the KeyBinding comes back in slot 1 from
		// offset 64.
		args[0] = new Variant(index, (short) 3, false);
		args[1] = new Variant(interfacePtr, true);
		vtblCall(64, args, KeysBoundTo.IID);
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public KeyBinding key(int keyCode) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[3];
		args[0] = new Variant(keyCode, (short) 3, false);
		// When no scope is given, createNoParam marks the second parameter as omitted.
		args[1] = new Variant(Variant.createNoParam(), true);
		args[2] = new Variant(interfacePtr, true);
		vtblCall(68, args, KeysBoundTo.IID);
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[2].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

	public KeyBinding key(int keyCode, Variant[] optionalScope) throws ComJniException {
		KeyBinding interfacePtr = (KeyBinding)null;
		Variant[] args = new Variant[3];
		args[0] = new Variant(keyCode, (short) 3, false);
		// A null array sends an empty type-12 slot. Otherwise element 0 goes by reference, so the
		// array needs at least one element.
		if ( optionalScope == null ) args[1] = new Variant((NativeMemory)null, (short) 12);
		else args[1] = new Variant(optionalScope[0], true);
		args[2] = new Variant(interfacePtr, true);
		vtblCall(68, args, KeysBoundTo.IID);
		// The scope value is written back into element 0 before the release loop, while args[1]
		// still holds it.
		if (optionalScope != null) {
			optionalScope[0] = args[1].getVariant();
		}
		interfacePtr = KeyBindingJCW.getKeyBindingFromComPtr(args[2].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return interfacePtr;
	}

}
