package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.KeyBinding;

/**
 * Represents a customized key assignment.
 */
public class KeyBindingJCW extends IDispatchJCW implements KeyBinding, IDispatch {
	public static KeyBinding getKeyBindingFromComPtr(int ptr, boolean fAddRef) throws ComJniException {
		// A zero pointer gives null instead of a wrapper.
		return (ptr == 0) ? null : new KeyBindingJCW(ptr, fAddRef);
	}

	public static KeyBinding getKeyBindingFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new KeyBindingJCW(ptr);
	}

	public static KeyBinding getKeyBindingFromUnknown(IUnknown unk) throws ComJniException {
		return (unk == null) ? null : new KeyBindingJCW(unk);
	}

	public static KeyBinding convertComPtrToKeyBinding(int ptr, boolean fAddRef) throws ComJniException {
		// The caller's fAddRef is passed as the third constructor argument and forwarded as the
		// superclass's last flag. The second argument is not forwarded.
		return (ptr == 0) ? null : new KeyBindingJCW(ptr, true, fAddRef);
	}

	protected KeyBindingJCW(int ptr, boolean fAddRef) throws ComJniException {
		super(ptr, fAddRef);
	}

	protected KeyBindingJCW(int ptr) throws ComJniException {
		super(ptr, KeyBinding.IID);
	}

	protected KeyBindingJCW(int ptr, Guid riid) throws ComJniException {
		super(ptr, riid);
	}

	protected KeyBindingJCW(IUnknown unk) throws ComJniException {
		super(unk, KeyBinding.IID);
	}

	protected KeyBindingJCW(IUnknown unk, Guid riid) throws ComJniException {
		super(unk, riid);
	}

	protected KeyBindingJCW(int ptr, boolean fAddRef, boolean fDummy) throws ComJniException {
		super(ptr, KeyBinding.IID, fDummy);
	}

	protected KeyBindingJCW(int ptr, Guid riid, boolean fDummy) throws ComJniException {
		super(ptr, riid, fDummy);
	}

	/**
	 * Returns the top-level Application object.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		Application application = null;
		Variant[] vaResult = {new Variant(application, true)};
		// 28 is slot 7, right after the IUnknown and IDispatch methods, and each later member sits
		// four bytes further on.
		vtblCall(28, vaResult, KeyBinding.IID);
		// The pointer is detached before the release loop so its reference passes to the wrapper,
		// which is therefore made with fAddRef false.
		int comPtr = vaResult[0].detachUnknownPtr();
		application = Application.getApplicationFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return application;
	}

	/**
	 * Returns a 32-bit integer that indicates the application in which the
	 * object was created.
	 */
	@Override
	public int getCreator() throws ComJniException {
		int creator;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(32, vaResult, KeyBinding.IID);
		creator = vaResult[0].getInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return creator;
	}

	/**
	 * Returns an object that represents the parent of the specified object.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch parent = null;
		Variant[] vaResult = {new Variant(parent, true)};
		vtblCall(36, vaResult, KeyBinding.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		parent = IDispatchJCW.getIDispatchFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return parent;
	}

	/**
	 * Returns the command associated with a key or key combination.
	 */
	@Override
	public String getCommand() throws ComJniException {
		String command = null;
		// Type code 8 is VT_BSTR. The initial null only marks the result slot as empty.
		Variant[] vaResult = {new Variant(command, (short) 8, true)};
		vtblCall(40, vaResult, KeyBinding.IID);
		command = vaResult[0].getString();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return command;
	}

	/**
	 * Returns the key combination of the key binding as a string.
	 */
	@Override
	public String getKeyString() throws ComJniException {
		String keyString = null;
		Variant[] vaResult = {new Variant(keyString, (short) 8, true)};
		vtblCall(44, vaResult, KeyBinding.IID);
		keyString = vaResult[0].getString();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return keyString;
	}

	/**
	 * True if the key assignment is protected. Read-only.
	 */
	@Override
	public boolean getProtected() throws ComJniException {
		boolean protect;
		Variant[] vaResult = {new Variant(false, true)};
		vtblCall(48, vaResult, KeyBinding.IID);
		protect = vaResult[0].getBoolean();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return protect;
	}

	/**
	 * Returns an identifier that specifies the category of the command
	 * associated with a key or key combination, read-only.
	 */
	@Override
	public int getKeyCategory() throws ComJniException {
		int keyCategory;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(52, vaResult, KeyBinding.IID);
		// Read with toInt, whereas getKeyCode uses getInt.
		keyCategory = vaResult[0].toInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return keyCategory;
	}

	/**
	 * Returns a numeric value that represents the key combination. Read-only.
	 */
	@Override
	public int getKeyCode() throws ComJniException {
		int keyCode;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(56, vaResult, KeyBinding.IID);
		keyCode = vaResult[0].getInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return keyCode;
	}

	/**
	 * Returns a numeric value that represents the second key of the key
	 * combination. Read-only.
	 */
	@Override
	public int getKeyCode2() throws ComJniException {
		int keyCode2;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(60, vaResult, KeyBinding.IID);
		keyCode2 = vaResult[0].getInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return keyCode2;
	}

	/**
	 * Returns the command parameter associated with a key or key combination.
	 */
	@Override
	public String getCommandParameter() throws ComJniException {
		String commandParameter = null;
		Variant[] vaResult = {new Variant(commandParameter, (short) 8, true)};
		vtblCall(64, vaResult, KeyBinding.IID);
		commandParameter = vaResult[0].getString();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return commandParameter;
	}

	/**
	 * Returns the context object of the key binding. Read-only.
	 */
	@Override
	public IDispatch getContext() throws ComJniException {
		IDispatch context = null;
		Variant[] vaResult = {new Variant(context, true)};
		vtblCall(68, vaResult, KeyBinding.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		context = IDispatchJCW.getIDispatchFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return context;
	}

	/**
	 * Unbinds the key or key combination identified by the current KeyBinding
	 * object.
	 */
	@Override
	public void clear() throws ComJniException {
		// There are no arguments or result, so the release loop does nothing.
		Variant[] vaResult = {};
		vtblCall(72, vaResult, KeyBinding.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Disables the key or key combination identified by the current KeyBinding
	 * object.
	 */
	@Override
	public void disable() throws ComJniException {
		Variant[] vaResult = {};
		vtblCall(76, vaResult, KeyBinding.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Runs the command associated with the key or key combination identified
	 * by the current KeyBinding object.
	 */
	@Override
	public void execute() throws ComJniException {
		Variant[] vaResult = {};
		vtblCall(80, vaResult, KeyBinding.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Unbinds the current key or key combination, and then binds the specified
	 * key to a key category and command.
	 */
	@Override
	public void rebind(int keyCategory, String command) throws ComJniException {
		// The optional command parameter is passed as an explicit no-param marker, so both
		// overloads call slot 84 with three arguments.
		Variant[] vaResult = {new Variant(keyCategory, (short) 3, false), new Variant(command, (short) 8, false),
				new Variant(Variant.createNoParam(), true)};
		// Offset 84 is shared with the three-argument rebind, and both must keep targeting the
		// same method.
		vtblCall(84, vaResult, KeyBinding.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Unbinds the current key or key combination, and then binds the specified
	 * key to a key category and command.
	 */
	@Override
	public void rebind(int keyCategory, String command, Variant[] commandParameter) throws ComJniException {
		// The third slot is an in/out VT_VARIANT. With a null array it carries type code 12 over
		// null memory; otherwise element 0 goes in by reference. Only element 0 is used, so a
		// non-null array must hold at least one element.
		Variant[] vaResult = {new Variant(keyCategory, (short) 3, false), new Variant(command, (short) 8, false),
				(commandParameter == null)
						? new Variant((NativeMemory) null, (short) 12)
						: new Variant(commandParameter[0], true)};
		vtblCall(84, vaResult, KeyBinding.IID);
		if (commandParameter != null) {
			// The value written back by the call replaces element 0, so the caller sees any
			// change. This must happen before the release loop frees the slot.
			commandParameter[0] = vaResult[2].getVariant();
		}
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

}
