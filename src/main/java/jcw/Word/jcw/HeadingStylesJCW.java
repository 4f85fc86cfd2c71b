/*
 * Wraps a COM collection of heading styles behind HeadingStyles, with null-on-zero or null-on-null
 * factories and a call for each member made through vtblCall against HeadingStyles.IID. Besides
 * the shared Application, creator and parent getters, it gives a raw enumerator, a count, indexed
 * lookup and add. item and add both return their element through HeadingStyleJCW, so this
 * collection and that wrapper together yield typed HeadingStyle objects. add uses the same
 * one-element, in-out array convention as HeadingStyleJCW.setStyle for the style name.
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
import jcw.Word.HeadingStyle;
import jcw.Word.HeadingStyles;

@SuppressWarnings("all")
public class HeadingStylesJCW extends IDispatchJCW implements HeadingStyles, IDispatch
{

	/**
	 * A comPtr of 0 gives null; any other value is wrapped with the given weakRef.
	 */
	public static HeadingStyles getHeadingStylesFromComPtr(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyles) null : (HeadingStyles) new HeadingStylesJCW(comPtr, weakRef));
	}


	public static HeadingStyles getHeadingStylesFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyles) null : (HeadingStyles) new HeadingStylesJCW(comPtr));
	}


	public static HeadingStyles getHeadingStylesFromUnknown(IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null ? (HeadingStyles) null : new HeadingStylesJCW(iUnknown));

	}


	public static HeadingStyles convertComPtrToHeadingStyles(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyles) null
				: (HeadingStyles) new HeadingStylesJCW(comPtr, true, weakRef));
	}


	protected HeadingStylesJCW(int comPtr, boolean weakRef) throws ComJniException
	{
		super(comPtr, weakRef);
	}


	protected HeadingStylesJCW(int comPtr) throws ComJniException
	{

		super(comPtr, HeadingStyles.IID);

	}


	protected HeadingStylesJCW(int comPtr, Guid targetIid) throws ComJniException
	{

		super(comPtr, targetIid);

	}


	protected HeadingStylesJCW(IUnknown iUnknown) throws ComJniException
	{

		super(iUnknown, HeadingStyles.IID);

	}


	protected HeadingStylesJCW(IUnknown iUnknown, Guid targetIid) throws ComJniException
	{

		super(iUnknown, targetIid);

	}


	protected HeadingStylesJCW(int comPtr, boolean addRef, boolean weakRef) throws ComJniException
	{

		super(comPtr, HeadingStyles.IID, weakRef);

	}


	protected HeadingStylesJCW(int comPtr, Guid targetIid, boolean weakRef) throws ComJniException
	{
		super(comPtr, targetIid, weakRef);
	}


	public Application getApplication() throws ComJniException
	{
		Application _retVar = (Application) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(28, vArgs, HeadingStyles.IID);
		_retVar = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public int getCreator() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(32, vArgs, HeadingStyles.IID);
		int creator = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return creator;

	}


	public IDispatch getParent() throws ComJniException
	{
		IDispatch _retVar = (IDispatch) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(36, vArgs, HeadingStyles.IID);
		_retVar = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * The enumerator is returned as a bare IUnknown wrapper made with weakRef false.
	 */
	public IUnknown get_NewEnum() throws ComJniException
	{
		IUnknown _retVar = (IUnknown) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(40, vArgs, HeadingStyles.IID);
		_retVar = IUnknownJCW.getIUnknownFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public int getCount() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(44, vArgs, HeadingStyles.IID);
		int count = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return count;

	}


	/**
	 * The index is sent by value in slot 0, and the style pointer comes back in slot 1.
	 */
	public HeadingStyle item(int _index) throws ComJniException
	{
		HeadingStyle _retVar = (HeadingStyle) null;
		Variant[] vArgs = new Variant[] { new Variant(_index, (short) 3, false),
				new Variant(_retVar, true) };
		vtblCall(48, vArgs, HeadingStyles.IID);
		_retVar = HeadingStyleJCW.getHeadingStyleFromComPtr(vArgs[1].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * The arguments are laid out as name in slot 0, level in slot 1 and result in slot 2; a
	 * non-null _name needs at least one element, because index 0 is sent and then overwritten
	 * after the call.
	 */
	public HeadingStyle add(Variant[] _name, short _level) throws ComJniException
	{
		HeadingStyle _retVar = (HeadingStyle) null;
		// A null _name becomes a null-memory Variant of type code 12 so the slot count stays at
		// three; the level is sent as a short input.
		Variant[] vArgs = { _name == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(_name[0], true),
				new Variant(_level, (short) 2, false), new Variant(_retVar, true) };
		vtblCall(52, vArgs, HeadingStyles.IID);
		// The name slot is copied back only when an array was supplied.
		if (_name != null)
			_name[0] = vArgs[0].getVariant();
		// The new style's pointer is taken from slot 2 and wrapped with weakRef false before every
		// Variant is released.
		_retVar = HeadingStyleJCW.getHeadingStyleFromComPtr(vArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}

}
